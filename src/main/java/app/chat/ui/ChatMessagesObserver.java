/*
 * One observer class serves two LiveData streams of the chat fragment, chosen by kind. With kind 0
 * it receives the message list. It toggles the empty-state view, converts messages into adapter
 * items, inserts a date header before each day's first dated message, and records each goat item's
 * neighbours. It then swaps the adapter's items, dispatches a DiffUtil result and finishes with
 * updateInputState. Any other kind receives the subscription state and launches
 * SubscriptionChangedCoroutine for every state but INACTIVE and UNKNOWN. The adapter's items list
 * is the same one ChatStateObserver rewrites when the goat changes.
 */
package app.chat.ui;

import android.view.View;
import android.widget.LinearLayout;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.chat.ui.ChatAdapter.AISearchMsgItem;
import app.chat.ui.ChatAdapter.BoostMsgItem;
import app.chat.ui.ChatAdapter.ChatItem;
import app.chat.ui.ChatAdapter.ChatItemDiffCallback;
import app.chat.ui.ChatAdapter.DateMsgItem;
import app.chat.ui.ChatAdapter.GoatImgMsgItem;
import app.chat.ui.ChatAdapter.GoatMsgItem;
import app.chat.ui.ChatAdapter.GoatRespondingMsgItem;
import app.chat.ui.ChatAdapter.GoatTxtMsgItem;
import app.chat.ui.ChatAdapter.UserTxtMsgItem;
import plus.adaptive.goatchat.databinding.DialogFragmentAIAssistantChatBinding;

import kotlin.jvm.internal.Intrinsics;
import dates.DateUtils;
import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

import plus.adaptive.bridelin.data.model.chat.AISearchMessage;
import plus.adaptive.bridelin.data.model.chat.GoatBoostMessage;
import plus.adaptive.bridelin.data.model.chat.GoatRespondingMessage;
import plus.adaptive.bridelin.data.model.chat.IMessage;
import plus.adaptive.bridelin.data.model.chat.Message;
import plus.adaptive.bridelin.data.model.goat.Goat;
import plus.adaptive.bridelin.marketplace.billing.GCSubscriptionState;

public final class ChatMessagesObserver implements Observer {
    /**
     * 0 selects message-list handling; any other value selects subscription-state handling.
     */
    public final int kind;
    public final AssistantChatFragment fragment;

