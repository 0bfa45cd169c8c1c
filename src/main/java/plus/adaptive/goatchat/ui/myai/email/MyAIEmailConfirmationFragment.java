/*
 * Shows a screen where the user enters and confirms an email address for their My AI, and keeps
 * its header, field and confirm button in step with a Koin-resolved view model. onCreateView
 * builds the view binding, wires the back, text-change and confirm handlers, then attaches five
 * observers to view-model LiveData for the view's lifecycle. The confirm click validates the
 * entered address and launches a send coroutine in the view model's scope. The outcome comes back
 * through `result` and either restarts at the splash screen, shows an info dialog that navigates
 * up when closed, or shows an error dialog.
 */
package plus.adaptive.goatchat.ui.myai.email;

import androidx.viewbinding.ViewBindings;
import androidx.lifecycle.viewmodel.CreationExtras;
import org.koin.androidx.viewmodel.GetViewModelKt;
import org.koin.core.context.GlobalContext;
import android.content.Intent;
import android.os.Bundle;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.ViewModelKt;
import androidx.navigation.NavArgsLazy;
import androidx.navigation.fragment.FragmentKt;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelStoreOwner;

import app.dialogs.BaseFragment;

import plus.adaptive.goatchat.databinding.FragmentMyAIEmailConfirmationBinding;

import app.text.ClickBinder;

import app.error.dialog.GenericErrorDialogFragment;

import app.events.EventObserver;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import info.InfoDialogFragment;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KClass;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import kotlinx.coroutines.BuildersKt;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import myaiemail.MyAIEmailConfirmationFragmentArgs;
import myaiemail.MyAIEmailConfirmationViewModel;
import myaiemail.SendEmailContinuation;

import images.ImageLoader;

import app.network.ApiException;

import plus.adaptive.bridelin.data.model.goat.UserGoat;
import plus.adaptive.goatchat.R;
import plus.adaptive.goatchat.core.ui.view.GCEditText;
import plus.adaptive.goatchat.core.ui.view.MyAIButton;
import plus.adaptive.goatchat.data.model.User;
import plus.adaptive.goatchat.ui.dashboard.DashboardTab;
import plus.adaptive.goatchat.ui.splash.SplashActivity;

import kotlin.Lazy;
import kotlin.Result;
import kotlin.Unit;

import util.ResultUtils;

public final class MyAIEmailConfirmationFragment extends BaseFragment {

    public static final int COMPANION;

    /**
     * Non-null only between onCreateView and onDestroyView; the two update methods and the confirm
     * click check for null before using it, while the LiveData observers dereference it directly.
     */
    public FragmentMyAIEmailConfirmationBinding binding;

    /**
     * Despite its name, this holds the navigation arguments, parsed lazily from the fragment's
     * Bundle supplied by ArgumentsProducer; only ResultHandler reads it, for openMyAIOnSuccess.
     */
    public final NavArgsLazy viewModel = new NavArgsLazy<>(Reflection.getOrCreateKotlinClass(MyAIEmailConfirmationFragmentArgs.class), new ArgumentsProducer(this));

