package app.imagegen;

import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.o_2;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.p_2;
import androidx.fragment.app.z0_2;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.assistant.CallbackDispatcher;
import bundles.BundleBuilder;
import app.callbacks.SwitchCallback;
import databinding.DialogFragmentGenerateImageBinding;
import app.dialogs.KeyboardAwareDialogFragment;
import app.error.dialog.GenericErrorDialogFragment;
import app.events.EventObserver;
import wearable.data.ViewFinder;
import app.network.ApiException;
import app.observers.ObserverDispatcher2;
import app.observers2.ViewStateObserver;
import app.text.ClickBinder;

import ga.l_2;

import ha.s_2;

import java.io.Serializable;
import java.util.List;

import kotlinx.coroutines.f0_2;

import plus.adaptive.goatchat.R;
import plus.adaptive.goatchat.core.ui.view.GCEditText;
import plus.adaptive.goatchat.core.ui.view.GCPrimaryButton;
import plus.adaptive.goatchat.data.model.image.ImageGenerationType;

import x9.n;

/**
 * Dialog that turns a typed description into generated images, shows them in a two-column grid,
 * and hands the chosen URL back through selectionCallback.
 */
public final class GenerateImageDialogFragment extends KeyboardAwareDialogFragment {

    public DialogFragmentGenerateImageBinding binding;

    public ImageSelectionCallback selectionCallback;

    public final w9.c viewModel$delegate = f0_2.h(1, new ViewModelFactoryLambda(this));

    public final GeneratedImageAdapter generatedImagesAdapter;

    public final LoadStateAdapter loadStateAdapter;

    public final ObserverDispatcher2 typeObserver;

    public final CallbackDispatcher imagesObserver;

    public final ViewStateObserver loadingObserver;

    public final EventObserver<Throwable> errorObserver;

    public interface ImageSelectionCallback {
        void onImageSelected(String url);
    }

    public GenerateImageDialogFragment() {
        final GeneratedImageAdapter adapter = new GeneratedImageAdapter();
        adapter.itemClickListener = new GeneratedImageAdapter.GeneratedImageListener() {
            @Override
            public final void onImageClick(String url) {
                ha.j_2.f(url, "url");
                GenerateImageDialogFragment fragment = GenerateImageDialogFragment.this;
                // The preview dialog gets the whole current list, so an empty or not yet loaded
                // list opens nothing.
                List<String> imageUrls = fragment.getViewModel().imageUrlsLiveData.d();
                if (imageUrls == null) {
                    imageUrls = n.a;
                }
                if (imageUrls.isEmpty()) {
                    return;
                }
                ImageGenerationType type = fragment.getViewModel().imageTypeLiveData.d();
                if (type == null) {
                    // An unset type falls back to COVER, the same default the view model starts
                    // with.
                    type = ImageGenerationType.COVER;
                }
                ha.j_2.e(type, "mViewModel.typeLiveData.\u2026ImageGenerationType.COVER");
                // A URL no longer in the list (for example after a new generation replaced it)
                // falls back to index 0 instead of passing -1 as the start index.
                Integer indexOf = imageUrls.indexOf(url);
                if (!(indexOf.intValue() != -1)) {
                    indexOf = null;
                }
                int initialIndex = indexOf != null ? indexOf.intValue() : 0;
                PreviewImageDialogFragment dialog = new PreviewImageDialogFragment();
                dialog.g0(BundleBuilder.bundleOf(new w9.d_2<>("extra_images", imageUrls), new w9.d_2<>("extra_type", type), new w9.d_2<>("extra_start_index", Integer.valueOf(initialIndex))));
                // The preview reports back to this fragment, so a selection made in the preview
                // can reach the same callback.
                dialog.resultCallback = new SwitchCallback(18, fragment);
                dialog.q0(fragment.t(), s_2.a(PreviewImageDialogFragment.class).b());
            }

            @Override
            public final void onSelectClick(String url) {
                ha.j_2.f(url, "url");
                GenerateImageDialogFragment fragment = GenerateImageDialogFragment.this;
                ImageSelectionCallback imageSelectionCallback = fragment.selectionCallback;
                if (imageSelectionCallback != null) {
                    imageSelectionCallback.onImageSelected(url);
                }
                // Selecting always closes this dialog, even when no callback is attached, so the
                // choice is never delivered twice.
                fragment.k0(false, false);
            }
        };
        this.generatedImagesAdapter = adapter;
        this.loadStateAdapter = new LoadStateAdapter();
        this.typeObserver = new ObserverDispatcher2(16, this);
        this.imagesObserver = new CallbackDispatcher(18, this);
        this.loadingObserver = new ViewStateObserver(18, this);
        final class ErrorHandler extends ha.k_2 implements l_2 {
            ErrorHandler() {
                super(1);
            }

            @Override
            public final Object invoke(Object o) {
                Throwable e = (Throwable) o;
                ha.j_2.f(e, "e");
                boolean isApiException = e instanceof ApiException;
                p_2 fragment = GenerateImageDialogFragment.this;
                Integer code;
                // 101010 marks a prompt rejected by text moderation
                if (isApiException && (code = ((ApiException) e).code) != null && code.intValue() == 101010) {
                    z0_2.c(GenericErrorDialogFragment.class,
                            GenericErrorDialogFragment.Companion.newInstance(fragment.y(R.string.g_c_error_v2_my_a_i_text_moderation_failed_title),
                                    fragment.y(R.string.g_c_error_v2_my_a_i_text_moderation_failed_subtitle),
                                    null, 4), fragment.t());
                } else {
                    String message = e.getMessage();
                    // A throwable without a message still shows a readable text rather than an
                    // empty dialog.
                    if (message == null) {
                        message = fragment.y(R.string.notif_unknown_error);
                        ha.j_2.e(message, "getString(R.string.notif_unknown_error)");
                    }
                    z0_2.c(GenericErrorDialogFragment.class, GenericErrorDialogFragment.Companion.newInstance(null, message, null, 5), fragment.t());
                }
                return w9.i_2.a;
            }
        }
        // Errors arrive wrapped in an event, so one failure is shown once and not again when the
        // view is recreated.
        this.errorObserver = new EventObserver<>(new ErrorHandler());
    }

