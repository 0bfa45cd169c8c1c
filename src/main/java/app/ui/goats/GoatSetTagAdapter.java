/*
 * Pages GoatSetTag sections into a feed. Each row shows a #title header and a vertical list of
 * that tag's goats, built with a new GoatAdapter. GoatSetTagDiffCallback matches paged items by id
 * and compares them with equals. Header clicks and goat clicks both reach the one OnTagListener,
 * through TagClickAction and a lambda on the nested adapter. Rows whose tag has no goats are
 * hidden.
 */
package app.ui.goats;

import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;


import kotlin.jvm.internal.Intrinsics;
import androidx.paging.PagingDataAdapter;

import java.util.ArrayList;
import java.util.List;

import app.feed.ViewInflater;
import app.text.ClickBinder;
import app.ui.binding.GoatSetTagBinding;
import decorations.SpacingItemDecoration;

import plus.adaptive.goatchat.R;
import plus.adaptive.bridelin.data.model.goat.Goat;
import plus.adaptive.bridelin.data.model.goat.GoatSetTag;
import androidx.viewbinding.ViewBindings;

public final class GoatSetTagAdapter extends PagingDataAdapter {
   /**
    * May be null; both the header click and the goat click check it when the click happens.
    */
   public OnTagListener listener;

   public GoatSetTagAdapter() {
      super(new GoatSetTagAdapter.GoatSetTagDiffCallback());
   }

   @Override
   public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
      GoatSetTagAdapter.TagViewHolder viewHolder = (GoatSetTagAdapter.TagViewHolder)holder;
      // getItem returns null for a page placeholder, and such a row is left as it was.
      GoatSetTag tag = (GoatSetTag)this.getItem(position);
      if(tag != null) {
         GoatSetTagBinding binding = viewHolder.binding;
         ConstraintLayout clHeader = (ConstraintLayout)binding.headerView;
         Intrinsics.checkNotNullExpressionValue(clHeader, "clHeader");
         ClickBinder.bindClick(clHeader, new TagClickAction(this, tag));
         TextView tvHeader = (TextView)binding.titleView;

         StringBuilder dd = new StringBuilder();
         dd.append("#");
         dd.append(tag.getTitle());
         tvHeader.setText(dd.toString());
         // A new adapter on each bind keeps goats from a tag this holder showed earlier out of
         // this row.
         GoatAdapter adapter = new GoatAdapter();
         adapter.listener = goat -> {
            if (listener != null) {
               listener.onGoatClick(goat);
            }
         };
         List<Goat> goats = tag.getGoats();
         // replace the adapter's items and dispatch the computed diff
         ArrayList items = adapter.items;
         // The diff runs while the adapter's list is still unchanged, before it is cleared.
         // Because the adapter is new and empty, every goat comes out as an insertion; for
         // example, 3 goats give 3 inserted positions.
         DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(new GoatAdapter.GoatDiffCallback(items, goats));
         items.clear();
         items.addAll(goats);
         diffResult.dispatchUpdatesTo(adapter);
         ((RecyclerView)binding.listView).setAdapter(adapter);
         View root = binding.getRoot();
         Intrinsics.checkNotNullExpressionValue(root, "root");
         // The XOR with true negates isEmpty, so a tag with zero goats collapses its whole row.
         root.setVisibility(tag.getGoats().isEmpty() ^ true ? View.VISIBLE : View.GONE);
      }

   }

   /**
    * Looks up each required child in turn. missingId is set to the next id before each lookup, so
    * the exception names the first view that is absent; for example, rv_goats when the header and
    * arrow exist but the list does not.
    */
   @Override
   public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      View view = ViewInflater.inflate(parent, "parent", R.layout.item_goat_set_tag, parent, false);
      int missingId = R.id.cl_header;
      ConstraintLayout clHeader = (ConstraintLayout)ViewBindings.findChildViewById(view, R.id.cl_header);
      if(clHeader != null) {
         missingId = R.id.iv_arrow;
         ImageView ivArrow = (ImageView)ViewBindings.findChildViewById(view, R.id.iv_arrow);
         if(ivArrow != null) {
            missingId = R.id.rv_goats;
            RecyclerView rvGoats = (RecyclerView)ViewBindings.findChildViewById(view, R.id.rv_goats);
            if(rvGoats != null) {
               missingId = R.id.tv_header;
               TextView tvHeader = (TextView)ViewBindings.findChildViewById(view, R.id.tv_header);
               if(tvHeader != null) {
                  GoatSetTagBinding binding = new GoatSetTagBinding((LinearLayout)view, clHeader, ivArrow, rvGoats, tvHeader);
                  return new GoatSetTagAdapter.TagViewHolder(binding);
               }
            }
         }
      }

      String res = view.getResources().getResourceName(missingId);
      throw new NullPointerException("Missing required view with ID: ".concat(res));
   }

   /**
    * Carries goat clicks from any nested row and header clicks, which pass the whole tag.
    */
   public interface OnTagListener {
      void onGoatClick(Goat goat);

      void onTagClick(GoatSetTag goatSetTag);
   }

   /**
    * Two tags are the same item when their ids are equal, and have the same contents when the
    * whole GoatSetTag objects are equal.
    */
   public static final class GoatSetTagDiffCallback extends DiffUtil.ItemCallback {
      @Override
      public final boolean areContentsTheSame(Object oldValue, Object newValue) {
         GoatSetTag oldItem = (GoatSetTag)oldValue;
         GoatSetTag newItem = (GoatSetTag)newValue;
         Intrinsics.checkNotNullParameter(oldItem, "oldItem");
         Intrinsics.checkNotNullParameter(newItem, "newItem");
         return Intrinsics.areEqual(oldItem, newItem);
      }

      @Override
      public final boolean areItemsTheSame(Object oldValue, Object newValue) {
         GoatSetTag oldItem = (GoatSetTag)oldValue;
         GoatSetTag newItem = (GoatSetTag)newValue;
         Intrinsics.checkNotNullParameter(oldItem, "oldItem");
         Intrinsics.checkNotNullParameter(newItem, "newItem");
         return Intrinsics.areEqual(oldItem.getId(), newItem.getId());
      }
   }

   public final class TagViewHolder extends RecyclerView.ViewHolder {
      public static final int INIT_FLAG;
      public final GoatSetTagBinding binding;

      static {
         INIT_FLAG = 0;
      }

      public TagViewHolder(GoatSetTagBinding binding) {
         super(binding.getRoot());
         this.binding = binding;
         RecyclerView rvGoats = (RecyclerView)binding.listView;
         binding.getRoot().getContext();
         // Orientation 1 is vertical and the layout is not reversed, so the goats stack down the
         // row.
         rvGoats.setLayoutManager(new LinearLayoutManager(binding.getRoot().getContext(), 1, false));
         // 16dp becomes pixels (unit 1 is dip). For example, density 3.0 gives 48 px; the
         // decoration is added once per holder.
         int spacing = (int)TypedValue.applyDimension(1, 16.0F, binding.getRoot().getResources().getDisplayMetrics());
         rvGoats.addItemDecoration(new SpacingItemDecoration(spacing));
      }
   }
}
