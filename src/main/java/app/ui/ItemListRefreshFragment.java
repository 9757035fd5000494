/*
 * Shows a list in a swipe-to-refresh layout the same way as ItemListFragment, inflating the same
 * layout and caching the same three views, but both the first load and each refresh go through
 * ListLoader.loadRefreshList instead of loadList.
 */
package app.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import androidx.fragment.app.Fragment;

import com.obmeno.senegalnews.R;

import lists.ListLoader;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener;

public class ItemListRefreshFragment extends Fragment implements OnRefreshListener {
   public RecyclerView recyclerView;
   public TextView emptyText;
   public SwipeRefreshLayout refreshLayout;

   @Override
   public final void onRefresh() {
      ListLoader.loadRefreshList(requireContext(), this, this.recyclerView, this.emptyText, this.refreshLayout);
   }

   @Override
   public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      // attachToRoot is false, so the inflater returns the layout root and the fragment machinery
      // adds it to the container.
      View view = inflater.inflate(R.layout.fragment_item_list_empty, container, false);
      getActivity().getBaseContext();
      // These lookups must come before the first load, because the load and later refreshes
      // receive the fields rather than the view.
      this.recyclerView = view.findViewById(R.id.recyclerView);
      this.emptyText = view.findViewById(R.id.emptyTxt);
      this.refreshLayout = view.findViewById(R.id.refreshLayout);
      // The list is loaded once at creation; onRefresh repeats the same call on refresh.
      ListLoader.loadRefreshList(requireContext(), this, this.recyclerView, this.emptyText, this.refreshLayout);
      return view;
   }
}
