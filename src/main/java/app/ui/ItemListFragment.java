package app.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.R;
import app.core.BaseFragment;

import compat.CompatActivity;

import lists.ListLoader;

import refresh.RefreshListener;

/**
 * Shows the item list through ListLoader.loadList and reloads it when a refresh is requested.
 */
public class ItemListFragment extends BaseFragment implements RefreshListener {
   public RecyclerView recyclerView;
   public TextView emptyText;
   public SwipeRefreshLayout refreshLayout;

   @Override
   public final void setupList() {
      // Uses the views bound in onCreateView, so it must not run before them.
      ListLoader.loadList(requireContext(), this, this.recyclerView, this.emptyText, this.refreshLayout);
   }

   @Override
   public final View onCreateView(LayoutInflater inflater, ViewGroup container) {
      View view = inflater.inflate(R.layout.fragment_item_list_empty, container, false);
      (this.host == null ? null : (CompatActivity)this.host.activity).getBaseContext();
      // These ids must exist in fragment_item_list_empty, or the fields stay null and loadList
      // receives nulls.
      this.recyclerView = view.findViewById(R.id.recyclerView);
      this.emptyText = view.findViewById(R.id.emptyTxt);
      this.refreshLayout = view.findViewById(R.id.refreshLayout);
      // The list is loaded once at creation; setupList repeats the same call on refresh.
      ListLoader.loadList(requireContext(), this, this.recyclerView, this.emptyText, this.refreshLayout);
      return view;
   }
}
