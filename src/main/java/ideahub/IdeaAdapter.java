/*
 * Lists idea strings as rows, each showing the text and a send icon; selecting a row passes its
 * text to the listener. onCreateViewHolder checks the row's views, and onBindViewHolder sets the
 * text and binds an IdeaClickAction that reads this adapter's listener when invoked.
 */
package ideahub;

import app.feed.ViewInflater;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;


import app.text.ClickBinder;

import java.util.ArrayList;

import plus.adaptive.goatchat.R;

import app.ui.binding.ItemIdeaBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Adapter that displays individual idea items
 * inside chapter lists.
 */
public final class IdeaAdapter extends RecyclerView.Adapter<IdeaAdapter.IdeaViewHolder> {

    /**
     * Null means selections do nothing; ChapterAdapter sets it to forward each selection to its
     * own listener.
     */
    public IdeaSelectListener listener;
    public final ArrayList<String> items = new ArrayList<>();

    /**
     * Callback for idea selection.
     */
    public interface IdeaSelectListener {
        void onIdeaSelected(String text);
    }

    @NonNull
    @Override
    public IdeaViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = ViewInflater.inflate(parent, "parent", R.layout.item_idea, parent, false);

        // Look up the required views; a missing one is reported by its resource name
        int missingId = R.id.iv_btn_send;
        ImageView ivBtnSend = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_btn_send);
        if (ivBtnSend != null) {
            missingId = R.id.tv_idea;
            TextView tvIdea = (TextView) ViewBindings.findChildViewById(view, R.id.tv_idea);
            if (tvIdea != null) {
                ItemIdeaBinding binding = new ItemIdeaBinding((ConstraintLayout) view, ivBtnSend, tvIdea, 1);
                return new IdeaViewHolder(binding);
            }
        }
        // Reached only when a lookup returned null; missingId names that view, iv_btn_send if it
        // was missing, tv_idea otherwise.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onBindViewHolder(@NonNull IdeaViewHolder holder, int position) {
        String text = items.get(position);
        ItemIdeaBinding binding = holder.binding;
        ConstraintLayout root = binding.root;
        // The action captures this row's text and this adapter rather than the listener itself, so
        // a listener set after binding is still used.
        ClickBinder.bind(root, new IdeaClickAction(this, text));
        binding.tvIdea.setText(text);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * ViewHolder bound to a single idea item.
     */
    public final class IdeaViewHolder extends RecyclerView.ViewHolder {
        public final ItemIdeaBinding binding;

        public IdeaViewHolder(@NonNull ItemIdeaBinding binding) {
            super(binding.root);
            this.binding = binding;
        }
    }
}
