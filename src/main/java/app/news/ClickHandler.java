/*
 * Handles clicks for several screens through one listener and picks its behavior from the kind
 * given at construction. Kinds 0 and 1 open WebViewActivity on a FeedModel's link. Kinds 2 and 3
 * run an ArticleTask against the BookMarkStore of a BookmarkAdapter's context on the RxJava io
 * scheduler, and an ArticleSource receives the outcome on the Android main thread. Any other kind
 * opens CollapsibleActivity for a feed item and may show the interstitial ad held on MainActivity.
 * Each branch casts owner and payload without checks, so their runtime types must match the kind.
 */
package app.news;

import adapter.BookmarkAdapter;
import adapter.FeedViewHolder;

import app.compat.Dispatcher;

import data.ArticleEntity;
import data.ArticleSource;
import data.ArticleTask;

import io.reactivex.Completable;
import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import util.Preconditions;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.obmeno.senegalnews.CollapsibleActivity;
import com.obmeno.senegalnews.MainActivity;
import com.obmeno.senegalnews.NewsPreviewActivity;
import com.obmeno.senegalnews.WebViewActivity;
import com.obmeno.senegalnews.model.FeedModel;
import com.google.android.gms.internal.ads.BookMarkStore;
import com.google.android.gms.internal.ads.InterstitialAd;

import java.util.List;

public final class ClickHandler implements View.OnClickListener {
  /**
   * Only 0, 1, 2 and 3 have their own branch; every other value, negative ones included, goes to
   * the default branch.
   */
  public final int kind;
  /**
   * Must be a CollapsibleActivity for kind 0, a NewsPreviewActivity for 1, a BookmarkAdapter for 2
   * and 3, and a FeedViewHolder for any other kind; a mismatch throws ClassCastException on click.
   */
  public final Object owner;
  /**
   * Must be a FeedModel for kinds 0, 1 and 3, an ArticleEntity for kind 2, and a List of FeedModel
   * for any other kind.
   */
  public final Object payload;

  public ClickHandler(Object owner, int kind, Object payload) {
    this.kind = kind;
    this.owner = owner;
    this.payload = payload;
  }

