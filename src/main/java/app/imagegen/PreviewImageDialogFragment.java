/*
 * Shows a list of image URLs from the fragment arguments as a horizontal, one-page-at-a-time
 * gallery and returns the chosen URL to a Callback. onCreate reads the URLs, the optional
 * ImageGenerationType and nothing else, and must leave images set before onCreateView can build
 * anything. onCreateView binds the views, fills a PreviewImageAdapter, sizes the list by the
 * generation type and wires a PagerSnapHelper to an IndexScrollListener that writes the snapped
 * page into currentIndex. currentIndex is the shared state: indexObserver reads it for the counter
 * text and the select button reads it to pick the URL.
 */
package app.imagegen;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.BaseBundle;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.PagerSnapHelper;

import app.dialogs.KeyboardAwareDialogFragment;
import kotlin.NoWhenBranchMatchedException;
import app.text.ClickBinder;
import app.ui.binding.ImagePreviewBinding;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import plus.adaptive.goatchat.R;
import plus.adaptive.goatchat.core.ui.view.GCPrimaryButton;
import plus.adaptive.bridelin.data.model.image.ImageGenerationType;

import kotlin.collections.CollectionsKt;

/**
 * A full-screen dialog that showcases generated images for selection.
 *
 * <p>This dialog displays a paginated, snap-scrolling gallery of images,
 * allowing the user to preview them in a larger format. It supports different aspect
 * ratios based on whether the image is intended as a cover or a background. The user
 * can also select a desired image, which is handed to the parent.</p>
 *
 * @see KeyboardAwareDialogFragment
 * @see Callback
 * @see PreviewImageAdapter
 */
public final class PreviewImageDialogFragment extends KeyboardAwareDialogFragment {

    /**
     * A callback interface for communicating user actions, such as image selection,
     * back to the hosting component.
     */
    public interface Callback {
        /**
         * Receives the URL picked by the select button just before this dialog dismisses itself;
         * it is never called when callback is null.
         */
        void onImageSelected(String url);
    }

    /**
     * The default starting index for the image list.
     */
    public static final int DEFAULT_INDEX = 0;
    /**
     * A reactive MutableLiveData holding the index of the currently visible image. This allows
     * the UI, such as the image counter, to observe and react to position changes.
     */
    public final androidx.lifecycle.MutableLiveData<Integer> currentIndex = new androidx.lifecycle.MutableLiveData<>(DEFAULT_INDEX);
    /**
     * A list of image URLs to be displayed in the gallery. This property is
     * late-initialized from the fragment's arguments in {@link #onCreate}.
     */
    public List<String> images;
    /**
     * An optional callback to notify a parent component of user interactions.
     */
    public Callback callback;

    /**
     * Set only when onCreateView finds all five child views and cleared in onDestroyView, so code
     * that reads it must run only while the view exists.
     */
    public ImagePreviewBinding binding;

    /**
     * Defines the image generation type ({@link ImageGenerationType#COVER} or
     * {@link ImageGenerationType#BACKGROUND}), which determines the
     * aspect ratio of the preview items. This is loaded from the arguments.
     */
    public ImageGenerationType generationType;

    /**
     * An observer that listens for changes to the {@link #currentIndex} MutableLiveData.
     * It updates the text view displaying the current image position.
     */
    @SuppressLint("SetTextI18n")
    public final Observer<Integer> indexObserver = position -> {
        // Turns the zero-based index into a one-based counter, for example position 0 with three
        // images shows "1/3". It is registered only after images is known to be set.
        binding.tvImgIndex.setText((position + 1) + "/" + images.size());
    };

