/*
 * Binds a list of goat cards in a RecyclerView. Each card shows a cover colour and image, avatar,
 * name, @nickname, message count, function icon, a horizontal strip of #tag chips, the first
 * popular message and a status badge. Callers fill the public items list and then notify the
 * adapter, for example through GoatDiffCallback, which matches goats by id and compares them with
 * equals. Clicks on the card or on any tag chip go to the single OnGoatListener, through
 * GoatClickAction and the tag adapter's listener. Each view holder sets up its tag strip's layout
 * and spacing once, so binding only has to swap in a new tag adapter.
 */
package app.ui.goats;

import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;


import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

import androidx.core.content.ContextCompat;
import app.text.ClickBinder;
import app.ui.binding.ItemGoatBinding;
import app.ui.binding.GoatTagItemBinding;
import decorations.SpaceItemDecoration;
import images.ImageLoader;
import kotlin.text.StringsKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;

import plus.adaptive.goatchat.R;
import plus.adaptive.bridelin.data.model.goat.Goat;
import plus.adaptive.bridelin.data.model.goat.GoatXTag;
import plus.adaptive.bridelin.data.model.goat.IGoat;

public final class GoatAdapter extends RecyclerView.Adapter {
   /**
    * Must hold only Goat objects, because binding casts each element to Goat.
    */
   public final ArrayList items = new ArrayList<>();
   /**
    * May stay null; both the card click and the tag click check it when the click happens.
    */
   public OnGoatListener listener;

   /**
    * Every view is set on each bind, in both branches of each choice, because a recycled holder
    * still shows the previous goat until it is overwritten.
    */
   @Override
   public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
      GoatAdapter.GoatViewHolder viewHolder = (GoatAdapter.GoatViewHolder)holder;
      Goat goat = (Goat)this.items.get(position);
      Intrinsics.checkNotNullParameter(goat, "goat");
      ItemGoatBinding binding = viewHolder.binding;
      CardView root = binding.root;
      Intrinsics.checkNotNullExpressionValue(root, "root");
      // The click is rebound on every bind, so the card reports the goat it now shows, not the one
      // a recycled holder showed before.
      ClickBinder.bindClick(root, new GoatClickAction(this, goat));
      CardView card = binding.root;
      // Falls back to the default cover colour resource when parseOrNull returns null for the
      // goat's colour string.
      Integer coverColor = CoverColors.parseOrNull(goat.getCoverBgColor());
      card.setCardBackgroundColor(coverColor != null ? coverColor.intValue() : ContextCompat.getColor(card.getContext(), R.color.default_goat_cover));
      String coverUrl = goat.getCoverImageUrl();
      // A null or blank cover URL skips loading and clears whatever image the recycled view
      // already held.
      if(coverUrl != null && !StringsKt.isBlank(coverUrl)) {
         ImageView ivGoatBg = binding.ivGoatBg;
         Intrinsics.checkNotNullExpressionValue(ivGoatBg, "ivGoatBg");
         ImageLoader.loadImage(ivGoatBg, coverUrl, R.drawable.bg_image_loading);
      } else {
         ImageLoader.clear(binding.ivGoatBg);
      }

      binding.tvHeader.setText(goat.getHeaderText());
      ImageView ivGoatAvatar = binding.ivGoatAvatar;
      Intrinsics.checkNotNullExpressionValue(ivGoatAvatar, "ivGoatAvatar");
      // Unlike the cover, the avatar is loaded without a blank check, with the same loading
      // drawable.
      ImageLoader.loadImage(ivGoatAvatar, goat.getAvatarUrl(), R.drawable.bg_image_loading);
      binding.tvName.setText(goat.getName());
      StringBuilder nickname = new StringBuilder();
      nickname.append("@");
      nickname.append(goat.getNickname());
      binding.tvNickname.setText(nickname.toString());
      Integer messageCount = goat.getMessageCount();
      int statusVisibility = View.VISIBLE;
      int count;
      // A missing message count is treated as zero.
      if(messageCount != null) {
         count = messageCount.intValue();
      } else {
         count = 0;
      }

