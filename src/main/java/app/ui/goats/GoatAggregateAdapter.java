/*
 * Builds a vertical list of goat set rows (recent, top rated, trending, popular and new), each
 * hosting a nested RecyclerView backed by one of five child adapters passed to the constructor.
 * allItems holds one ListItem per SetType with loading and empty flags, and visibleItems is the
 * subset actually shown. Each item's SetType ordinal is its view type, which picks the row layout
 * and holder. updateSets refreshes the flags from the child adapters' item counts, hides sets that
 * finished loading empty, and diffs the result into the view. Header taps go out through
 * selectionListener, and RecentLoadStateCallback drives the recent row's placeholders and calls
 * updateSets.
 */
package app.ui.goats;

import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.ConcatAdapter;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBindings;

import app.feed.ViewInflater;

import prefs.Preferences;

import kotlin.jvm.internal.Intrinsics;

import app.ui.binding.RecentSetItemBinding;

import app.text.ClickBinder;

import decorations.SpaceItemDecoration;
import decorations.SpacingItemDecoration;

import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.CollectionsKt;

import app.ui.binding.GridSetBinding;
import app.ui.binding.PopularSetBinding;
import app.ui.binding.TopRatedSetBinding;

import plus.adaptive.goatchat.databinding.PlaceholderBinding;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import plus.adaptive.goatchat.R;
import plus.adaptive.goatchat.core.ui.view.AdaptNestedScrollableHost;

public final class GoatAggregateAdapter extends RecyclerView.Adapter<GoatAggregateAdapter.GoatSetViewHolder> {
    /**
     * RecentLoadStateCallback reads and writes the saved recent-chat count through this field.
     */
    public final Preferences prefs;
    /**
     * Child adapters, one per set. Each is installed directly as the adapter of its row's nested
     * list, and its getItemCount decides the empty flag in updateSets.
     */
    public final RecentGoatAdapter recentCountSource;
    public final TopRatedGoatAdapter topRatedCountSource;
    public final GoatAdapter2 trendingCountSource;
    public final PopularGoatAdapter popularCountSource;
    public final GoatAdapter2 newCountSource;

    /**
     * Receives header taps from the click actions. It may stay null, and the actions then ignore
     * the tap. It is read at tap time, so setting it after the rows are created still works.
     */
    public SetSelectionListener selectionListener;
    /**
     * Current item of every set, one per SetType in enum order, including sets that are hidden.
     * The list is raw, but every element added here is a ListItem.
     */
    public final ArrayList allItems = new ArrayList();
    /**
     * Rows actually shown: allItems minus items that finished loading and turned out empty.
     * getItemCount, getItemViewType and onBindViewHolder all index into this list, so it may
     * change only together with a dispatched diff.
     */
    public final ArrayList visibleItems = new ArrayList();

    /**
     * Common base type so onCreateViewHolder can return any of the row holders.
     */
    public static abstract class GoatSetViewHolder extends RecyclerView.ViewHolder {
        public GoatSetViewHolder(View view) {
            super(view);
        }
    }

    /**
     * State of one set row: which set it is, whether its source has no items, and whether it is
     * still loading.
     */
    public interface ListItem {

        /**
         * Declaration order matters. The ordinal is the view type (RECENT 0 through NEW 4) and
         * also the order in which rows appear.
         */
        public enum SetType {
            RECENT,
            TOP_RATED,
            TRENDING,
            POPULAR,
            NEW
        }

        SetType getType();

        boolean isEmpty();

        boolean isLoading();
    }

    public interface SetSelectionListener {
        void onSetClicked(plus.adaptive.bridelin.data.model.goat.GoatAggregateSet.Type type);
    }

    /**
     * Row state for recent chats. The no-argument form starts as loading and empty, a state that
     * is still shown and not filtered out.
     */
    public static final class RecentSetItem implements ListItem {
        public final boolean loading;
        public final boolean empty;
        public final SetType type;

        public RecentSetItem() {
            this(true, true);
        }

        @Override
        public SetType getType() {
            return type;
        }

        @Override
        public boolean isEmpty() {
            return empty;
        }

        @Override
        public boolean isLoading() {
            return loading;
        }

        @Override
        public String toString() {
            return "RecentSetItem(loading=" + loading + ", empty=" + empty + ')';
        }

        @Override
        public int hashCode() {
            // Packs the two flags into 0, 1, 31 or 32. For example, loading=true and empty=false
            // give 31. The type is left out because it is fixed for each class.
            return (this.loading ? 1 : 0) * 31 + (this.empty ? 1 : 0);
        }

        @Override
        public boolean equals(Object obj) {
            // Equal only to another RecentSetItem with the same two flags. A TopRatedSetItem with
            // the same flags is not equal, because the class check comes first.
            return this == obj || ((obj instanceof RecentSetItem) && ((RecentSetItem)obj).loading == this.loading && ((RecentSetItem)obj).empty == this.empty);
        }

