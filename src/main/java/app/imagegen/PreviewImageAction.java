/*
 * Click action for a grid card that forwards its URL to the adapter's listener as a preview
 * request, doing nothing when no listener is set.
 */
package app.imagegen;

public final class PreviewImageAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {

    public final GeneratedImageAdapter adapter;

    public final String imageUrl;

    public PreviewImageAction(GeneratedImageAdapter generatedImageAdapter, String imageUrl) {
        super(0);
        this.adapter = generatedImageAdapter;
        this.imageUrl = imageUrl;
    }

    @Override
    public final Object invoke() {
        // The listener is read when the click happens, not when the action is built, so a later
        // change of listener still takes effect.
        GeneratedImageAdapter.GeneratedImageListener listener = this.adapter.itemClickListener;
        if (listener != null) {
            listener.onImageClick(this.imageUrl);
        }
        return kotlin.Unit.INSTANCE;
    }
}
