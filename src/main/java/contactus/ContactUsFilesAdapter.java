/*
 * A RecyclerView adapter that shows attached files as thumbnails. Each ContactUsFile with a url
 * shows its image, and one without a url shows a loading overlay instead. items is the backing
 * list read by getItemCount and onBindViewHolder. ContactUsFileDiffCallback compares an old and a
 * new list of files so that changes can be dispatched as item-level updates rather than a full
 * refresh.
 */
package contactus;

import android.view.ViewGroup;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.DiffUtil;

import app.feed.ViewInflater;

import plus.adaptive.goatchat.databinding.ItemContactUsFileBinding;

import images.ImageLoader;

import kotlin.jvm.internal.Intrinsics;


import java.util.ArrayList;
import java.util.List;

import plus.adaptive.goatchat.R;
import androidx.viewbinding.ViewBindings;

public final class ContactUsFilesAdapter extends RecyclerView.Adapter {
    /**
     * The list is raw and its elements are cast to ContactUsFile on bind, so anything else stored
     * here throws ClassCastException there.
     */
    public final ArrayList items = new ArrayList();

    public final class ContactUsFileViewHolder extends RecyclerView.ViewHolder {
        public final ItemContactUsFileBinding binding;

        public ContactUsFileViewHolder(ItemContactUsFileBinding fileUploadGuideBinding) {
            super(fileUploadGuideBinding.getRoot());
            this.binding = fileUploadGuideBinding;
        }
    }

    public static final class ContactUsFileDiffCallback extends DiffUtil.Callback {
        public final List<ContactUsFile> oldItems;
        public final List<ContactUsFile> newItems;

        /**
         * Both lists are kept by reference, not copied, so neither should change while a diff is
         * being computed.
         */
        public ContactUsFileDiffCallback(ArrayList oldItems, List newItems) {
            Intrinsics.checkNotNullParameter(oldItems, "oldItems");
            Intrinsics.checkNotNullParameter(newItems, "newItems");
            this.oldItems = oldItems;
            this.newItems = newItems;
        }

        @Override // DiffUtil.Callback
        public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
            // This delegates to ContactUsFile.equals, which compares uri and url.
            return Intrinsics.areEqual((ContactUsFile) this.oldItems.get(oldItemPosition), (ContactUsFile) this.newItems.get(newItemPosition));
        }

        @Override // DiffUtil.Callback
        public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
            // Identity uses the same two fields as the content check. So a file whose url goes
            // from null to a value counts as a different item, and it is removed and inserted
            // rather than updated in place.
            ContactUsFile oldItem = this.oldItems.get(oldItemPosition);
            ContactUsFile newItem = this.newItems.get(newItemPosition);
            return Intrinsics.areEqual(oldItem.uri, newItem.uri) && Intrinsics.areEqual(oldItem.url, newItem.url);
        }

        @Override // DiffUtil.Callback
        public int getNewListSize() {
            return this.newItems.size();
        }

        @Override // DiffUtil.Callback
        public int getOldListSize() {
            return this.oldItems.size();
        }
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public int getItemCount() {
        return this.items.size();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ContactUsFileViewHolder contactUsFileViewHolder = (ContactUsFileViewHolder) holder;
        ContactUsFile item = (ContactUsFile) this.items.get(position);
        Intrinsics.checkNotNullParameter(item, "item");
        ItemContactUsFileBinding fileUploadGuideBinding = contactUsFileViewHolder.binding;
        // Both visibilities are set on every bind because recycled holders may still show the
        // other state. A non-null url shows the image and hides the overlay, while a null url
        // shows the overlay and hides the image.
        String str = item.url;
        if (str != null) {
            ConstraintLayout clLoading = (ConstraintLayout) fileUploadGuideBinding.clLoading;
            Intrinsics.checkNotNullExpressionValue(clLoading, "clLoading");
            clLoading.setVisibility(View.GONE);
            ImageView imageView = (ImageView) fileUploadGuideBinding.imageView;
            Intrinsics.checkNotNullExpressionValue(imageView, "imageView");
            imageView.setVisibility(View.VISIBLE);
            ImageLoader.load(imageView, str, R.drawable.bg_item_contact_us_file_loading);
            return;
        }
        ConstraintLayout clLoading2 = (ConstraintLayout) fileUploadGuideBinding.clLoading;
        Intrinsics.checkNotNullExpressionValue(clLoading2, "clLoading");
        clLoading2.setVisibility(View.VISIBLE);
        ImageView imageView2 = (ImageView) fileUploadGuideBinding.imageView;
        Intrinsics.checkNotNullExpressionValue(imageView2, "imageView");
        imageView2.setVisibility(View.GONE);
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View viewInflate = ViewInflater.inflate(parent, "parent", R.layout.item_contact_us_file, parent, false);
        // i tracks the id being looked up, so the exception names the missing view; cl_loading is
        // checked first, then image_view.
        int i = R.id.cl_loading;
        ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(viewInflate, R.id.cl_loading);
        if (constraintLayout != null) {
            i = R.id.image_view;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(viewInflate, R.id.image_view);
            if (imageView != null) {
                return new ContactUsFileViewHolder(new ItemContactUsFileBinding((ConstraintLayout) viewInflate, constraintLayout, imageView));
            }
        }
        String resourceName = viewInflate.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
