/*
 * Drives the assistant dashboard RecyclerView from a list of DashboardItem values that
 * refreshItems rebuilds from the noChats flag and the current goat, then diffs against the old
 * list so only changed rows are rebound. getItemViewType maps each item's type through
 * HashUtils.ordinal, and onCreateViewHolder builds one of five holder kinds from that number.
 * onBindViewHolder fills a holder only when the holder and item kinds match. Clicks on the mode
 * rows and on popular messages in a nested list go through the shared listener field when they
 * happen, so callers set noChats, goat and listener and then call refreshItems.
 */
package app.chat2;

import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import plus.adaptive.goatchat.databinding.SpaceItemBinding;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.chat3.PopularMessagesAdapter;
import app.text.ClickBinder;
import app.ui.binding.GoatTagItemBinding;
import app.ui.binding.StatusItemBinding;

import app.feed.ViewInflater;

import app.ui.binding.DateBinding;

import decorations.SpacingItemDecoration;

import plus.adaptive.goatchat.databinding.PlaceholderBinding;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import plus.adaptive.goatchat.R;
import plus.adaptive.bridelin.data.model.goat.Goat;
import plus.adaptive.bridelin.data.model.goat.IGoat;

import util.HashUtils;

import androidx.viewbinding.ViewBindings;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter for the assistant dashboard list.
 */
public final class AssistantDashboardAdapter extends RecyclerView.Adapter<AssistantDashboardAdapter.BaseViewHolder> {


  /**
   * Common holder type so the adapter can return any of its row holders through one generic
   * parameter; it adds nothing beyond the view it wraps.
   */
  public abstract static class BaseViewHolder extends RecyclerView.ViewHolder {
    public BaseViewHolder(View view) {
      super(view);
    }
  }

  /**
   * Row holding the web-search and file-upload mode buttons; both handlers are attached once when
   * the holder is created, and the row needs no binding afterwards because it shows no item data.
   */
  public final class ModesViewHolder extends BaseViewHolder {

    public ModesViewHolder(DateBinding dataBinding) {
      super((LinearLayout) dataBinding.root);
      LinearLayout llModeWebSearch = (LinearLayout) dataBinding.llModeWebSearch;
      Intrinsics.checkNotNullExpressionValue(llModeWebSearch, "llModeWebSearch");
      ClickBinder.bindClick(llModeWebSearch, new Function0<Object>() {
        @Override
        public final Object invoke() {
          // The listener is read when the click happens, not captured at construction, so a
          // listener assigned after the holder exists still gets the event; with none set the
          // click does nothing.
          DashboardListener dashboardListener = AssistantDashboardAdapter.this.listener;
          if (dashboardListener != null) {
            dashboardListener.onWebSearchClick();
          }
          return Unit.INSTANCE;
        }
      });
      LinearLayout llModeFileUpload = (LinearLayout) dataBinding.llModeFileUpload;
      Intrinsics.checkNotNullExpressionValue(llModeFileUpload, "llModeFileUpload");
      ClickBinder.bindClick(llModeFileUpload, new Function0<Object>() {
        @Override
        public final Object invoke() {
          // Same late lookup as the web-search handler, forwarding to onFileUploadClick instead.
          DashboardListener dashboardListener = AssistantDashboardAdapter.this.listener;
          if (dashboardListener != null) {
            dashboardListener.onFileUploadClick();
          }
          return Unit.INSTANCE;
        }
      });
    }
  }

  public final class ChatsHeaderViewHolder extends BaseViewHolder {

    public ChatsHeaderViewHolder(GoatTagItemBinding dataBinding) {
      super(dataBinding.root);
    }
  }

  /**
   * Holder for the empty-chat card, which either lists the assistant's default popular messages in
   * a nested list or shows the assistant description when there are none; the nested list is
   * configured once here and refilled in onBindViewHolder.
   */
  public final class NoChatsViewHolder extends BaseViewHolder {
    public static final int VIEW_TYPE = 0;
    public final StatusItemBinding binding;

