/*
 * Renders the My AI's documents and forwards every action to EditMyAIDocsViewModel, which holds
 * the files, the My AI, a loading flag and the save result. Adding goes through the system
 * document picker and FilePickResultCallback. Removing starts RemoveFileCoroutine in the view
 * model's scope, and Continue sends the current docFiles in a NewUserGoat. The list on screen
 * changes only when docFiles emits: docFilesObserver diffs the new list against the adapter's
 * items. Where a successful save leads depends on the createFlow navigation argument.
 */
package plus.adaptive.goatchat.ui.myai.edit.docs;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.navigation.NavArgsLazy;
import androidx.navigation.fragment.FragmentKt;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.dialogs.BaseFragment;
import app.error.dialog.GenericErrorDialogFragment;
import app.events.EventObserver;
import app.text.ClickBinder;
import app.ui.binding.EditMyAIDocsBinding;
import images.ImageLoader;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import navigation.NavigationHelper;
import org.koin.androidx.viewmodel.GetViewModelKt;
import org.koin.core.context.GlobalContext;
import plus.adaptive.bridelin.data.model.goat.IUserGoat;
import plus.adaptive.bridelin.data.model.goat.NewUserGoat;
import plus.adaptive.bridelin.data.model.goat.UserGoat;
import plus.adaptive.goatchat.R;
import plus.adaptive.goatchat.core.ui.view.MyAIButton;
import ui.myai.docs.EditMyAIDocsFragmentArgs;
import ui.myai.docs.EditMyAIDocsViewModel;
import ui.myai.docs.ExampleAdapter;
import ui.myai.docs.FilePickResultCallback;
import ui.myai.docs.RemoveFileCoroutine;
import ui.myai.docs.ToChatIntroAction;
import util.ResultUtils;

/**
 * The My AI's documents: lists them (examples while there are none), adds one through the file
 * picker and the upload dialog (FilePickResultCallback, FileUploadCallback), removes one from its
 * row, and saves the list with the My AI. A saved list goes on to the chat intro step in the create
 * flow and back otherwise.
 */
public final class EditMyAIDocsFragment extends BaseFragment {
    public static final int DEFAULT_INDEX = 0;

    /** Non-null only between onCreateView and onDestroyView. */
    public EditMyAIDocsBinding binding;

    /**
     * Arguments are read lazily from getArguments, and a missing bundle throws
     * IllegalStateException. In this class args is only read in saveResultObserver's success
     * branch.
     */
    public final NavArgsLazy<EditMyAIDocsFragmentArgs> args = new NavArgsLazy<>(
            Reflection.getOrCreateKotlinClass(EditMyAIDocsFragmentArgs.class), () -> {
                Bundle bundle = getArguments();
                if (bundle == null) {
                    throw new IllegalStateException("Fragment " + this + " has null arguments");
                }
                return bundle;
            });

