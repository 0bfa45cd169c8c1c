/*
 * Click action for one category row: it keeps the adapter and the row's category, and invoke reads
 * the adapter's listener at click time, so a listener set after binding still applies and a null
 * listener makes the click do nothing; it always returns Unit.INSTANCE.
 */
package app.search;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import plus.adaptive.bridelin.data.model.search.AISearchCategory;

public final class CategoryClickAction extends Lambda implements Function0 {
    public final AISearchCategory $category;
    public final CategoryAdapter this$0;

    public CategoryClickAction(CategoryAdapter categoryAdapter, AISearchCategory category) {
        super(0);
        this.this$0 = categoryAdapter;
        this.$category = category;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        CategoryAdapter.OnCategoryClickListener listener = this.this$0.listener;
        if (listener != null) {
            listener.onCategoryClick(this.$category);
            return Unit.INSTANCE;
        }
        return Unit.INSTANCE;
    }
}
