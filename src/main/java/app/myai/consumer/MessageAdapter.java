/*
 * Feeds a RecyclerView chat list from the items list, where each entry is a ChatItem: a DateItem,
 * GoatTextItem or UserTextItem. getItemViewType turns an item's view type into an int,
 * onCreateViewHolder builds the matching holder for that int, and onBindViewHolder fills a holder
 * only when the holder class and item class agree. Goat rows compare their own group type with the
 * sender values of their neighbours to set spacing, bubble background and avatar visibility, so
 * those sender values must be filled in when the items are built. MessageDiffCallback compares two
 * item lists for DiffUtil, matching rows by message id or by DateUtils.isSameDate.
 */
package app.myai.consumer;

import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.chat.filechat.StringHelpers;

import dates.DateUtils;

import util.HashUtils;

import images.ImageLoader;

import app.feed.ViewInflater;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import plus.adaptive.goatchat.databinding.ItemGCMsgDateBinding;
import plus.adaptive.goatchat.databinding.ItemGCMsgUserTxtBinding;
import plus.adaptive.goatchat.databinding.ItemMyAIMsgGoatTxtBinding;

import plus.adaptive.goatchat.R;
import plus.adaptive.bridelin.data.model.chat.Message;
import plus.adaptive.bridelin.data.model.goat.Goat;

import kotlin.jvm.internal.Intrinsics;

import androidx.viewbinding.ViewBindings;

/**
 * The rows of a My AI consumer chat: date headers, goat text messages and user text messages.
 * The rows use the per-layout bindings: ItemGCMsgDateBinding and ItemGCMsgUserTxtBinding (the chat
 * rows' date and user message layouts) and ItemMyAIMsgGoatTxtBinding.
 */
public final class MessageAdapter extends RecyclerView.Adapter {
   public Goat currentGoat;
   /**
    * Backing list read by getItemCount, getItemViewType and onBindViewHolder; every entry must
    * implement ChatItem or the casts in those methods throw ClassCastException.
    */
   public final ArrayList items = new ArrayList();

