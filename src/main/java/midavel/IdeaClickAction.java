package midavel;

import app.callbacks.SelectionCallback;

import app.listeners.IdeaClickListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Forwards a clicked idea to the listener of the owning chapter adapter.
 */
public final class IdeaClickAction extends Lambda implements Function0 {
    public final IdeaAdapter adapter;
    public final String text;

    public IdeaClickAction(IdeaAdapter adapter, String text) {
        super(0);
        this.adapter = adapter;
        this.text = text;
    }

    @Override
    public Object invoke() {
        // Read at click time, so clicks before a listener is set are ignored.
        IdeaAdapter.IdeaSelectListener cur = adapter.listener;
        if (cur != null) {
            // The idea listener must be an IdeaClickListener whose captured value is the owning
            // ChapterAdapter, otherwise this cast fails.
            ChapterAdapter chapterAdapter = (ChapterAdapter) ((IdeaClickListener) cur).captured;
            String selectedText = this.text;
            ChapterAdapter.ChapterSelectListener outer = chapterAdapter.listener;
            // A click with no outer listener set does nothing.
            if (outer != null) {
                ((SelectionCallback) outer).onSelected(selectedText);
            }
        }
        return Unit.INSTANCE;
    }
}