      String countText;
      // Counts below 10 show a fixed string instead of a number. For example, 0 and 9 both show
      // the too-small text, while 10 goes to formatCount.
      if(count < 10) {
         countText = card.getResources().getString(R.string.goat_msg_cnt_too_small);
      } else {
         countText = ImageLoader.formatCount(count);
      }

      binding.tvMsgCount.setText(countText);
      int functionIcon;
      // Only IMAGE goats get the image icon; every other function type, and null, gets the chat
      // icon.
      if(goat.getFunctionType() == IGoat.FunctionType.IMAGE) {
         functionIcon = R.drawable.ic_image;
      } else {
         functionIcon = R.drawable.ic_chat;
      }

      binding.ivFunctionType.setImageResource(functionIcon);
      List goatTags = goat.getTagWrappers();
      String popularText = null;
      List tagWrappers = goatTags;
      // Null tags are treated as an empty list, so the strip hides instead of binding null.
      if(goatTags == null) {
         tagWrappers = EmptyList.INSTANCE;
      }

      RecyclerView rvTags = binding.rvTags;
      Intrinsics.checkNotNullExpressionValue(rvTags, "bind$lambda$8$lambda$5");
      // The XOR with true negates isEmpty, so the strip is visible only with at least one tag.
      rvTags.setVisibility(tagWrappers.isEmpty() ^ true ? View.VISIBLE : View.GONE);
      // A new tag adapter on each bind replaces the one left by the previous goat in this holder.
      GoatAdapter.GoatTagAdapter tagAdapter = new GoatAdapter.GoatTagAdapter(tagWrappers);
      // A tag click counts as a click on the goat.
      tagAdapter.listener = tag -> {
         // The goat listener is read when the tag is clicked, not when the card is bound.
         if (GoatAdapter.this.listener != null) {
            GoatAdapter.this.listener.onGoatClick(goat);
         }
      };
      rvTags.setAdapter(tagAdapter);
      List<IGoat.PopularMessage> popularMessages = goat.getPopularMessages();
      IGoat.PopularMessage msg;
      // Only the first popular message is used. A null or empty list hides the block and sets the
      // text to null.
      if(popularMessages != null) {
         msg = (IGoat.PopularMessage)CollectionsKt.firstOrNull(popularMessages);
      } else {
         msg = null;
      }

      View clPopularMsg = binding.clPopularMsg;
      Intrinsics.checkNotNullExpressionValue(clPopularMsg, "clPopularMsg");
      clPopularMsg.setVisibility(msg != null ? View.VISIBLE : View.GONE);
      TextView tvPopularMsg = binding.tvPopularMsg;
      if(msg != null) {
         popularText = msg.getMessage();
      }