    public ChatMessagesObserver(AssistantChatFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object obj) {
        int kind = this.kind;
        AssistantChatFragment fragment = this.fragment;
        switch (kind) {
            case 0:
                List list = (List) obj;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // fragment.binding must be non-null, meaning the fragment's view exists;
                // checkNotNull throws otherwise.
                DialogFragmentAIAssistantChatBinding binding = fragment.binding;
                Intrinsics.checkNotNull(binding);
                LinearLayout linearLayout = (LinearLayout) binding.llNoMessages;
                Intrinsics.checkNotNullExpressionValue(linearLayout, "binding.llNoMessages");
                // An empty list shows the no-messages layout and hides the chat list, and a
                // non-empty one does the opposite.
                linearLayout.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
                DialogFragmentAIAssistantChatBinding binding2 = fragment.binding;
                Intrinsics.checkNotNull(binding2);
                RecyclerView recyclerView = (RecyclerView) binding2.rvChat;
                Intrinsics.checkNotNullExpressionValue(recyclerView, "binding.rvChat");
                recyclerView.setVisibility(!list.isEmpty() ? View.VISIBLE : View.GONE);
                DialogFragmentAIAssistantChatBinding binding3 = fragment.binding;
                Intrinsics.checkNotNull(binding3);
                RecyclerView.Adapter adapter = ((RecyclerView) binding3.rvChat).getAdapter();
                // Without a ChatAdapter the list is not rendered, but visibility and input state
                // are still updated.
                ChatAdapter chatAdapter = adapter instanceof ChatAdapter ? (ChatAdapter) adapter : null;
                if (chatAdapter != null) {
                    Iterator it = list.iterator();
                    ArrayList chatItems = new ArrayList();
                    while (it.hasNext()) {
                        IMessage iMessage = (IMessage) it.next();
                        Object chatItem = null;
                        IMessage.Sender sender = iMessage.getSender();
                        // Sender is mapped to a code: null to -1, BOT to 1, USER to 2, any other
                        // to 0. Only codes 1 and 2 can produce an item.
                        int messageSender = sender == null ? -1 : (sender == IMessage.Sender.BOT ? 1 : sender == IMessage.Sender.USER ? 2 : 0);
                        if (messageSender != 1) {
                            // Only USER senders that are Message instances become user items;
                            // other user message types are dropped.
                            if (messageSender == 2 && (iMessage instanceof Message)) {
                                chatItem = new UserTxtMsgItem((Message) iMessage);
                            }
                        } else {
                            Goat goat = chatAdapter.goat;
                            // Bot messages need the adapter's goat, so until one is set every bot
                            // message is skipped and the item list can be shorter than the input.
                            if (goat != null) {
                                if (iMessage instanceof Message) {
                                    Message message = (Message) iMessage;
                                    // An IMAGE message with a null or empty image list falls
                                    // through to a text item, e.g. IMAGE with 0 images gives
                                    // GoatTxtMsgItem.
                                    if (message.getFunctionType() == Message.FunctionType.IMAGE) {
                                        Collection<Message.Image> images = (Collection) message.getImages();
                                        if (images != null && !images.isEmpty()) {
                                            chatItem = new GoatImgMsgItem(goat, message, 0, 0, 0);
                                        }
                                    }
                                    if (chatItem == null) {
                                        chatItem = new GoatTxtMsgItem(goat, message, 0, 0, 0);
                                    }
                                } else if (iMessage instanceof GoatRespondingMessage) {
                                    chatItem = new GoatRespondingMsgItem(goat, 0, 0);
                                } else if (iMessage instanceof GoatBoostMessage) {
                                    chatItem = new BoostMsgItem(goat, 0, 0);
                                } else if (iMessage instanceof AISearchMessage) {
                                    chatItem = new AISearchMsgItem((AISearchMessage) iMessage);
                                }
                            }
                        }
                        if (chatItem != null) {
                            chatItems.add(chatItem);
                        }
                    }
                    // Gathers the creation dates of text, image and user items. Items of other
                    // kinds, and dates for which parseDate returns null, are left out.
                    ArrayList futureList = new ArrayList();
                    for (ChatItem item : (ArrayList<ChatItem>) chatItems) {
                        Date nullableParsed;
                        if (item instanceof GoatTxtMsgItem) {
                            nullableParsed = DateUtils.parseDate(((GoatTxtMsgItem) item).message.getCreatedAt());
                        } else if (item instanceof GoatImgMsgItem) {
                            nullableParsed = DateUtils.parseDate(((GoatImgMsgItem) item).message.getCreatedAt());
                        } else if (item instanceof UserTxtMsgItem) {
                            nullableParsed = DateUtils.parseDate(((UserTxtMsgItem) item).message.getCreatedAt());
                        } else {
                            nullableParsed = null;
                        }
                        if (nullableParsed != null) {
                            futureList.add(nullableParsed);
                        }
                    }
                    // One date per distinct day
                    HashSet seen = new HashSet();
                    ArrayList<Date> mDates = new ArrayList();
                    for (Object aDate : futureList) {
                        // The key holds day and month only, so dates with the same day and month
                        // in different years share one key and only the first of them gets a
                        // header.
                        String daMonth = DateUtils.format((Date) aDate, "d MMMM", 4);
                        if (seen.add(daMonth)) {
                            mDates.add((Date) aDate);
                        }
                    }
                    // Each kept date becomes a header item, in list order.
                    ArrayList mDatesMapped = new ArrayList(CollectionsKt.collectionSizeOrDefault(mDates, 10));
                    for (Date mDate : mDates) {
                        DateMsgItem mDateMapped = new DateMsgItem(mDate);
                        mDatesMapped.add(mDateMapped);
                    }
                    // Put each date header before the first message of that day or later
                    ArrayList mixedMsgsAndDates = new ArrayList();
                    int msgIndex = 0;
                    int dateIndex = 0;
                    // Each pass either emits a header and advances dateIndex, or emits the message
                    // and advances msgIndex, so the loop ends. For m1 Jan 1 10:00, m2 Jan 1 11:00
                    // and m3 Jan 2, with headers Jan 1 10:00 and Jan 2, the output is H1 m1 m2 H2
                    // m3. Headers still left when the messages run out are dropped.
                    while (msgIndex >= 0 && msgIndex < chatItems.size()) {
                        ChatItem chatItem = (ChatItem) chatItems.get(msgIndex);
                        Date msgDate;
                        if (chatItem instanceof GoatTxtMsgItem) {
                            msgDate = DateUtils.parseDate(((GoatTxtMsgItem) chatItem).message.getCreatedAt());
                        } else if (chatItem instanceof GoatImgMsgItem) {
                            msgDate = DateUtils.parseDate(((GoatImgMsgItem) chatItem).message.getCreatedAt());
                        } else if (chatItem instanceof UserTxtMsgItem) {
                            msgDate = DateUtils.parseDate(((UserTxtMsgItem) chatItem).message.getCreatedAt());
                        } else {
                            // Undated items such as responding, boost and search items never
                            // trigger a header and are emitted as they come.
                            msgDate = null;
                        }

                        DateMsgItem daDate = (DateMsgItem) CollectionsKt.getOrNull(mDatesMapped, dateIndex);
                        if (daDate != null && msgDate != null) {
                            Date headerDate = daDate.date;
                            // The header is emitted when the message falls on the header's day or
                            // later; an earlier message is emitted first and the header waits.
                            if (DateUtils.isSameDay(msgDate, headerDate) || msgDate.compareTo(headerDate) >= 0) {
                                mixedMsgsAndDates.add(daDate);
                                dateIndex++;
                                continue;
                            }
                        }

                        mixedMsgsAndDates.add(chatItem);
                        msgIndex++;
                    }

                    // Let goat messages know their neighbours
                    ArrayList mixedListMapped = new ArrayList(CollectionsKt.collectionSizeOrDefault(mixedMsgsAndDates, 10));
                    // Index of the current element; lastInsertedIndex is the index after it and
                    // locates the next neighbour.
                    int lastComparedIndex = 0;
                    for (Object element : mixedMsgsAndDates) {
                        int lastInsertedIndex = lastComparedIndex + 1;
                        // An index that wrapped past Integer.MAX_VALUE turns negative and throws
                        // an index overflow.
                        if (lastComparedIndex < 0) {
                            CollectionsKt.throwIndexOverflow();
                            throw null;
                        }
                        ChatItem item = (ChatItem) element;
                        if (item instanceof GoatMsgItem) {
                            int indexBefore = lastComparedIndex - 1;
                            // Neighbours are read from the unmapped mixed list, so a date header
                            // or any other item counts as prev or next; a missing neighbour gives
                            // 0.
                            ChatItem prev = (ChatItem) CollectionsKt.getOrNull(mixedMsgsAndDates, indexBefore);
                            ChatItem next = (ChatItem) CollectionsKt.getOrNull(mixedMsgsAndDates, lastInsertedIndex);

                            // Text and image items also record the next item's view type, while
                            // responding and boost items record only the two span sizes.
                            if (item instanceof GoatTxtMsgItem) {
                                item = GoatTxtMsgItem.copy((GoatTxtMsgItem) item, null, prev != null ? prev.getSpanSize() : 0,
                                        next != null ? next.getSpanSize() : 0, next != null ? next.getViewType() : 0, 3);
                            } else if (item instanceof GoatImgMsgItem) {
                                item = GoatImgMsgItem.copy((GoatImgMsgItem) item, null, prev != null ? prev.getSpanSize() : 0,
                                        next != null ? next.getSpanSize() : 0, next != null ? next.getViewType() : 0, 3);
                            } else if (item instanceof GoatRespondingMsgItem) {
                                item = GoatRespondingMsgItem.copy((GoatRespondingMsgItem) item, null, prev != null ? prev.getSpanSize() : 0,
                                        next != null ? next.getSpanSize() : 0, 1);
                            } else if (item instanceof BoostMsgItem) {
                                item = BoostMsgItem.copy((BoostMsgItem) item, null, prev != null ? prev.getSpanSize() : 0,
                                        next != null ? next.getSpanSize() : 0, 1);
                            }
                        }
                        mixedListMapped.add(item);
                        lastComparedIndex = lastInsertedIndex;
                    }
                    // The diff must be computed before items is cleared, since the callback is
                    // given chatAdapter.items itself as the old list. Dispatching after the swap
                    // lets the adapter bind the new items.
                    DiffUtil.DiffResult diff = DiffUtil.calculateDiff(new ChatItemDiffCallback(chatAdapter.items, mixedListMapped));
                    chatAdapter.items.clear();
                    chatAdapter.items.addAll(mixedListMapped);
                    diff.dispatchUpdatesTo(chatAdapter);
                }

                // Runs after the list is applied, even when no ChatAdapter was found.
                fragment.updateInputState();
                return;

            default:
                GCSubscriptionState state = (GCSubscriptionState) obj;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // For INACTIVE and UNKNOWN nothing happens and the method just returns; any other
                // state launches the coroutine.
                if (state != GCSubscriptionState.INACTIVE && state != GCSubscriptionState.UNKNOWN) {
                    AssistantChatViewModel chatViewModel = fragment.getChatViewModel();
                    chatViewModel.getClass();
                    kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(chatViewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> new SubscriptionChangedCoroutine(chatViewModel).invokeSuspend(continuation));
                    return;
                }
        }
    }
}
