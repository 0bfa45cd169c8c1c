/*
 * Builds the text for sharing one file chat message and opens the system share chooser. It finds
 * the message by id in the view model's list and walks back to the nearest USER message at or
 * before it. From there to the target it keeps the FileChat messages, then joins the text of those
 * sent by FILE, each after a newline. Nothing is shared when the message is not found or no USER
 * message comes at or before it.
 */
package app.chat.filechat;

import android.content.Intent;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

import kotlin.ranges.IntRange;

import plus.adaptive.bridelin.data.model.browser.FileChat;
import plus.adaptive.bridelin.data.model.chat.IMessage;

import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;

public final class ShareMessageAction implements MessageManagementDialog.OnShareListener {
    public final FileChatDialogFragment chatFragment;

    public ShareMessageAction(FileChatDialogFragment chatFragment) {
        this.chatFragment = chatFragment;
    }

    @Override
    public final void shareMessage(FileChat.Message message) {
        String extra = "";
        FileChatViewModel fileChatViewModel = this.chatFragment.getFileChatViewModel();
        String messageID = message.getId();
        
        List messages = fileChatViewModel.messages.getValue();
        if (messages == null) {
            messages = (List) EmptyList.INSTANCE;
        }
        
        // Find the target message index
        Iterator iterator = messages.iterator();
        // index ends as the target's position, or -1 when the iterator runs out without a match.
        int index = 0;
        
        while (true) {
            if (!iterator.hasNext()) {
                index = -1;
                break;
            }
            
            IMessage item = (IMessage) iterator.next();
            boolean foundTargetMessage = false;
            if (item instanceof FileChat.Message) {
                FileChat.Message msg = (FileChat.Message) item;
                // Ids are compared with equals through areEqual, which also treats two null ids as
                // equal; only FileChat.Message items can match.
                if (Intrinsics.areEqual(msg.getId(), messageID)) foundTargetMessage = true;
            }
            
            if (foundTargetMessage) {
                break;
            }
            ++index;
        }
        
        // Find the last user message at or before the target; the shared range starts there
        List list2;
        if (index >= 0 && index < messages.size()) {
            // slice over 0..index includes both ends, so the target itself is part of the backward
            // search.
            list2 = CollectionsKt.slice(messages, new IntRange(0, index));
            ListIterator listIterator = list2.listIterator(list2.size());
            int startIndex = -1;
            
            while (true) {
                if (!listIterator.hasPrevious()) {
                    break;
                }
                
                IMessage item = (IMessage) listIterator.previous();
                boolean isQuestionMessage = false;
                if (item instanceof FileChat.Message) {
                    FileChat.Message msg = (FileChat.Message) item;
                    if (msg.getSender() == IMessage.Sender.USER) isQuestionMessage = true;
                }
                
                if (isQuestionMessage) {
                    // After previous(), nextIndex() is the position of the item just returned, and
                    // since the slice starts at 0 this is also its position in messages. Example:
                    // for [U0, F1, U2, F3, F4] with target F4 (index 4), the walk skips F4 and F3
                    // and stops at U2, giving startIndex 2.
                    startIndex = listIterator.nextIndex();
                    break;
                } 
            }
            
            if (startIndex >= 0) {
                
                if (startIndex < messages.size()) {
                    // The range again includes both ends, here U2, F3 and F4, and items other than
                    // FileChat.Message are dropped.
                    Iterable iterable = (Iterable) CollectionsKt.slice(messages, new IntRange(startIndex, index));
                    Collection fileChatMessages = new ArrayList();
                    Iterator iterator2 = iterable.iterator();
                    
                    while (iterator2.hasNext()) {
                        Object element = iterator2.next();
                        if (element instanceof FileChat.Message) {
                            fileChatMessages.add(element);
                        }
                    }
                    
                    list2 = (List) fileChatMessages;
                } else {
                    list2 = (List) EmptyList.INSTANCE;
                }
            } else {
                list2 = (List) EmptyList.INSTANCE;
            }
        } else {
            list2 = (List) EmptyList.INSTANCE;
        }
        
        boolean hasNonEmptyString = list2.isEmpty() ^ true;
        // The chooser opens only when this range is not empty.
        if (hasNonEmptyString) {
            Iterable descriptions = (Iterable) list2;
            Collection destination = new ArrayList();
            Iterator iterator2 = descriptions.iterator();
            
            while (iterator2.hasNext()) {
                Object element = iterator2.next();
                FileChat.Message fileMessage = (FileChat.Message) element;
                boolean isFileMessage = false;
                if (fileMessage.getSender() == IMessage.Sender.FILE) isFileMessage = true;
                
                if (isFileMessage) destination.add(element);
            }
            
            list2 = (List) destination;
            iterator2 = list2.iterator();
            
            while (iterator2.hasNext()) {
                // Each text is added after a newline, so the result starts with one: F3 and F4
                // give a newline, F3's text, a newline, then F4's text.
                String content = ((FileChat.Message) iterator2.next()).getText();
                String content2 = extra + '\n' + content;
                extra = content2;
            }
            
            Intent shareIntent = new Intent();
            shareIntent.setAction("android.intent.action.SEND");
            shareIntent.putExtra("android.intent.extra.TEXT", extra);
            shareIntent.setType("text/plain");
            // The chooser is started from the fragment, with EXTRA_TEXT carrying the joined text
            // as plain text.
            this.chatFragment.startActivity(Intent.createChooser(shareIntent, null));
        }
    }
}
