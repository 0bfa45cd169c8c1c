/*
 * Renders a list of message actions, each row an icon plus a label, and reports taps to an
 * optional listener. Callers fill items and set listener. onCreateViewHolder inflates the row
 * layout and checks it, then onBindViewHolder passes the item at that position to
 * ActionViewHolder.bind. bind sets the text, icon and tint and attaches an ActionClickHandler. The
 * listener is read at tap time, so it may be set or replaced after rows are bound.
 */
package app.chat.message;

import androidx.viewbinding.ViewBindings;

import app.feed.ViewInflater;

import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.text.ClickBinder;

import plus.adaptive.goatchat.databinding.ItemGoatMsgActionBinding;


import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

import plus.adaptive.goatchat.R;

/**
 * Adapter for message action items.
 */
public final class MessageActionAdapter extends RecyclerView.Adapter<MessageActionAdapter.ActionViewHolder> {

    public interface OnActionClickListener {
        void onActionClick(MessageAction action);
    }

    /**
     * Immutable description of one row. Value equality over all four fields lets two items built
     * from the same data compare equal.
     */
    public static final class ActionItem {
        public final MessageAction action;
        public final String name;
        @DrawableRes
        public final int iconResId;
        @ColorInt
        @Nullable
        public final Integer tintColor; // null = use default white

        public ActionItem(
                MessageAction action,
                String name,
                @DrawableRes int iconResId,
                @ColorInt @Nullable Integer tintColor
        ) {
            this.action = action;
            this.name = name;
            this.iconResId = iconResId;
            this.tintColor = tintColor;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof ActionItem)) return false;
            final ActionItem other = (ActionItem) o;
            // name and tintColor are compared with areEqual, which treats two nulls as equal.
            return action == other.action
                    && Intrinsics.areEqual(name, other.name)
                    && iconResId == other.iconResId
                    && Intrinsics.areEqual(tintColor, other.tintColor);
        }

        @Override
        public int hashCode() {
            int result = action.hashCode();
            result = 31 * result + name.hashCode();
            result = 31 * result + iconResId;
            // A null tint contributes 0 to the hash.
            result = 31 * result + (tintColor != null ? tintColor : 0);
            return result;
        }

        @Override
        public String toString() {
            return "Item(action=" + action
                    + ", name=" + name
                    + ", iconResId=" + iconResId
                    + ", tintColor=" + tintColor
                    + ")";
        }
    }

    @Nullable
    public OnActionClickListener listener;

    /**
     * Mutable backing list that the adapter reads directly on every count and bind, so changes
     * need a notify call before they show.
     */
    public final ArrayList<ActionItem> items = new ArrayList<>();

    @NonNull
    @Override
    public ActionViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        final View view = ViewInflater.inflate(parent, "parent", R.layout.item_goat_msg_action, parent, false);
        // Tracks which required child view is being looked up, for the error message
        int missingId = R.id.iv_icon;
        final ImageView icon = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_icon);
        // Once iv_icon is found, missingId moves on to tv_action, so the exception names the first
        // absent view; if both are missing it names iv_icon.
        if (icon != null) {
            missingId = R.id.tv_action;
            final TextView label = (TextView) ViewBindings.findChildViewById(view, R.id.tv_action);
            if (label != null) {
                // The root is cast to ConstraintLayout, so the row layout must use one as its
                // root.
                final ItemGoatMsgActionBinding binding = new ItemGoatMsgActionBinding((ConstraintLayout) view, icon, label);
                return new ActionViewHolder(binding);
            }
        }
        final String resourceName = view.getResources().getResourceName(missingId);
        // The exception is thrown instead of returning a holder, because bind assumes both child
        // views exist.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ActionViewHolder holder, int position) {
        holder.bind(items.get(position));
    }

    public final class ActionViewHolder extends RecyclerView.ViewHolder {
        public final ItemGoatMsgActionBinding binding;

        public ActionViewHolder(ItemGoatMsgActionBinding binding) {
            super(binding.rootView);
            this.binding = binding;
        }

        /**
         * Called on every bind, so a recycled row gets a fresh handler tied to its new item, and a
         * click never reports the previous item's action.
         */
        void bind(ActionItem item) {
            ClickBinder.setOnClick(
                    binding.rootView,
                    new ActionClickHandler(MessageActionAdapter.this, item)
            );

            binding.textView.setText(item.name);
            binding.imageView.setImageResource(item.iconResId);

            // Apply tint: use custom color or fall back to white
            @ColorInt final int tint = item.tintColor != null
                    ? item.tintColor
                    : ContextCompat.getColor(binding.rootView.getContext(), R.color.white);
            // SRC_IN keeps the icon's shape and alpha but replaces its colors with the tint; for
            // example, a null tintColor gives a white icon, while 0xFFFF0000 gives a red one.
            binding.imageView.setColorFilter(new PorterDuffColorFilter(tint, PorterDuff.Mode.SRC_IN));
        }
    }
}
