/*
 * Renders the search categories in items as rows, each showing a localized name; the row equal to
 * selectedCategory gets an extra-bold font and a visible underline, and the others get a medium
 * font and no underline. Row clicks go through CategoryClickAction, which forwards the row's
 * category to listener if one is set. items, listener and selectedCategory are public fields set
 * from outside, and as with any RecyclerView adapter, changes to items or to the selection show
 * only after the adapter is notified.
 */
package app.search;

import android.view.ViewGroup;
import android.content.res.Resources;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import java.util.ArrayList;

import kotlin.NoWhenBranchMatchedException;

import plus.adaptive.goatchat.R;
import plus.adaptive.bridelin.data.model.search.AISearchCategory;

import app.text.ClickBinder;

import plus.adaptive.goatchat.databinding.ItemAISearchCategoryBinding;

import app.feed.ViewInflater;

public final class CategoryAdapter extends RecyclerView.Adapter {
    public final ArrayList<AISearchCategory> items = new ArrayList<>();
    public OnCategoryClickListener listener;
    public AISearchCategory selectedCategory;

    public interface OnCategoryClickListener {
        void onCategoryClick(AISearchCategory category);
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final int getItemCount() {
        return this.items.size();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View root = ViewInflater.inflate(parent, "parent", R.layout.item_a_i_search_category, parent, false);
        // missingId is advanced before each lookup, so the exception names the first absent view;
        // for example, with tv_name present but v_underline absent it reports v_underline.
        int missingId = R.id.tv_name;
        TextView tvName = (TextView) ViewBindings.findChildViewById(root, R.id.tv_name);
        if (tvName != null) {
            missingId = R.id.v_underline;
            View vUnderline = ViewBindings.findChildViewById(root, R.id.v_underline);
            if (vUnderline != null) {
                // root is cast to ConstraintLayout, so the layout's top view must be one.
                ItemAISearchCategoryBinding binding = new ItemAISearchCategoryBinding((ConstraintLayout) root, tvName, vUnderline);
                return new CategoryViewHolder(binding);
            }
        }
        String resourceName = root.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public final class CategoryViewHolder extends RecyclerView.ViewHolder {
        public final ItemAISearchCategoryBinding rootView;

        public CategoryViewHolder(ItemAISearchCategoryBinding rootView) {
            super(rootView.getRoot());
            this.rootView = rootView;
        }
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only creates CategoryViewHolder instances.
        CategoryViewHolder categoryViewHolder = (CategoryViewHolder) holder;
        AISearchCategory category = (AISearchCategory) this.items.get(position);
        ItemAISearchCategoryBinding binding = categoryViewHolder.rootView;
        ConstraintLayout constraintLayout = binding.getRoot();
        ClickBinder.bind(constraintLayout, new CategoryClickAction(this, category));
        // Enum constants are compared by identity; with selectedCategory null, no row is
        // highlighted.
        boolean selected = category == this.selectedCategory;
        TextView textView = binding.tvName;
        String string;
        // Each of the three handled constants maps to its string resource; any other constant
        // throws NoWhenBranchMatchedException, and a null category fails on the switch itself.
        switch (category) {
            case NEWS:
                string = binding.getRoot().getResources().getString(R.string.a_i_search_category_news);
                break;
            case IMAGES:
                string = binding.getRoot().getResources().getString(R.string.a_i_search_category_images);
                break;
            case WEB:
                string = binding.getRoot().getResources().getString(R.string.a_i_search_category_web);
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        textView.setText(string);
        try {
            // The selected row gets nunito_extra_bold and the others nunito_medium; the font is
            // chosen on every bind, so a recycled row takes its own weight unless loading fails.
            textView.setTypeface(ResourcesCompat.getFont(textView.getContext(),
                    selected ? R.font.nunito_extra_bold : R.font.nunito_medium));
        } catch (Resources.NotFoundException ignored) {
            // Keep the current typeface when the font can't be loaded.
        }
        View underline = binding.vUnderline;
        // GONE also frees the underline's space in the
        // layout.
        underline.setVisibility(selected ? View.VISIBLE : View.GONE);
    }
}
