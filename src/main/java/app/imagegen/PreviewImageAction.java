package app.imagegen;

/**
 * Click action that forwards the cell's URL to the listener; without a listener the tap does
 * nothing.
 */
public final class PreviewImageAction extends ha.k_2 implements ga.a_2 {

    public final GeneratedImageAdapter adapter;

    public final String imageUrl;

    public PreviewImageAction(GeneratedImageAdapter generatedImageAdapter, String imageUrl) {
        super(0);
        this.adapter = generatedImageAdapter;
        this.imageUrl = imageUrl;
    }

    @Override
    public final Object invoke() {
        GeneratedImageAdapter.GeneratedImageListener listener = this.adapter.itemClickListener;
        if (listener != null) {
            listener.onImageClick(this.imageUrl);
        }
        return w9.i_2.a;
    }
}
