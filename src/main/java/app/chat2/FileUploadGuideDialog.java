/*
 * Bottom sheet that shows a file-upload guide and closes from either its header close control or
 * its continue button. onCreateView inflates the layout, requires both views, builds the binding
 * and attaches the two dismiss handlers. onDestroyView drops the binding, and onDismiss runs the
 * optional dismissListener after the base dismissal.
 */
package app.chat2;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import app.dialogs.ShortBottomSheetDialog;
import app.text.ClickBinder;

import app.ui.binding.FileUploadGuideBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import plus.adaptive.goatchat.R;
import plus.adaptive.goatchat.core.ui.view.GCBigTextPrimaryButton;
import plus.adaptive.goatchat.core.ui.view.GCBottomDialogHeader;

import androidx.viewbinding.ViewBindings;

/**
 * Bottom dialog with guidance on uploading files.
 */
public final class FileUploadGuideDialog extends ShortBottomSheetDialog {
  /**
   * Called from onDismiss, if set.
   */
  public Function0<Unit> dismissListener;
  /**
   * Set in onCreateView and cleared in onDestroyView, so it is only usable while the view exists;
   * the checkNotNull calls below assert that it is set.
   */
  public FileUploadGuideBinding binding;

  public interface DismissListener {
  }

  @Override
  public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
    Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
    View view = layoutInflater.inflate(R.layout.dialog_fragment_file_upload_guide, viewGroup, false);
    // missingId tracks the lookup in progress, first the continue button and then the header, so
    // the exception at the end names whichever was absent first.
    int missingId = R.id.btn_continue;
    // rootView holds the continue button found here, not the layout root.
    View rootView = (GCBigTextPrimaryButton) ViewBindings.findChildViewById(view, missingId);
    if (rootView != null) {
      int headerId = R.id.header;
      GCBottomDialogHeader header = (GCBottomDialogHeader) ViewBindings.findChildViewById(view, headerId);
      if (header != null) {
        this.binding = new FileUploadGuideBinding(
            (LinearLayout) view,
            (GCBigTextPrimaryButton) rootView,
            header,
            7
        );
        // Closing from the header and pressing continue both just dismiss, which in turn reaches
        // onDismiss and the listener.
        header.setOnCloseClickListener(new Function0<Unit>() {
          @Override
          public final Unit invoke() {
            FileUploadGuideDialog.this.dismiss();
            return Unit.INSTANCE;
          }
        });
        FileUploadGuideBinding fileUploadGuideBinding = this.binding;
        Intrinsics.checkNotNull(fileUploadGuideBinding);
        final GCBigTextPrimaryButton btnContinue = (GCBigTextPrimaryButton) fileUploadGuideBinding.btnContinue;
        Intrinsics.checkNotNullExpressionValue(btnContinue, "binding.btnContinue");
        ClickBinder.bindClick(btnContinue, new Function0<Object>() {
          @Override
          public final Object invoke() {
            FileUploadGuideDialog.this.dismiss();
            return Unit.INSTANCE;
          }
        });
        FileUploadGuideBinding rootBinding = this.binding;
        Intrinsics.checkNotNull(rootBinding);

        LinearLayout root = (LinearLayout) rootBinding.root;
        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
        return root;
      } else {
        missingId = headerId;
      }
    }
    String resourceName = view.getResources().getResourceName(missingId);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    this.binding = null;
  }

  @Override
  public void onDismiss(DialogInterface dialogInterface) {
    Intrinsics.checkNotNullParameter(dialogInterface, "dialog");
    // The listener is invoked only after the base onDismiss has run.
    super.onDismiss(dialogInterface);
    final Function0<Unit> listener = this.dismissListener;
    if (listener != null) {
      listener.invoke();
    }
  }
}
