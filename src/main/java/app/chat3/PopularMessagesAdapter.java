/*
 * RecyclerView adapter that shows popular messages, one text row each. Rows are inflated from a
 * layout and wrapped in a SendMessageBinding inside a view holder. Binding a row sets its text and
 * attaches a PopularMessageClickAction to the row root through ClickBinder, so taps reach the
 * listener field. The messages list is the only data source.
 */
package app.chat3;

import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.text.ClickBinder;
import app.ui.binding.SendMessageBinding;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

import plus.adaptive.goatchat.R;
import plus.adaptive.bridelin.data.model.goat.IGoat;

public final class PopularMessagesAdapter extends RecyclerView.Adapter {

    public final class PopularMessageViewHolder extends RecyclerView.ViewHolder {
        public final SendMessageBinding binding;

        public PopularMessageViewHolder(SendMessageBinding binding) {
            super(binding.root);
            this.binding = binding;
        }
    }

    /**
     * Raw list filled by callers; the adapter itself issues no notify calls, so callers must
     * notify after changing it.
     */
    public final ArrayList messages = new ArrayList();

    public OnPopularMessageClickListener listener;

    public interface OnPopularMessageClickListener {
        void onMessageClick(IGoat.PopularMessage message);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        PopularMessageViewHolder murderer = (PopularMessageViewHolder) holder;
        // Elements must be IGoat.PopularMessage or the cast throws; the position is bounded by
        // getItemCount, which reads this same list.
        IGoat.PopularMessage message = (IGoat.PopularMessage) messages.get(position);
        Intrinsics.checkNotNullParameter(message, "message");
        SendMessageBinding binding = murderer.binding;
        ConstraintLayout root = binding.root;
        Intrinsics.checkNotNullExpressionValue(root, "root");
        // A new click action is built on each bind, so a recycled row always reports the message
        // it currently shows.
        ClickBinder.bind(root, new PopularMessageClickAction(this, message));
        binding.message.setText(message.getMessage());
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(android.view.ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        View view = layoutInflater.inflate(R.layout.item_goat_chat_popular_message, parent, false);
        SendMessageBinding binding = SendMessageBinding.bind(view);
        return new PopularMessageViewHolder(binding);
    }

    @Override
    public final int getItemCount() {
        return this.messages.size();
    }
}
