package plus.adaptive.goatchat.ui.chat.share;

import androidx.recyclerview.widget.LinearLayoutManager;

/**
 * Vertical list layout manager used for the share dialog's chat list; it overrides only one
 * member, which always returns false.
 */
public final class GCShareDialogFragment$setupChatRecyclerView$1$layoutManager$1 extends LinearLayoutManager {
    
    public GCShareDialogFragment$setupChatRecyclerView$1$layoutManager$1() {
        // Passes 1 as the only constructor argument; changing it changes the layout this manager
        // is built with.
        super(1);
    }

    @Override
    public final boolean p() {
        return false;
    }
}
