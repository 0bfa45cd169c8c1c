/*
 * Runs a contact form where the user types an e-mail and a problem description, attaches images or
 * videos, and sends a support case. Views are bound by hand in onCreateView, which wires the back,
 * attach and send clicks and subscribes three observers to the view model's files, loading and
 * events data. Picked media goes to UploadFilesLambda and a valid form goes to SubmitCaseLambda,
 * each launched in the view model's scope. updateSendButton runs whenever files or loading change
 * and keeps the attach and send buttons in step with that state. onDestroyView drops the binding.
 */
package plus.adaptive.goatchat.ui.settings.support;

import android.os.Bundle;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.PickVisualMediaRequest;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.os.BundleKt;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import app.dialogs.BaseFragment;

import app.text.ClickBinder;

import contactus.ContactUsErrorDialog;
import contactus.ContactUsFile;
import contactus.ContactUsFilesAdapter;
import contactus.ContactUsViewModel;
import contactus.SubmitCaseLambda;
import contactus.UploadFilesLambda;

import databinding.ContactUsBinding;

import info.InfoDialogFragment;

import app.events.EventObserver;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.Lazy;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import plus.adaptive.goatchat.R;
import plus.adaptive.goatchat.core.ui.view.GCEditText;
import plus.adaptive.goatchat.core.ui.view.GCPrimaryButton;

