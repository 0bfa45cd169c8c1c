/*
 * Runs a file upload inside a dialog. onCreate reads the file_uri argument and asks the view model
 * to upload it; onCreateView builds the view binding and subscribes three observers to the view
 * model's file name, progress and result LiveData; onDestroyView drops the binding. While the
 * upload runs, the observers fill the loading card. The result observer either hands the bookmark
 * and chat to the UploadListener and dismisses, or replaces the loading card with an error card
 * that dismisses on tap. A single lazily resolved view model serves all these steps.
 */
package app.assistant.fileviewer;

import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import app.ui.binding.DialogFragmentAIFileUploadBinding;
import app.dialogs.KeyboardAwareDialogFragment;
import app.events.EventObserver;
import app.binding.LayoutBindings;
import app.network.ApiException;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.lifecycle.Observer;
import util.ResultUtils;
import app.text.ClickBinder;

import androidx.fragment.app.DialogFragment;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.ranges.RangesKt;

import plus.adaptive.goatchat.R;
import plus.adaptive.bridelin.data.model.browser.AIBrowserBookmark;
import plus.adaptive.bridelin.data.model.browser.FileChat;
import androidx.viewbinding.ViewBindings;

public final class FileUploadDialogFragment extends KeyboardAwareDialogFragment {
    public static final int $stable;
    /**
     * Set in onCreateView and cleared in onDestroyView. The two loading-card observers skip their
     * work while it is null, but the failure path of resultObserver requires it.
     */
    public DialogFragmentAIFileUploadBinding binding;
    /**
     * Not assigned in this class; a caller must set it before the result arrives in order to
     * receive the uploaded bookmark and chat.
     */
    public UploadListener listener;
    /**
     * Resolved once, on the first getValue(), through ViewModelInitializer with this fragment as
     * the ViewModelStoreOwner. SYNCHRONIZED makes concurrent first reads share one instance.
     */
    public final Lazy viewModel = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new ViewModelInitializer(this));
    /** The uploaded file's name fills the loading card. */
    public final Observer<String> progressObserver = fileName -> {
        DialogFragmentAIFileUploadBinding currentBinding = this.binding;
        // A null binding means no view exists yet or any more, so the name is dropped.
        if (currentBinding != null) {
            currentBinding.tvFileName.setText(fileName);
        }
    };
    /**
     * Upload progress moves the progress guideline of the loading card, held within the card (the
     * view model's progress runs up to 1.3).
     */
    public final Observer<Float> errorObserver = progress -> {
        DialogFragmentAIFileUploadBinding currentBinding = this.binding;
        if (currentBinding != null) {
            // A ConstraintSet copied from clProgress changes only this guideline's percent and
            // reapplies every other constraint unchanged.
            ConstraintSet constraintSet = new ConstraintSet();
            constraintSet.clone(currentBinding.clProgress);
            // Example: 1.3 becomes 1.0, -0.2 becomes 0.0, and 0.45 stays 0.45.
            constraintSet.setGuidelinePercent(currentBinding.gProgress.getId(), RangesKt.coerceIn(progress.floatValue(), 0.0f, 1.0f));
            constraintSet.applyTo(currentBinding.clProgress);
        }
    };
    /**
     * Assigned in the constructor, so it exists before onCreateView subscribes it.
     */
    public final EventObserver<Object> resultObserver;

    static {
        $stable = 0;
    }

    /** Told of the uploaded file's bookmark and its chat (the assistant tab opens the chat). */
    public interface UploadListener {
        void onUploaded(AIBrowserBookmark bookmark, FileChat chat);
    }

    public FileUploadDialogFragment() {
        final class ResultHandler extends Lambda implements Function1 {
            @Override
            public final Object invoke(Object o) {
                // The success branch needs both a result that is not a failure and a non-null
                // value from getOrNull. Any other combination takes the error branch.
                boolean failed = ResultUtils.isFailure(o);
                FileAnalysisResult fileAnalysisResult = (FileAnalysisResult) ResultUtils.getOrNull(o);
                FileUploadDialogFragment fileUploadDialogFragment = FileUploadDialogFragment.this;
                if (!failed && fileAnalysisResult != null) {
                    UploadListener uploadListener = fileUploadDialogFragment.listener;
                    // With no listener, nothing is opened but dismiss() still runs.
                    if (uploadListener != null) {
                        AIBrowserBookmark bookmark = fileAnalysisResult.bookmark;
                        Intrinsics.checkNotNullParameter(bookmark, "bookmark");
                        // checkNotNullParameter throws if fileChat is null, so a success result
                        // must carry a chat before the listener is called.
                        FileChat chat = fileAnalysisResult.fileChat;
                        Intrinsics.checkNotNullParameter(chat, "chat");
                        uploadListener.onUploaded(bookmark, chat);
                    }
                    // dismiss() runs after the listener returns, so an exception thrown from
                    // onUploaded would skip it.
                    fileUploadDialogFragment.dismiss();
                } else {
                    DialogFragmentAIFileUploadBinding loadStateBinding = fileUploadDialogFragment.binding;
                    // Throws if the view has been destroyed, so the failure path requires a live
                    // binding when the event arrives.
                    Intrinsics.checkNotNull(loadStateBinding);
                    View cvLoading = loadStateBinding.cvLoading;
                    Intrinsics.checkNotNullExpressionValue(cvLoading, "binding.cvLoading");
                    // The loading card is hidden before the error card is made visible, so the two
                    // are not shown together.
                    cvLoading.setVisibility(View.GONE);
                    DialogFragmentAIFileUploadBinding loadStateBinding2 = fileUploadDialogFragment.binding;
                    Intrinsics.checkNotNull(loadStateBinding2);
                    ConstraintLayout root = loadStateBinding2.root;
                    Intrinsics.checkNotNullExpressionValue(root, "binding.root");
                    // After a failure, a tap anywhere on the root also calls dismiss().
                    ClickBinder.bindClick(root, new DismissOnRootClick(fileUploadDialogFragment));
                    DialogFragmentAIFileUploadBinding loadStateBinding3 = fileUploadDialogFragment.binding;
                    Intrinsics.checkNotNull(loadStateBinding3);
                    // In the error card's bindings, titleView, savedState and emptyView serve as
                    // the title, subtitle and okay button, each cast where it is used.
                    LayoutBindings layoutBinding = loadStateBinding3.iError;
                    View root2 = (CardView) layoutBinding.container;
                    Intrinsics.checkNotNullExpressionValue(root2, "root");
                    root2.setVisibility(View.VISIBLE);
                    // Null when the result was not a failure but carried no value. That case fails
                    // the instanceof check and shows the unknown-error text in the non-API branch.
                    Throwable exception = ResultUtils.exceptionOrNull(o);
                    boolean isApiException = exception instanceof ApiException;
                    Object titleView = layoutBinding.titleView;
                    Object subtitleView = layoutBinding.savedState;
                    if (isApiException) {
                        ApiException error = (ApiException) exception;
                        Integer code = error.code;
                        // Code -2 is shown as the upload size limit error.
                        if (code == null || code.intValue() != -2) {
                            // Any other API error, including one with no code, shows its message
                            // as the title, falls back to the unknown-error text when the message
                            // is null, and hides the subtitle.
                            TextView tvTitle = (TextView) titleView;
                            String message = error.getMessage();
                            tvTitle.setText(message == null
                                    ? fileUploadDialogFragment.getString(R.string.notif_unknown_error)
                                    : message);
                            View tvSubtitle = (TextView) subtitleView;
                            Intrinsics.checkNotNullExpressionValue(tvSubtitle, "tvSubtitle");
                            tvSubtitle.setVisibility(View.GONE);
                        } else {
                            ((TextView) titleView).setText(
                                    fileUploadDialogFragment.getString(R.string.err_a_i_file_upload_size_limit_title));
                            // The size limit case is the only one that shows the subtitle, so it
                            // is made visible here and hidden in the other two branches.
                            TextView tvSubtitle2 = (TextView) subtitleView;
                            Intrinsics.checkNotNullExpressionValue(tvSubtitle2, "tvSubtitle");
                            tvSubtitle2.setVisibility(View.VISIBLE);
                            tvSubtitle2.setText(
                                    fileUploadDialogFragment.getString(R.string.err_a_i_file_upload_size_limit_subtitle));
                        }
                    } else {
                        TextView tvTitle2 = (TextView) titleView;
                        String message2;
                        // The assignment inside the condition reads the message once, and both a
                        // null exception and a null message fall back to the unknown-error string.
                        if (exception == null || (message2 = exception.getMessage()) == null) {
                            message2 = fileUploadDialogFragment.getString(R.string.notif_unknown_error);
                        }
                        tvTitle2.setText(message2);
                        View tvSubtitle3 = (TextView) subtitleView;
                        Intrinsics.checkNotNullExpressionValue(tvSubtitle3, "tvSubtitle");
                        tvSubtitle3.setVisibility(View.GONE);
                    }
                    TextView tvBtnOkay = (TextView) layoutBinding.emptyView;
                    Intrinsics.checkNotNullExpressionValue(tvBtnOkay, "tvBtnOkay");
                    // Because the dialog is not cancelable, the okay button and the root click are
                    // ways to close it after a failure.
                    ClickBinder.bindClick(tvBtnOkay, new DismissOnOkayClick(fileUploadDialogFragment));
                }
                return Unit.INSTANCE;
            }

            public ResultHandler() {
                super(1);
            }
        }
        // The same handler instance serves every result event delivered through the EventObserver.
        this.resultObserver = new EventObserver<>(new ResultHandler());
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NORMAL, R.style.Theme_BrideLin_Dialog_AIFileUpload);
        // Back presses and outside taps do not close the dialog; it closes when dismiss() is
        // called, as the result and click handlers in this class do.
        setCancelable(false);
        Uri fileUri;
        // From API 33 the typed getParcelable overload is used, since the untyped one is
        // deprecated there. Both read the same file_uri key and give null when there are no
        // arguments.
        if (Build.VERSION.SDK_INT >= 33) {
            Bundle arguments = this.getArguments();
            fileUri = arguments != null
                    ? arguments.getParcelable("file_uri", Uri.class)
                    : null;
        } else {
            Bundle arguments = this.getArguments();
            fileUri = arguments != null
                    ? (Uri) arguments.getParcelable("file_uri")
                    : null;
        }

        // Without a file_uri argument no upload starts, and dismiss() is called instead.
        if (fileUri != null) {
            // This first getValue() resolves the view model before any view exists, so the upload
            // starts before onCreateView subscribes. LiveData hands the latest values to the
            // observers once they become active.
            FileUploadViewModel viewModel = (FileUploadViewModel) this.viewModel.getValue();
            viewModel.uploadFile(fileUri);
        } else {
            dismiss();
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ConstraintLayout root;
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Inflated without attaching to the container; the dialog fragment adds the returned root
        // itself.
        View view = inflater.inflate(R.layout.dialog_fragment_a_i_file_upload, container, false);

        // The id of the first view that is not found is reported in the exception.
        int id = R.id.cl_progress;
        ConstraintLayout clProgress = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.cl_progress);
        // The labeled block lets a miss among the top-level views break out to the final throw. A
        // miss inside the error card throws earlier and resolves the name through iError's
        // resources.
        missingView: {
            if (clProgress != null) {
                id = R.id.cv_loading;
                CardView cvLoading = (CardView) ViewBindings.findChildViewById(view, R.id.cv_loading);
                if (cvLoading != null) {
                    id = R.id.g_progress;
                    Guideline gProgress = (Guideline) ViewBindings.findChildViewById(view, R.id.g_progress);
                    if (gProgress != null) {
                        id = R.id.i_error;
                        View iError = ViewBindings.findChildViewById(view, R.id.i_error);
                        if (iError != null) {
                            id = R.id.iv_fav_icon;
                            // The error card's own views are looked up inside iError, not from the
                            // root.
                            ImageView ivIcon = (ImageView) ViewBindings.findChildViewById(iError, R.id.iv_fav_icon);
                            if (ivIcon != null) {
                                ImageView ivErrorBrideLin = (ImageView) ViewBindings.findChildViewById(iError,
                                        R.id.iv_goat_chat);
                                if (ivErrorBrideLin != null) {
                                    TextView tvBtnOk = (TextView) ViewBindings.findChildViewById(iError,
                                            R.id.tv_btn_okay);
                                    if (tvBtnOk != null) {
                                        TextView tvSubtitle = (TextView) ViewBindings.findChildViewById(iError,
                                                R.id.tv_subtitle);
                                        if (tvSubtitle != null) {
                                            TextView tvTitle = (TextView) ViewBindings.findChildViewById(iError,
                                                    R.id.tv_title);
                                            if (tvTitle != null) {
                                                // The five views found inside the error card are
                                                // gathered into one LayoutBindings around iError
                                                // cast to CardView.
                                                LayoutBindings layoutBindings = new LayoutBindings((CardView) iError,
                                                        ivIcon, ivErrorBrideLin, tvBtnOk, tvSubtitle, tvTitle, 1);

                                                // These root-level lookups must succeed but are not
                                                // kept. If this one misses, id still holds
                                                // R.id.iv_fav_icon from the earlier lookup, so the
                                                // final throw names it.
                                                if ((ImageView) ViewBindings.findChildViewById(view,
                                                        R.id.iv_fav_icon) != null) {
                                                    if ((ImageView) ViewBindings.findChildViewById(view,
                                                            R.id.iv_goat_chat) != null) {
                                                        id = R.id.tv_description;
                                                        if ((TextView) ViewBindings.findChildViewById(view,
                                                                R.id.tv_description) != null) {
                                                            id = R.id.tv_file_name;
                                                            TextView tvFileName = (TextView) ViewBindings
                                                                    .findChildViewById(view, R.id.tv_file_name);
                                                            if (tvFileName != null) {
                                                                id = R.id.v_progress;
                                                                if (ViewBindings.findChildViewById(view,
                                                                        R.id.v_progress) != null) {
                                                                    // The binding is set before the observers subscribe,
                                                                    // because each observer reads this.binding whenever
                                                                    // a value arrives.
                                                                    this.binding = new DialogFragmentAIFileUploadBinding(
                                                                            (ConstraintLayout) view, clProgress,
                                                                            cvLoading, gProgress, layoutBindings,
                                                                            tvFileName);
                                                                    // Observing with getViewLifecycleOwner() ties each
                                                                    // subscription to the current view, so it ends when
                                                                    // the view is destroyed and a recreated view
                                                                    // subscribes again.
                                                                    Lazy lazy = this.viewModel;
                                                                    ((FileUploadViewModel) lazy.getValue()).getFileNameLiveData()
                                                                            .observe(this.getViewLifecycleOwner(),
                                                                                    this.progressObserver);
                                                                    ((FileUploadViewModel) lazy.getValue()).getProgressLiveData()
                                                                            .observe(this.getViewLifecycleOwner(),
                                                                                    this.errorObserver);
                                                                    ((FileUploadViewModel) lazy.getValue()).getUploadResultLiveData()
                                                                            .observe(this.getViewLifecycleOwner(),
                                                                                    this.resultObserver);
                                                                    DialogFragmentAIFileUploadBinding binding = this.binding;
                                                                    Intrinsics.checkNotNull(binding);
                                                                    root = binding.root;
                                                                    Intrinsics.checkNotNullExpressionValue(root,
                                                                            "binding.root");
                                                                    return root;
                                                                }
                                                            }
                                                        }
                                                    } else {
                                                        id = R.id.iv_goat_chat;
                                                    }
                                                }
                                                break missingView;
                                            }
                                            id = R.id.tv_title;
                                        } else {
                                            id = R.id.tv_subtitle;
                                        }
                                    } else {
                                        id = R.id.tv_btn_okay;
                                    }
                                } else {
                                    id = R.id.iv_goat_chat;
                                }
                            }
                            // Reached when a view inside the error card is missing; id holds the
                            // id of the view whose lookup failed.
                            throw new NullPointerException(
                                    "Missing required view with ID: ".concat(iError.getResources().getResourceName(id)));
                        }
                    }
                }
            }
        }
        // Reached either by the break or by a missing top-level view; in both cases id holds the
        // last id set before the miss.
        throw new NullPointerException(
                "Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Cleared so the fragment does not hold the destroyed view hierarchy; code that reads
        // binding afterwards sees null.
        this.binding = null;
    }
}