    public NoChatsViewHolder(StatusItemBinding dataBinding) {
      super((LinearLayout) dataBinding.rootView);
      this.binding = dataBinding;
      RecyclerView rvPopularMessages = (RecyclerView) dataBinding.statusView;
      // Orientation 1 with reverse layout off gives a vertical top-to-bottom list.
      rvPopularMessages.setLayoutManager(new LinearLayoutManager(rvPopularMessages.getContext(), 1, false));
      // One inner adapter per holder; onBindViewHolder finds it again through getAdapter and
      // replaces its messages rather than creating a new adapter.
      PopularMessagesAdapter messagesAdapter = new PopularMessagesAdapter();
      // Click events from the inner list are routed back through this adapter's listener.
      messagesAdapter.listener = message -> {
        DashboardListener dashboardListener = AssistantDashboardAdapter.this.listener;
        if (dashboardListener != null) {
          dashboardListener.onPopularMessageClick(message);
        }
      };
      rvPopularMessages.setAdapter(messagesAdapter);
      // Added in the constructor so each holder gets exactly one decoration, since adding it on
      // every bind would stack spacing on recycled rows. The 8 dp value is scaled by display
      // density and truncated, e.g. at density 2.625 it becomes 21 px.
      rvPopularMessages.addItemDecoration(new SpacingItemDecoration((int) TypedValue.applyDimension(
          TypedValue.COMPLEX_UNIT_DIP,
          8.0f,
          rvPopularMessages.getResources().getDisplayMetrics()
      )));
    }
  }

  /**
   * Holder for a bare Space view whose height is set on each bind from the SpaceItem.
   */
  public final class SpaceViewHolder extends BaseViewHolder {

    public final SpaceItemBinding binding;

    public SpaceViewHolder(SpaceItemBinding dataBinding) {
      super((Space) dataBinding.root);
      this.binding = dataBinding;
    }
  }


  /**
   * Returned for any view type number that onCreateViewHolder does not recognise; onBindViewHolder
   * never fills it.
   */
  public final class FallbackViewHolder extends BaseViewHolder {

    public FallbackViewHolder(PlaceholderBinding dataBinding) {
      super((View) dataBinding.root);
    }
  }

  /**
   * Each row model reports a raw type number that getItemViewType passes through HashUtils.ordinal
   * before onCreateViewHolder switches on it.
   */
  public interface DashboardItem {
    int getViewType();
  }

  /**
   * Callbacks the host supplies through the listener field; all three call sites check for null
   * first, so leaving it unset drops the events without error.
   */
  public interface DashboardListener {
    void onPopularMessageClick(IGoat.PopularMessage popularMessage);

    void onFileUploadClick();

    void onWebSearchClick();
  }

  /**
   * Row model for the empty-chat card, carrying the assistant whose popular messages and texts are
   * shown; equality depends only on that assistant, which lets the diff report a changed assistant
   * as a content change.
   */
  public static final class NoChatsItem implements DashboardItem {
    public final Goat assistant;
    public final int viewType;

    public NoChatsItem(Goat assistant) {
      this.assistant = assistant;
      // Fixed at 3 for every instance, while PopularMessagesItem, ChatsHeaderItem and SpaceItem
      // report 2, 1 and 0.
      this.viewType = 3;
    }

    @Override
    public int getViewType() {
      return this.viewType;
    }

    public final boolean equals(Object obj) {
      if (this == obj) {
        return true;
      }
      if (!(obj instanceof NoChatsItem)) {
        return false;
      }
      NoChatsItem other = (NoChatsItem) obj;
      return Intrinsics.areEqual(this.assistant, other.assistant);
    }

    /**
     * refreshItems only builds this item from a non-null goat, so assistant is dereferenced
     * directly here.
     */
    public final int hashCode() {
      return assistant.hashCode();
    }

    public final String toString() {
      return "NoChatsItem(assistant=" + this.assistant + ")";
    }
  }