        public RecentSetItem(boolean loading, boolean empty) {
            this.loading = loading;
            this.empty = empty;
            this.type = SetType.RECENT;
        }
    }

    /**
     * Same shape as RecentSetItem, with the type fixed to TOP_RATED.
     */
    public static final class TopRatedSetItem implements ListItem {
        public final boolean loading;
        public final boolean empty;
        public final SetType type;

        public TopRatedSetItem() {
            this(true, true);
        }

        @Override
        public SetType getType() {
            return type;
        }

        @Override
        public boolean isEmpty() {
            return empty;
        }

        @Override
        public boolean isLoading() {
            return loading;
        }

        @Override
        public String toString() {
            return "TopRatedSetItem(loading=" + loading + ", empty=" + empty + ")";
        }

        @Override
        public int hashCode() {
            return (this.loading ? 1 : 0) * 31 + (this.empty ? 1 : 0);
        }

        @Override
        public boolean equals(Object obj) {
            // Identity short-circuits. Otherwise the other object must be a TopRatedSetItem whose
            // loading and empty flags both match.
            if (this != obj) {
                if (obj instanceof TopRatedSetItem) {
                    if (((TopRatedSetItem)obj).loading != this.loading) {
                        return false;
                    } else {
                        return ((TopRatedSetItem)obj).empty == this.empty;
                    }
                } else {
                    return false;
                }
            } else {
                return true;
            }
        }

        public TopRatedSetItem(boolean loading, boolean empty) {
            this.loading = loading;
            this.empty = empty;
            this.type = SetType.TOP_RATED;
        }
    }

    /**
     * Same shape as RecentSetItem, with the type fixed to TRENDING.
     */
    public static final class TrendingSetItem implements ListItem {
        public final boolean loading;
        public final boolean empty;
        public final SetType type;

        public TrendingSetItem() {
            this(true, true);
        }

        @Override
        public SetType getType() {
            return type;
        }

        @Override
        public boolean isEmpty() {
            return empty;
        }

        @Override
        public boolean isLoading() {
            return loading;
        }

        @Override
        public String toString() {
            return "TrendingSetItem(loading=" + loading + ", empty=" + empty + ")";
        }

        @Override
        public int hashCode() {
            return (this.loading ? 1 : 0) * 31 + (this.empty ? 1 : 0);
        }

        @Override
        public boolean equals(Object obj) {
            if (this != obj) {
                if (obj instanceof TrendingSetItem) {
                    if (((TrendingSetItem)obj).loading != this.loading) {
                        return false;
                    } else {
                        return ((TrendingSetItem)obj).empty == this.empty;
                    }
                } else {
                    return false;
                }
            } else {
                return true;
            }
        }

        public TrendingSetItem(boolean loading, boolean empty) {
            this.loading = loading;
            this.empty = empty;
            this.type = SetType.TRENDING;
        }
    }

    /**
     * Same shape as RecentSetItem, with the type fixed to POPULAR.
     */
    public static final class PopularSetItem implements ListItem {
        public final boolean loading;
        public final boolean empty;
        public final SetType type;

        public PopularSetItem() {
            this(true, true);
        }

        @Override
        public SetType getType() {
            return type;
        }

        @Override
        public boolean isEmpty() {
            return empty;
        }

        @Override
        public boolean isLoading() {
            return loading;
        }

        @Override
        public String toString() {
            return "PopularSetItem(loading=" + loading + ", empty=" + empty + ")";
        }

        @Override
        public int hashCode() {
            return (this.loading ? 1 : 0) * 31 + (this.empty ? 1 : 0);
        }

        @Override
        public boolean equals(Object obj) {
            if (this != obj) {
                if (obj instanceof PopularSetItem) {
                    if (((PopularSetItem)obj).loading != this.loading) {
                        return false;
                    } else {
                        return ((PopularSetItem)obj).empty == this.empty;
                    }
                } else {
                    return false;
                }
            } else {
                return true;
            }
        }

        public PopularSetItem(boolean loading, boolean empty) {
            this.loading = loading;
            this.empty = empty;
            this.type = SetType.POPULAR;
        }
    }

    /**
     * Same shape as RecentSetItem, with the type fixed to NEW.
     */
    public static final class NewSetItem implements ListItem {
        public final boolean loading;
        public final boolean empty;
        public final SetType type;

        public NewSetItem() {
            this(true, true);
        }

        @Override
        public SetType getType() {
            return type;
        }

        @Override
        public boolean isEmpty() {
            return empty;
        }

        @Override
        public boolean isLoading() {
            return loading;
        }

        @Override
        public String toString() {
            return "NewSetItem(loading=" + loading + ", empty=" + empty + ")";
        }

        @Override
        public int hashCode() {
            return (this.loading ? 1 : 0) * 31 + (this.empty ? 1 : 0);
        }

