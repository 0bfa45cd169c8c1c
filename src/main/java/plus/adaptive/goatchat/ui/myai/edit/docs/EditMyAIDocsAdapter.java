/*
 * Renders each document as a row with its name and a delete button that reports that file to
 * OnDeleteListener. The adapter keeps no state beyond items and the listener, so it shows whatever
 * the owner last copied into items before dispatching updates. DiffCallback matches rows by source
 * URL and treats a matched row as unchanged when the names are equal.
 */
package plus.adaptive.goatchat.ui.myai.edit.docs;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import java.util.ArrayList;
import java.util.List;

import app.feed.ViewInflater;
import app.text.ClickBinder;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import plus.adaptive.bridelin.data.model.goat.IUserGoat;
import plus.adaptive.goatchat.R;
import plus.adaptive.goatchat.databinding.ItemMyAIDocFileBinding;

/**
 * The My AI's documents, one row each with a remove button. The fragment's docs observer fills
 * items and dispatches the diff (DiffCallback).
 */
public final class EditMyAIDocsAdapter extends RecyclerView.Adapter<EditMyAIDocsAdapter.FileViewHolder> {

    /** Told which document's remove button was tapped. */
    public interface OnDeleteListener {
        void onDelete(IUserGoat.IFile file);
    }

    /**
     * Mutated from outside. Every change must be followed by a matching notify call or dispatched
     * diff, or RecyclerView sees a count that disagrees with its layout.
     */
    public final ArrayList<IUserGoat.IFile> items = new ArrayList<>();
    public final OnDeleteListener listener;

    public EditMyAIDocsAdapter(OnDeleteListener listener) {
        this.listener = listener;
    }

    @Override
    public final FileViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = ViewInflater.inflate(parent, "parent", R.layout.item_my_a_i_doc_file, parent, false);
        // missingId is advanced before each lookup, so the exception names the first view not
        // found.
        int missingId = R.id.iv_btn_delete;
        ImageView ivBtnDelete = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_btn_delete);
        if (ivBtnDelete != null) {
            missingId = R.id.tv_file_name;
            TextView tvFileName = (TextView) ViewBindings.findChildViewById(view, R.id.tv_file_name);
            if (tvFileName != null) {
                // The row's root must be a LinearLayout that holds both views.
                return new FileViewHolder(new ItemMyAIDocFileBinding((LinearLayout) view, ivBtnDelete, tvFileName));
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    @Override
    public final void onBindViewHolder(FileViewHolder holder, int position) {
        IUserGoat.IFile file = items.get(position);
        holder.binding.tvFileName.setText(file.getName());
        // The listener is rebound on every bind and captures this row's file, so a recycled row
        // reports the file it currently shows.
        ClickBinder.bind(holder.binding.ivBtnDelete, () -> {
            listener.onDelete(file);
            return Unit.INSTANCE;
        });
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    public static final class FileViewHolder extends RecyclerView.ViewHolder {
        public final ItemMyAIDocFileBinding binding;

        public FileViewHolder(ItemMyAIDocFileBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    /** Documents are the same item when their source URLs are equal (as the view model adds and removes them). */
    public static final class DiffCallback extends DiffUtil.Callback {
        public final List<IUserGoat.IFile> oldItems;
        public final List<IUserGoat.IFile> newItems;

        public DiffCallback(List<IUserGoat.IFile> oldItems, List<IUserGoat.IFile> newItems) {
            Intrinsics.checkNotNullParameter(oldItems, "oldItems");
            Intrinsics.checkNotNullParameter(newItems, "newItems");
            this.oldItems = oldItems;
            this.newItems = newItems;
        }

        @Override
        public final int getOldListSize() {
            return oldItems.size();
        }

        @Override
        public final int getNewListSize() {
            return newItems.size();
        }

        @Override
        public final boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
            // areEqual treats two nulls as equal, so two files that both lack a source URL count
            // as the same item.
            return Intrinsics.areEqual(oldItems.get(oldItemPosition).getSourceUrl(), newItems.get(newItemPosition).getSourceUrl());
        }

        @Override
        public final boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
            // Only the name decides whether a matched row is rebound; a change to any other field
            // alone does not redraw it.
            return Intrinsics.areEqual(oldItems.get(oldItemPosition).getName(), newItems.get(newItemPosition).getName());
        }
    }
}
