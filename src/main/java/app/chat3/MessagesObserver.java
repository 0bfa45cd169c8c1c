/*
 * Two observers for the chat dialog share this class, and kind picks which one runs. Kind 0 turns
 * the emitted message list into chat items. It toggles the empty panel, maps each message by
 * sender and type, inserts date headers, and gives each goat item the layout kinds of its
 * neighbours. It then applies the result to the chat adapter through a diff. Any other kind takes
 * a subscription state and, unless that state is INACTIVE or UNKNOWN, launches a coroutine in the
 * view model's scope that clears the goat boost message.
 */
package app.chat3;

import android.view.View;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.FragmentChatBinding;
import dates.DateUtils;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashSet;
import java.util.List;

import plus.adaptive.bridelin.data.model.chat.GoatBoostMessage;
import plus.adaptive.bridelin.data.model.chat.GoatRespondingMessage;
import plus.adaptive.bridelin.data.model.chat.IMessage;
import plus.adaptive.bridelin.data.model.chat.Message;
import plus.adaptive.bridelin.data.model.goat.Goat;
import plus.adaptive.bridelin.marketplace.billing.GCSubscriptionState;

public final class MessagesObserver implements Observer<Object> {
  /**
   * 0 handles the message list; any other value handles the subscription state.
   */
  public final int kind;
  public final BrideLinDialog fragment;