        @Override
        public boolean equals(Object obj) {
            if (this != obj) {
                if (obj instanceof NewSetItem) {
                    if (((NewSetItem)obj).loading != this.loading) {
                        return false;
                    } else {
                        return ((NewSetItem)obj).empty == this.empty;
                    }
                } else {
                    return false;
                }
            } else {
                return true;
            }
        }

        public NewSetItem(boolean loading, boolean empty) {
            this.loading = loading;
            this.empty = empty;
            this.type = SetType.NEW;
        }
    }

    /**
     * Holder for any view type outside 0 to 4. It binds nothing.
     */
    public final class PlaceholderViewHolder extends GoatSetViewHolder {
        public PlaceholderViewHolder(PlaceholderBinding placeholderBinding) {
            super(placeholderBinding.getRoot());
        }
    }

    /**
     * Recent row: a horizontal list whose adapter wraps the shared recent source between a header
     * placeholder adapter and a footer placeholder adapter. This holder keeps no binding, and
     * onBindViewHolder has no branch for it.
     */
    public final class RecentSetViewHolder extends GoatSetViewHolder {
        public RecentSetViewHolder(RecentSetItemBinding recentSetItemBinding) {
            super((AdaptNestedScrollableHost) recentSetItemBinding.root);
            View root2 = (AdaptNestedScrollableHost) recentSetItemBinding.root;
            RecyclerView recyclerView = (RecyclerView) recentSetItemBinding.rvGoats;
            root2.getContext();
            // Orientation 0 is horizontal in LinearLayoutManager, and reverse layout is off.
            recyclerView.setLayoutManager(new LinearLayoutManager(root2.getContext(), 0, false));
            final RecentGoatLoadStateAdapter headerAdapter = new RecentGoatLoadStateAdapter();
            final RecentGoatLoadStateAdapter footerAdapter = new RecentGoatLoadStateAdapter();
            // A new load-state listener is added to the shared recent source for every holder
            // created. It keeps this binding and both placeholder adapters so it can size them as
            // the load state changes.
            GoatAggregateAdapter.this.recentCountSource.addLoadStateListener(new RecentLoadStateCallback(GoatAggregateAdapter.this, recentSetItemBinding, headerAdapter, footerAdapter));
            // ConcatAdapter shows the header placeholders, then the real recent chats, then the
            // footer placeholders, in that order.
            recyclerView.setAdapter(new ConcatAdapter(headerAdapter, GoatAggregateAdapter.this.recentCountSource, footerAdapter));

            // Converts 4dp to pixels for the current screen. At density 2.0 that is 8px, and the
            // int cast truncates any fraction.
            int spacing = (int) android.util.TypedValue.applyDimension(
                    android.util.TypedValue.COMPLEX_UNIT_DIP,
                    4F,
                    root2.getResources().getDisplayMetrics()
            );
            recyclerView.addItemDecoration(new SpaceItemDecoration(spacing));
        }
    }

    /**
     * Top rated row: a horizontal list of real goats and a separate horizontal list of
     * placeholders. onBindViewHolder swaps between them by toggling their containers.
     */
    public final class TopRatedSetViewHolder extends GoatSetViewHolder {
        public final TopRatedSetBinding binding;

        public TopRatedSetViewHolder(TopRatedSetBinding topRatedSetBinding) {
            super(topRatedSetBinding.getRoot());
            this.binding = topRatedSetBinding;
            RecyclerView rvGoats = (RecyclerView) topRatedSetBinding.rvGoats;
            topRatedSetBinding.getRoot().getContext();
            rvGoats.setLayoutManager(new LinearLayoutManager(topRatedSetBinding.getRoot().getContext(), 0, false));
            // The shared top rated source is attached directly, with no header or footer adapters.
            rvGoats.setAdapter(GoatAggregateAdapter.this.topRatedCountSource);
            RecyclerView rvLoading = (RecyclerView) topRatedSetBinding.rvLoading;
            topRatedSetBinding.getRoot().getContext();
            rvLoading.setLayoutManager(new LinearLayoutManager(topRatedSetBinding.getRoot().getContext(), 0, false));
            final TopRatedGoatLoadStateAdapter loadingAdapter = new TopRatedGoatLoadStateAdapter();
            // four shimmer items, added only once
            if (!loadingAdapter.loading) {
                loadingAdapter.notifyItemRangeInserted(0, 4);
                loadingAdapter.loading = true;
            }
            rvLoading.setAdapter(loadingAdapter);

            // The same 8dp gap goes on both lists, so the placeholders line up with the real
            // items.
            int spacing = (int) android.util.TypedValue.applyDimension(
                    android.util.TypedValue.COMPLEX_UNIT_DIP,
                    8F,
                    topRatedSetBinding.getRoot().getResources().getDisplayMetrics()
            );
            rvGoats.addItemDecoration(new SpaceItemDecoration(spacing));
            rvLoading.addItemDecoration(new SpaceItemDecoration(spacing));
        }
    }