  /**
   * Stateless row used in place of NoChatsItem when noChats is false; ItemDiffCallback treats any
   * two instances as the same item with the same contents.
   */
  public static final class PopularMessagesItem implements DashboardItem {
    @Override
    public int getViewType() {
      return 2;
    }
  }


  /**
   * Stateless header row that refreshItems always places first.
   */
  public static final class ChatsHeaderItem implements DashboardItem {
    @Override
    public int getViewType() {
      return 1;
    }
  }

  /**
   * Pairs rows of two lists by class alone and then compares class-specific data; in lists built
   * by refreshItems each class appears at most once, so matching by class is enough to line rows
   * up.
   */
  public static final class ItemDiffCallback extends DiffUtil.Callback {
    public final List<DashboardItem> newList;
    public final List<DashboardItem> oldList;

    public ItemDiffCallback(ArrayList<DashboardItem> oldItems, ArrayList<DashboardItem> newItems) {
      Intrinsics.checkNotNullParameter(oldItems, "oldItems");
      // The old list is kept by reference, not copied, so refreshItems has to compute the diff
      // before it clears items.
      this.oldList = oldItems;
      this.newList = newItems;
    }

    @Override
    public int getOldListSize() {
      return this.oldList.size();
    }

    @Override
    public int getNewListSize() {
      return this.newList.size();
    }

    @Override
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
      // Only consulted for pairs that areItemsTheSame accepted. Header and popular rows carry no
      // data, so they always match. A NoChatsItem pair differs when the assistant changes, e.g.
      // goat A replaced by goat B produces a change event and a rebind of that row.
      DashboardItem oldItem = this.oldList.get(oldItemPosition);
      DashboardItem newItem = this.newList.get(newItemPosition);
      if (oldItem instanceof ChatsHeaderItem && newItem instanceof ChatsHeaderItem) {
        return true;
      }
      if (oldItem instanceof PopularMessagesItem && newItem instanceof PopularMessagesItem) {
        return true;
      }
      if ((oldItem instanceof NoChatsItem) && (newItem instanceof NoChatsItem)) {
        return Intrinsics.areEqual(((NoChatsItem) oldItem).assistant, ((NoChatsItem) newItem).assistant);
      }
      // SpaceItem.equals is true for any two SpaceItems, so this branch always returns true.
      if ((oldItem instanceof SpaceItem) && (newItem instanceof SpaceItem)) {
        return ((SpaceItem) oldItem).equals((SpaceItem) newItem);
      }
      // Not reached for pairs that passed areItemsTheSame, which only accepts the four same-class
      // combinations above.
      return false;
    }

