/*
 * Click action for a card's Select button that forwards its URL to the adapter's listener, doing
 * nothing when no listener is set.
 */
package app.imagegen;

public final class SelectImageAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {

    public final GeneratedImageAdapter adapter;

    public final String imageUrl;

    public SelectImageAction(GeneratedImageAdapter generatedImageAdapter, String imageUrl) {
        super(0);
        this.adapter = generatedImageAdapter;
        this.imageUrl = imageUrl;
    }

    @Override
    public final Object invoke() {
        // Read at click time, so a listener set after binding still receives the selection.
        GeneratedImageAdapter.GeneratedImageListener listener = this.adapter.itemClickListener;
        if (listener != null) {
            listener.onSelectClick(this.imageUrl);
        }
        return kotlin.Unit.INSTANCE;
    }
}