public final class ContactUsFragment extends BaseFragment {
    public static final int defaultInt;
    /**
     * Set only between onCreateView and onDestroyView, so code that may run outside that window
     * checks it for null.
     */
    public ContactUsBinding binding;
    /**
     * Registered in a field initializer, before the fragment is created, as the Activity Result
     * API requires; the upload runs in the view model's scope, not the view's.
     */
    public final ActivityResultLauncher attachFileLauncher = registerForActivityResult(new ActivityResultContracts.PickMultipleVisualMedia(),
            // The picked files are uploaded; the list is passed on
            // without a null or empty check
            uris -> kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(getViewModel()), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT,
                    (scope, continuation) -> new UploadFilesLambda(getViewModel(), (List) uris).invoke(continuation)));
    // The attached files: an empty list hides the files view,
    // otherwise the adapter gets the new list; then the buttons follow
    public final Observer<List<ContactUsFile>> filesObserver = files -> {
        // The binding is used without a null check; this observer is registered with the view
        // lifecycle owner, so it fires only while the view and its binding exist.
        RecyclerView rvFiles = this.binding.rvFiles;
        // An empty list only hides the view and does not clear the adapter's items, so the next
        // non-empty list is diffed against the last one shown.
        if (files.isEmpty()) {
            rvFiles.setVisibility(View.GONE);
        } else {
            rvFiles.setVisibility(View.VISIBLE);
            // This is the adapter set in onCreateView; the cast expects no other adapter to be
            // installed.
            ContactUsFilesAdapter filesAdapter = (ContactUsFilesAdapter) rvFiles.getAdapter();
            // The diff is computed before the items are swapped, so it gives the inserts, removals
            // and changes from the old list to the new; dispatching after the swap updates only
            // those rows.
            DiffUtil.DiffResult result = DiffUtil.calculateDiff(new ContactUsFilesAdapter.ContactUsFileDiffCallback(filesAdapter.items, files));
            filesAdapter.items.clear();
            filesAdapter.items.addAll(files);
            result.dispatchUpdatesTo(filesAdapter);
        }
        updateSendButton();
    };
    // Loading changes the form's buttons
    public final Observer<Boolean> loadingObserver = loading -> updateSendButton();
    /**
     * Fed by the view model's events; each event holds a kotlin.Result that ResultHandler splits
     * into success and failure.
     */
    public final EventObserver<kotlin.Result<Object>> resultObserver;
    /**
     * Resolved on the first getViewModel call and then cached; SYNCHRONIZED means concurrent first
     * calls still create one instance.
     */
    public final Lazy viewModel = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new ViewModelSupplier(this));

    static {
        defaultInt = 0;
    }

    /**
     * Builds only resultObserver; its handler is a local class that captures this fragment.
     */
    public ContactUsFragment() {
        // Shows the success dialog, or the error dialog with the failure's message
        final class ResultHandler extends Lambda implements Function1 {
            @Override
            public final Object invoke(Object event) {
                boolean succeeded = util.ResultUtils.isSuccess(event);
                Fragment fragment = ContactUsFragment.this;
                if (succeeded) {
                    InfoDialogFragment dialog = InfoDialogFragment.Companion.newInstance(fragment.getString(R.string.contact_us_success_title),
                            fragment.getString(R.string.contact_us_success_subtitle));
                    // The success dialog is given a dismiss callback, while the error dialog is
                    // given none.
                    // The case is sent: the dialog's dismissal leaves the screen
                    dialog.listener = () -> androidx.navigation.fragment.FragmentKt.findNavController(fragment).popBackStack();
                    dialog.show(fragment.getChildFragmentManager(), kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(InfoDialogFragment.class).getSimpleName());
                } else {
                    // A missing exception or a null message puts null under extra_error_msg.
                    Throwable error = util.ResultUtils.exceptionOrNull(event);
                    int defaultInt = ContactUsErrorDialog.DEFAULT_VALUE;
                    String message = error != null ? error.getMessage() : null;
                    ContactUsErrorDialog dialog = new ContactUsErrorDialog();
                    // Passing the message as a fragment argument keeps it if the dialog is
                    // recreated.
                    dialog.setArguments(BundleKt.bundleOf(new Pair<>("extra_error_msg", message)));
                    dialog.show(fragment.getChildFragmentManager(), kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(ContactUsErrorDialog.class).getSimpleName());
                }
                return Unit.INSTANCE;
            }

            public ResultHandler() {
                super(1);
            }
        }
        resultObserver = new EventObserver<>(new ResultHandler());
    }

    // Sending and attaching stay disabled while loading or while an attached file has no URL yet
    public final void updateSendButton() {
        View addFileButton;
        GCPrimaryButton sendButton;
        // State is read from the view model's LiveData rather than from the observer arguments, so
        // both observers can share this one method.
        Boolean loading = getViewModel().loading.getValue();
        // A loading value that was never set counts as not loading.
        boolean booleanValue = loading == null ? Boolean.FALSE : loading;
        List<ContactUsFile> files = getViewModel().files.getValue();
        // No files yet is treated as an empty list, which has no pending file.
        Iterable iterable = (Iterable) (files == null ? EmptyList.INSTANCE : files);
        boolean hasPendingFile = false;
        // The scan stops at the first file whose url is null or empty; for urls [set, empty, set],
        // the second marks a pending file and the third is never checked.
        if (!(iterable instanceof Collection) || !((Collection) iterable).isEmpty()) {
            Iterator it = iterable.iterator();
            while (it.hasNext()) {
                CharSequence url = ((ContactUsFile) it.next()).url;
                if (url == null || url.length() == 0) {
                    hasPendingFile = true;
                    break;
                }
            }
        }
        // Worked cases: not loading with every url set enables both buttons, while loading or any
        // file without a url disables both.
        boolean enabled = !booleanValue && !hasPendingFile;
        ContactUsBinding contactUsBinding = this.binding;
        // With no binding (no view), the buttons are left alone, though the state above was still
        // read.
        if (contactUsBinding != null) {
            addFileButton = contactUsBinding.llBtnAddFile;
        } else {
            addFileButton = null;
        }
        if (addFileButton != null) {
            addFileButton.setEnabled(enabled);
        }
        ContactUsBinding contactUsBinding2 = this.binding;
        if (contactUsBinding2 != null) {
            sendButton = contactUsBinding2.btnSend;
        } else {
            sendButton = null;
        }
        if (sendButton != null) {
            sendButton.setEnabled(enabled);
        }
    }

    /**
     * Every call goes through the lazy field, so whichever path calls first resolves the view
     * model through ViewModelSupplier.
     */
    public final ContactUsViewModel getViewModel() {
        return (ContactUsViewModel) this.viewModel.getValue();
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // The view is inflated without attaching it; the fragment manager adds the returned root
        // to the container.
        View view = layoutInflater.inflate(R.layout.fragment_contact_us, viewGroup, false);
        // missingId tracks the id being looked up, so the exception at the end names the first
        // missing view.
        int missingId = R.id.btn_send;
        GCPrimaryButton sendButton = (GCPrimaryButton) ViewBindings.findChildViewById(view, missingId);
        if (sendButton != null) {
            missingId = R.id.cl_app_bar;
            ConstraintLayout appBar = (ConstraintLayout) ViewBindings.findChildViewById(view, missingId);
            if (appBar != null) {
                missingId = R.id.cl_files_header;
                ConstraintLayout filesHeader = (ConstraintLayout) ViewBindings.findChildViewById(view, missingId);
                if (filesHeader != null) {
                    missingId = R.id.et_email;
                    GCEditText emailInput = (GCEditText) ViewBindings.findChildViewById(view, missingId);
                    if (emailInput != null) {
                        missingId = R.id.et_problem;
                        GCEditText problemInput = (GCEditText) ViewBindings.findChildViewById(view, missingId);
                        if (problemInput != null) {
                            missingId = R.id.iv_btn_go_back;
                            ImageView backButton = (ImageView) ViewBindings.findChildViewById(view, missingId);
                            if (backButton != null) {
                                missingId = R.id.ll_btn_add_file;
                                LinearLayout addFileButton = (LinearLayout) ViewBindings.findChildViewById(view, missingId);
                                if (addFileButton != null) {
                                    missingId = R.id.nested_scroll_view;
                                    NestedScrollView nestedScrollView = (NestedScrollView) ViewBindings.findChildViewById(view, missingId);
                                    if (nestedScrollView != null) {
                                        missingId = R.id.rv_files;
                                        RecyclerView filesList = (RecyclerView) ViewBindings.findChildViewById(view, missingId);
                                        if (filesList != null) {
                                            missingId = R.id.tv_files_header;
                                            TextView filesHeaderText = (TextView) ViewBindings.findChildViewById(view, missingId);
                                            if (filesHeaderText != null) {
                                                missingId = R.id.tv_problem_input_error;
                                                TextView problemInputError = (TextView) ViewBindings.findChildViewById(view, missingId);
                                                if (problemInputError != null) {
                                                    // The app bar, files header, scroll view, header
                                                    // text and problem error views are only checked for
                                                    // presence and are not kept in the binding.
                                                    this.binding = new ContactUsBinding((ConstraintLayout) view, sendButton, emailInput, problemInput, backButton, addFileButton, filesList);
                                                    final class NavigateBackAction extends Lambda implements Function0 {
                                                        @Override
                                                        public final Object invoke() {
                                                            // Pops this screen off the navigation back stack,
                                                            // the same step the success dialog takes when it is
                                                            // dismissed.
                                                            androidx.navigation.fragment.FragmentKt.findNavController(ContactUsFragment.this).popBackStack();
                                                            return Unit.INSTANCE;
                                                        }

                                                        public NavigateBackAction() {
                                                            super(0);
                                                        }
                                                    }
                                                    ClickBinder.bind(backButton, new NavigateBackAction());
                                                    // Opens the image picker for an attachment
                                                    final class AttachFileAction extends Lambda implements Function0 {
                                                        @Override
                                                        public final Object invoke() {
                                                            // Asks the picker for images and videos.
                                                            ActivityResultLauncher launcher = ContactUsFragment.this.attachFileLauncher;
                                                            ActivityResultContracts.PickVisualMedia.ImageAndVideo mediaType = ActivityResultContracts.PickVisualMedia.ImageAndVideo.INSTANCE;
                                                            PickVisualMediaRequest request = new PickVisualMediaRequest.Builder()
                                                                    .setMediaType(mediaType).build();
                                                            // The chosen uris arrive in the callback registered
                                                            // on attachFileLauncher; cancelling the picker
                                                            // delivers an empty list.
                                                            launcher.launch(request);
                                                            return Unit.INSTANCE;
                                                        }

                                                        public AttachFileAction() {
                                                            super(0);
                                                        }
                                                    }
                                                    ClickBinder.bind(addFileButton, new AttachFileAction());
                                                    // Validates the e-mail and the problem text, then sends them
                                                    final class SendMessageAction extends Lambda implements Function0 {
                                                        @Override
                                                        public final Object invoke() {
                                                            ContactUsFragment fragment = ContactUsFragment.this;
                                                            ContactUsBinding emailBinding = fragment.binding;
                                                            GCEditText emailField;
                                                            String email;
                                                            // Each field is read through a null-checked binding,
                                                            // so a click after the view is gone yields null text
                                                            // and no error can be shown.
                                                            if (emailBinding != null && (emailField = emailBinding.etEmail) != null) {
                                                                email = emailField.getText();
                                                            } else {
                                                                email = null;
                                                            }
                                                            ContactUsBinding problemBinding = fragment.binding;
                                                            GCEditText problemField;
                                                            String message;
                                                            if (problemBinding != null && (problemField = problemBinding.etProblem) != null) {
                                                                message = problemField.getText();
                                                            } else {
                                                                message = null;
                                                            }
                                                            // Checks run in order and stop at the first failure,
                                                            // so one click shows at most one error, and the
                                                            // e-mail is reported before the problem text.
                                                            if (email == null || email.length() == 0) {
                                                                ContactUsBinding currentBinding = fragment.binding;
                                                                if (currentBinding != null) {
                                                                    GCEditText field = currentBinding.etEmail;
                                                                    if (field != null) {
                                                                        field.showError(fragment.getString(R.string.err_fill_in_this_field));
                                                                    }
                                                                }
                                                            } else if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
                                                                ContactUsBinding currentBinding = fragment.binding;
                                                                if (currentBinding != null) {
                                                                    GCEditText field = currentBinding.etEmail;
                                                                    if (field != null) {
                                                                        field.showError(fragment.getString(R.string.err_incorrect_email));
                                                                    }
                                                                }
                                                            } else if (message == null || message.length() == 0) {
                                                                ContactUsBinding currentBinding = fragment.binding;
                                                                if (currentBinding != null) {
                                                                    GCEditText field = currentBinding.etProblem;
                                                                    if (field != null) {
                                                                        field.showError(fragment.getString(R.string.err_fill_in_this_field));
                                                                    }
                                                                }
                                                            } else {
                                                                ContactUsViewModel contactUsViewModel = fragment.getViewModel();
                                                                // The submission runs in the view model's scope, so
                                                                // destroying the fragment's view does not cancel it.
                                                                kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(contactUsViewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> new SubmitCaseLambda(contactUsViewModel, email, message).invoke(continuation));
                                                            }
                                                            return Unit.INSTANCE;
                                                        }

                                                        public SendMessageAction() {
                                                            super(0);
                                                        }
                                                    }
                                                    ClickBinder.bind(sendButton, new SendMessageAction());
                                                    filesList.getContext();
                                                    // Attached files are shown three per row.
                                                    filesList.setLayoutManager(new GridLayoutManager(filesList.getContext(), 3));
                                                    filesList.setAdapter(new ContactUsFilesAdapter());
                                                    // A LiveData that already holds a value delivers it
                                                    // on subscription, so a recreated view shows the
                                                    // current files and button state at once.
                                                    getViewModel().files.observe(getViewLifecycleOwner(), this.filesObserver);
                                                    getViewModel().loading.observe(getViewLifecycleOwner(), this.loadingObserver);
                                                    getViewModel().events.observe(getViewLifecycleOwner(), this.resultObserver);
                                                    return this.binding.root;
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the eleven lookups returns null.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Cleared so the fragment does not keep the destroyed view tree; later reads see null,
        // which updateSendButton and the send action check for.
        this.binding = null;
    }
}
