/*
 * Binds an image-message item inside a feed post. inflate creates the layout detached from its
 * parent, looks up ten child ids in order, and builds the binding from eight of them plus the
 * root. The two CardViews are checked but not kept. A missing id stops the lookup at once and is
 * reported by resource name in a NullPointerException. A child of the wrong type fails its cast
 * instead.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;


import plus.adaptive.goatchat.R;
import plus.adaptive.goatchat.core.ui.view.AdaptNestedScrollableHost;
import androidx.viewbinding.ViewBindings;

/**
 * Field names differ from the layout ids they come from: zoomButton is iv_btn_zoom, goatImage is
 * iv_goat, imagesList is rv_images, imagesWrapper is rv_images_wrapper, imageIndex is tv_img_index
 * and messageText is tv_message.
 */
public final class GcFeedPostGoatImageBinding {

    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final ConstraintLayout clImage;
    @NonNull
    public final ConstraintLayout clText;
    @NonNull
    public final ImageView zoomButton;
    @NonNull
    public final ImageView goatImage;
    @NonNull
    public final RecyclerView imagesList;
    /**
     * inflate casts rv_images_wrapper to AdaptNestedScrollableHost. The layout must use that class
     * or a subclass at that id, or the cast throws ClassCastException.
     */
    @NonNull
    public final AdaptNestedScrollableHost imagesWrapper;
    @NonNull
    public final TextView imageIndex;
    @NonNull
    public final TextView messageText;
    /**
     * Takes views by position. zoomButton and goatImage are both ImageView, and imageIndex and
     * messageText are both TextView, so swapping either pair at a call site compiles but binds the
     * wrong views.
     */
    public GcFeedPostGoatImageBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout clImage,
            @NonNull ConstraintLayout clText,
            @NonNull ImageView zoomButton,
            @NonNull ImageView goatImage,
            @NonNull RecyclerView imagesList,
            @NonNull AdaptNestedScrollableHost imagesWrapper,
            @NonNull TextView imageIndex,
            @NonNull TextView messageText) {
        this.root = rootView;
        this.clImage = clImage;
        this.clText = clText;
        this.zoomButton = zoomButton;
        this.goatImage = goatImage;
        this.imagesList = imagesList;
        this.imagesWrapper = imagesWrapper;
        this.imageIndex = imageIndex;
        this.messageText = messageText;
    }

    @NonNull
    @SuppressWarnings("UnusedVariable")
    public static GcFeedPostGoatImageBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // attachToRoot is false: the returned root has parent's layout params but is not yet its
        // child.
        View root = inflater.inflate(R.layout.item_g_c_feed_post_msg_goat_img, parent, false);
        // Carries the id under test out of the labeled block so the failure path can name it.
        int id;
        // Each required child is looked up in turn; the id of the first missing one is reported.
        missingId: {
            id = R.id.cl_image;
            ConstraintLayout clImage = (ConstraintLayout) ViewBindings.findChildViewById(root, id);
            if (clImage == null) {
                break missingId;
            }
            id = R.id.cl_text;
            ConstraintLayout clText = (ConstraintLayout) ViewBindings.findChildViewById(root, id);
            if (clText == null) {
                break missingId;
            }
            // Both CardViews are looked up only so that their absence fails inflation; neither
            // reaches the constructor.
            id = R.id.cv_iv_goat;
            CardView cvIvGoat = (CardView) ViewBindings.findChildViewById(root, id);
            if (cvIvGoat == null) {
                break missingId;
            }
            id = R.id.cv_message;
            CardView cvMessage = (CardView) ViewBindings.findChildViewById(root, id);
            if (cvMessage == null) {
                break missingId;
            }
            id = R.id.iv_btn_zoom;
            ImageView ivBtnZoom = (ImageView) ViewBindings.findChildViewById(root, id);
            if (ivBtnZoom == null) {
                break missingId;
            }
            id = R.id.iv_goat;
            ImageView ivGoat = (ImageView) ViewBindings.findChildViewById(root, id);
            if (ivGoat == null) {
                break missingId;
            }
            id = R.id.rv_images;
            RecyclerView rvImages = (RecyclerView) ViewBindings.findChildViewById(root, id);
            if (rvImages == null) {
                break missingId;
            }
            id = R.id.rv_images_wrapper;
            AdaptNestedScrollableHost rvImagesWrapper = (AdaptNestedScrollableHost) ViewBindings.findChildViewById(root,
                    id);
            if (rvImagesWrapper == null) {
                break missingId;
            }
            id = R.id.tv_img_index;
            TextView tvImgIndex = (TextView) ViewBindings.findChildViewById(root, id);
            if (tvImgIndex == null) {
                break missingId;
            }
            id = R.id.tv_message;
            TextView tvMessage = (TextView) ViewBindings.findChildViewById(root, id);
            if (tvMessage == null) {
                break missingId;
            }
            // The root is cast to ConstraintLayout here. A layout whose top element is another
            // type throws ClassCastException at this point, after all ten child checks have
            // passed.
            return new GcFeedPostGoatImageBinding((ConstraintLayout) root, clImage, clText, ivBtnZoom, ivGoat,
                    rvImages, rvImagesWrapper, tvImgIndex, tvMessage);
        }
        // Reached only through a break. It turns the int id back into its resource name for the
        // message.
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
