package plus.adaptive.goatchat.ui.chat.share;

import androidx.recyclerview.widget.LinearLayoutManager;

/**
 * Vertical list layout manager used for the share dialog's chat list; it overrides only one
 * member, which always returns false.
 */
public final class GCShareDialogFragment$setupChatRecyclerView$1$layoutManager$1 extends LinearLayoutManager {
    
    public GCShareDialogFragment$setupChatRecyclerView$1$layoutManager$1() {
        // Passes orientation 1 (vertical); changing it changes the layout this manager is built
        // with. The context argument is not read by LinearLayoutManager.
        super(null, 1, false);
    }

    @Override
    public final boolean canScrollVertically() {
        return false;
    }
}
