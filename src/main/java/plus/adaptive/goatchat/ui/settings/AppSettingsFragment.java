/*
 * Builds the app settings screen: each row's click opens an approval dialog, a child dialog, a
 * navigation action or a browser page, while SettingsViewModel and SubscriptionViewModel LiveData
 * feed observers bound to the view lifecycle. Result streams pass through resultObserver, which
 * sends failures to showErrorDialog and, for successResult, restarts the app at SplashActivity.
 * The notification toggle is recomputed from the system state on each resume, on each tap and when
 * the permission dialog closes. The binding exists only between onCreateView and onDestroyView,
 * and the view-lifecycle observers rely on that.
 */
package plus.adaptive.goatchat.ui.settings;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.core.os.BundleKt;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.fragment.FragmentKt;

import java.net.UnknownHostException;

import org.koin.android.ext.android.ComponentCallbackExtKt;
import org.koin.androidx.viewmodel.GetViewModelKt;
import org.koin.core.context.GlobalContext;

import app.billing2.SubscriptionViewModel;
import app.chat3.BrideLinDialog;
import app.error.dialog.ErrorDialogFragment;
import app.error.dialog.ErrorType;
import app.events.EventObserver;
import app.review.ReviewPrompt;
import app.settings.SettingsActionCallbacks;
import app.settings.SettingsGoatCallbacks;
import app.settings.SettingsObserver;
import app.settings.SettingsViewModel;
import app.text.ClickBinder;
import app.text.ToastHelper;
import app.ui.binding.AppSettingsBinding;
import app.ui.dialog.ActionDialogFragment;

import bridelin.language.LanguageSwitchDialogFragment;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;

import navigation.NavigationHelper;
import notifications.NotificationPermissionDialog;
import notifications.NotificationStatus;

import plus.adaptive.bridelin.data.model.goat.Goat;
import plus.adaptive.goatchat.R;
import plus.adaptive.goatchat.data.model.User;
import plus.adaptive.goatchat.ui.dashboard.LazySubscriptionViewModel;
import plus.adaptive.goatchat.ui.splash.SplashActivity;

import review.AppReviewRewardFragment;

import util.ResultUtils;

/**
 * The app settings screen, opened from the dashboard (action_dashboardFragment_to_appSettingsFragment).
 * It works with app/settings (SettingsObserver, SettingsActionCallbacks, SettingsGoatCallbacks,
 * SettingsViewModel).
 */
public final class AppSettingsFragment extends Fragment {
    /** Read (and ignored) by the callbacks in app/settings. */
    public static final int DEFAULT_FLAG = 0;

    /** Set in onCreateView and cleared in onDestroyView. */
    public AppSettingsBinding binding;