    /**
     * The real view model, resolved through Koin by ViewModelProducer on the first getViewModel
     * call; SYNCHRONIZED makes concurrent first calls share one resolution.
     */
    public final Lazy confirmViewModel = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new ViewModelProducer(this));

    /** Binds the app bar from the user's My AI: its avatar (or the placeholder) and its name. */
    public final Observer<UserGoat> sendEmailObserver = goat -> {
        String avatarUrl = goat != null ? goat.getAvatarUrl() : null;
        String name = goat != null ? goat.getName() : null;
        // A null or empty URL shows the placeholder image and hides the card that holds the loaded
        // avatar, so exactly one of the two is visible.
        if (avatarUrl == null || avatarUrl.length() == 0) {
            binding.ivAppBarGoatAvatarPlaceholder.setVisibility(View.VISIBLE);
            binding.cvIvAppBarGoatAvatar.setVisibility(View.GONE);
        } else {
            binding.ivAppBarGoatAvatarPlaceholder.setVisibility(View.GONE);
            binding.cvIvAppBarGoatAvatar.setVisibility(View.VISIBLE);
            // bg_image_loading is passed as the drawable shown while the image loads.
            ImageLoader.load(binding.ivAppBarGoatAvatar, avatarUrl, R.drawable.bg_image_loading);
        }
        // Without a name the header falls back to the "create" string; the early return keeps the
        // null or empty name from overwriting it.
        if (name == null || name.length() == 0) {
            binding.tvAppBarHeader.setText(getString(R.string.create));
            return;
        }
        binding.tvAppBarHeader.setText(name);
    };

    /**
     * No email asks for one; an unverified email offers a resend; a verified email shows the
     * confirmed header. A missing user counts as not verified.
     */
    public final Observer<User> userObserver = user -> {
        String email = user != null ? user.getEmail() : null;
        // Boolean.TRUE.equals turns a null isVerified into false, so a user with unknown status
        // gets the resend wording.
        boolean isVerified = user != null && Boolean.TRUE.equals(user.isVerified());
        if (email == null || email.length() == 0) {
            binding.tvHeader.setText(getString(R.string.my_a_i_email_confirmation_header_no_email));
            ((MyAIButton) binding.btnConfirm).setText(getString(R.string.confirm));
        } else if (!isVerified) {
            binding.tvHeader.setText(getString(R.string.my_a_i_email_confirmation_header_to_verify));
            ((MyAIButton) binding.btnConfirm).setText(getString(R.string.resend_email));
        } else {
            binding.tvHeader.setText(getString(R.string.my_a_i_email_confirmation_header_confirmed));
            ((MyAIButton) binding.btnConfirm).setText(getString(R.string.confirm));
        }
        ((GCEditText) binding.etEmail).setText(email);
        // Runs after the field is filled because it compares the field's text with the user's
        // email; for a verified user whose email was just written, the button is hidden.
        updateResendVisibility();
    };

    /** The field takes no input while the user is verified again; the button follows both flags. */
    public final Observer<Boolean> verificationObserver = verifying -> {
        ((GCEditText) binding.etEmail).setEnabled(!verifying);
        // The flag is not passed on; updateConfirmButton rereads both isVerifying and isLoading,
        // so either being true keeps the button disabled.
        updateConfirmButton();
    };

    /**
     * Loading changes use the same combined check as verification changes.
     */
    public final Observer<Boolean> loadingObserver = loading -> updateConfirmButton();

    /**
     * Assigned in the constructor because its handler is a local class that captures the fragment
     * instance.
     */
    public final EventObserver<Result<Object>> resultObserver;

    static {
        COMPANION = 0;
    }

    public MyAIEmailConfirmationFragment() {
        // Handles one send result: success either restarts the app on the My AI tab or confirms
        // the resend; failure picks between a specific and a generic error dialog.
        final class ResultHandler extends Lambda implements Function1 {
            @Override
            public final Object invoke(Object o) {
                // A boxed kotlin.Result is read through util.ResultUtils.
                boolean succeeded = ResultUtils.isSuccess(o);
                MyAIEmailConfirmationFragment fragment = MyAIEmailConfirmationFragment.this;
                if (succeeded) {
                    // openMyAIOnSuccess comes from the navigation arguments, so the caller decides
                    // which success path runs.
                    if (((MyAIEmailConfirmationFragmentArgs) fragment.viewModel.getValue()).openMyAIOnSuccess) {
                        FragmentActivity activity = fragment.getActivity();
                        // When the fragment is detached, getActivity returns null and a success
                        // with openMyAIOnSuccess does nothing.
                        if (activity != null) {
                            // Starts SplashActivity with the initial tab set to MY_AI and finishes
                            // the current activity, so Back does not return to this screen.
                            Intent intent = new Intent(activity, SplashActivity.class);
                            intent.putExtra("extra_initial_tab", DashboardTab.MY_AI);
                            activity.startActivity(intent);
                            activity.finish();
                        }
                    } else {
                        InfoDialogFragment infoDialog = InfoDialogFragment.Companion.newInstance(
                                fragment.getString(R.string.my_a_i_email_confirmation_email_resent_title),
                                fragment.getString(R.string.my_a_i_email_confirmation_email_resent_subtitle));
                        // Closing the "resent" dialog leaves the screen.
                        infoDialog.listener = () -> FragmentKt.findNavController(fragment).navigateUp();
                        // The dialog is tagged with its simple class name in the parent fragment
                        // manager.
                        infoDialog.show(fragment.getParentFragmentManager(), Reflection.getOrCreateKotlinClass(InfoDialogFragment.class).getSimpleName());
                    }
                } else {
                    Throwable error = ResultUtils.exceptionOrNull(o);
                    Integer code;
                    // 4138: the previously sent activation link is still valid
                    if (error instanceof ApiException && (code = ((ApiException) error).code) != null && code.intValue() == 4138) {
                        GenericErrorDialogFragment.GenericErrorDialogFactory.newInstance(
                                        fragment.getString(R.string.err_email_activation_link_is_still_valid_title),
                                        fragment.getString(R.string.err_email_activation_link_is_still_valid_subtitle),
                                        null, 4).show(fragment.getParentFragmentManager(), kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(GenericErrorDialogFragment.class).getSimpleName());
                    } else {
                        String message;
                        // A missing exception, or one with a null message, falls back to the
                        // unknown-error string, so the dialog never shows an empty message.
                        if (error == null || (message = error.getMessage()) == null) {
                            message = fragment.getString(R.string.notif_unknown_error);
                        }
                        // The generic dialog has no title, only the message chosen above.
                        GenericErrorDialogFragment.GenericErrorDialogFactory.newInstance(null, message, null, 5).show(fragment.getParentFragmentManager(), kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(GenericErrorDialogFragment.class).getSimpleName());
                    }
                }
                return Unit.INSTANCE;
            }

            public ResultHandler() {
                super(1);
            }
        }
        resultObserver = new EventObserver<>(new ResultHandler());
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup group, Bundle bundle) {
        // Inflated with attachToRoot false; the fragment returns the root itself from this method.
        View view = inflater.inflate(R.layout.fragment_my_a_i_email_confirmation, group, false);
        // missingId always names the view being looked up next, so if any lookup fails the
        // exception below reports that view; for example, if btn_confirm is absent, missingId is
        // R.id.btn_confirm when the chain falls through.
        int missingId = R.id.barrier_goat_avatar_start;
        Barrier barrier = (Barrier) ViewBindings.findChildViewById(view, R.id.barrier_goat_avatar_start);
        if (barrier != null) {
            missingId = R.id.btn_confirm;
            MyAIButton btnConfirm = (MyAIButton) ViewBindings.findChildViewById(view, R.id.btn_confirm);
            if (btnConfirm != null) {
                missingId = R.id.cl_app_bar;
                ConstraintLayout clAppBar = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.cl_app_bar);
                if (clAppBar != null) {
                    missingId = R.id.cv_iv_app_bar_goat_avatar;
                    CardView cvAvatar = (CardView) ViewBindings.findChildViewById(view, R.id.cv_iv_app_bar_goat_avatar);
                    if (cvAvatar != null) {
                        missingId = R.id.et_email;
                        GCEditText etEmail = (GCEditText) ViewBindings.findChildViewById(view, R.id.et_email);
                        if (etEmail != null) {
                            missingId = R.id.iv_app_bar_goat_avatar;
                            ImageView ivAvatar = (ImageView) ViewBindings.findChildViewById(view,
                                    R.id.iv_app_bar_goat_avatar);
                            if (ivAvatar != null) {
                                missingId = R.id.iv_app_bar_goat_avatar_placeholder;
                                ImageView ivAvatarPlaceholder = (ImageView) ViewBindings.findChildViewById(view,
                                        R.id.iv_app_bar_goat_avatar_placeholder);
                                if (ivAvatarPlaceholder != null) {
                                    missingId = R.id.iv_btn_go_back;
                                    ImageView ivBtnGoBack = (ImageView) ViewBindings.findChildViewById(view,
                                            R.id.iv_btn_go_back);
                                    if (ivBtnGoBack != null) {
                                        missingId = R.id.nested_scroll_view;
                                        // The scroll view is only checked for presence; it is not
                                        // passed into the binding.
                                        if ((NestedScrollView) ViewBindings.findChildViewById(view,
                                                R.id.nested_scroll_view) != null) {
                                            missingId = R.id.tv_ai_badge;
                                            TextView tvAiBadge = (TextView) ViewBindings.findChildViewById(view,
                                                    R.id.tv_ai_badge);
                                            if (tvAiBadge != null) {
                                                missingId = R.id.tv_app_bar_header;
                                                TextView tvAppBarHeader = (TextView) ViewBindings.findChildViewById(view,
                                                        R.id.tv_app_bar_header);
                                                if (tvAppBarHeader != null) {
                                                    missingId = R.id.tv_header;
                                                    TextView tvHeader = (TextView) ViewBindings.findChildViewById(view,
                                                            R.id.tv_header);
                                                    if (tvHeader != null) {
                                                        // The root is cast to ConstraintLayout, so the
                                                        // layout's top element must be one.
                                                        binding = new FragmentMyAIEmailConfirmationBinding((ConstraintLayout) view, barrier, btnConfirm, clAppBar,
                                                                cvAvatar, etEmail, ivAvatar, ivAvatarPlaceholder, ivBtnGoBack, tvAiBadge, tvAppBarHeader, tvHeader);
                                                        final class GoBackClick extends Lambda implements Function0 {
                                                            @Override
                                                            public final Object invoke() {
                                                                FragmentKt.findNavController(MyAIEmailConfirmationFragment.this)
                                                                        .navigateUp();
                                                                return Unit.INSTANCE;
                                                            }

                                                            public GoBackClick() {
                                                                super(0);
                                                            }
                                                        }
                                                        // The back arrow pops this destination from the
                                                        // navigation stack.
                                                        ClickBinder.bindClick(ivBtnGoBack, new GoBackClick());
                                                        final class EmailTextChanged extends Lambda implements Function1 {
                                                            @Override
                                                            public final Object invoke(Object o) {
                                                                MyAIEmailConfirmationFragment.this.updateResendVisibility();
                                                                return Unit.INSTANCE;
                                                            }

                                                            public EmailTextChanged() {
                                                                super(1);
                                                            }
                                                        }
                                                        ((GCEditText) binding.etEmail).addAfterTextChangedListener(new EmailTextChanged());
                                                        MyAIButton confirmButton = (MyAIButton) binding.btnConfirm;
                                                        final class ConfirmClick extends Lambda implements Function0 {
                                                            @Override
                                                            public final Object invoke() {
                                                                MyAIEmailConfirmationFragment fragment = MyAIEmailConfirmationFragment.this;
                                                                FragmentMyAIEmailConfirmationBinding currentBinding = fragment.binding;
                                                                GCEditText emailInput;
                                                                String text;
                                                                // If the binding has gone, text stays null and the
                                                                // empty branch runs, which finds no binding and
                                                                // shows nothing.
                                                                if (currentBinding != null && (emailInput = (GCEditText) currentBinding.etEmail) != null) {
                                                                    text = emailInput.getText();
                                                                } else {
                                                                    text = null;
                                                                }
                                                                // Checks run in order: empty input gets the fill-in
                                                                // error, then an address that fails
                                                                // Patterns.EMAIL_ADDRESS (for example "name@") gets
                                                                // the incorrect-email error; only input passing both
                                                                // is sent.
                                                                if (text == null || text.length() == 0) {
                                                                    FragmentMyAIEmailConfirmationBinding errorBinding = fragment.binding;
                                                                    if (errorBinding != null) {
                                                                        GCEditText errorInput = (GCEditText) errorBinding.etEmail;
                                                                        if (errorInput != null) {
                                                                            errorInput.showError(fragment.getString(R.string.err_fill_in_this_field));
                                                                        }
                                                                    }
                                                                } else if (!Patterns.EMAIL_ADDRESS.matcher(text)
                                                                        .matches()) {
                                                                    FragmentMyAIEmailConfirmationBinding errorBinding = fragment.binding;
                                                                    if (errorBinding != null) {
                                                                        GCEditText errorInput = (GCEditText) errorBinding.etEmail;
                                                                        if (errorInput != null) {
                                                                            errorInput.showError(fragment.getString(R.string.err_incorrect_email));
                                                                        }
                                                                    }
                                                                } else {
                                                                    MyAIEmailConfirmationViewModel emailViewModel = fragment.getViewModel();
                                                                    String email = text;
                                                                    // The coroutine runs in the view model's scope, so
                                                                    // it outlives the view; its result arrives through
                                                                    // the `result` LiveData, not as a return value here.
                                                                    BuildersKt.launch(ViewModelKt.getViewModelScope(emailViewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT,
                                                                            (scope, continuation) -> SendEmailContinuation.sendEmail(emailViewModel, email, continuation));
                                                                }
                                                                return Unit.INSTANCE;
                                                            }

                                                            public ConfirmClick() {
                                                                super(0);
                                                            }
                                                        }
                                                        ClickBinder.bindClick(confirmButton, new ConfirmClick());
                                                        // Observers use the view lifecycle owner, so they
                                                        // are removed when the view is destroyed and
                                                        // re-added with a new view; LiveData also delivers
                                                        // each current value once they become active.
                                                        getViewModel().sendEmailState.observe(getViewLifecycleOwner(), sendEmailObserver);
                                                        getViewModel().user.observe(getViewLifecycleOwner(), userObserver);
                                                        getViewModel().isVerifying.observe(getViewLifecycleOwner(), verificationObserver);
                                                        getViewModel().isLoading.observe(getViewLifecycleOwner(), loadingObserver);
                                                        getViewModel().result.observe(getViewLifecycleOwner(), resultObserver);
                                                        // This returns only when every required view was
                                                        // found; any null falls through to the throw below.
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
        }
        // Turns the id of the first missing view into its resource name for the exception message.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Clearing the reference after the view is destroyed makes later callbacks find null,
        // which the null-checking methods treat as a no-op.
        binding = null;
    }

    /**
     * Enables the button only when neither isVerifying nor isLoading is true; a null LiveData
     * value counts as false, so isVerifying null with isLoading true gives a disabled button.
     */
    public final void updateConfirmButton() {
        Boolean verifying = getViewModel().isVerifying.getValue();
        boolean isVerifying = verifying == null ? Boolean.FALSE : verifying;
        Boolean loading = getViewModel().isLoading.getValue();
        boolean isLoading = loading == null ? Boolean.FALSE : loading;
        FragmentMyAIEmailConfirmationBinding currentBinding = binding;
        MyAIButton btnConfirm;
        if (currentBinding != null) {
            btnConfirm = (MyAIButton) currentBinding.btnConfirm;
        } else {
            btnConfirm = null;
        }
        if (btnConfirm != null) {
            btnConfirm.setEnabled(!isVerifying && !isLoading);
        }
    }

    public final void updateResendVisibility() {
        FragmentMyAIEmailConfirmationBinding currentBinding = binding;
        if (currentBinding != null) {
            View btnConfirm = (MyAIButton) currentBinding.btnConfirm;
            if (btnConfirm != null) {
                User user = getViewModel().user.getValue();
                String email = user != null ? user.getEmail() : null;
                Boolean isVerified;
                // A null user or null isVerified counts as not verified, which keeps the button
                // visible.
                boolean verified = (user != null && (isVerified = user.isVerified()) != null) ? isVerified : false;
                String text = ((GCEditText) binding.etEmail).getText();
                // Hidden when the entered address is already the user's verified email
                boolean alreadyVerified = !(email == null || email.length() == 0) && verified && Intrinsics.areEqual(text, email);
                btnConfirm.setVisibility(alreadyVerified ? View.GONE : View.VISIBLE);
            }
        }
    }

    /**
     * The first call triggers Koin resolution through ViewModelProducer; later calls return the
     * cached instance.
     */
    public final MyAIEmailConfirmationViewModel getViewModel() {
        return (MyAIEmailConfirmationViewModel) confirmViewModel.getValue();
    }

    /**
     * Supplies the fragment's argument Bundle to NavArgsLazy; when there are no arguments it
     * throws IllegalStateException, which surfaces on the first read of the arguments.
     */
    public static final class ArgumentsProducer extends Lambda implements Function0 {
        public final Fragment fragment;

        @Override
        public final Object invoke() {
            Fragment owner = fragment;
            Bundle arguments = owner.getArguments();
            if (arguments == null) {
                throw new IllegalStateException("Fragment " + owner + " has null arguments");
            }
            return arguments;
        }

        public ArgumentsProducer(Fragment fragment) {
            super(0);
            this.fragment = fragment;
        }
    }

    /**
     * Resolves MyAIEmailConfirmationViewModel through Koin's root scope into the owner's
     * ViewModelStore, so repeated resolution for the same owner gets the stored instance; no
     * qualifier or parameters are passed.
     */
    public static final class ViewModelProducer extends Lambda implements Function0 {
        public final ViewModelStoreOwner owner;

        public ViewModelProducer(ViewModelStoreOwner owner) {
            super(0);
            this.owner = owner;
        }

        @Override
        public final Object invoke() {
            KClass viewModelClass = Reflection.getOrCreateKotlinClass(MyAIEmailConfirmationViewModel.class);
            return GetViewModelKt.resolveViewModel(viewModelClass, owner.getViewModelStore(), null, CreationExtras.Empty.INSTANCE, null, GlobalContext.INSTANCE.get().getScopeRegistry().getRootScope(), null);
        }
    }
}