    /**
     * Resolved through Koin's root scope into this fragment's own ViewModelStore on first access,
     * so the files and save state outlive a view recreation.
     */
    public final Lazy<EditMyAIDocsViewModel> viewModelLazy = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED,
            () -> (EditMyAIDocsViewModel) GetViewModelKt.resolveViewModel(
                    Reflection.getOrCreateKotlinClass(EditMyAIDocsViewModel.class), getViewModelStore(), null,
                    CreationExtras.Empty.INSTANCE, null, GlobalContext.INSTANCE.get().getScopeRegistry().getRootScope(), null));

    /** The picked document goes to FilePickResultCallback, which uploads it. */
    public final ActivityResultLauncher<String[]> filePickerLauncher =
            registerForActivityResult(new ActivityResultContracts.OpenDocument(), new FilePickResultCallback(this));

    /** The documents fill the list; with none the examples show and the button offers to skip. */
    public final Observer<List<IUserGoat.IFile>> docFilesObserver = files -> {
        // Copied into a local and asserted non-null. The observer is tied to the view lifecycle,
        // so binding is set whenever it runs.
        EditMyAIDocsBinding currentBinding = this.binding;
        Intrinsics.checkNotNull(currentBinding);
        // An empty list hides the file list, shows the examples and labels the button
        // skip-and-continue. One or more files show the list with the plain continue label.
        currentBinding.llFiles.setVisibility(files.isEmpty() ? View.GONE : View.VISIBLE);
        currentBinding.llExamples.setVisibility(files.isEmpty() ? View.VISIBLE : View.GONE);
        currentBinding.btnContinue.setText(files.isEmpty() ? getString(R.string.skip_and_continue) : getString(R.string.m_continue));
        RecyclerView.Adapter adapter = currentBinding.rvFiles.getAdapter();
        // setUpViews always installs an EditMyAIDocsAdapter, so this check holds once onCreateView
        // has run.
        if (adapter instanceof EditMyAIDocsAdapter) {
            EditMyAIDocsAdapter docsAdapter = (EditMyAIDocsAdapter) adapter;
            // oldItems is the adapter's own list, and DiffCallback reads it by reference. The diff
            // must be computed before the list is cleared and refilled, or it would compare the
            // new list with itself.
            ArrayList<IUserGoat.IFile> oldItems = docsAdapter.items;
            DiffUtil.DiffResult result = DiffUtil.calculateDiff(new EditMyAIDocsAdapter.DiffCallback(oldItems, files));
            oldItems.clear();
            // The adapter's list receives the elements, not the view model's list object, so later
            // replacements of docFiles do not touch it until the next emission.
            oldItems.addAll(files);
            // Dispatching after the refill gives the adapter insert, remove and change calls that
            // agree with its new size.
            result.dispatchUpdatesTo(docsAdapter);
        }
    };

    /**
     * The app bar shows the My AI's avatar, or the placeholder without one, and its name, or the
     * create label without one.
     */
    public final Observer<UserGoat> myGoatObserver = goat -> {
        EditMyAIDocsBinding currentBinding = this.binding;
        Intrinsics.checkNotNull(currentBinding);
        String avatarUrl = goat != null ? goat.getAvatarUrl() : null;
        String name = goat != null ? goat.getName() : null;
        if (avatarUrl == null || avatarUrl.length() == 0) {
            currentBinding.ivAppBarGoatAvatarPlaceholder.setVisibility(View.VISIBLE);
            currentBinding.cvIvAppBarGoatAvatar.setVisibility(View.GONE);
        } else {
            currentBinding.ivAppBarGoatAvatarPlaceholder.setVisibility(View.GONE);
            currentBinding.cvIvAppBarGoatAvatar.setVisibility(View.VISIBLE);
            ImageLoader.load(currentBinding.ivAppBarGoatAvatar, avatarUrl, R.drawable.bg_image_loading);
        }
        currentBinding.appBarTitle.setText(name == null || name.length() == 0 ? getString(R.string.create) : name);
    };

    /** Saving is disabled while the save runs (a null value fails on unboxing). */
    public final Observer<Boolean> loadingObserver = loading -> {
        EditMyAIDocsBinding currentBinding = this.binding;
        Intrinsics.checkNotNull(currentBinding);
        currentBinding.btnContinue.setEnabled(!loading);
    };

    /** A saved list moves on (create flow) or goes back; a failure shows its message. */
    public final EventObserver<Object> saveResultObserver = new EventObserver<>(result -> {
        if (ResultUtils.isSuccess(result)) {
            // createFlow decides between moving forward to the chat intro and returning to the
            // previous screen.
            if (args.getValue().createFlow) {
                NavigationHelper.navigate(FragmentKt.findNavController(this), new ToChatIntroAction(true));
            } else {
                FragmentKt.findNavController(this).popBackStack();
            }
        } else {
            Throwable error = ResultUtils.exceptionOrNull(result);
            String message = error != null ? error.getMessage() : null;
            // A failure without a message falls back to the generic unknown-error text.
            if (message == null) {
                message = getString(R.string.notif_unknown_error);
            }
            // The tag is the Kotlin class's simple name, which is the same string as the Java
            // simple name used on the other My AI edit screens.
            GenericErrorDialogFragment.GenericErrorDialogFactory.newInstance(null, message, null, 5)
                    .show(getChildFragmentManager(), Reflection.getOrCreateKotlinClass(GenericErrorDialogFragment.class).getSimpleName());
        }
        return Unit.INSTANCE;
    });

    public final EditMyAIDocsViewModel getViewModel() {
        return viewModelLazy.getValue();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View view = inflater.inflate(R.layout.fragment_edit_my_a_i_docs, container, false);
        // Each id is set before its lookup, so the exception at the end names the missing view.
        int missingId = R.id.app_bar_title;
        TextView appBarTitle = (TextView) ViewBindings.findChildViewById(view, R.id.app_bar_title);
        if (appBarTitle != null) {
            missingId = R.id.btn_add_file;
            TextView btnAddFile = (TextView) ViewBindings.findChildViewById(view, R.id.btn_add_file);
            if (btnAddFile != null) {
                missingId = R.id.btn_continue;
                MyAIButton btnContinue = (MyAIButton) ViewBindings.findChildViewById(view, R.id.btn_continue);
                if (btnContinue != null) {
                    missingId = R.id.cv_iv_app_bar_goat_avatar;
                    CardView cvAvatar = (CardView) ViewBindings.findChildViewById(view, R.id.cv_iv_app_bar_goat_avatar);
                    if (cvAvatar != null) {
                        missingId = R.id.iv_app_bar_goat_avatar;
                        ImageView ivAvatar = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_app_bar_goat_avatar);
                        if (ivAvatar != null) {
                            missingId = R.id.iv_app_bar_goat_avatar_placeholder;
                            ImageView ivAvatarPlaceholder = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_app_bar_goat_avatar_placeholder);
                            if (ivAvatarPlaceholder != null) {
                                missingId = R.id.iv_btn_go_back;
                                ImageView ivBtnGoBack = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_btn_go_back);
                                if (ivBtnGoBack != null) {
                                    missingId = R.id.ll_examples;
                                    LinearLayout llExamples = (LinearLayout) ViewBindings.findChildViewById(view, R.id.ll_examples);
                                    if (llExamples != null) {
                                        missingId = R.id.ll_files;
                                        LinearLayout llFiles = (LinearLayout) ViewBindings.findChildViewById(view, R.id.ll_files);
                                        if (llFiles != null) {
                                            missingId = R.id.rv_examples;
                                            RecyclerView rvExamples = (RecyclerView) ViewBindings.findChildViewById(view, R.id.rv_examples);
                                            if (rvExamples != null) {
                                                missingId = R.id.rv_files;
                                                RecyclerView rvFiles = (RecyclerView) ViewBindings.findChildViewById(view, R.id.rv_files);
                                                if (rvFiles != null) {
                                                    // All twelve views were found, so the binding is
                                                    // built and wired before the root is returned.
                                                    binding = new EditMyAIDocsBinding((ConstraintLayout) view, appBarTitle, btnAddFile,
                                                            btnContinue, cvAvatar, ivAvatar, ivAvatarPlaceholder, ivBtnGoBack,
                                                            llExamples, llFiles, rvExamples, rvFiles);
                                                    // setUpViews runs after binding is assigned, because
                                                    // the observers it registers read this.binding.
                                                    setUpViews(binding);
                                                    return binding.root;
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
        // Reached only when a lookup failed; missingId then holds the id of the first missing
        // view.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    private void setUpViews(EditMyAIDocsBinding binding) {
        ClickBinder.bind(binding.ivBtnGoBack, () -> {
            FragmentKt.findNavController(this).popBackStack();
            return Unit.INSTANCE;
        });
        // The same document types as the assistant tab's file upload (PDF, DOC, DOCX).
        ClickBinder.bind(binding.btnAddFile, () -> {
            // OpenDocument takes the accepted MIME types as an array, and the chosen document goes
            // to FilePickResultCallback.
            filePickerLauncher.launch(new String[]{
                    "application/pdf",
                    "application/msword",
                    "application/vnd.openxmlformats-officedocument.wordprocessingml.document"});
            return Unit.INSTANCE;
        });
        // The list is saved as it stands; every other field of the My AI is left as it is.
        ClickBinder.bind(binding.btnContinue, () -> {
            EditMyAIDocsViewModel viewModel = getViewModel();
            // Read at tap time; if docFiles has no value yet this is null and is passed on as
            // such.
            List<IUserGoat.IFile> docs = viewModel.docFiles.getValue();
            viewModel.saveMyAI(new NewUserGoat(null, null, null, null, null, null, null, null, null, null,
                    null, null, null, null, null, null, docs));
            return Unit.INSTANCE;
        });

        // Each delete tap starts RemoveFileCoroutine in the view model's scope. The row disappears
        // only when docFiles changes and docFilesObserver applies the diff.
        binding.rvFiles.setAdapter(new EditMyAIDocsAdapter(file -> {
            EditMyAIDocsViewModel viewModel = getViewModel();
            BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                    new RemoveFileCoroutine(viewModel, file, null));
        }));
        ExampleAdapter exampleAdapter = new ExampleAdapter();
        // Examples come from a string array resource and are added before the adapter is set, so
        // no notify call is needed.
        exampleAdapter.items.addAll(Arrays.asList(getResources().getStringArray(R.array.my_a_i_docs_examples)));
        binding.rvExamples.setAdapter(exampleAdapter);

        // Observers are attached after both adapters are set, so the first docFiles value finds an
        // EditMyAIDocsAdapter to diff against.
        EditMyAIDocsViewModel viewModel = getViewModel();
        viewModel.getMyGoat().observe(getViewLifecycleOwner(), myGoatObserver);
        viewModel.docFiles.observe(getViewLifecycleOwner(), docFilesObserver);
        viewModel.getLoading().observe(getViewLifecycleOwner(), loadingObserver);
        viewModel.getSaveResult().observe(getViewLifecycleOwner(), saveResultObserver);
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // The observers assert that binding is non-null, so they must not run after this; they are
        // registered against the view lifecycle owner, which stops their delivery when the view is
        // destroyed.
        binding = null;
    }
}
