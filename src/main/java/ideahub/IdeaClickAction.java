package ideahub;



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
            // The chapter adapter's listener passes the text on to its own listener.
            cur.onIdeaSelected(this.text);
        }
        return Unit.INSTANCE;
    }
}