  @Override
  public final void onChanged(Object value) {
    switch (this.kind) {
      case 0: {
        List list = (List) value;
        BrideLinDialog fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        FragmentChatBinding dt = fragment.binding;
        Intrinsics.checkNotNull(dt);
        View noMessages = dt.cvNoMessages;
        Intrinsics.checkNotNullExpressionValue(noMessages, "binding.cvNoMessages");
        // An empty list shows the no-messages panel and hides the chat list; a non-empty list does
        // the reverse.
        noMessages.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
        dt = fragment.binding;
        Intrinsics.checkNotNull(dt);
        View chatView = dt.rvChat;
        Intrinsics.checkNotNullExpressionValue(chatView, "binding.rvChat");
        chatView.setVisibility(!((Collection) list).isEmpty() ? View.VISIBLE : View.GONE);
        dt = fragment.binding;
        Intrinsics.checkNotNull(dt);
        RecyclerView.Adapter adapter = dt.rvChat.getAdapter();
        GoatMessageAdapter goatMessageAdapter = adapter instanceof GoatMessageAdapter ? (GoatMessageAdapter) adapter : null;
        // Without a GoatMessageAdapter attached, only the two visibilities change.
        if (goatMessageAdapter != null) {
          // messages -> chat items
          ArrayList arrayList = new ArrayList<>();
          for (IMessage message : (Iterable<IMessage>) list) {
            IMessage.Sender sender = message.getSender();
            // BOT is case 1, USER case 2.
            int senderIndex = sender == IMessage.Sender.BOT ? 1 : sender == IMessage.Sender.USER ? 2 : -1;
            GoatMessageAdapter.ChatItem chatItem2 = null;
            switch (senderIndex) {
              case 1: {
                Goat goat = goatMessageAdapter.selectedGoat;
                // Bot messages need a selected goat on the adapter; while none is set, they are
                // dropped from the list.
                if (goat == null) break;
                if (message instanceof Message) {
                  Message message1 = (Message) message;
                  // An IMAGE message becomes an image item only when its image list is non-empty;
                  // otherwise it falls through to a text item.
                  if (message1.getFunctionType() == Message.FunctionType.IMAGE) {
                    Collection images = message1.getImages();
                    if (images != null && !images.isEmpty()) {
                      chatItem2 = new GoatMessageAdapter.GoatImageItem(goat, message1, 0, 0);
                      break;
                    }
                  }
                  chatItem2 = new GoatMessageAdapter.GoatTextItem(goat, message1, 0, 0);
                  break;
                }
                if (message instanceof GoatRespondingMessage) {
                  chatItem2 = new GoatMessageAdapter.GoatRespondingItem(goat, 0, 0);
                  break;
                }
                if (!(message instanceof GoatBoostMessage)) break;
                chatItem2 = new GoatMessageAdapter.BoostMsgItem(goat, 0, 0);
                break;
              }
              case 2: {
                // User messages that are not Message instances, and senders other than BOT or
                // USER, produce no item and are skipped.
                if (!(message instanceof Message)) break;
                chatItem2 = new GoatMessageAdapter.UserTextItem((Message) message);
                break;
              }
            }
            if (chatItem2 == null) continue;
            arrayList.add(chatItem2);
          }
          ArrayList dates = new ArrayList<>();
          // Only text, image and user items carry a date. Responding and boost items yield null
          // and are left out of the header dates.
          for (GoatMessageAdapter.ChatItem chatItem3 : (ArrayList<GoatMessageAdapter.ChatItem>) arrayList) {
            Date date;
            if (chatItem3 instanceof GoatMessageAdapter.GoatTextItem) {
              date = DateUtils.parseDate(((GoatMessageAdapter.GoatTextItem) chatItem3).message.getCreatedAt());
            } else if (chatItem3 instanceof GoatMessageAdapter.GoatImageItem) {
              date = DateUtils.parseDate(((GoatMessageAdapter.GoatImageItem) chatItem3).message.getCreatedAt());
            } else if (chatItem3 instanceof GoatMessageAdapter.UserTextItem) {
              date = DateUtils.parseDate(((GoatMessageAdapter.UserTextItem) chatItem3).message.getCreatedAt());
            } else {
              date = null;
            }
            if (date != null) {
              dates.add(date);
            }
          }
          // first date of each day
          HashSet seenDays = new HashSet<>();
          ArrayList distinctDates = new ArrayList<>();
          for (Object element : dates) {
            // HashSet.add returns false for a key it already holds, so only the first date for
            // each day-and-month text is kept as a header.
            if (seenDays.add(DateUtils.formatDate((Date) element, "d MMMM", 4))) {
              distinctDates.add(element);
            }
          }
          ArrayList dateItems = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(distinctDates, 10));
          for (Date date : (ArrayList<Date>) distinctDates) {
            dateItems.add(new GoatMessageAdapter.DateItem(date));
          }
          // insert date headers before the first item of each day
          ArrayList merged = new ArrayList<>();
          int itemIndex = 0;
          int dateIndex = 0;
          // Each pass either emits the next pending header without advancing itemIndex, or emits
          // the item itself. A header goes out when the item falls on the header's day or later.
          // Example: A at day 1 10:00, B at day 1 11:00 and C at day 2 09:00 give headers H1 (day
          // 1 10:00) and H2 (day 2 09:00), and the walk emits H1, A, B, H2, C. Dateless items
          // never trigger a header.
          while (itemIndex >= 0 && itemIndex < arrayList.size()) {
            GoatMessageAdapter.ChatItem chatItem4 = (GoatMessageAdapter.ChatItem) arrayList.get(itemIndex);
            Date date;
            if (chatItem4 instanceof GoatMessageAdapter.GoatTextItem) {
              date = DateUtils.parseDate(((GoatMessageAdapter.GoatTextItem) chatItem4).message.getCreatedAt());
            } else if (chatItem4 instanceof GoatMessageAdapter.GoatImageItem) {
              date = DateUtils.parseDate(((GoatMessageAdapter.GoatImageItem) chatItem4).message.getCreatedAt());
            } else if (chatItem4 instanceof GoatMessageAdapter.UserTextItem) {
              date = DateUtils.parseDate(((GoatMessageAdapter.UserTextItem) chatItem4).message.getCreatedAt());
            } else {
              date = null;
            }
            // getOrNull returns null once every header has been emitted; after that, items are
            // copied straight through.
            GoatMessageAdapter.DateItem dateItem = (GoatMessageAdapter.DateItem) CollectionsKt.getOrNull(dateItems, dateIndex);
            if (dateItem != null && date != null) {
              Date anchorDate = dateItem.date;
              if (DateUtils.isSameDay(date, anchorDate) || date.compareTo(anchorDate) >= 0) {
                merged.add(dateItem);
                dateIndex++;
                continue;
              }
            }
            merged.add(chatItem4);
            itemIndex++;
          }
          // layout of goat items depends on their neighbours
          ArrayList result = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(merged, 10));
          int dateAwareIndex = 0;
          for (Object element : merged) {
            // nextIndex is taken before the decrement below, so previous is the entry before this
            // one and next the entry after it in merged, headers included.
            int nextIndex = dateAwareIndex + 1;
            if (dateAwareIndex < 0) {
              // The counter can only go negative by overflowing past Integer.MAX_VALUE, in which
              // case throwIndexOverflow throws.
              kotlin.collections.CollectionsKt.throwIndexOverflow();
              throw null;
            }
            GoatMessageAdapter.ChatItem chatItem5 = (GoatMessageAdapter.ChatItem) element;
            if (chatItem5 instanceof GoatMessageAdapter.GoatItemBase) {
              dateAwareIndex--;
              GoatMessageAdapter.ChatItem previous = (GoatMessageAdapter.ChatItem) CollectionsKt.getOrNull(merged, dateAwareIndex);
              GoatMessageAdapter.ChatItem next = (GoatMessageAdapter.ChatItem) CollectionsKt.getOrNull(merged, nextIndex);
              if (chatItem5 instanceof GoatMessageAdapter.GoatTextItem) {
                // Masks 3 and 1 keep the existing goat, so the null goat argument has no effect,
                // and only the two neighbour layout values are replaced. At either end of the
                // list, a missing neighbour gives 0.
                chatItem5 = GoatMessageAdapter.GoatTextItem.copy$default((GoatMessageAdapter.GoatTextItem) chatItem5, null,
                    previous != null ? previous.getLayoutKind() : 0, next != null ? next.getLayoutKind() : 0, 3);
              } else if (chatItem5 instanceof GoatMessageAdapter.GoatImageItem) {
                chatItem5 = GoatMessageAdapter.GoatImageItem.copy$default((GoatMessageAdapter.GoatImageItem) chatItem5, null,
                    previous != null ? previous.getLayoutKind() : 0, next != null ? next.getLayoutKind() : 0, 3);
              } else if (chatItem5 instanceof GoatMessageAdapter.GoatRespondingItem) {
                chatItem5 = GoatMessageAdapter.GoatRespondingItem.copy$default((GoatMessageAdapter.GoatRespondingItem) chatItem5, null,
                    previous != null ? previous.getLayoutKind() : 0, next != null ? next.getLayoutKind() : 0, 1);
              } else if (chatItem5 instanceof GoatMessageAdapter.BoostMsgItem) {
                chatItem5 = GoatMessageAdapter.BoostMsgItem.copy$default((GoatMessageAdapter.BoostMsgItem) chatItem5, null,
                    previous != null ? previous.getLayoutKind() : 0, next != null ? next.getLayoutKind() : 0, 1);
              } else {
                chatItem5 = (GoatMessageAdapter.GoatItemBase) chatItem5;
              }
            }
            result.add(chatItem5);
            dateAwareIndex = nextIndex;
          }
          ArrayList items = goatMessageAdapter.items;
          // The diff is taken while items still holds the old rows; the list is then refilled and
          // the updates dispatched, so RecyclerView only animates the rows that changed.
          DiffUtil.DiffResult diff = DiffUtil.calculateDiff(new GoatMessageAdapter.ChatDiffCallback(items, result));
          items.clear();
          items.addAll(result);
          diff.dispatchUpdatesTo(goatMessageAdapter);
        }
        return;
      }
      default: {
        GCSubscriptionState state = (GCSubscriptionState) value;
        BrideLinDialog fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // A null state is neither INACTIVE nor UNKNOWN, so it also launches the clear.
        if (state != GCSubscriptionState.INACTIVE && state != GCSubscriptionState.UNKNOWN) {
          BrideLinViewModel viewModel = fragment.getViewModel();
          // The coroutine runs in viewModelScope and is cancelled when the view model is cleared.
          kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new ClearGoatBoostMessageCoroutine(viewModel, null));
        }
        return;
      }
    }
  }

  public MessagesObserver(BrideLinDialog brideLinDialog, int n2) {
    this.kind = n2;
    this.fragment = brideLinDialog;
  }
}