    public final GenerateImageViewModel getViewModel() {
        return (GenerateImageViewModel) this.viewModel$delegate.getValue();
    }

    @Override
    public final void K(Bundle bundle) {
        super.K(bundle);
        o0(R.style.Theme_BrideLin_Dialog);
        n0(true);
        ImageGenerationType imageGenerationType = null;
        // From API 33 the typed getSerializable overload is used; older releases need the untyped
        // call plus an instanceof check.
        if (Build.VERSION.SDK_INT >= 33) {
            Bundle arguments = s();
            if (arguments != null) {
                imageGenerationType = arguments.getSerializable("extra_type", ImageGenerationType.class);
            }
        } else {
            Bundle arguments = s();
            Serializable serializable;
            if (arguments != null) {
                serializable = arguments.getSerializable("extra_type");
            } else {
                serializable = null;
            }
            if (serializable instanceof ImageGenerationType) {
                imageGenerationType = (ImageGenerationType) serializable;
            }
        }
        // Without a valid type the dialog cannot size its cells, so it dismisses itself at
        // creation.
        if (imageGenerationType == null) {
            j0();
        } else {
            getViewModel().setImageType(imageGenerationType);
        }
    }

    @Override
    public final View L(LayoutInflater inflater, ViewGroup viewGroup, Bundle bundle) {
        ha.j_2.f(inflater, "inflater");
        View view = inflater.inflate(R.layout.dialog_fragment_generate_image, viewGroup, false);
        // Each lookup stores its id first, so the exception below can name the first view that was
        // missing.
        int i = R.id.btn_generate;
        GCPrimaryButton gCPrimaryButton = (GCPrimaryButton) ViewFinder.findView(view, R.id.btn_generate);
        if (gCPrimaryButton != null) {
            i = R.id.cl_app_bar;
            ConstraintLayout constraintLayout = (ConstraintLayout) ViewFinder.findView(view, R.id.cl_app_bar);
            if (constraintLayout != null) {
                i = R.id.et_image_desc;
                GCEditText gCEditText = (GCEditText) ViewFinder.findView(view, R.id.et_image_desc);
                if (gCEditText != null) {
                    i = R.id.iv_btn_close;
                    ImageView imageView = (ImageView) ViewFinder.findView(view, R.id.iv_btn_close);
                    if (imageView != null) {
                        i = R.id.nested_scroll_view;
                        NestedScrollView nestedScrollView = (NestedScrollView) ViewFinder.findView(view, R.id.nested_scroll_view);
                        if (nestedScrollView != null) {
                            i = R.id.rv_images;
                            RecyclerView recyclerView = (RecyclerView) ViewFinder.findView(view, R.id.rv_images);
                            if (recyclerView != null) {
                                i = R.id.tv_header;
                                TextView textView = (TextView) ViewFinder.findView(view, R.id.tv_header);
                                if (textView != null) {
                                    i = R.id.tv_loading;
                                    TextView textView2 = (TextView) ViewFinder.findView(view, R.id.tv_loading);
                                    if (textView2 != null) {
                                        this.binding = new DialogFragmentGenerateImageBinding((ConstraintLayout) view, gCPrimaryButton, constraintLayout, gCEditText, imageView, nestedScrollView, recyclerView, textView, textView2);
                                        final class CloseAction extends ha.k_2 implements ga.a_2 {
                                            CloseAction() {
                                                super(0);
                                            }

                                            @Override
                                            public final Object invoke() {
                                                GenerateImageDialogFragment.this.k0(false, false);
                                                return w9.i_2.a;
                                            }
                                        }
                                        ClickBinder.bindOnClick(imageView, new CloseAction());
                                        DialogFragmentGenerateImageBinding dialogBinding = this.binding;
                                        ha.j_2.c(dialogBinding);
                                        GCPrimaryButton btnGenerate = (GCPrimaryButton) dialogBinding.btnGenerate;
                                        ha.j_2.e(btnGenerate, "binding.btnGenerate");
                                        final class GenerateAction extends ha.k_2 implements ga.a_2 {
                                            GenerateAction() {
                                                super(0);
                                            }

                                            @Override
                                            public final Object invoke() {
                                                GenerateImageDialogFragment fragment = GenerateImageDialogFragment.this;
                                                DialogFragmentGenerateImageBinding currentBinding = fragment.binding;
                                                ha.j_2.c(currentBinding);
                                                String text = ((GCEditText) currentBinding.etImageDesc).getText();
                                                // An empty description shows an inline error and
                                                // starts no request.
                                                if (text.length() == 0) {
                                                    DialogFragmentGenerateImageBinding errorBinding = fragment.binding;
                                                    ha.j_2.c(errorBinding);
                                                    ((GCEditText) errorBinding.etImageDesc)
                                                            .showError(fragment.y(R.string.err_fill_in_this_field));
                                                } else {
                                                    GenerateImageViewModel viewModel = fragment.getViewModel();
                                                    // The request runs in the view model's scope, so it
                                                    // keeps going when the view is rebuilt and ends with
                                                    // the view model.
                                                    kotlinx.coroutines.g_2.b(o_2.p(viewModel), null, 0,
                                                            new GenerateImagesBlock(viewModel, text, null), 3);
                                                }
                                                return w9.i_2.a;
                                            }
                                        }
                                        ClickBinder.bindOnClick(btnGenerate, new GenerateAction());
                                        DialogFragmentGenerateImageBinding dialogBinding2 = this.binding;
                                        ha.j_2.c(dialogBinding2);
                                        RecyclerView rvImages = (RecyclerView) dialogBinding2.rvImages;
                                        rvImages.getContext();
                                        rvImages.setLayoutManager(new GridLayoutManager(2));
                                        // The load-state cells come first, so placeholders sit at
                                        // the top of the grid while images load.
                                        RecyclerView.e_2[] adapters = {this.loadStateAdapter, this.generatedImagesAdapter};
                                        rvImages.setAdapter(new androidx.recyclerview.widget.e_2(adapters));
                                        // Observers are tied to the view lifecycle, so they stop
                                        // when the view is destroyed while the fragment stays.
                                        getViewModel().imageTypeLiveData.e(A(), this.typeObserver);
                                        getViewModel().imageUrlsLiveData.e(A(), this.imagesObserver);
                                        getViewModel().isLoadingLiveData.e(A(), this.loadingObserver);
                                        getViewModel().errorLiveData.e(A(), this.errorObserver);
                                        DialogFragmentGenerateImageBinding dialogBinding3 = this.binding;
                                        ha.j_2.c(dialogBinding3);
                                        ConstraintLayout constraintLayout2 = dialogBinding3.root;
                                        ha.j_2.e(constraintLayout2, "binding.root");
                                        return constraintLayout2;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @Override
    public final void N() {
        super.N();
        DialogFragmentGenerateImageBinding dialogBinding = this.binding;
        ha.j_2.c(dialogBinding);
        ((RecyclerView) dialogBinding.rvImages).setAdapter(null);
        this.binding = null;
    }
}