    /**
     * Trending row: a vertical real list and a vertical loading list. Tapping the header reports
     * TRENDING through selectionListener.
     */
    public final class TrendingSetViewHolder extends GoatSetViewHolder {
        public final GridSetBinding binding;

        public TrendingSetViewHolder(GridSetBinding gridSetBinding) {
            super(gridSetBinding.root);
            this.binding = gridSetBinding;
            ConstraintLayout constraintLayout = gridSetBinding.clHeader;
            Intrinsics.checkNotNullExpressionValue(constraintLayout, "clHeader");
            // ClickBinder runs the action on tap. The action looks up selectionListener only when
            // it runs, not when it is bound here.
            ClickBinder.setOnClick(constraintLayout, new TrendingClickAction(GoatAggregateAdapter.this));
            View root = gridSetBinding.root;
            root.getContext();
            // Orientation 1 is vertical, so both lists in this row stack their items top to
            // bottom.
            gridSetBinding.rvGoats.setLayoutManager(new LinearLayoutManager(root.getContext(), 1, false));
            gridSetBinding.rvGoats.setAdapter(GoatAggregateAdapter.this.trendingCountSource);
            root.getContext();
            gridSetBinding.rvLoading.setLayoutManager(new LinearLayoutManager(root.getContext(), 1, false));

            final LoadStateAdapter loadingAdapter = new LoadStateAdapter();
            loadingAdapter.setLoading(true);
            gridSetBinding.rvLoading.setAdapter(loadingAdapter);

            // 16dp between items, for example 48px at density 3.0, added to both lists with
            // SpacingItemDecoration.
            int spacing = (int) android.util.TypedValue.applyDimension(
                    android.util.TypedValue.COMPLEX_UNIT_DIP,
                    16F,
                    root
                            .getResources()
                            .getDisplayMetrics()
            );
            gridSetBinding.rvGoats.addItemDecoration(new SpacingItemDecoration(spacing));
            gridSetBinding.rvLoading.addItemDecoration(new SpacingItemDecoration(spacing));
        }
    }

    /**
     * Popular row: two-column grids for both the real goats and the placeholders. No spacing
     * decoration is added to either grid here.
     */
    public final class PopularSetViewHolder extends GoatSetViewHolder {
        public final PopularSetBinding binding;

        public PopularSetViewHolder(PopularSetBinding popularSetBinding) {
            super((LinearLayout) popularSetBinding.root);
            this.binding = popularSetBinding;
            ConstraintLayout constraintLayout = popularSetBinding.clHeader;
            Intrinsics.checkNotNullExpressionValue(constraintLayout, "clHeader");
            ClickBinder.setOnClick(constraintLayout, new PopularClickAction(GoatAggregateAdapter.this));

            RecyclerView recyclerView = (RecyclerView) popularSetBinding.rvGoats;
            View root = (LinearLayout) popularSetBinding.root;
            root.getContext();
            // GridLayoutManager with a span count of 2, vertical by default.
            recyclerView.setLayoutManager(new GridLayoutManager(root.getContext(), 2));
            recyclerView.setAdapter(GoatAggregateAdapter.this.popularCountSource);

            RecyclerView recyclerView2 = (RecyclerView) popularSetBinding.rvLoading;
            root.getContext();
            recyclerView2.setLayoutManager(new GridLayoutManager(root.getContext(), 2));

            final ShimmerAdapter shimmerAdapter = new ShimmerAdapter();
            // four shimmer items, added only once
            if (!shimmerAdapter.loading) {
                shimmerAdapter.notifyItemRangeInserted(0, 4);
                shimmerAdapter.loading = true;
            }
            recyclerView2.setAdapter(shimmerAdapter);
        }
    }

    /**
     * New row: the same layout setup as the trending row, but backed by newCountSource and
     * reporting NEW_AI on header taps.
     */
    public final class NewSetViewHolder extends GoatSetViewHolder {
        public final GridSetBinding binding;

        public NewSetViewHolder(GridSetBinding gridSetBinding) {
            super(gridSetBinding.root);
            this.binding = gridSetBinding;
            ConstraintLayout constraintLayout = gridSetBinding.clHeader;
            Intrinsics.checkNotNullExpressionValue(constraintLayout, "clHeader");
            ClickBinder.setOnClick(constraintLayout, new NewAiClickAction(GoatAggregateAdapter.this));
            View root = gridSetBinding.root;
            root.getContext();
            gridSetBinding.rvGoats.setLayoutManager(new LinearLayoutManager(root.getContext(), 1, false));
            gridSetBinding.rvGoats.setAdapter(GoatAggregateAdapter.this.newCountSource);
            root.getContext();
            gridSetBinding.rvLoading.setLayoutManager(new LinearLayoutManager(root.getContext(), 1, false));

            final LoadStateAdapter loadingAdapter = new LoadStateAdapter();
            loadingAdapter.setLoading(true);
            gridSetBinding.rvLoading.setAdapter(loadingAdapter);

            int spacing = (int) android.util.TypedValue.applyDimension(
                    android.util.TypedValue.COMPLEX_UNIT_DIP,
                    16F,
                    root
                            .getResources()
                            .getDisplayMetrics()
            );
            gridSetBinding.rvGoats.addItemDecoration(new SpacingItemDecoration(spacing));
            gridSetBinding.rvLoading.addItemDecoration(new SpacingItemDecoration(spacing));
        }
    }