      tvPopularMsg.setText(popularText);
      IGoat.Type type = goat.getType();
      ImageView ivStatus = binding.ivStatus;
      // DEFAULT always shows the verified icon. ORIGINAL shows the boosted icon only when
      // isConfirmed is exactly TRUE, so null and false hide it. Any other type hides the badge.
      if(type == IGoat.Type.DEFAULT) {
         Intrinsics.checkNotNullExpressionValue(ivStatus, "bind$lambda$8$lambda$6");
         ivStatus.setVisibility(View.VISIBLE);
         ivStatus.setImageResource(R.drawable.ic_verified_account);
      } else if(type == IGoat.Type.ORIGINAL) {
         Intrinsics.checkNotNullExpressionValue(ivStatus, "bind$lambda$8$lambda$7");
         if(!Intrinsics.areEqual(goat.isConfirmed(), Boolean.TRUE)) {
            statusVisibility = View.GONE;
         }

         ivStatus.setVisibility(statusVisibility);
         ivStatus.setImageResource(R.drawable.ic_boosted);
      } else {
         Intrinsics.checkNotNullExpressionValue(ivStatus, "ivStatus");
         ivStatus.setVisibility(View.GONE);
         Unit result = Unit.INSTANCE;
      }

   }

   /**
    * Ignores viewType; every row uses the same goat card binding.
    */
   @Override
   public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      Intrinsics.checkNotNullParameter(parent, "parent");
      ItemGoatBinding binding = ItemGoatBinding.inflate(LayoutInflater.from(parent.getContext()), parent);
      return new GoatAdapter.GoatViewHolder(binding);
   }

   @Override
   public final int getItemCount() {
      return this.items.size();
   }

   public interface OnGoatListener {
      void onGoatClick(Goat goat);
   }

   /**
    * Compares an old and a new goat list by position: two entries are the same item when their ids
    * are equal, and have the same contents when the whole goats are equal. It keeps references to
    * both lists, not copies, so calculateDiff must run before the old list is changed.
    */
   public static final class GoatDiffCallback extends DiffUtil.Callback {
      public final List<Goat> oldItems;
      public final List<Goat> newItems;

      public GoatDiffCallback(ArrayList oldItems, List newItems) {
         Intrinsics.checkNotNullParameter(oldItems, "oldItems");
         this.oldItems = oldItems;
         this.newItems = newItems;
      }

      @Override
      public final boolean areContentsTheSame(int oldPosition, int newPosition) {
         return Intrinsics.areEqual(this.oldItems.get(oldPosition), this.newItems.get(newPosition));
      }

      @Override
      public final boolean areItemsTheSame(int oldPosition, int newPosition) {
         Goat item = this.oldItems.get(oldPosition);
         Goat newItem = this.newItems.get(newPosition);

         return Intrinsics.areEqual(item.getId(), newItem.getId());
      }

      @Override
      public final int getNewListSize() {
         return this.newItems.size();
      }

      @Override
      public final int getOldListSize() {
         return this.oldItems.size();
      }
   }

   /**
    * Shows each tag of one goat as a #title chip, from a fixed list given at construction. Chip
    * clicks go through GoatTagClickAction to listener.
    */
   public static final class GoatTagAdapter extends RecyclerView.Adapter {
      public final List<GoatXTag> tags;
      public OnGoatTagListener listener;

      public GoatTagAdapter(List<GoatXTag> tags) {
         this.tags = tags;
      }

      @Override
      public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
         GoatAdapter.GoatTagAdapter.TagChipViewHolder viewHolder = (GoatAdapter.GoatTagAdapter.TagChipViewHolder)holder;
         GoatXTag item = this.tags.get(position);
         Intrinsics.checkNotNullParameter(item, "item");
         TextView chip = viewHolder.binding.root;
         Intrinsics.checkNotNullExpressionValue(chip, "bind$lambda$0");
         ClickBinder.bindClick(chip, new GoatTagClickAction(this, item));
         StringBuilder title = new StringBuilder();
         title.append("#");
         title.append(item.getTag().getTitle());
         chip.setText(title.toString());
      }

      @Override
      public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
         Intrinsics.checkNotNullParameter(parent, "parent");
         GoatTagItemBinding binding = GoatTagItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent);
         return new GoatAdapter.GoatTagAdapter.TagChipViewHolder(binding);
      }

      @Override
      public final int getItemCount() {
         return this.tags.size();
      }

      public interface OnGoatTagListener {
         void onTagClick(GoatXTag tag);
      }

      public final class TagChipViewHolder extends RecyclerView.ViewHolder {
         public final GoatTagItemBinding binding;

         public TagChipViewHolder(GoatTagItemBinding binding) {
            super(binding.root);
            this.binding = binding;
         }
      }
   }

   /**
    * Sets up the tag strip when the holder is created rather than on every bind, so recycled
    * holders do not stack one spacing decoration per bind.
    */
   public final class GoatViewHolder extends RecyclerView.ViewHolder {
      public static final int INIT_FLAG;
      public final ItemGoatBinding binding;

      static {
         INIT_FLAG = 0;
      }

      public GoatViewHolder(ItemGoatBinding binding) {
         super(binding.root);
         this.binding = binding;
         RecyclerView rvTags = binding.rvTags;
         rvTags.getContext();
         // Orientation 0 is horizontal and the layout is not reversed, so the chips scroll
         // sideways.
         rvTags.setLayoutManager(new LinearLayoutManager(rvTags.getContext(), 0, false));
         // Unit 1 is dip: 4dp becomes pixels for the screen density. For example, density 2.0
         // gives 8 px, and the int cast truncates any fraction.
         int spacing = (int)TypedValue.applyDimension(1, 4.0F, rvTags.getResources().getDisplayMetrics());
         rvTags.addItemDecoration(new SpaceItemDecoration(spacing));
      }
   }
}