    /**
     * Reads the arguments once. With an empty or missing image list, images and generationType
     * stay unset and dismiss() is called instead. onCreateView then returns no view.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The style is set here, before the dialog is built, so the dark theme applies to it.
        setStyle(STYLE_NORMAL, R.style.Theme_BrideLin_Dialog_Dark);

        // With no arguments bundle an empty list is used, and a missing key gives null, which the
        // next line turns into an empty list.
        List<String> imagesArg = getArguments() != null
                ? getArguments().getStringArrayList("extra_images")
                : new ArrayList<>();
        List<String> imagesList = imagesArg != null ? CollectionsKt.toList(imagesArg) :  CollectionsKt.toList(new ArrayList<>());

        ImageGenerationType typeArg;
        // On API 33 and above the typed lookup is used; older versions read the untyped value and
        // keep it only if it really is an ImageGenerationType, otherwise null.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            typeArg = getArguments() != null ? getArguments().getSerializable("extra_type", ImageGenerationType.class) : null;
        } else {
            Serializable serializable = getArguments() != null ? getArguments().getSerializable("extra_type") : null;
            typeArg = serializable instanceof ImageGenerationType ? (ImageGenerationType) serializable : null;
        }

        if (!imagesList.isEmpty()) {
            this.images = imagesList;
            // A missing or wrongly typed extra_type falls back to COVER.
            this.generationType = typeArg != null ? typeArg : ImageGenerationType.COVER;
        } else {
            // images stays null here, which is what the null check at the top of onCreateView
            // relies on.
            this.dismiss();
        }
    }

    @SuppressLint("SetTextI18n")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        if (this.images == null) {
            return null;
        }
        View view = inflater.inflate(R.layout.dialog_fragment_generated_images_preview, container, false);
        // i always holds the id of the view being looked up, so the exception at the end names the
        // first one that is missing.
        int i = R.id.btn_select;
        GCPrimaryButton button = (GCPrimaryButton) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.btn_select);
        if (button != null) {
            i = R.id.cl_app_bar;
            ConstraintLayout topBar = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.cl_app_bar);
            if (topBar != null) {
                i = R.id.iv_btn_close;
                ImageView closeButton = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.iv_btn_close);
                if (closeButton != null) {
                    i = R.id.rv_images;
                    RecyclerView rvImages = (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.rv_images);
                    if (rvImages != null) {
                        i = R.id.tv_img_index;
                        TextView tvImgIndex = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.tv_img_index);
                        if (tvImgIndex != null) {
                            this.binding = new ImagePreviewBinding((ConstraintLayout) view, button, topBar, closeButton, rvImages, tvImgIndex);

                            // The close button dismisses without calling the callback.
                            ClickBinder.bind(closeButton, () -> {
                                            this.dismiss();
                                            return Unit.INSTANCE;
                                    });

                            ImagePreviewBinding binding0 = this.binding;
                            Intrinsics.checkNotNull(binding0);
                            RecyclerView rv = (RecyclerView) binding0.rvImages;
                            Context rvContext = rv.getContext();
                            // Horizontal and not reversed, so index 0 is the leftmost page and
                            // indexes match the images list.
                            rv.setLayoutManager(new LinearLayoutManager(rvContext, LinearLayoutManager.HORIZONTAL, false));

                            PreviewImageAdapter adapter = new PreviewImageAdapter();
                            List<String> imgs = this.images;
                            if (imgs == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("images");
                                throw null;
                            }
                            ArrayList<String> items = adapter.imageUrls;
                            // The diff is computed before items is cleared because the diff
                            // callback is given the same items list; clearing first would make the
                            // old and new contents look alike. Updates are dispatched only after
                            // items holds the new URLs.
                            androidx.recyclerview.widget.DiffUtil.DiffResult diffResult = androidx.recyclerview.widget.DiffUtil.calculateDiff(new PreviewImageAdapter.PreviewImageDiffCallback(items, imgs));
                            items.clear();
                            items.addAll(imgs);
                            diffResult.dispatchUpdatesTo(adapter);
                            rv.setAdapter(adapter);

                            // The current layout constraints are cloned, only the list's dimension
                            // ratio is changed, and the result is applied back to the root.
                            androidx.constraintlayout.widget.ConstraintSet cs = new androidx.constraintlayout.widget.ConstraintSet();
                            ImagePreviewBinding binding2 = this.binding;
                            Intrinsics.checkNotNull(binding2);
                            cs.clone(binding2.root);
                            ImageGenerationType type = this.generationType;
                            if (type == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("type");
                                throw null;
                            }
                            String ratio;
                            // The ratios share a width of 168, so a BACKGROUND preview (168:282)
                            // is taller than a COVER preview (168:225).
                            switch (type) {
                                case COVER:
                                    ratio = "168:225";
                                    break;
                                case BACKGROUND:
                                    ratio = "168:282";
                                    break;
                                default:
                                    throw new NoWhenBranchMatchedException();
                            }
                            androidx.constraintlayout.widget.ConstraintSet constraintSet = cs;

                            ImagePreviewBinding binding3 = this.binding;
                            Intrinsics.checkNotNull(binding3);
                            int viewId = ((RecyclerView) binding3.rvImages).getId();
                            constraintSet.setDimensionRatio(viewId, ratio);
                            ImagePreviewBinding binding1 = this.binding;
                            Intrinsics.checkNotNull(binding1);
                            cs.applyTo(binding1.root);

                            androidx.lifecycle.MutableLiveData<Integer> currentIndexLiveData = this.currentIndex;
                            // The counter restarts at the first image each time the view is
                            // created, before any start position is applied.
                            currentIndexLiveData.setValue(Integer.valueOf(0));


                            // The snap helper makes each fling settle on a single page; the scroll
                            // listener asks it for that page when scrolling stops and writes it
                            // into currentIndex.
                            PagerSnapHelper snapHelper = new PagerSnapHelper();
                            RecyclerView rv1 = (RecyclerView) rv;
                            snapHelper.attachToRecyclerView(rv1);
                            rv.addOnScrollListener(new IndexScrollListener(snapHelper, this));

                            BaseBundle args = getArguments();
                            int startIndex = args != null
                                    ? args.getInt("extra_start_index", 0)
                                    : 0;

                            boolean isInBounds;
                            // Only indexes inside the list are used, for example with three images
                            // a start index of 3 or -1 is skipped and the gallery stays on the
                            // first image.
                            if (startIndex < 0) {
                                isInBounds = false;
                            } else {
                                List<String> list = this.images;
                                if (list == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("images");
                                    throw null;
                                }
                                isInBounds = startIndex < list.size();
                            }

                            if (isInBounds) {
                                Runnable runnable = new ScrollToPositionRunnable(this, startIndex, rv1);
                                // Posting runs the scroll later on the UI thread, after this
                                // method has returned the view.
                                rv.post(runnable);
                            }

                            ImagePreviewBinding binding5 = this.binding;
                            Intrinsics.checkNotNull(binding5);
                            View tvIndex = binding5.tvImgIndex;
                            Intrinsics.checkNotNullExpressionValue(tvIndex, "binding.tvImgIndex");
                            List<String> list2 = this.images;
                            if (list2 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("images");
                                throw null;
                            }
                            // The counter is hidden when there is only one image, since "1/1"
                            // tells the user nothing.
                            tvIndex.setVisibility(list2.size() > 1 ? View.VISIBLE : View.GONE);

                            ImagePreviewBinding binding6 = this.binding;
                            Intrinsics.checkNotNull(binding6);
                            GCPrimaryButton btn = (GCPrimaryButton) binding6.btnSelect;
                            Intrinsics.checkNotNullExpressionValue(btn, "binding.btnSelect");
                            ClickBinder.bind(btn, () -> {
                                        // A null LiveData value is treated as the first image.
                                        Integer idx = (Integer) this.currentIndex.getValue();
                                        int indexValue = idx != null ? idx : DEFAULT_INDEX;
                                        List<String> list3 = this.images;
                                        if (list3 == null) {
                                            Intrinsics.throwUninitializedPropertyAccessException("images");
                                            throw null;
                                        }
                                        // getOrNull returns null instead of throwing when the
                                        // index is outside the list.
                                        String selected = (String) CollectionsKt.getOrNull(list3, indexValue);
                                        // When nothing is found at the current index, a second
                                        // lookup through CollectionsKt.firstOrNull is tried. If both give null,
                                        // nothing is sent and the dialog stays open.
                                        if (selected == null) {
                                            List<String> list4 = this.images;
                                            if (list4 == null) {
                                                Intrinsics.throwUninitializedPropertyAccessException("images");
                                                throw null;
                                            }
                                            selected = (String) CollectionsKt.firstOrNull(list4);
                                        }
                                        if (selected != null) {
                                            Callback cb = this.callback;
                                            if (cb != null) {
                                                // The parent is told the selection (it passes it on and
                                                // closes itself), then this dialog is closed.
                                                cb.onImageSelected(selected);
                                            }
                                            // The dialog closes after a successful pick even when
                                            // no callback is set.
                                            this.dismiss();
                                        }
                                        return Unit.INSTANCE;
                                    });

                            // Observing with the view lifecycle owner stops updates when the view
                            // is destroyed, and LiveData delivers the current value once the view
                            // is started, so the counter shows its first text without a scroll.
                            currentIndexLiveData.observe(getViewLifecycleOwner(), this.indexObserver);

                            ImagePreviewBinding binding7 = this.binding;
                            Intrinsics.checkNotNull(binding7);
                            ConstraintLayout root = binding7.root;
                            Intrinsics.checkNotNullExpressionValue(root, "binding.root");
                            return (View) root;
                        }
                    }
                }
            }
        }
        // Reached when a lookup above returns null, for example a layout without tv_img_index
        // yields a message naming that resource.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the references to the destroyed views; the index observer is removed by the view
        // lifecycle it was registered with.
        binding = null;
    }
}