    /**
     * Diffs two snapshots of row items. It stores the lists it is given rather than copies, so the
     * old list must stay unchanged until calculateDiff has returned.
     */
    public static final class SetItemDiffCallback extends DiffUtil.Callback {
        public final List<ListItem> oldItems;

        public final List<ListItem> newItems;

        public SetItemDiffCallback(ArrayList oldItems, ArrayList newItems) {
            this.oldItems = oldItems;
            this.newItems = newItems;
        }

        @Override
        public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
            ListItem listItem = this.oldItems.get(oldItemPosition);
            ListItem listItem2 = this.newItems.get(newItemPosition);
            return (listItem instanceof RecentSetItem && listItem2 instanceof RecentSetItem) || ((listItem instanceof TopRatedSetItem && listItem2 instanceof TopRatedSetItem) || ((listItem instanceof TrendingSetItem && listItem2 instanceof TrendingSetItem) || ((listItem instanceof PopularSetItem && listItem2 instanceof PopularSetItem) || (listItem instanceof NewSetItem && listItem2 instanceof NewSetItem))));
        }

        @Override
        public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
            ListItem listItem = this.oldItems.get(oldItemPosition);
            ListItem listItem2 = this.newItems.get(newItemPosition);
            // For recent rows only emptiness is compared, so a change in loading alone causes no
            // rebind. onBindViewHolder has no recent branch in any case.
            if (listItem instanceof RecentSetItem && listItem2 instanceof RecentSetItem) {
                return listItem.isEmpty() == listItem2.isEmpty();
            } else if (listItem instanceof TopRatedSetItem && listItem2 instanceof TopRatedSetItem) {
                // The other sets use full equality, so a change in either flag rebinds the row and
                // updates its visibility.
                return Intrinsics.areEqual(listItem, listItem2);
            } else if (listItem instanceof TrendingSetItem && listItem2 instanceof TrendingSetItem) {
                return Intrinsics.areEqual(listItem, listItem2);
            } else if (listItem instanceof PopularSetItem && listItem2 instanceof PopularSetItem) {
                return Intrinsics.areEqual(listItem, listItem2);
            } else {
                // Items of different classes never have the same contents.
                return (listItem instanceof NewSetItem && listItem2 instanceof NewSetItem) ? Intrinsics.areEqual(listItem, listItem2) : false;
            }
        }

        @Override
        public int getNewListSize() {
            return this.newItems.size();
        }

        @Override
        public int getOldListSize() {
            return this.oldItems.size();
        }
    }

    /**
     * Keeps the five child sources and seeds both item lists.
     */
    public GoatAggregateAdapter(Preferences prefs, RecentGoatAdapter recentGoatAdapter, TopRatedGoatAdapter topRatedGoatAdapter, GoatAdapter2 trendingGoatAdapter, PopularGoatAdapter popularGoatAdapter, GoatAdapter2 newGoatAdapter) {
        this.prefs = prefs;
        this.recentCountSource = recentGoatAdapter;
        this.topRatedCountSource = topRatedGoatAdapter;
        this.trendingCountSource = trendingGoatAdapter;
        this.popularCountSource = popularGoatAdapter;
        this.newCountSource = newGoatAdapter;
        allItems.clear();
        ListItem.SetType[] setTypes = ListItem.SetType.values();
        ArrayList items = new ArrayList(setTypes.length);
        // Adds one item per enum constant in declaration order. Each starts loading and empty, so
        // every row is shown with its loading view until updateSets reports otherwise.
        for (ListItem.SetType setType : setTypes) {
            switch (setType.ordinal()) {
                case 0:
                    items.add(new RecentSetItem(true, true));
                    break;
                case 1:
                    items.add(new TopRatedSetItem(true, true));
                    break;
                case 2:
                    items.add(new TrendingSetItem(true, true));
                    break;
                case 3:
                    items.add(new PopularSetItem(true, true));
                    break;
                case 4:
                    items.add(new NewSetItem(true, true));
                    break;
                default:
                    // Cannot be reached with the five constants above. A new SetType needs its own
                    // case here, or construction throws.
                    throw new NoWhenBranchMatchedException();
            }
        }
        allItems.addAll(items);
        visibleItems.clear();
        // All five items are still loading, so none is filtered and both lists start identical.
        visibleItems.addAll(allItems);
    }

    @Override
    public GoatSetViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // View type 0 is RECENT. Only rv_goats is required.
        if (viewType == 0) {
            View inflate = ViewInflater.inflate(viewGroup, R.layout.item_goat_agg_set_recent, viewGroup, false);
            // The id variable always holds the last id looked up, so the exception names the view
            // that was missing.
            int id = R.id.rv_goats;
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(inflate, id);
            if (recyclerView != null) {
                return new RecentSetViewHolder(new RecentSetItemBinding((AdaptNestedScrollableHost) inflate, recyclerView));
            } else {
                throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(id)));
            }
        } else if (viewType == 1) {
            View inflate2 = ViewInflater.inflate(viewGroup, R.layout.item_goat_agg_set_top_rated, viewGroup, false);
            int id2 = R.id.cl_header;
            ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(inflate2, id2);
            if (constraintLayout != null) {
                id2 = R.id.goat_container;
                AdaptNestedScrollableHost adaptNestedScrollableHost = (AdaptNestedScrollableHost) ViewBindings.findChildViewById(inflate2, id2);
                if (adaptNestedScrollableHost != null) {
                    id2 = R.id.loading_container;
                    AdaptNestedScrollableHost adaptNestedScrollableHost2 = (AdaptNestedScrollableHost) ViewBindings.findChildViewById(inflate2, id2);
                    if (adaptNestedScrollableHost2 != null) {
                        id2 = R.id.rv_goats;
                        RecyclerView recyclerView2 = (RecyclerView) ViewBindings.findChildViewById(inflate2, id2);
                        if (recyclerView2 != null) {
                            id2 = R.id.rv_loading;
                            RecyclerView recyclerView3 = (RecyclerView) ViewBindings.findChildViewById(inflate2, id2);
                            if (recyclerView3 != null) {
                                id2 = R.id.tv_header;
                                TextView textView = (TextView) ViewBindings.findChildViewById(inflate2, id2);
                                if (textView != null) {
                                    return new TopRatedSetViewHolder(new TopRatedSetBinding((LinearLayout) inflate2, constraintLayout, adaptNestedScrollableHost, adaptNestedScrollableHost2, recyclerView2, recyclerView3, textView));
                                }
                            }
                        }
                    }
                }
            }
            throw new NullPointerException("Missing required view with ID: ".concat(inflate2.getResources().getResourceName(id2)));
        } else if (viewType == 2) {
            View inflate3 = ViewInflater.inflate(viewGroup, R.layout.item_goat_agg_set_trending, viewGroup, false);
            int id3 = R.id.cl_header;
            ConstraintLayout constraintLayout2 = (ConstraintLayout) ViewBindings.findChildViewById(inflate3, id3);
            if (constraintLayout2 != null) {
                id3 = R.id.iv_arrow;
                ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate3, id3);
                if (imageView != null) {
                    id3 = R.id.rv_goats;
                    RecyclerView recyclerView4 = (RecyclerView) ViewBindings.findChildViewById(inflate3, id3);
                    if (recyclerView4 != null) {
                        id3 = R.id.rv_loading;
                        RecyclerView recyclerView5 = (RecyclerView) ViewBindings.findChildViewById(inflate3, id3);
                        if (recyclerView5 != null) {
                            id3 = R.id.tv_header;
                            TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate3, id3);
                            if (textView2 != null) {
                                return new TrendingSetViewHolder(new GridSetBinding((LinearLayout) inflate3, constraintLayout2, recyclerView4, recyclerView5));
                            }
                        }
                    }
                }
            }
            throw new NullPointerException("Missing required view with ID: ".concat(inflate3.getResources().getResourceName(id3)));
        } else if (viewType == 3) {
            View inflate4 = ViewInflater.inflate(viewGroup, R.layout.item_goat_agg_set_popular, viewGroup, false);
            int id4 = R.id.cl_header;
            ConstraintLayout constraintLayout3 = (ConstraintLayout) ViewBindings.findChildViewById(inflate4, id4);
            if (constraintLayout3 != null) {
                id4 = R.id.iv_arrow;
                ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(inflate4, id4);
                if (imageView2 != null) {
                    id4 = R.id.rv_goats;
                    RecyclerView recyclerView6 = (RecyclerView) ViewBindings.findChildViewById(inflate4, id4);
                    if (recyclerView6 != null) {
                        id4 = R.id.rv_loading;
                        RecyclerView recyclerView7 = (RecyclerView) ViewBindings.findChildViewById(inflate4, id4);
                        if (recyclerView7 != null) {
                            id4 = R.id.tv_header;
                            TextView textView3 = (TextView) ViewBindings.findChildViewById(inflate4, id4);
                            if (textView3 != null) {
                                return new PopularSetViewHolder(new PopularSetBinding((LinearLayout) inflate4, constraintLayout3, imageView2, recyclerView6, recyclerView7, textView3));
                            }
                        }
                    }
                }
            }
            throw new NullPointerException("Missing required view with ID: ".concat(inflate4.getResources().getResourceName(id4)));
        } else if (viewType == 4) {
            View inflate5 = ViewInflater.inflate(viewGroup, R.layout.item_goat_agg_set_new, viewGroup, false);
            int id5 = R.id.cl_header;
            ConstraintLayout constraintLayout4 = (ConstraintLayout) ViewBindings.findChildViewById(inflate5, id5);
            if (constraintLayout4 != null) {
                id5 = R.id.iv_arrow;
                ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(inflate5, id5);
                if (imageView3 != null) {
                    id5 = R.id.rv_goats;
                    RecyclerView recyclerView8 = (RecyclerView) ViewBindings.findChildViewById(inflate5, id5);
                    if (recyclerView8 != null) {
                        id5 = R.id.rv_loading;
                        RecyclerView recyclerView9 = (RecyclerView) ViewBindings.findChildViewById(inflate5, id5);
                        if (recyclerView9 != null) {
                            id5 = R.id.tv_header;
                            TextView textView4 = (TextView) ViewBindings.findChildViewById(inflate5, id5);
                            if (textView4 != null) {
                                return new NewSetViewHolder(new GridSetBinding((LinearLayout) inflate5, constraintLayout4, recyclerView8, recyclerView9));
                            }
                        }
                    }
                }
            }
            throw new NullPointerException("Missing required view with ID: ".concat(inflate5.getResources().getResourceName(id5)));
        } else {
            // Any other view type gets a placeholder row.
            return new PlaceholderViewHolder(PlaceholderBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup));
        }
    }

    @Override
    public void onBindViewHolder(GoatSetViewHolder goatSetViewHolder, int position) {
        GoatSetViewHolder goatSetViewHolder2 = goatSetViewHolder;
        ListItem listItem = (ListItem) visibleItems.get(position);

        // Recent rows and placeholders match no branch. The recent row's visibility is set by
        // RecentLoadStateCallback instead.
        if (goatSetViewHolder2 instanceof TopRatedSetViewHolder && listItem instanceof TopRatedSetItem) {
            TopRatedSetViewHolder topRatedSetViewHolder = (TopRatedSetViewHolder) goatSetViewHolder2;
            TopRatedSetItem topRatedSetItem = (TopRatedSetItem) listItem;
            TopRatedSetBinding topRatedSetBinding = topRatedSetViewHolder.binding;
            AdaptNestedScrollableHost adaptNestedScrollableHost = (AdaptNestedScrollableHost) topRatedSetBinding.goatContainer;
            Intrinsics.checkNotNullExpressionValue(adaptNestedScrollableHost, "goatContainer");
            // Goats are visible whenever the source has items, even while it is still loading.
            adaptNestedScrollableHost.setVisibility(topRatedSetItem.empty ^ true ? View.VISIBLE : View.GONE);
            AdaptNestedScrollableHost adaptNestedScrollableHost2 = (AdaptNestedScrollableHost) topRatedSetBinding.loadingContainer;
            Intrinsics.checkNotNullExpressionValue(adaptNestedScrollableHost2, "loadingContainer");
            // The loading view shows only while loading with nothing to show yet. loading=true
            // with empty=true shows only placeholders, and loading=true with empty=false shows
            // only goats. loading=false with empty=true never reaches here, because updateSets
            // filters it out of visibleItems.
            adaptNestedScrollableHost2.setVisibility(topRatedSetItem.loading && topRatedSetItem.empty ? View.VISIBLE : View.GONE);
        } else if (goatSetViewHolder2 instanceof TrendingSetViewHolder && listItem instanceof TrendingSetItem) {
            TrendingSetViewHolder trendingSetViewHolder = (TrendingSetViewHolder) goatSetViewHolder2;
            TrendingSetItem trendingSetItem = (TrendingSetItem) listItem;
            GridSetBinding gridSetBinding = trendingSetViewHolder.binding;
            RecyclerView recyclerView = gridSetBinding.rvGoats;
            Intrinsics.checkNotNullExpressionValue(recyclerView, "rvGoats");
            // Same rule as top rated, but it toggles the lists themselves rather than their
            // containers.
            recyclerView.setVisibility(trendingSetItem.empty ? View.GONE : View.VISIBLE);
            RecyclerView recyclerView2 = gridSetBinding.rvLoading;
            Intrinsics.checkNotNullExpressionValue(recyclerView2, "rvLoading");
            recyclerView2.setVisibility(trendingSetItem.loading && trendingSetItem.empty ? View.VISIBLE : View.GONE);
        } else if (goatSetViewHolder2 instanceof PopularSetViewHolder && listItem instanceof PopularSetItem) {
            PopularSetViewHolder popularSetViewHolder = (PopularSetViewHolder) goatSetViewHolder2;
            PopularSetItem popularSetItem = (PopularSetItem) listItem;
            PopularSetBinding popularSetBinding = popularSetViewHolder.binding;
            RecyclerView recyclerView3 = (RecyclerView) popularSetBinding.rvGoats;
            Intrinsics.checkNotNullExpressionValue(recyclerView3, "rvGoats");
            // Same visibility rule, applied to the popular grids.
            recyclerView3.setVisibility(popularSetItem.empty ? View.GONE : View.VISIBLE);
            RecyclerView recyclerView4 = (RecyclerView) popularSetBinding.rvLoading;
            Intrinsics.checkNotNullExpressionValue(recyclerView4, "rvLoading");
            recyclerView4.setVisibility(popularSetItem.loading && popularSetItem.empty ? View.VISIBLE : View.GONE);
        } else if (goatSetViewHolder2 instanceof NewSetViewHolder && listItem instanceof NewSetItem) {
            NewSetViewHolder newSetViewHolder = (NewSetViewHolder) goatSetViewHolder2;
            NewSetItem newSetItem = (NewSetItem) listItem;
            GridSetBinding gridSetBinding2 = newSetViewHolder.binding;
            RecyclerView recyclerView5 = gridSetBinding2.rvGoats;
            Intrinsics.checkNotNullExpressionValue(recyclerView5, "rvGoats");
            // Same visibility rule, applied to the new row's lists.
            recyclerView5.setVisibility(newSetItem.empty ? View.GONE : View.VISIBLE);
            RecyclerView recyclerView6 = gridSetBinding2.rvLoading;
            Intrinsics.checkNotNullExpressionValue(recyclerView6, "rvLoading");
            recyclerView6.setVisibility(newSetItem.loading && newSetItem.empty ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        // Counts only visible rows, so hidden empty sets take no position.
        return visibleItems.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Ordinal of the row's set type, 0 to 4, which selects the branch in onCreateViewHolder.
        // For example, POPULAR gives 3.
        return ((ListItem) visibleItems.get(position)).getType().ordinal();
    }

    /**
     * Refreshes the items of the listed set types, then recomputes which rows are visible and
     * animates the change. The loading value applies to every listed type, and empty is read from
     * each child adapter's current item count. Types not in the set keep their previous item.
     */
    public final void updateSets(boolean loading, Set<? extends ListItem.SetType> set) {
        ArrayList arrayList = allItems;
        // New items go into a separate list first, one for each existing item, which keeps enum
        // order.
        ArrayList arrayList2 = new ArrayList(CollectionsKt.collectionSizeOrDefault(arrayList, 10));
        Iterator it = arrayList.iterator();
        while (it.hasNext()) {
            ListItem listItem = (ListItem) it.next();
            // Only listed types are rebuilt. The instanceof chain picks the matching item class
            // and its child source.
            if (set.contains(listItem.getType())) {
                if (listItem instanceof RecentSetItem) {
                    listItem = new RecentSetItem(loading, recentCountSource.getItemCount() == 0);
                } else if (listItem instanceof TopRatedSetItem) {
                    listItem = new TopRatedSetItem(loading, topRatedCountSource.getItemCount() == 0);
                } else if (listItem instanceof TrendingSetItem) {
                    listItem = new TrendingSetItem(loading, trendingCountSource.getItemCount() == 0);
                } else if (listItem instanceof PopularSetItem) {
                    listItem = new PopularSetItem(loading, popularCountSource.getItemCount() == 0);
                } else if (listItem instanceof NewSetItem) {
                    listItem = new NewSetItem(loading, newCountSource.getItemCount() == 0);
                }
            }
            arrayList2.add(listItem);
        }
        // allItems is final, so it is refilled in place.
        arrayList.clear();
        arrayList.addAll(arrayList2);
        ArrayList arrayList3 = new ArrayList();
        // Example: updateSets(false, {POPULAR}) with popularCountSource empty builds
        // PopularSetItem(false, true). This filter drops it, and the diff then removes that row.
        for (Object next : arrayList) {
            ListItem item = (ListItem) next;
            // sets that finished loading with no goats are hidden
            if (!(!item.isLoading() && item.isEmpty())) {
                arrayList3.add(next);
            }
        }
        // The diff reads visibleItems before it is replaced. Clearing it first would compare
        // against an empty list and report every row as inserted.
        DiffUtil.DiffResult calculateDiff = DiffUtil.calculateDiff(new SetItemDiffCallback(visibleItems, arrayList3));
        visibleItems.clear();
        visibleItems.addAll(arrayList3);
        // Updates are dispatched after visibleItems holds the new rows, so any rebind triggered
        // here reads the new state.
        calculateDiff.dispatchUpdatesTo(this);
    }
}
