/*
 * Supplies at most one "show more" row, present only while showMore is true, whose tap calls the
 * optional OnShowMoreListener. onCreateViewHolder inflates item_goats_show_more and checks that
 * tv_btn and tv_text exist. The holder's constructor then attaches a ShowMoreClickAction to the
 * whole row. Nothing is set per position, so the row's texts are never changed here.
 */
package app.ui.goats;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.feed.ViewInflater;
import app.text.ClickBinder;
import app.ui.binding.ShowMoreBinding;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import plus.adaptive.goatchat.R;
import androidx.viewbinding.ViewBindings;

public final class ShowMoreAdapter extends RecyclerView.Adapter<ShowMoreAdapter.ShowMoreViewHolder> {

    /**
     * Read on each tap, not when the row is created; null makes the row ignore taps.
     */
    public OnShowMoreListener listener;
    /**
     * Drives getItemCount: true gives one row, false gives none.
     */
    public boolean showMore;

    @Override
    public final ShowMoreViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = ViewInflater.inflate(parent, "parent", R.layout.item_goats_show_more, parent, false);
        // i tracks the id being checked, so a missing tv_text produces an exception naming tv_text
        // rather than tv_btn.
        int i = R.id.tv_btn;
        TextView tvBtn = (TextView) ViewBindings.findChildViewById(v, i);
        if (tvBtn != null) {
            i = R.id.tv_text;
            TextView textView = (TextView) ViewBindings.findChildViewById(v, i);
            if (textView != null) {
                return new ShowMoreViewHolder(new ShowMoreBinding((ConstraintLayout) v, tvBtn, textView));
            }
        }
        String msg = "Missing required view with ID: ";
        String id = v.getResources().getResourceName(i);
        throw new NullPointerException(msg + id);
    }

    @Override
    public final int getItemCount() {
        return showMore ? 1 : 0;
    }

    @Override
    public final void onBindViewHolder(ShowMoreViewHolder holder, int position) {
    }

    /**
     * The click handler is set once per holder rather than per bind, because the row carries no
     * item data and every tap means the same thing.
     */
    public final class ShowMoreViewHolder extends RecyclerView.ViewHolder {
        public ShowMoreViewHolder(ShowMoreBinding binding) {
            super(binding.getRoot());
            // Captures the outer adapter so the click action can read its listener field later.
            final ShowMoreAdapter adapter = ShowMoreAdapter.this;
            ConstraintLayout root = binding.getRoot();
            Intrinsics.checkNotNullExpressionValue(root, "root");
            ClickBinder.setOnClick(root, new ShowMoreClickAction(adapter));
        }

        /**
         * Runs on each tap, forwarding to whatever listener the adapter holds at that moment, and
         * returns Unit.
         */
        private final class ShowMoreClickAction extends Lambda implements Function0 {

            private final ShowMoreAdapter adapter;

            ShowMoreClickAction(ShowMoreAdapter showMoreAdapter) {
                super(0);
                this.adapter = showMoreAdapter;
            }

            @Override
            public final Object invoke() {
                ShowMoreAdapter showMoreAdapter = this.adapter;
                OnShowMoreListener onShowMoreListener = showMoreAdapter.listener;
                if (onShowMoreListener != null) {
                    onShowMoreListener.onShowMore();
                }
                return Unit.INSTANCE;
            }
        }
    }

    public interface OnShowMoreListener {
        void onShowMore();
    }
}
