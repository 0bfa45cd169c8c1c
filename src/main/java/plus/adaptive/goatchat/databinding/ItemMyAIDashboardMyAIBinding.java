/*
 * Pairs the row's LinearLayout root with the binding of its included profile card, so callers
 * reach the card's views through iMyAI. The constructor only stores both.
 */
package plus.adaptive.goatchat.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import app.ui.binding.GoatProfileBinding;

/**
 * Binding for layout/item_my_a_i_dashboard_my_a_i.xml: the row and its included profile card
 * (i_my_a_i).
 */
public final class ItemMyAIDashboardMyAIBinding {
    @NonNull
    public final LinearLayout root;
    @NonNull
    public final GoatProfileBinding iMyAI;

    public ItemMyAIDashboardMyAIBinding(@NonNull LinearLayout root, @NonNull GoatProfileBinding iMyAI) {
        this.root = root;
        this.iMyAI = iMyAI;
    }
}
