/*
 * A non-cancelable dialog that uploads the file whose Uri arrives in its arguments and reports the
 * outcome. onCreate reads the Uri, dismissing at once when there is none, and starts the upload on
 * a lazily resolved view model. onCreateView inflates the layout, binds its views and observes the
 * view model's file name, progress and result on the view lifecycle. The result handler passes the
 * file or the error to an optional callback and then dismisses. The binding exists only between
 * onCreateView and onDestroyView, and the observers rely on that window.
 */
package app.observers;

import androidx.viewbinding.ViewBindings;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Observer;

import app.binding.LayoutBindings;
import app.dialogs.KeyboardAwareDialogFragment;
import app.events.EventObserver;
import util.ResultUtils;


import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import plus.adaptive.goatchat.R;
import plus.adaptive.goatchat.data.model.GCFile;

import kotlin.Lazy;
import kotlin.Result;
import kotlin.Unit;

public final class FileUploadDialog extends KeyboardAwareDialogFragment {
    public static final int initialFlag = 0;
    /**
     * Set in onCreateView and cleared in onDestroyView; the observers assert it is non-null, which
     * holds because they observe on the view lifecycle.
     */
    public LayoutBindings binding;
    /**
     * Optional receiver of the upload outcome; nothing here assigns it, so it is public for the
     * host to set.
     */
    public Callback callback;
    /**
     * Resolves the FileUploadViewModel at first use, synchronized so concurrent first reads share
     * one instance.
     */
    public final Lazy viewModelLazy;
    /** The uploaded file's name fills the file name text. */
    public final Observer<String> fileObserver;
    /** Upload progress (0..1) fills the progress bar in percent. */
    public final Observer<Float> progressObserver;
    public final EventObserver<Result<GCFile>> resultObserver;

    public FileUploadDialog() {
        Lazy lazy = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new FileUploadViewModelLazy(this));
        this.viewModelLazy = lazy;

        this.fileObserver = fileName -> {
            LayoutBindings currentBinding = this.binding;
            Intrinsics.checkNotNull(currentBinding);
            ((TextView) currentBinding.savedState).setText(fileName);
        };
        this.progressObserver = progress -> {
            LayoutBindings currentBinding = this.binding;
            Intrinsics.checkNotNull(currentBinding);
            ((ProgressBar) currentBinding.emptyView).setProgress((int) (progress.floatValue() * 100));
        };

        class ResultHandler extends Lambda implements Function1 {
            ResultHandler() {
                super(1);
            }

            @Override
            public final Object invoke(Object resultBox) {
                // A failed Result yields no file, so the cast is only attempted on success.
                GCFile file = (GCFile) ResultUtils.getOrNull(resultBox);

                FileUploadDialog dialog = FileUploadDialog.this;
                // Both branches dismiss with dismiss() whether or not a callback is set, so
                // a missing callback never leaves the dialog open.
                if (file == null) {
                    Callback callback = dialog.callback;
                    if (callback != null) {
                        callback.onError(ResultUtils.exceptionOrNull(resultBox));
                    }
                    dialog.dismiss();
                } else {
                    Callback callback = dialog.callback;
                    if (callback != null) {
                        callback.onFileReady(file);
                    }
                    dialog.dismiss();
                }
                return Unit.INSTANCE;
            }
        }

        Function1 resultHandler = new ResultHandler();
        this.resultObserver = new EventObserver<>(resultHandler);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, R.style.Theme_BrideLin_Dialog_Dark);
        // Back presses and outside taps cannot close it mid-upload; only the result handler or a
        // missing Uri dismisses it.
        setCancelable(false);

        Uri fileUri;
        // API 33 adds a typed getParcelable, while older versions use the untyped overload
        // followed by a cast.
        if (Build.VERSION.SDK_INT >= 33) {
            Bundle args = getArguments();
            fileUri = args != null ? args.getParcelable("extra_file_uri", Uri.class) : null;
        } else {
            Bundle args = getArguments();
            fileUri = args != null ? (Uri) args.getParcelable("extra_file_uri") : null;
        }

        // Without a Uri there is nothing to upload, so the dialog closes straight away.
        if (fileUri == null) {
            dismiss();
        } else {
            Lazy lazy = this.viewModelLazy;
            ((FileUploadViewModel) lazy.getValue()).uploadFile(fileUri);
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");

        View root = inflater.inflate(R.layout.dialog_fragment_file_upload, container, false);

        // missingId tracks the lookup in progress so a failure names the first absent view; if the
        // progress bar is missing, the message names R.id.progress_bar.
        int missingId = R.id.iv_goat_chat_a_i;
        ImageView faviconView = (ImageView) ViewBindings.findChildViewById(root, R.id.iv_goat_chat_a_i);
        if (faviconView != null) {
            missingId = R.id.iv_parsed_fav_icon;
            ImageView parsedFavIconView = (ImageView) ViewBindings.findChildViewById(root, R.id.iv_parsed_fav_icon);
            if (parsedFavIconView != null) {
                missingId = R.id.progress_bar;
                ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(root, R.id.progress_bar);
                if (progressBar != null) {
                    missingId = R.id.tv_file_name;
                    TextView fileNameView = (TextView) ViewBindings.findChildViewById(root, R.id.tv_file_name);
                    if (fileNameView != null) {
                        missingId = R.id.tv_uploading;
                        TextView uploadingView = (TextView) ViewBindings.findChildViewById(root, R.id.tv_uploading);
                        if (uploadingView != null) {
                            // The binding is built only once all five child views have been found.
                            this.binding = new LayoutBindings((ConstraintLayout) root, faviconView, parsedFavIconView, progressBar, fileNameView, uploadingView, 3);

                            Lazy lazy = this.viewModelLazy;
                            FileUploadViewModel viewModel = (FileUploadViewModel) lazy.getValue();
                            // Observing with the view lifecycle owner stops updates after
                            // onDestroyView, when the binding has become null.
                            viewModel.getUploadedFileName().observe(getViewLifecycleOwner(), this.fileObserver);

                            ((FileUploadViewModel) lazy.getValue()).getUploadProgress().observe(getViewLifecycleOwner(), this.progressObserver);

                            ((FileUploadViewModel) lazy.getValue()).getUploadResult().observe(getViewLifecycleOwner(), this.resultObserver);

                            LayoutBindings binding = this.binding;
                            Intrinsics.checkNotNull(binding);
                            ConstraintLayout rootLayout = binding.getRootLayout();
                            Intrinsics.checkNotNullExpressionValue(rootLayout, "binding.root");
                            return rootLayout;
                        }
                    }
                }
            }
        }

        // Reached only when a lookup fails; the exception carries the resource name of missingId.
        String resName = root.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resName));
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Dropped so the destroyed view hierarchy is not held once the view is gone.
        this.binding = null;
    }

    /**
     * Each handled result calls one of these: onError with the failure cause, or onFileReady with
     * the uploaded file.
     */
    public interface Callback {
        void onError(Throwable cause);
        void onFileReady(GCFile file);
    }
}