    @Override
    public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
      DashboardItem oldItem = this.oldList.get(oldItemPosition);
      DashboardItem newItem = this.newList.get(newItemPosition);
      // Identity is the class alone: a NoChatsItem matches any NoChatsItem regardless of
      // assistant, and mixed classes never match, so flipping noChats turns the second row into a
      // removal plus an insertion.
      return (oldItem instanceof ChatsHeaderItem && newItem instanceof ChatsHeaderItem) || (oldItem instanceof PopularMessagesItem && newItem instanceof PopularMessagesItem) || ((oldItem instanceof NoChatsItem) && (newItem instanceof NoChatsItem)) || (((oldItem instanceof SpaceItem) && (newItem instanceof SpaceItem)));
    }
  }

  /**
   * Spacer row with a fixed height of 0 dp; all instances are equal and share one hash, matching
   * its toString text.
   */
  public static final class SpaceItem implements DashboardItem {
    @Override
    public int getViewType() {
      return 0;
    }

    public final boolean equals(Object obj) {
      if (this == obj) {
        return true;
      }
      if (!(obj instanceof SpaceItem)) {
        return false;
      }
      // Compares the fixed height with itself, so any two SpaceItems are equal.
      return Float.compare(0.0f, 0.0f) == 0;
    }

    public final int hashCode() {
      return Float.floatToIntBits(0.0f);
    }

    public final String toString() {
      return "SpaceItem(heightInDp=0.0)";
    }
  }


  /**
   * Backing list for getItemCount, getItemViewType and onBindViewHolder; refreshItems replaces its
   * contents in place and then dispatches the DiffUtil result for that change.
   */
  public final ArrayList<DashboardItem> items = new ArrayList<>();
  public DashboardListener listener;
  /**
   * Chooses the second row in refreshItems: true gives the empty-chat card for goat, false gives
   * the popular-messages row; a change has no visible effect until refreshItems runs.
   */
  public boolean noChats;
  /**
   * Assistant shown by the empty-chat card; while noChats is true and this is null, refreshItems
   * lists only the header.
   */
  public Goat goat;

  public AssistantDashboardAdapter() {
    // Starts in the no-chats state, so the first refreshItems after goat is set shows the
    // empty-chat card.
    this.noChats = true;
  }

  /**
   * Binds only when holder and item classes match as a pair; header, modes, popular and fallback
   * rows, and any mismatched pairing, are left as created.
   */
  @Override
  public void onBindViewHolder(BaseViewHolder holder, int position) {
    BaseViewHolder viewHolder = holder;
    DashboardItem item = (DashboardItem) this.items.get(position);
    if ((viewHolder instanceof NoChatsViewHolder) && (item instanceof NoChatsItem)) {
      NoChatsViewHolder noChatsHolder = (NoChatsViewHolder) viewHolder;
      NoChatsItem noChatsItem = (NoChatsItem) item;
      Intrinsics.checkNotNullParameter(noChatsItem, "item");
      Goat assistant = noChatsItem.assistant;
      List<IGoat.PopularMessage> popularMessages = assistant.getPopularMessages();
      // A missing popular-message list is treated as empty, which leads to the description branch
      // below.
      Iterable popularMessagesIterable = (Iterable) (popularMessages == null ? EmptyList.INSTANCE : popularMessages);
      List popularDefaultMessages = new ArrayList();
      // Keeps only DEFAULT messages in their original order, e.g. DEFAULT, another type, DEFAULT
      // yields two entries.
      for (Object element : popularMessagesIterable) {
        if ((((IGoat.PopularMessage) element).getType() == IGoat.IPopularMessage.Type.DEFAULT)) {
          popularDefaultMessages.add(element);
        }
      }
      boolean is_no_popular_messages = popularDefaultMessages.isEmpty();
      // No default messages: show the generic intro text, reveal the placeholder block, hide the
      // nested list and put the assistant description in the placeholder.
      if (is_no_popular_messages) {
        noChatsHolder.binding.messageText.setText(((LinearLayout) noChatsHolder.binding.rootView).getResources().getString(R.string.a_i_asst_dashboard_intro));
        final LinearLayout llNoPopularMessages = (LinearLayout) noChatsHolder.binding.progressView;
        Intrinsics.checkNotNullExpressionValue(llNoPopularMessages, "llNoPopularMessages");
        llNoPopularMessages.setVisibility(View.VISIBLE);
        final RecyclerView rvPopularMessages = (RecyclerView) noChatsHolder.binding.statusView;
        Intrinsics.checkNotNullExpressionValue(rvPopularMessages, "rvPopularMessages");
        rvPopularMessages.setVisibility(View.GONE);
        ((TextView) noChatsHolder.binding.actionView).setText(assistant.getDescription());
      } else {

        TextView textView = noChatsHolder.binding.messageText;
        String tutorialInfo = assistant.getTutorialInfo();
        // Falls back to the generic intro string when tutorialInfo is null or blank, e.g. a string
        // of only spaces shows the intro while any text with visible characters is shown as is.
        textView.setText((tutorialInfo == null) ? ((LinearLayout) noChatsHolder.binding.rootView).getResources().getString(R.string.a_i_asst_dashboard_intro) : (!StringsKt.isBlank(tutorialInfo)) ? tutorialInfo : ((LinearLayout) noChatsHolder.binding.rootView).getResources().getString(R.string.a_i_asst_dashboard_intro));
        final LinearLayout llNoPopularMessages = (LinearLayout) noChatsHolder.binding.progressView;
        Intrinsics.checkNotNullExpressionValue(llNoPopularMessages, "llNoPopularMessages");
        llNoPopularMessages.setVisibility(View.GONE);
        final RecyclerView rvPopularMessages = (RecyclerView) noChatsHolder.binding.statusView;
        Intrinsics.checkNotNullExpressionValue(rvPopularMessages, "rvPopularMessages");
        rvPopularMessages.setVisibility(View.VISIBLE);

        // The nested adapter set in the holder constructor is fetched again here; the instanceof
        // guard skips the refill if a different adapter is attached.
        RecyclerView.Adapter adapter = rvPopularMessages.getAdapter();
        PopularMessagesAdapter popularMessagesAdapter = (PopularMessagesAdapter) ( adapter instanceof PopularMessagesAdapter ? adapter : null);
        if (popularMessagesAdapter != null) {
          ArrayList messages = popularMessagesAdapter.messages;
          // Contents are replaced in place and the whole nested list redrawn, because a recycled
          // holder may still show another assistant's messages.
          messages.clear();
          messages.addAll(popularDefaultMessages);
          popularMessagesAdapter.notifyDataSetChanged();
        }
      }
    } else if ((viewHolder instanceof SpaceViewHolder) && (item instanceof SpaceItem)) {
      SpaceViewHolder spaceHolder = (SpaceViewHolder) viewHolder;
      Intrinsics.checkNotNullParameter((SpaceItem) item, "item");
      // 0 dp converts to 0 px at every density, so the spacer collapses to zero height.
      final int height = (int) TypedValue.applyDimension(
          TypedValue.COMPLEX_UNIT_DIP,
          0.0f,
          ((Space) spaceHolder.binding.root).getResources().getDisplayMetrics()
      );
      final Space binding = (Space) spaceHolder.binding.root;
      Space spaceView = binding;
      // The existing layout params are edited and set back so the parent lays the spacer out again
      // with the new height.
      ViewGroup.LayoutParams lp = spaceView.getLayoutParams();
      lp.height = height;
      spaceView.setLayoutParams(lp);
    }
  }

  @Override
  public BaseViewHolder onCreateViewHolder(ViewGroup parentIn, int viewType) {
    Intrinsics.checkNotNullParameter(parentIn, "parent");
    // Number 0 builds the modes row, 1 the header, 2 the empty-chat card and 3 a spacer; any other
    // number gets a placeholder.
    if (viewType == 0) {
      View inflatedView = ViewInflater.inflate(parentIn, R.layout.item_a_i_asst_dashboard_modes, parentIn, false);
      View rootView = inflatedView;
      // missingId holds the lookup that failed, so the exception below names the first required
      // child not found, e.g. the web-search id when only that row is absent.
      int missingId = R.id.ll_mode_file_upload;
      LinearLayout llModeFileUpload = (LinearLayout) ViewBindings.findChildViewById(rootView, missingId);
      if (llModeFileUpload != null) {
        int webSearchId = R.id.ll_mode_web_search;
        LinearLayout llModeWebSearch = (LinearLayout) ViewBindings.findChildViewById(rootView, webSearchId);
        if (llModeWebSearch != null) {
          DateBinding dataBinding = new DateBinding(
              (LinearLayout) rootView,
              llModeFileUpload,
              llModeWebSearch,
              1
          );
          return new ModesViewHolder(dataBinding);
        } else {
          missingId = webSearchId;
        }
      }
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(missingId)));
    } else if (viewType == 1) {
      final View headerView = ViewInflater.inflate(parentIn, R.layout.item_a_i_asst_dashboard_chats_header, parentIn, false);
      // The header layout's root is itself the TextView wrapped by the binding; a null root throws
      // instead of building a holder.
      if (headerView != null) {
        TextView textView = (TextView) headerView;
        return new ChatsHeaderViewHolder(
            new GoatTagItemBinding(
                textView,
                0
            )
        );

      } else {
        throw new NullPointerException("rootView");
      }
    } else if (viewType == 2) {
      View inflatedView = ViewInflater.inflate(parentIn, R.layout.item_a_i_asst_dashboard_no_chats, parentIn, false);
      View noChatsRootView = inflatedView;
      // Each required child is looked up in turn, with missingId updated before each lookup, so
      // the first one that returns null is named in the exception.
      int missingId = R.id.cv_no_messages;
      CardView cvNoMessages = (CardView) ViewBindings.findChildViewById(noChatsRootView, missingId);
      if (cvNoMessages != null) {
        missingId = R.id.ll_no_popular_messages;
        LinearLayout llNoPopularMessages = (LinearLayout) ViewBindings.findChildViewById(noChatsRootView, missingId);
        if (llNoPopularMessages != null) {
          missingId = R.id.rv_popular_messages;
          RecyclerView rvPopularMessages = (RecyclerView) ViewBindings.findChildViewById(noChatsRootView, missingId);
          if (rvPopularMessages != null) {
            missingId = R.id.tv_intro;
            TextView tvIntro = (TextView) ViewBindings.findChildViewById(noChatsRootView, missingId);
            if (tvIntro != null) {
              missingId = R.id.tv_no_popular_messages_goat_desc;
              TextView tvNoPopularMessagesGoatDesc = (TextView) ViewBindings.findChildViewById(noChatsRootView, missingId);
              if (tvNoPopularMessagesGoatDesc != null) {
                StatusItemBinding binding = new StatusItemBinding(
                    (LinearLayout) noChatsRootView,
                    cvNoMessages,
                    llNoPopularMessages,
                    rvPopularMessages,
                    tvIntro,
                    tvNoPopularMessagesGoatDesc
                );
                return new NoChatsViewHolder(binding);
              }
            }
          }
        }
      }
      throw new NullPointerException("Missing required view with ID: ".concat(noChatsRootView.getResources().getResourceName(missingId)));
    } else if (viewType == 3) {
      return new SpaceViewHolder(SpaceItemBinding.inflate(LayoutInflater.from(parentIn.getContext()), parentIn));
    } else {
      return new FallbackViewHolder(PlaceholderBinding.inflate(LayoutInflater.from(parentIn.getContext()), parentIn));
    }

  }

  @Override
  public int getItemCount() {
    return this.items.size();
  }

  @Override
  public int getItemViewType(int position) {
    // The raw type from the item goes through HashUtils.ordinal, and onCreateViewHolder switches
    // on that mapped value rather than on getViewType directly.
    return HashUtils.ordinal(((DashboardItem) this.items.get(position)).getViewType());
  }

  /**
   * Rebuilds the list as the header followed by one state row, e.g. noChats true with goat set
   * gives header and NoChatsItem, and noChats false gives header and PopularMessagesItem.
   */
  public final void refreshItems() {
    DashboardItem noChatsOrPopularMessagesItem;
    if (noChats) {
      Goat goat = this.goat;
      // In the no-chats state with no goat set yet, only the header is listed.
      noChatsOrPopularMessagesItem = goat != null ? new NoChatsItem(goat) : null;
    } else {
      noChatsOrPopularMessagesItem = new PopularMessagesItem();
    }
    // listOfNotNull drops a null state row, leaving the header as the only item.
    ArrayList<DashboardItem> newItems = new ArrayList<>(CollectionsKt.listOfNotNull(
        new DashboardItem[]{
            new ChatsHeaderItem(),
            noChatsOrPopularMessagesItem

        }
    ));
    // The diff has to be computed before items is cleared because ItemDiffCallback holds this same
    // list as its old list; dispatching after the refill lets the RecyclerView read the new rows
    // when it rebinds.
    DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(new ItemDiffCallback(this.items, newItems));
    List<DashboardItem> list = this.items;
    list.clear();
    list.addAll(newItems);
    diffResult.dispatchUpdatesTo(this);
  }
}
