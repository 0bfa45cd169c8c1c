/*
 * A paged RecyclerView adapter shows categories as cards and keeps the selected category ids in
 * its own insertion-ordered set. Binding a row wires its click to CategoryToggleAction, loads the
 * image and title, and applies the selected look. The toggle actions and the view holders all read
 * and write that same selectedIds set. When the set is replaced from outside, refreshSelection
 * redraws every row, and an optional listener receives each toggle.
 */
package plus.adaptive.goatchat.ui.settings.interests;

import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import app.text.ClickBinder;

import app.ui.binding.UserInterestBinding;

import androidx.paging.PagingDataAdapter;

import images.ImageLoader;

import app.feed.ViewInflater;

import java.util.LinkedHashSet;

import kotlin.jvm.internal.Intrinsics;

import plus.adaptive.goatchat.R;
import plus.adaptive.bridelin.data.model.goat.GoatCategory;

public final class UserInterestsAdapter extends PagingDataAdapter {
    /**
     * Optional; when it is null, a toggle still changes selectedIds and redraws the item but tells
     * no one.
     */
    public SelectionListener listener;
    /**
     * Category ids, kept in insertion order and shared by every holder and toggle action; a change
     * here shows only after the tapped holder or refreshSelection redraws.
     */
    public final LinkedHashSet selectedIds;

    public interface SelectionListener {
        void onCategoryToggled(GoatCategory category);
    }

    /**
     * Redraws every item after the selected ids were replaced (the selection observer calls it).
     */
    public final void refreshSelection() {
        // Covers positions 0 to getItemCount()-1, so with 12 loaded items all 12 are rebound and
        // with none the range is empty.
        notifyItemRangeChanged(0, getItemCount());
    }

    /**
     * Items match by id and contents compare by equals, so a category with the same id but a
     * changed title is redrawn in place rather than moved.
     */
    public static final class CategoryDiffCallback extends DiffUtil.ItemCallback {
        @Override
        public final boolean areContentsTheSame(Object oldObject, Object newObject) {
            GoatCategory oldItem = (GoatCategory) oldObject;
            GoatCategory newItem = (GoatCategory) newObject;
            return Intrinsics.areEqual(oldItem, newItem);
        }

        @Override
        public final boolean areItemsTheSame(Object oldObject, Object newObject) {
            GoatCategory oldItem = (GoatCategory) oldObject;
            GoatCategory newItem = (GoatCategory) newObject;
            return Intrinsics.areEqual(oldItem.getId(), newItem.getId());
        }
    }

    public final class CategoryViewHolder extends RecyclerView.ViewHolder {
        public final UserInterestBinding binding;

        public CategoryViewHolder(UserInterestBinding binding) {
            super(binding.root);
            this.binding = binding;
        }

        // A selected category shows its outline and its card shrinks inside it by a 3dp margin
        public final void updateSelection(String id) {
            boolean selected = selectedIds.contains(id);
            // Stays 0 for unselected items, so a recycled holder drops the margins that an earlier
            // selected item set.
            int margin = 0;
            UserInterestBinding binding = this.binding;
            if (selected) {
                View selectedOutline = binding.vSelectedOutline;
                selectedOutline.setVisibility(View.VISIBLE);
                View clSelected = binding.clSelected;
                clSelected.setVisibility(View.VISIBLE);
                View root = binding.root;
                // The dp value is converted with the screen density: at density 2.0, 31dp gives
                // 62px, against 64px for the unselected 32dp.
                float radius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 31.0F, root.getResources().getDisplayMetrics());
                binding.cvCategory.setRadius(radius);
                // Truncated to int: 3dp at density 2.625 is 7.875, stored as 7px.
                margin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 3.0F, root.getResources().getDisplayMetrics());
            } else {
                View selectedOutline = binding.vSelectedOutline;
                selectedOutline.setVisibility(View.GONE);
                View clSelected = binding.clSelected;
                clSelected.setVisibility(View.GONE);
                float radius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 32.0F, binding.root.getResources().getDisplayMetrics());
                binding.cvCategory.setRadius(radius);
            }
            // Cloning the current layout and applying it back changes only the card's four margins
            // and keeps every other constraint.
            ConstraintSet constraintSet = new ConstraintSet();
            constraintSet.clone(binding.clCategory);
            View card = binding.cvCategory;
            constraintSet.setMargin(card.getId(), ConstraintSet.TOP, margin);
            constraintSet.setMargin(card.getId(), ConstraintSet.START, margin);
            constraintSet.setMargin(card.getId(), ConstraintSet.END, margin);
            constraintSet.setMargin(card.getId(), ConstraintSet.BOTTOM, margin);
            constraintSet.applyTo(binding.clCategory);
        }
    }

    public UserInterestsAdapter() {
        super(new CategoryDiffCallback());
        this.selectedIds = new LinkedHashSet();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        CategoryViewHolder categoryViewHolder = (CategoryViewHolder) holder;
        // getItem returns null for a position not yet loaded, and such a row is left unbound.
        GoatCategory goatCategory = (GoatCategory) getItem(position);
        if (goatCategory != null) {
            UserInterestBinding userInterestBinding = categoryViewHolder.binding;
            ConstraintLayout constraintLayout = userInterestBinding.clCategory;
            // A fresh toggle action is bound on each bind, capturing this row's category and
            // holder, so a recycled holder's click acts on its current item.
            ClickBinder.bind(constraintLayout, new CategoryToggleAction(this, goatCategory, categoryViewHolder));
            ImageView imageView = userInterestBinding.imageView;
            ImageLoader.loadImage(imageView, goatCategory.getImageUrl(), R.drawable.bg_image_loading);
            userInterestBinding.tvTitle.setText(goatCategory.getTitle());
            // Runs last, so the look matches selectedIds even when the holder last showed a
            // different category.
            categoryViewHolder.updateSelection(goatCategory.getId());
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The view is inflated without attaching it, because the RecyclerView attaches it itself.
        View itemView = ViewInflater.inflate(parent, "parent", R.layout.item_user_interest, parent, false);
        // missingId always holds the id being looked up, so a failed lookup is named in the
        // exception below.
        int missingId = R.id.cl_category;
        ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(itemView, missingId);
        if (constraintLayout != null) {
            missingId = R.id.cl_selected;
            ConstraintLayout constraintLayout2 = (ConstraintLayout) ViewBindings.findChildViewById(itemView, missingId);
            if (constraintLayout2 != null) {
                missingId = R.id.cv_category;
                CardView cardView = (CardView) ViewBindings.findChildViewById(itemView, missingId);
                if (cardView != null) {
                    missingId = R.id.g_fade;
                    // The guideline is only checked for presence and is not passed to the binding.
                    if (((Guideline) ViewBindings.findChildViewById(itemView, missingId)) != null) {
                        missingId = R.id.image_view;
                        ImageView imageView = (ImageView) ViewBindings.findChildViewById(itemView, missingId);
                        if (imageView != null) {
                            missingId = R.id.tv_title;
                            TextView textView = (TextView) ViewBindings.findChildViewById(itemView, missingId);
                            if (textView != null) {
                                missingId = R.id.v_selected_outline;
                                View selectedOutline = ViewBindings.findChildViewById(itemView, missingId);
                                if (selectedOutline != null) {
                                    return new CategoryViewHolder(new UserInterestBinding((ConstraintLayout) itemView, constraintLayout, constraintLayout2, cardView, imageView, textView, selectedOutline));
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the seven lookups returns null.
        throw new NullPointerException("Missing required view with ID: ".concat(itemView.getResources().getResourceName(missingId)));
    }
}