    /**
     * LazyThreadSafetyMode.NONE skips locking, so the first read must not race across threads;
     * every read here comes from onCreateView or a click on the main thread.
     */
    private final Lazy<SettingsViewModel> settingsViewModel$delegate = LazyKt.lazy(LazyThreadSafetyMode.NONE,
            () -> (SettingsViewModel) GetViewModelKt.resolveViewModel(Reflection.getOrCreateKotlinClass(SettingsViewModel.class),
                    getViewModelStore(), null, CreationExtras.Empty.INSTANCE, null,
                    GlobalContext.INSTANCE.get().getScopeRegistry().getRootScope(), null));
    /**
     * Stored as a raw Lazy, and its value is cast to SubscriptionViewModel where it is used.
     */
    private final Lazy subscriptionViewModel$delegate = LazyKt.lazy(LazyThreadSafetyMode.NONE, new LazySubscriptionViewModel(this));
    /**
     * Fetched with Koin's get rather than as a view model, so it is not kept in this fragment's
     * ViewModelStore.
     */
    private final Lazy<ReviewPrompt> reviewPrompt$delegate = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED,
            () -> (ReviewPrompt) ComponentCallbackExtKt.getKoin(this).get(Reflection.getOrCreateKotlinClass(ReviewPrompt.class), null, null));

    public final SettingsViewModel getSettingsViewModel() {
        return settingsViewModel$delegate.getValue();
    }

    public final ReviewPrompt getReviewPrompt() {
        return reviewPrompt$delegate.getValue();
    }

    /** A failed result goes to the error dialog; a successful one is handled by the caller's onSuccess. */
    private EventObserver<Object> resultObserver(Runnable onSuccess) {
        return new EventObserver<>(result -> {
            // A null exception marks success. For example, a result that failed with
            // UnknownHostException opens the network-issues dialog, and with no onSuccess (as for
            // inProgressResult and dialogResult) a success does nothing.
            Throwable error = ResultUtils.exceptionOrNull(result);
            if (error != null) {
                showErrorDialog(error);
            } else if (onSuccess != null) {
                onSuccess.run();
            }
            return Unit.INSTANCE;
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without attaching; the field is set before any click or observer can run.
        AppSettingsBinding binding = AppSettingsBinding.inflate(inflater, container, false);
        this.binding = binding;
        binding.iRateTheApp.setSubtitle(getString(R.string.settings_rate_the_app));
        ClickBinder.bind(binding.iClearHistory, () -> {
            // Both destructive rows go through showApproval and differ only in their texts, the
            // importance value and the listener.
            showApproval(getString(R.string.settings_clear_history_approval_subtitle),
                    getString(R.string.clear_chats_approval_action_btn_name), 2, new SettingsActionCallbacks(this));
            return Unit.INSTANCE;
        });
        ClickBinder.bind(binding.iDeleteAccount, () -> {
            // The approval deletes the account.
            showApproval(getString(R.string.settings_delete_account_approval_subtitle),
                    getString(R.string.settings_delete_account_approval_action_btn_name), 1,
                    () -> app.settings.DeleteUserAccountContinuation.deleteUserAccount(getSettingsViewModel()));
            return Unit.INSTANCE;
        });
        ClickBinder.bind(binding.iChangeLanguage, () -> {
            // Child dialogs use the child fragment manager and are tagged with their class's
            // simple name.
            new LanguageSwitchDialogFragment().show(getChildFragmentManager(),
                    Reflection.getOrCreateKotlinClass(LanguageSwitchDialogFragment.class).getSimpleName());
            return Unit.INSTANCE;
        });
        ClickBinder.bind(binding.iContactUs, () -> {
            // Routes through NavigationHelper with a direction that carries no arguments.
            NavigationHelper.navigate(FragmentKt.findNavController(this), new ActionOnlyNavDirections(R.id.action_appSettingsFragment_to_contactUsFragment));
            return Unit.INSTANCE;
        });
        ClickBinder.bind(binding.iInterests, () -> {
            NavigationHelper.navigate(FragmentKt.findNavController(this), new ActionOnlyNavDirections(R.id.action_appSettingsFragment_to_userInterestsPickerFragment));
            return Unit.INSTANCE;
        });
        // The legal pages open in the browser, as the paywall's TermsOfUseClick / PrivacyPolicyClick do.
        ClickBinder.bind(binding.iTermsOfUse, () -> {
            // requireContext throws if the fragment is detached at click time.
            ToastHelper.openUrl(requireContext(), getString(R.string.url_i_setting_terms_of_use));
            return Unit.INSTANCE;
        });
        ClickBinder.bind(binding.iPrivacyPolicy, () -> {
            ToastHelper.openUrl(requireContext(), getString(R.string.url_i_setting_privacy_policy));
            return Unit.INSTANCE;
        });

        // The toggle shows whether the app may post notifications; a tap opens the permission flow.
        ClickBinder.bind(binding.notificationToggle, () -> {
            // Resyncing first puts the toggle back to the real state, so the tap alone does not
            // leave it flipped.
            showNotificationState();
            NotificationPermissionDialog dialog = new NotificationPermissionDialog();
            // When the dialog closes, the state is read again, which picks up whatever the user
            // granted or refused.
            dialog.dismissListener = this::showNotificationState;
            dialog.show(getChildFragmentManager(), Reflection.getOrCreateKotlinClass(NotificationPermissionDialog.class).getSimpleName());
            return Unit.INSTANCE;
        });

        SettingsViewModel viewModel = getSettingsViewModel();
        // The two SettingsObserver instances differ only in the int passed with this fragment.
        viewModel.user.observe(getViewLifecycleOwner(), new SettingsObserver(this, 0));
        ((SubscriptionViewModel) subscriptionViewModel$delegate.getValue()).getSubscriptionStateUpdates()
                .observe(getViewLifecycleOwner(), new SettingsObserver(this, 1));
        // The toggle is disabled while the flag is true.
        viewModel.inProgress.observe(getViewLifecycleOwner(), busy -> {
            AppSettingsBinding b = this.binding;
            // Observed on the view lifecycle, so binding is non-null here.
            b.notificationToggle.setEnabled(!busy);
        });
        // Failures on these two streams show the error dialog; successes are ignored.
        viewModel.inProgressResult.observe(getViewLifecycleOwner(), resultObserver(null));
        viewModel.dialogResult.observe(getViewLifecycleOwner(), resultObserver(null));
        // The account is gone (token and cached user wiped): start again from the splash screen.
        viewModel.successResult.observe(getViewLifecycleOwner(), resultObserver(() -> {
            // A detached fragment has no activity, and then no restart happens.
            FragmentActivity activity = getActivity();
            if (activity != null) {
                activity.startActivity(new Intent(activity, SplashActivity.class));
                // finish removes the settings activity, so back cannot return to it.
                activity.finish();
            }
        }));
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The permission may have changed in system settings while the screen was away, so the
        // toggle is recomputed each time it returns.
        showNotificationState();
    }

    private void showNotificationState() {
        // Before API 33 there is no runtime notification permission, so only the app's enabled
        // status decides. On API 32 with notifications enabled the toggle is on; on API 34 with
        // POST_NOTIFICATIONS denied it is off, whatever NotificationStatus says.
        boolean permitted = Build.VERSION.SDK_INT < 33
                || ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED;
        binding.notificationToggle.setChecked(permitted && new NotificationStatus(requireContext()).areEnabled());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the view tree held by the binding.
        binding = null;
    }

    private void showApproval(String subtitle, String actionName, int importance, ActionDialogFragment.ActionListener listener) {
        ActionDialogFragment dialog = new ActionDialogFragment();
        // The subtitle and action travel in the arguments under these keys, while the listener is
        // set on the instance itself.
        dialog.setArguments(BundleKt.bundleOf(new Pair<>("extra_subtitle", subtitle),
                new Pair<>("extra_action", new ActionDialogFragment.Action(actionName, importance))));
        dialog.listener = listener;
        dialog.show(getChildFragmentManager(), Reflection.getOrCreateKotlinClass(ActionDialogFragment.class).getSimpleName());
    }

    /** Opens the goat's chat sheet; a goat picked inside it opens in a sheet of its own. */
    public final void showGoatSheet(Goat goat) {
        // One SettingsGoatCallbacks object serves as both the error listener and the goat-selected
        // listener.
        BrideLinDialog brideLinDialog = BrideLinDialog.Factory.newInstance(goat);
        SettingsGoatCallbacks callbacks = new SettingsGoatCallbacks(this);
        brideLinDialog.errorListener = callbacks;
        brideLinDialog.goatSelectedListener = callbacks;
        brideLinDialog.show(getChildFragmentManager(), Reflection.getOrCreateKotlinClass(BrideLinDialog.class).getSimpleName());
    }

    /** UnknownHostException maps to network issues; every other throwable to technical issues. */
    public final void showErrorDialog(Throwable error) {
        // A SocketTimeoutException, for example, is not an UnknownHostException, so it shows
        // technical issues.
        ErrorType errorType = error instanceof UnknownHostException ? ErrorType.NETWORK_ISSUES : ErrorType.TECHNICAL_ISSUES;
        ErrorDialogFragment errorDialog = new ErrorDialogFragment();
        // The action button is labelled with the okay string.
        errorDialog.setArguments(BundleKt.bundleOf(new Pair<>("extra_error", errorType), new Pair<>("extra_action_name", getString(R.string.okay))));
        errorDialog.show(getChildFragmentManager(), Reflection.getOrCreateKotlinClass(ErrorDialogFragment.class).getSimpleName());
    }

    /**
     * The rate-the-app item's click, rebound by SettingsObserver on every user change: while the
     * user has not had the 25 free messages yet it opens the review reward screen (which claims
     * them), after that it asks for a review.
     */
    public static final class Free25ClaimAction implements Function0<Unit> {
        /**
         * The user captured when the click was bound; it may be null.
         */
        public final User user;
        public final AppSettingsFragment fragment;

        public Free25ClaimAction(User user, AppSettingsFragment fragment) {
            this.user = user;
            this.fragment = fragment;
        }

        @Override
        public Unit invoke() {
            // Read once; a null activity matters only for the review branch.
            FragmentActivity activity = fragment.getActivity();
            // For a user whose getFree25Received is false the reward sheet opens; for true, or for
            // a null user, a review is requested instead.
            if (user != null && !user.getFree25Received()) {
                new AppReviewRewardFragment().show(fragment.getChildFragmentManager(),
                        Reflection.getOrCreateKotlinClass(AppReviewRewardFragment.class).getSimpleName());
            } else if (activity != null) {
                fragment.getReviewPrompt().requestReview(activity, true);
            }
            return Unit.INSTANCE;
        }
    }
}