  @Override
  public final void onClick(View view) {
    switch (this.kind) {
      case 0:
        {
          CollapsibleActivity collapsibleActivity = (CollapsibleActivity) this.owner;
          Intent intent = new Intent(collapsibleActivity, WebViewActivity.class);
          intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
          FeedModel feedModel = (FeedModel) this.payload;
          // A null payload still starts the activity, with a null "url" extra.
          intent.putExtra("url", feedModel != null ? feedModel.getLink() : null);
          collapsibleActivity.startActivity(intent);
          return;
        }
      case 1:
        {
          NewsPreviewActivity newsPreviewActivity = (NewsPreviewActivity) this.owner;
          Intent intent = new Intent(newsPreviewActivity, WebViewActivity.class);
          intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
          FeedModel feedModel = (FeedModel) this.payload;
          intent.putExtra("url", feedModel != null ? feedModel.getLink() : null);
          newsPreviewActivity.startActivity(intent);
          return;
        }
      case 2:
        {
          BookMarkStore store = BookMarkStore.get(((BookmarkAdapter) this.owner).context);
          // Task mode 1 is paired with the same number in the ArticleSource below.
          ArticleTask task = new ArticleTask(store, 1, (ArticleEntity) this.payload);
          Dispatcher observer = new Dispatcher(task);
          Scheduler scheduler = Schedulers.io();
          Preconditions.checkNotNull(scheduler, "scheduler is null");
          Scheduler mainScheduler = AndroidSchedulers.mainThread();
          if (mainScheduler == null) {
            throw new NullPointerException("scheduler == null");
          }
          ArticleSource source = new ArticleSource(store, 1);
          try {
            // Dispatcher is wrapped as the Completable source, and subscribeOn moves the
            // subscription, and with it the task, onto the io scheduler.
            Completable operation = Completable.wrap(observer).subscribeOn(scheduler);
            try {
              // Subscribe the chain: the task runs on the io scheduler and the source hears the
              // result on the main thread.
              Completable chained = operation.observeOn(mainScheduler);
              chained.subscribe(source);
              return;
            } catch (NullPointerException e) {
              throw e;
            } catch (Throwable e) {
              Exceptions.throwIfFatal(e);
              RxJavaPlugins.onError(e);
              NullPointerException nullPointerException =
                  new NullPointerException("Actually not, but can't pass out an exception otherwise...");
              nullPointerException.initCause(e);
              throw nullPointerException;
            }
          } catch (NullPointerException e) {
            throw e;
          } catch (Throwable e) {
            Exceptions.throwIfFatal(e);
            RxJavaPlugins.onError(e);
            NullPointerException nullPointerException =
                new NullPointerException("Actually not, but can't pass out an exception otherwise...");
            nullPointerException.initCause(e);
            throw nullPointerException;
          }
        }
      case 3:
        {
          BookMarkStore store = BookMarkStore.get(((BookmarkAdapter) this.owner).context);
          ArticleEntity article = new ArticleEntity();
          FeedModel feedModel = (FeedModel) this.payload;
          // Unlike kinds 0 and 1, a null payload here throws NullPointerException before any task
          // is built.
          article.link = feedModel.getLink();
          article.pubDate = feedModel.getPubDate();
          article.title = feedModel.getTitle();
          // Mode 0 here is matched by the ArticleSource built with 0 below.
          ArticleTask task = new ArticleTask(store, 0, article);
          Dispatcher observer = new Dispatcher(task);
          Scheduler scheduler = Schedulers.io();
          Preconditions.checkNotNull(scheduler, "scheduler is null");
          Scheduler mainScheduler = AndroidSchedulers.mainThread();
          if (mainScheduler == null) {
            throw new NullPointerException("scheduler == null");
          }
          ArticleSource source = new ArticleSource(store, 0);
          try {
            Completable operation = Completable.wrap(observer).subscribeOn(scheduler);
            try {
              // Subscribe the chain: the task runs on the io scheduler and the source hears the
              // result on the main thread.
              Completable chained = operation.observeOn(mainScheduler);
              chained.subscribe(source);
              return;
            } catch (NullPointerException e) {
              throw e;
            } catch (Throwable e) {
              Exceptions.throwIfFatal(e);
              RxJavaPlugins.onError(e);
              NullPointerException nullPointerException =
                  new NullPointerException("Actually not, but can't pass out an exception otherwise...");
              nullPointerException.initCause(e);
              throw nullPointerException;
            }
          } catch (NullPointerException e) {
            throw e;
          } catch (Throwable e) {
            Exceptions.throwIfFatal(e);
            RxJavaPlugins.onError(e);
            NullPointerException nullPointerException =
                new NullPointerException("Actually not, but can't pass out an exception otherwise...");
            nullPointerException.initCause(e);
            throw nullPointerException;
          }
        }
      default:
        {
          RecyclerView.ViewHolder viewHolder = (FeedViewHolder) this.owner;
          int adapterPosition = viewHolder.getAdapterPosition();
          // Map the adapter position to an index in the feed list.
          int itemIndex = adapterPosition - adapterPosition / 5;
          // The payload is read as a raw List, and the element is cast to FeedModel unchecked.
          FeedModel feedModel = (FeedModel) ((List) this.payload).get(itemIndex);
          Intent intent = new Intent(viewHolder.itemView.getContext(), CollapsibleActivity.class);
          intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
          intent.putExtra("data", feedModel);
          viewHolder.itemView.getContext().startActivity(intent);
          // An ad is tried only at positions that are multiples of 3, such as 0, 3 and 6. Without
          // an interstitialAd only a debug log is written.
          if (adapterPosition % 3 == 0) {
            Context context = viewHolder.itemView.getContext();
            // This cast runs at every qualifying position, even when no ad is loaded, so the item
            // view's context must be an Activity.
            Activity activity = (Activity) viewHolder.itemView.getContext();
            // The ad is read from a static field on MainActivity, so every handler sees the same
            // instance.
            InterstitialAd interstitialAd = MainActivity.interstitialAd;
            if (interstitialAd != null) {
              // A new full-screen callback is attached on every show, replacing the previous one.
              interstitialAd.setFullScreenContentCallback(new com.google.ads.mediation.FullScreenAdCallback(context, 1));
              interstitialAd.show(activity);
            } else {
              Log.d("MainActivity", "Ad wasn't loaded.");
            }
          }
          return;
        }
    }
  }
}