   @Override
   public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
      BaseViewHolder holder = (BaseViewHolder)viewHolder;
      ChatItem item = (ChatItem)this.items.get(position);
      if (holder instanceof DateViewHolder && item instanceof DateItem) {
         DateViewHolder dateHolder = (DateViewHolder)holder;
         DateItem dateItem = (DateItem)item;
         ((TextView)dateHolder.binding.dateText).setText(DateUtils.format(dateItem.date, "d MMMM", 4));
      } else {
         ViewGroup.MarginLayoutParams marginParams = null;
         String time = null;
         if (holder instanceof GoatTextViewHolder && item instanceof GoatTextItem) {
            GoatTextViewHolder goatHolder = (GoatTextViewHolder)holder;
            GoatTextItem goatItem = (GoatTextItem)item;
            int prevSender = goatItem.prevSender;
            int groupType = goatItem.groupType;
            // A GoatTextItem's group type is always 1, inherited from ItemBase, so a message whose
            // previous sender value is also 1 sits 4 dp below it, and any other previous sender
            // opens a new run with a 12 dp gap.
            float topMarginDp = groupType == prevSender ? 4.0F : 12.0F;
            ItemMyAIMsgGoatTxtBinding binding = goatHolder.binding;
            DisplayMetrics displayMetrics = binding.getRoot().getResources().getDisplayMetrics();
            // Unit 1 is TypedValue.COMPLEX_UNIT_DIP, so the dp value is scaled by screen density:
            // at density 2.0, 12 dp becomes 24 px, truncated by the int cast.
            int topMargin = (int)TypedValue.applyDimension(1, topMarginDp, displayMetrics);
            ViewGroup.LayoutParams layoutParams = binding.getRoot().getLayoutParams();
            // Only MarginLayoutParams can carry margins; with any other params type marginParams
            // stays null and setMargins is skipped.
            if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
               marginParams = (ViewGroup.MarginLayoutParams)layoutParams;
            }

            if (marginParams != null) {
               marginParams.setMargins(0, topMargin, 0, 0);
            }

            // Setting the params again makes the view request a new layout, so the changed top
            // margin takes effect on a recycled holder.
            binding.getRoot().setLayoutParams(marginParams);
            ConstraintLayout messageLayout = binding.clMessage;
            int nextSender = goatItem.nextSender;
            // When the next item has the same group type the row gets bg_white_24; the last row of
            // a run gets bg_gc_goat_message instead.
            messageLayout.setBackgroundResource(groupType == nextSender ? R.drawable.bg_white_24 : R.drawable.bg_gc_goat_message);
            // The 16 dp radius is converted the same way as the margin, e.g. 32 px at density 2.0,
            // and the avatar is reloaded on every bind because holders are reused for different
            // goats.
            int avatarRadius = (int)TypedValue.applyDimension(1, 16.0F, binding.getRoot().getResources().getDisplayMetrics());
            ImageView goatImage = binding.ivGoat;
            ImageLoader.loadRounded(goatImage, goatItem.goat.getAvatarUrl(), avatarRadius);
            // the avatar is shown only on the last message of a run
            goatImage.setVisibility(groupType != nextSender ? View.VISIBLE : View.INVISIBLE);
            binding.tvMessage.setText(goatItem.message.getText());
         } else if (holder instanceof UserTextViewHolder && item instanceof UserTextItem) {
            UserTextViewHolder userHolder = (UserTextViewHolder)holder;
            UserTextItem userItem = (UserTextItem)item;
            ItemGCMsgUserTxtBinding binding = userHolder.binding;
            Message message = userItem.message;
            binding.messageText.setText(message.getText());
            Date date = DateUtils.parseDate(message.getCreatedAt());
            if (date != null) {
               // 24-hour clock, e.g. 14:05; time stays null when parseDate returns null.
               time = DateUtils.format(date, "HH:mm", 4);
            }

            binding.messageStatus.setText(time + "\u00a0");
            // isConsumed picks the read icon, otherwise the sent icon.
            binding.statusIcon.setImageResource(message.isConsumed() ? R.drawable.ic_message_read : R.drawable.ic_message_sent);
         }
      }
   }

   @Override
   public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      BaseViewHolder holder;
      if (viewType == 0) {
         ItemGCMsgDateBinding dateBinding = ItemGCMsgDateBinding.inflate(LayoutInflater.from(parent.getContext()), parent);
         holder = new DateViewHolder(dateBinding);
      } else if (viewType != 1) {
         ItemGCMsgUserTxtBinding userBinding = ItemGCMsgUserTxtBinding.inflate(LayoutInflater.from(parent.getContext()), parent);
         holder = new UserTextViewHolder(userBinding);
      } else {
         // Goat rows are bound by hand; the layout is inflated with attachToRoot false because
         // RecyclerView attaches holder views itself.
         View view = ViewInflater.inflate(parent, R.layout.item_my_a_i_msg_goat_txt, parent, false);
         // missingId is moved forward just before each lookup, so when a lookup returns null the
         // exception names the first absent child; e.g. if cl_message exists but cv_iv_goat does
         // not, the message reports cv_iv_goat.
         int missingId = R.id.cl_message;
         ConstraintLayout messageLayout = (ConstraintLayout)ViewBindings.findChildViewById(view, R.id.cl_message);
         if (messageLayout != null) {
            missingId = R.id.cv_iv_goat;
            CardView goatCard = (CardView)ViewBindings.findChildViewById(view, R.id.cv_iv_goat);
            if (goatCard != null) {
               missingId = R.id.iv_goat;
               ImageView goatImage = (ImageView)ViewBindings.findChildViewById(view, R.id.iv_goat);
               if (goatImage != null) {
                  missingId = R.id.tv_message;
                  TextView messageText = (TextView)ViewBindings.findChildViewById(view, R.id.tv_message);
                  if (messageText != null) {
                     // The cast requires the layout root to be a ConstraintLayout, the same type
                     // BaseViewHolder's constructor takes.
                     ConstraintLayout root = (ConstraintLayout)view;
                     return new GoatTextViewHolder(new ItemMyAIMsgGoatTxtBinding(root, messageLayout, goatCard, goatImage, messageText));
                  }
               }
            }
         }

         // Reached only when one of the four required children is absent from the inflated layout.
         throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
      }

      return holder;
   }

   // view types are the zero-based ordinals of the items' view type values
   @Override
   public final int getItemViewType(int position) {
      return HashUtils.ordinal(((ChatItem)this.items.get(position)).getViewType());
   }

   @Override
   public final int getItemCount() {
      return this.items.size();
   }

   /**
    * User message row with view type 3; through MessageItemBase it has group type 2 and both
    * neighbour sender types 0.
    */
   public static final class UserTextItem extends MessageItemBase {
      public final Message message;
      public final int viewType;

      public UserTextItem(Message message) {
         super();
         this.message = message;
         this.viewType = 3;
      }

      @Override
      public final int getViewType() {
         return this.viewType;
      }

      @Override
      public final String toString() {
         return "UserTxtMsgItem(message=" + this.message + ")";
      }

      @Override
      public final int hashCode() {
         // Hash and equality both rest only on the message, so they stay consistent: two items
         // wrapping equal messages are equal and share a hash.
         return this.message.hashCode();
      }

      @Override
      public final boolean equals(Object other) {
         if (this == other) {
            return true;
         } else if (!(other instanceof UserTextItem)) {
            return false;
         } else {
            UserTextItem otherItem = (UserTextItem)other;
            return Intrinsics.areEqual(this.message, otherItem.message);
         }
      }
   }

   /**
    * Goat message row that stores the sender values of its neighbours; onBindViewHolder compares
    * prevSender and nextSender with the group type 1 from ItemBase.
    */
   public static final class GoatTextItem extends ItemBase {
      public final Goat goat;
      public final Message message;
      public final int prevSender;
      public final int nextSender;
      public final int viewType;

      public GoatTextItem(Goat goat, Message message, int prevSender, int nextSender) {
         super();
         this.goat = goat;
         this.message = message;
         this.prevSender = prevSender;
         this.nextSender = nextSender;
         this.viewType = 2;
      }

      @Override
      public final int getViewType() {
         return this.viewType;
      }

      @Override
      public final int getPrevSenderType() {
         return this.prevSender;
      }

      @Override
      public final int getNextSenderType() {
         return this.nextSender;
      }

      @Override
      public final String toString() {
         return "GoatTxtMsgItem(goat=" + this.goat + ", message=" + this.message + ", prevMsgSender=" + StringHelpers.ownerName(this.prevSender) + ", nextMsgSender=" + StringHelpers.ownerName(this.nextSender) + ")";
      }

      @Override
      public final int hashCode() {
         // Combines goat, message, prevSender and nextSender with the multiplier 31; a sender
         // value of 0 adds 0 instead of its ordinal, so with both senders 0 the result is (31 ×
         // goat hash + message hash) × 961.
         int result = this.goat.hashCode() * 31;
         result = (this.message.hashCode() + result) * 31;
         result = (result + (this.prevSender == 0 ? 0 : HashUtils.ordinal(this.prevSender))) * 31;
         return result + (this.nextSender != 0 ? HashUtils.ordinal(this.nextSender) : 0);
      }

      @Override
      public final boolean equals(Object other) {
         if (this == other) {
            return true;
         } else if (!(other instanceof GoatTextItem)) {
            return false;
         } else {
            // Compares the same four fields that hashCode uses, keeping equal items' hashes equal.
            GoatTextItem otherItem = (GoatTextItem)other;
            if (!Intrinsics.areEqual(this.goat, otherItem.goat)) {
               return false;
            } else if (!Intrinsics.areEqual(this.message, otherItem.message)) {
               return false;
            } else if (this.prevSender != otherItem.prevSender) {
               return false;
            } else {
               return this.nextSender == otherItem.nextSender;
            }
         }
      }

      // mask bits pick which values are taken from the source item
      public static GoatTextItem copy$default(GoatTextItem item, Goat goat, int prevSender, int nextSender, int mask) {
         // Bit 1 takes the goat from the item, bit 2 the message, bit 4 prevSender and bit 8
         // nextSender; e.g. mask 11 takes goat, message and nextSender from the item and
         // prevSender from the argument, and with bit 2 clear the message is null.
         if ((mask & 1) != 0) {
            goat = item.goat;
         }

         Message message;
         if ((mask & 2) != 0) {
            message = item.message;
         } else {
            message = null;
         }

         if ((mask & 4) != 0) {
            prevSender = item.prevSender;
         }

         if ((mask & 8) != 0) {
            nextSender = item.nextSender;
         }

         return new GoatTextItem(goat, message, prevSender, nextSender);
      }
   }

   /**
    * Date header row with view type 1 and group type 3 from DateItemBase; equals needs exactly
    * equal Date values, while MessageDiffCallback matches headers with DateUtils.isSameDate.
    */
   public static final class DateItem extends DateItemBase {
      public final Date date;
      public final int viewType;

      public DateItem(Date date) {
         super();
         this.date = date;
         this.viewType = 1;
      }

      @Override
      public final int getViewType() {
         return this.viewType;
      }

      @Override
      public final String toString() {
         return "DateMsgItem(date=" + this.date + ")";
      }

      @Override
      public final int hashCode() {
         return this.date.hashCode();
      }

      @Override
      public final boolean equals(Object other) {
         if (this == other) {
            return true;
         } else if (!(other instanceof DateItem)) {
            return false;
         } else {
            DateItem otherItem = (DateItem)other;
            return Intrinsics.areEqual(this.date, otherItem.date);
         }
      }
   }

   /**
    * Gives DiffUtil indexed access to the old and new item lists; positions passed in index these
    * lists directly, so both must stay unchanged while the diff runs.
    */
   public static final class MessageDiffCallback extends DiffUtil.Callback {
      public final List<ChatItem> oldItems;
      public final List<ChatItem> newItems;

      public MessageDiffCallback(ArrayList oldItems, ArrayList newItems) {
         super();
         this.oldItems = oldItems;
         this.newItems = newItems;
      }

      @Override
      public final boolean areContentsTheSame(int oldPosition, int newPosition) {
         ChatItem oldItem = this.oldItems.get(oldPosition);
         ChatItem newItem = this.newItems.get(newPosition);
         if (oldItem instanceof DateItem && newItem instanceof DateItem) {
            return DateUtils.isSameDate(((DateItem)oldItem).date, ((DateItem)newItem).date);
         } else if (oldItem instanceof GoatTextItem && newItem instanceof GoatTextItem) {
            if (Intrinsics.areEqual(((GoatTextItem)oldItem).message, ((GoatTextItem)newItem).message) && Intrinsics.areEqual(((GoatTextItem)oldItem).goat, ((GoatTextItem)newItem).goat) && oldItem.getPrevSenderType() == newItem.getPrevSenderType() && oldItem.getNextSenderType() == newItem.getNextSenderType()) {
               return true;
            }
         } else if (oldItem instanceof UserTextItem && newItem instanceof UserTextItem) {
            return Intrinsics.areEqual(((UserTextItem)oldItem).message, ((UserTextItem)newItem).message);
         }

         // Reached by pairs of different classes and by goat pairs that differ in any compared
         // field.
         return false;
      }

      @Override
      public final int getOldListSize() {
         return this.oldItems.size();
      }

      @Override
      public final boolean areItemsTheSame(int oldPosition, int newPosition) {
         ChatItem oldItem = this.oldItems.get(oldPosition);
         ChatItem newItem = this.newItems.get(newPosition);
         boolean sameItem;
         if (oldItem instanceof DateItem && newItem instanceof DateItem) {
            sameItem = DateUtils.isSameDate(((DateItem)oldItem).date, ((DateItem)newItem).date);
         } else if (oldItem instanceof GoatTextItem && newItem instanceof GoatTextItem) {
            sameItem = Intrinsics.areEqual(((GoatTextItem)oldItem).message.getId(), ((GoatTextItem)newItem).message.getId());
         } else if (oldItem instanceof UserTextItem && newItem instanceof UserTextItem) {
            sameItem = Intrinsics.areEqual(((UserTextItem)oldItem).message.getId(), ((UserTextItem)newItem).message.getId());
         } else {
            // Items of different classes never count as the same row, so DiffUtil treats such a
            // change as a removal plus an insertion.
            sameItem = false;
         }

         return sameItem;
      }

      @Override
      public final int getNewListSize() {
         return this.newItems.size();
      }
   }

   /**
    * Each holder keeps its binding so onBindViewHolder reaches child views without looking them up
    * again; the holders are inner classes, so each one also references its adapter.
    */
   public final class UserTextViewHolder extends BaseViewHolder {
      public final ItemGCMsgUserTxtBinding binding;

      public UserTextViewHolder(ItemGCMsgUserTxtBinding binding) {
         super(binding.getRoot());
         this.binding = binding;
      }
   }

   public final class GoatTextViewHolder extends BaseViewHolder {
      public final ItemMyAIMsgGoatTxtBinding binding;

      public GoatTextViewHolder(ItemMyAIMsgGoatTxtBinding binding) {
         super(binding.getRoot());
         this.binding = binding;
      }
   }

   public final class DateViewHolder extends BaseViewHolder {
      public final ItemGCMsgDateBinding binding;

      public DateViewHolder(ItemGCMsgDateBinding binding) {
         super(binding.getRoot());
         this.binding = binding;
      }
   }

   /**
    * Common type that onBindViewHolder casts every holder to; the constructor takes the binding's
    * root ConstraintLayout as the item view.
    */
   public abstract static class BaseViewHolder extends RecyclerView.ViewHolder {
      public BaseViewHolder(ConstraintLayout layout) {
         super(layout);
      }
   }

   /**
    * Base for user message rows: group type 2 and sender types 0, since only goat rows track their
    * neighbours.
    */
   public abstract static class MessageItemBase implements ChatItem {
      @Override
      public final int getGroupType() {
         return 2;
      }

      @Override
      public final int getPrevSenderType() {
         return 0;
      }

      @Override
      public final int getNextSenderType() {
         return 0;
      }
   }

   /**
    * Base for date header rows: group type 3 and sender types 0.
    */
   public abstract static class DateItemBase implements ChatItem {
      @Override
      public final int getGroupType() {
         return 3;
      }

      @Override
      public final int getPrevSenderType() {
         return 0;
      }

      @Override
      public final int getNextSenderType() {
         return 0;
      }
   }

   /**
    * Base for goat rows: group type 1, the value onBindViewHolder compares with prevSender and
    * nextSender, which subclasses supply.
    */
   public abstract static class ItemBase implements ChatItem {
      public final int groupType = 1;

      @Override
      public final int getGroupType() {
         return this.groupType;
      }
   }

   /**
    * Contract every entry in items meets: getViewType feeds getItemViewType, and the group type
    * and neighbour sender values drive the grouping logic in onBindViewHolder and
    * MessageDiffCallback.
    */
   public interface ChatItem {
      int getGroupType();

      int getPrevSenderType();

      int getNextSenderType();

      int getViewType();
   }
}
