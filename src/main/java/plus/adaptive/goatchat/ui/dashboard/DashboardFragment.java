/*
 * Hosts the main dashboard: a ViewPager2 with swiping turned off and one page per DashboardTab,
 * driven by a custom bottom navigation bar. onCreate picks the starting tab from saved state, the
 * launching intent, an opened chat link or remote config. onCreateView builds the binding, the
 * pager and the view-model observers, then moves to that tab. Pages change only in switchToTab;
 * the pager callback then runs onPageSelected, which keeps selectedTab, the active nav item and
 * the system bar colors in step. switchToTab also chains one-off dialogs: a notification prompt, a
 * paywall and What's New.
 */
package plus.adaptive.goatchat.ui.dashboard;

import androidx.viewbinding.ViewBindings;
import ext.fragment.ShowGCSubscriptionPaywallContinuationKt;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowInsetsController;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;


import androidx.navigation.ActionOnlyNavDirections;

import plus.adaptive.goatchat.databinding.FragmentDashboardBinding;
import plus.adaptive.goatchat.databinding.LayoutDashboardNavBottomBinding;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlinx.coroutines.CoroutineScope;

import androidx.navigation.fragment.FragmentKt;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlinx.coroutines.BuildersKt;


import plus.adaptive.goatchat.R;
import plus.adaptive.goatchat.core.ui.view.GCBottomNavItem;
import plus.adaptive.goatchat.core.ui.view.MyAIBottomNavItem;
import plus.adaptive.bridelin.data.model.WhatsNewItem;
import plus.adaptive.bridelin.data.model.goat.Goat;
import plus.adaptive.bridelin.marketplace.billing.GCSubscriptionState;

import explore.ExploreFragment;

import kotlin.Lazy;
import kotlin.Result;
import util.ResultUtils;
import kotlin.Unit;

import kotlin.coroutines.Continuation;

import notifications.NotificationStatus;

import kotlin.collections.ArraysKt;

import androidx.core.content.ContextCompat;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import whatsnew.WhatsNewDialog;

import prefs.Preferences;

import androidx.lifecycle.LifecycleOwnerKt;
import kotlin.ResultKt;

import app.text.ToastHelper;



import app.chat3.BrideLinDialog;

import notifications.NotificationPermissionDialog;


import app.assistant.AIAssistantFragment;

import app.myai.MyAiFragment;


import app.events.EventObserver;

import app.network.ApiException;
import app.error.dialog.ErrorDialogFragment;
import app.error.dialog.ErrorType;
import app.ui.dialog.LoadingDialogFragment;
import androidx.core.os.BundleKt;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.Observer;
import java.net.UnknownHostException;
import kotlin.Pair;
import plus.adaptive.bridelin.data.model.goat.UserGoat;

import app.di.ChatAddress;
import app.di.ChatNickname;

import app.feed.post.RemoteConfigManager;

import navigation.NavigationHelper;

import app.dialogs.BaseFragment;

import app.ui.dashboard.DashboardViewModel;
import app.ui.dashboard.DashboardPagerAdapter;
import app.ui.dashboard.PaywallResultCallback;
import app.ui.dashboard.ToEditMyAIBioAction;
import app.ui.dashboard.ToEditMyAIDocsAction;
import app.ui.dashboard.ToMyAIEmailConfirmationAction;

import app.ui.input.ClickActionListener;

import app.billing2.SubscriptionViewModel;

/**
 * Implements the listener interfaces of its explore, assistant and My AI pages, so those pages
 * call back into it to navigate, refresh sibling pages or switch tabs.
 */
public final class DashboardFragment extends BaseFragment implements ExploreFragment.ExploreListener, ExploreFragment.DashboardNavigator, AIAssistantFragment.ScrollListener, AIAssistantFragment.TabListener, MyAiFragment.Listener {
    /**
     * Static, so the notification prompt and the paywall check each run at most once per process,
     * even when the fragment is recreated; switchToTab sets each flag before showing its dialog.
     */
    public static boolean notificationPromptShown;
    public static boolean paywallShown;
    /**
     * Non-null only between onCreateView and onDestroyView; every use passes through checkNotNull,
     * so a call outside that window throws instead of touching a stale view.
     */
    public FragmentDashboardBinding binding;
    /**
     * Created on first use and cached; the view models resolve into this fragment's
     * ViewModelStore, so they outlive view recreation and configuration changes along with the
     * fragment.
     */
    public final Lazy dashboardViewModel$delegate = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new LazyDashboardViewModel(this));
    public final Lazy subscriptionViewModel$delegate = LazyKt.lazy(LazyThreadSafetyMode.NONE, new LazySubscriptionViewModel(this));
    public final Lazy appPreferences$delegate = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new LazyAppPreferences(this));
    /**
     * Only a default: onCreate always overwrites it, and onPageSelected keeps it matched to the
     * pager's current page afterwards.
     */
    public DashboardTab selectedTab = DashboardTab.ASSISTANT;
    /**
     * Registered in onCreateView; page changes, including the ones made by switchToTab through
     * setCurrentItem, are forwarded to onPageSelected.
     */
    public final ViewPager2.OnPageChangeCallback pageChangeCallback = new ViewPager2.OnPageChangeCallback() {
        @Override // androidx.viewpager2.widget.ViewPager2.OnPageChangeCallback
        public final void onPageSelected(int position) {
            DashboardFragment.this.onPageSelected(position);
        }
    };
    /**
     * Keeps at most one loading dialog: it is looked up by its class-name tag, so repeated true
     * values do not stack dialogs, and false dismisses the one found, if any.
     */
    public final Observer<Boolean> tabObserver = isLoading -> {
        String simpleName = Reflection.getOrCreateKotlinClass(LoadingDialogFragment.class).getSimpleName();
        Fragment loadingFragment = getChildFragmentManager().findFragmentByTag(simpleName);
        DialogFragment loadingDialogFragment = loadingFragment instanceof LoadingDialogFragment ? (LoadingDialogFragment) loadingFragment : null;
        if (isLoading) {
            if (loadingDialogFragment == null) {
                new LoadingDialogFragment().show(getChildFragmentManager(), simpleName);
            }
        } else if (loadingDialogFragment != null) {
            loadingDialogFragment.dismiss();
        }
    };
    /**
     * Receives goat lookup results: a success opens the chat dialog for that goat, a failure shows
     * a toast unless the error is filtered out below.
     */
    public final EventObserver<Object> goatObserver = new EventObserver<>(new Function1<Object, Unit>() {
        @Override
        public Unit invoke(Object result) {
            // The event holds a boxed kotlin.Result; a failed one gives no Goat and is handled by
            // the else branch.
            Goat goat = (Goat) ResultUtils.getOrNull(result);
            DashboardFragment dashboardFragment = DashboardFragment.this;
            if (goat != null) {
                dashboardFragment.showGoatDetails(goat);
            } else {
                Throwable exception = ResultUtils.exceptionOrNull(result);
                Integer num;
                // Errors with code -1 are not shown to the user
                if (!(exception instanceof ApiException) || (num = ((ApiException) exception).code) == null || num.intValue() != -1) {
                    String str;
                    // With no exception or no message on it, the generic unknown-error text is
                    // used instead.
                    if (exception == null || (str = exception.getMessage()) == null) {
                        str = dashboardFragment.getString(R.string.notif_unknown_error);
                        Intrinsics.checkNotNullExpressionValue(str, "getString(R.string.notif_unknown_error)");
                    }
                    // Without a context (fragment detached) the message is dropped rather than
                    // shown.
                    Context context = dashboardFragment.getContext();
                    if (context != null) {
                        ToastHelper.show(context, str);
                    }
                }
            }
            return Unit.INSTANCE;
        }
    });
    public final Observer<UserGoat> eventObserver = userGoat -> {
        // The My AI nav item shows the user's own goat (its avatar) once it is known.
        ((MyAIBottomNavItem) ((LayoutDashboardNavBottomBinding) this.binding.iNavBottom).iMyAI).setMyAI(userGoat);
    };

    @Override // androidx.fragment.app.Fragment
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The launching activity's intent supplies both a goat to open and the tab to start on;
        // each is consumed from the intent once read.
        Activity activity = getActivity();
        DashboardTab dashboardTab2 = null;
        Intent intent;
        Uri data;
        if (activity != null && (intent = activity.getIntent()) != null) {
            data = intent.getData();
        } else {
            data = null;
        }
        // A chat link in the intent data and a goat nickname in the extras are both parsed; when
        // both are present the link wins because of the if/else-if below.
        ChatAddress parseChatAddress = ChatLinkParser.parseChatAddress(data);
        Activity activity2 = getActivity();
        Intent intent2;
        Bundle extras;
        if (activity2 != null && (intent2 = activity2.getIntent()) != null) {
            extras = intent2.getExtras();
        } else {
            extras = null;
        }
        ChatNickname parse = ChatLinkParser.parseChatNickname(extras);
        // instanceof is false for null, so this is true only when a chat address was actually
        // parsed from the data.
        boolean z2 = parseChatAddress instanceof ChatAddress;
        if (z2) {
            Activity activity3 = getActivity();
            Intent intent3;
            if (activity3 != null) {
                intent3 = activity3.getIntent();
            } else {
                intent3 = null;
            }
            if (intent3 != null) {
                // The link data is cleared so a later creation against the same activity intent
                // does not open the same goat again; the nickname is then passed to the view model
                // with the current subscription state.
                intent3.setData(null);
            }
            ((DashboardViewModel) this.dashboardViewModel$delegate.getValue()).updateNickname(parseChatAddress.getGoatNickname(), ((SubscriptionViewModel) this.subscriptionViewModel$delegate.getValue()).getSubscriptionState());
        } else if (parse instanceof ChatNickname) {
            // The nickname extra is handled the same way: removed from the intent so it is
            // consumed once, then passed to the view model.
            Activity activity3 = getActivity();
            if (activity3 != null) {
                Intent intent3 = activity3.getIntent();
                if (intent3 != null) {
                    intent3.removeExtra("goatNickname");
                }
            }
            ((DashboardViewModel) this.dashboardViewModel$delegate.getValue()).updateNickname(parse.getGoatNickname(), ((SubscriptionViewModel) this.subscriptionViewModel$delegate.getValue()).getSubscriptionState());
        }
        DashboardTab dashboardTab;
        // Tab precedence: saved state, then the intent's extra_initial_tab, then EXPLORE when a
        // goat link or nickname was found, then the remote-config default.
        if (bundle != null && bundle.containsKey("extra_initial_tab")) {
            // API 33 and later use the typed getSerializable; older releases read the untyped
            // value and keep it only when it is a DashboardTab, otherwise null so the fallbacks
            // apply.
            if (Build.VERSION.SDK_INT >= 33) {
                dashboardTab = bundle.getSerializable("extra_initial_tab", DashboardTab.class);
            } else {
                Serializable serializable = bundle.getSerializable("extra_initial_tab");
                if (serializable instanceof DashboardTab) {
                    dashboardTab = (DashboardTab) serializable;
                } else {
                    dashboardTab = null;
                }
            }
        } else {
            Activity activity3 = getActivity();
            Intent intent3;
            boolean z;
            // hasExtra is checked first, so a missing extra yields null and the later fallbacks
            // decide.
            if (activity3 != null && (intent3 = activity3.getIntent()) != null && intent3.hasExtra("extra_initial_tab")) {
                z = true;
            } else {
                z = false;
            }
            if (z) {
                if (Build.VERSION.SDK_INT >= 33) {
                    Activity activity4 = getActivity();
                    Intent intent4;
                    if (activity4 != null && (intent4 = activity4.getIntent()) != null) {
                        dashboardTab = intent4.getSerializableExtra("extra_initial_tab", DashboardTab.class);
                    } else {
                        dashboardTab = null;
                    }
                } else {
                    Activity activity5 = getActivity();
                    Intent intent5;
                    Serializable obj;
                    if (activity5 != null && (intent5 = activity5.getIntent()) != null) {
                        obj = intent5.getSerializableExtra("extra_initial_tab");
                    } else {
                        obj = null;
                    }
                    if (obj instanceof DashboardTab) {
                        dashboardTab = (DashboardTab) obj;
                    } else {
                        dashboardTab = null;
                    }
                }
            } else {
                dashboardTab = null;
            }
        }
        Activity activity6 = getActivity();
        if (activity6 != null) {
            Intent intent6 = activity6.getIntent();
            if (intent6 != null) {
                // Only the first creation for this intent honours the extra; recreations restore
                // the tab from the saved bundle instead.
                intent6.removeExtra("extra_initial_tab");
            }
        }
        // Example: no saved state and no extra, but a chat link in the intent, gives EXPLORE; with
        // neither link nor nickname, RemoteConfigManager.getDashboardTab() decides.
        if (dashboardTab == null) {
            // A goat opened from a link or a notification is shown on the explore tab
            if (z2 || parse instanceof ChatNickname) {
                dashboardTab2 = DashboardTab.EXPLORE;
            }
            if (dashboardTab2 == null) {
                dashboardTab = RemoteConfigManager.getDashboardTab();
            } else {
                dashboardTab = dashboardTab2;
            }
        }
        this.selectedTab = dashboardTab;
    }

    @Override // androidx.fragment.app.Fragment
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View inflate = inflater.inflate(R.layout.fragment_dashboard, container, false);
        // i and i2 hold the id being looked up, so each throw at the end names the view that was
        // really missing.
        int i = R.id.i_nav_bottom;
        View findOptionalView = ViewBindings.findChildViewById(inflate, R.id.i_nav_bottom);
        if (findOptionalView != null) {
            int i2 = R.id.i_assistant;
            GCBottomNavItem gCBottomNavItem = (GCBottomNavItem) ViewBindings.findChildViewById(findOptionalView, R.id.i_assistant);
            if (gCBottomNavItem != null) {
                i2 = R.id.i_explore;
                GCBottomNavItem gCBottomNavItem2 = (GCBottomNavItem) ViewBindings.findChildViewById(findOptionalView, R.id.i_explore);
                if (gCBottomNavItem2 != null) {
                    i2 = R.id.i_my_a_i;
                    MyAIBottomNavItem myAIBottomNavItem = (MyAIBottomNavItem) ViewBindings.findChildViewById(findOptionalView, R.id.i_my_a_i);
                    if (myAIBottomNavItem != null) {
                        LayoutDashboardNavBottomBinding navBottomBinding = new LayoutDashboardNavBottomBinding((ConstraintLayout) findOptionalView, gCBottomNavItem, gCBottomNavItem2, myAIBottomNavItem);
                        ViewPager2 viewPager2 = (ViewPager2) ViewBindings.findChildViewById(inflate, R.id.vp_dashboard);
                        if (viewPager2 != null) {
                            this.binding = new FragmentDashboardBinding((ConstraintLayout) inflate, navBottomBinding, viewPager2);
                            GCBottomNavItem gCBottomNavItem3 = (GCBottomNavItem) navBottomBinding.iExplore;
                            // Nav clicks pass false, so tapping the tab already shown refreshes it
                            // rather than doing nothing.
                            gCBottomNavItem3.setOnClickListener(v -> switchToTab(DashboardTab.EXPLORE, false));
                            GCBottomNavItem gCBottomNavItem4 = (GCBottomNavItem) navBottomBinding.iAssistant;
                            gCBottomNavItem4.setOnClickListener(v -> switchToTab(DashboardTab.ASSISTANT, false));
                            ((MyAIBottomNavItem) navBottomBinding.iMyAI).setOnClickListener(new ClickActionListener(2, this));
                            FragmentDashboardBinding fileUploadGuideBinding = this.binding;
                            Intrinsics.checkNotNull(fileUploadGuideBinding);
                            ViewPager2 viewPager22 = (ViewPager2) fileUploadGuideBinding.vpDashboard;
                            // Unregistering first keeps at most one registration of the shared
                            // callback field on this pager.
                            viewPager22.unregisterOnPageChangeCallback(this.pageChangeCallback);
                            // One page per DashboardTab in declaration order, so a page position
                            // equals the tab's ordinal, which switchToTab, onPageSelected and the
                            // "f" fragment tags all rely on.
                            List toList = ArraysKt.toList(DashboardTab.values());
                            DashboardPagerAdapter dashboardPagerAdapter = new DashboardPagerAdapter(this, toList);
                            // Swiping is off; pages change only through switchToTab.
                            viewPager22.setUserInputEnabled(false);
                            // Keeps up to three pages on each side of the current one alive, so
                            // switching tabs does not destroy and recreate the other page
                            // fragments.
                            viewPager22.setOffscreenPageLimit(3);
                            viewPager22.setAdapter(dashboardPagerAdapter);
                            viewPager22.registerOnPageChangeCallback(this.pageChangeCallback);
                            // true marks the initial switch: if the start tab is already current,
                            // the explore page is not reselected, but the tab's dialog chain still
                            // runs.
                            switchToTab(this.selectedTab, true);
                            FragmentDashboardBinding fileUploadGuideBinding2 = this.binding;
                            Intrinsics.checkNotNull(fileUploadGuideBinding2);
                            // Called directly so selectedTab, the nav items and the bars are set
                            // even when no page change was reported, for example when the start
                            // tab is already the pager's current item and setCurrentItem was
                            // skipped.
                            onPageSelected(((ViewPager2) fileUploadGuideBinding2.vpDashboard).getCurrentItem());
                            ((DashboardViewModel) this.dashboardViewModel$delegate.getValue()).loading.observe(getViewLifecycleOwner(), this.tabObserver);
                            ((DashboardViewModel) this.dashboardViewModel$delegate.getValue()).goatsResult.observe(getViewLifecycleOwner(), this.goatObserver);
                            ((DashboardViewModel) this.dashboardViewModel$delegate.getValue()).userGoat.observe(getViewLifecycleOwner(), this.eventObserver);
                            // The three observers above are tied to the view lifecycle, so they
                            // are removed when the view is destroyed and never reach the binding
                            // after it is cleared.
                            FragmentDashboardBinding fileUploadGuideBinding3 = this.binding;
                            Intrinsics.checkNotNull(fileUploadGuideBinding3);
                            ConstraintLayout constraintLayout = fileUploadGuideBinding3.getRoot();
                            Intrinsics.checkNotNullExpressionValue(constraintLayout, "binding.root");
                            return constraintLayout;
                        }
                        i = R.id.vp_dashboard;
                        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
                    }
                }
            }
            throw new NullPointerException("Missing required view with ID: ".concat(findOptionalView.getResources().getResourceName(i2)));
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    @Override // androidx.fragment.app.Fragment
    public void onDestroyView() {
        // The adapter is detached before the binding is dropped, so the pager no longer holds the
        // page adapter once the view is gone.
        super.onDestroyView();
        FragmentDashboardBinding fileUploadGuideBinding = this.binding;
        Intrinsics.checkNotNull(fileUploadGuideBinding);
        ((ViewPager2) fileUploadGuideBinding.vpDashboard).setAdapter(null);
        this.binding = null;
    }

    @Override // androidx.fragment.app.Fragment
    public void onResume() {
        // Bottom nav visibility follows isHidden, then bar colors are recomputed; a hidden
        // dashboard shows no nav bar.
        FragmentDashboardBinding fileUploadGuideBinding = this.binding;
        Intrinsics.checkNotNull(fileUploadGuideBinding);
        View root = ((LayoutDashboardNavBottomBinding) fileUploadGuideBinding.iNavBottom).getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "binding.iNavBottom.root");
        int i = View.VISIBLE;
        // A hidden fragment also hides its bottom navigation.
        if (isHidden()) {
            i = View.GONE;
        }
        root.setVisibility(i);
        updateSystemBars();
        super.onResume();
    }

    @Override // androidx.fragment.app.Fragment
    public void onStart() {
        super.onStart();
        // Same sync as onResume; while the fragment is not yet resumed, updateSystemBars paints
        // both bars with surface_l1.
        FragmentDashboardBinding fileUploadGuideBinding = this.binding;
        Intrinsics.checkNotNull(fileUploadGuideBinding);
        View root = ((LayoutDashboardNavBottomBinding) fileUploadGuideBinding.iNavBottom).getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "binding.iNavBottom.root");
        int i = View.VISIBLE;
        if (isHidden()) {
            i = View.GONE;
        }
        root.setVisibility(i);
        updateSystemBars();
    }

    @Override // androidx.fragment.app.Fragment
    public void onSaveInstanceState(Bundle outState) {
        // Stored under the key onCreate reads first, so a recreated fragment returns to the tab it
        // was showing.
        outState.putSerializable("extra_initial_tab", this.selectedTab);
    }

    /**
     * Refreshes the explore and assistant pages, skipping the one named by source; a page whose
     * fragment does not exist yet, or has another type, is left alone.
     */
    @Override
    public void onTabSelected(DashboardTab source) {
        Fragment findFragmentByTag;
        Intrinsics.checkNotNullParameter(source, "source");
        // ViewPager2 page fragments are tagged "f" followed by the page id
        if (source != DashboardTab.EXPLORE) {
            findFragmentByTag = getChildFragmentManager().findFragmentByTag("f" + DashboardTab.EXPLORE.ordinal());
            if (findFragmentByTag != null) {
                if (!(findFragmentByTag instanceof ExploreFragment)) {
                    findFragmentByTag = null;
                }
                ExploreFragment exploreFragment = (ExploreFragment) findFragmentByTag;
                if (exploreFragment != null) {
                    exploreFragment.refreshGoatsTab();
                }
            }
        }
        if (source != DashboardTab.ASSISTANT) {
            findFragmentByTag = getChildFragmentManager().findFragmentByTag("f" + DashboardTab.ASSISTANT.ordinal());
            if (findFragmentByTag != null) {
                if (!(findFragmentByTag instanceof AIAssistantFragment)) {
                    findFragmentByTag = null;
                }
                AIAssistantFragment aIAssistantFragment = (AIAssistantFragment) findFragmentByTag;
                if (aIAssistantFragment != null) {
                    aIAssistantFragment.refreshDashboard();
                }
            }
        }
    }

    @Override
    public void onPageStarted() {
        // Each page callback below maps to one navigation action from the dashboard destination,
        // run through NavigationHelper.
        NavigationHelper.navigate(FragmentKt.findNavController(this), new ToEditMyAIDocsAction(false));
    }

    @Override
    public void onPageRefreshed() {
        NavigationHelper.navigate(FragmentKt.findNavController(this), new ActionOnlyNavDirections(R.id.action_dashboardFragment_to_myAISettingsFragment));
    }

    @Override
    public void onSpecialGoatSelected() {
        // Takes the same path as a nav click, so an assistant page already shown stays as it is,
        // while the paywall check may still run if it has not yet this process.
        switchToTab(DashboardTab.ASSISTANT, false);
    }

    @Override
    public void onCreateMyAIClick() {
        NavigationHelper.navigate(FragmentKt.findNavController(this), new ToEditMyAIBioAction(true));
    }

    @Override
    public void onLearnMoreClick() {
        NavigationHelper.navigate(FragmentKt.findNavController(this), new ActionOnlyNavDirections(R.id.action_dashboardFragment_to_myAILearnMoreFragment));
    }

    @Override
    public void onFeedLoaded() {
        NavigationHelper.navigate(FragmentKt.findNavController(this), new ToMyAIEmailConfirmationAction(false));
    }

    @Override
    public void onFeedCleared() {
        NavigationHelper.navigate(FragmentKt.findNavController(this), new ActionOnlyNavDirections(R.id.action_dashboardFragment_to_myAIShareFragment));
    }

    @Override
    public void onScrollToEnd() {
        NavigationHelper.navigate(FragmentKt.findNavController(this), new ActionOnlyNavDirections(R.id.action_dashboardFragment_to_appSettingsFragment));
    }

    public void showBottomNav() {
        // Both visibility helpers need a live binding; onResume and onStart later reapply the
        // isHidden-based visibility, overriding a hide or show made here.
        FragmentDashboardBinding fileUploadGuideBinding = this.binding;
        Intrinsics.checkNotNull(fileUploadGuideBinding);
        View root = ((LayoutDashboardNavBottomBinding) fileUploadGuideBinding.iNavBottom).getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "binding.iNavBottom.root");
        root.setVisibility(View.VISIBLE);
    }

    public void hideBottomNav() {
        FragmentDashboardBinding fileUploadGuideBinding = this.binding;
        Intrinsics.checkNotNull(fileUploadGuideBinding);
        View root = ((LayoutDashboardNavBottomBinding) fileUploadGuideBinding.iNavBottom).getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "binding.iNavBottom.root");
        root.setVisibility(View.GONE);
    }

    public final void showGoatDetails(Goat goat) {
        // The chat dialog's callbacks are all assigned before show, so they are in place for
        // anything the dialog reports.
        BrideLinDialog brideLinDialog = BrideLinDialog.Factory.newInstance(goat);
        // When the chat closes, an explore tab on screen reselects its current sub-tab to refresh it.
        brideLinDialog.dismissListener = () -> {
            Fragment currentTabFragment = getCurrentTabFragment();
            if (currentTabFragment instanceof ExploreFragment) {
                ExploreFragment exploreFragment = (ExploreFragment) currentTabFragment;
                exploreFragment.selectTab(exploreFragment.selectedTab, false);
            }
        };
        brideLinDialog.errorListener = it -> {
            // UnknownHostException, thrown when a host name cannot be resolved, is reported as a
            // network problem; every other error as a technical one, with an okay action label.
            ErrorType errorType = it instanceof UnknownHostException ? ErrorType.NETWORK_ISSUES : ErrorType.TECHNICAL_ISSUES;
            ErrorDialogFragment errorDialog = new ErrorDialogFragment();
            errorDialog.setArguments(BundleKt.bundleOf(new Pair<>("extra_error", errorType), new Pair<>("extra_action_name", getString(R.string.okay))));
            errorDialog.show(getChildFragmentManager(), Reflection.getOrCreateKotlinClass(ErrorDialogFragment.class).getSimpleName());
        };
        // A goat picked inside the chat (e.g. a similar goat) opens in a chat of its own.
        brideLinDialog.goatSelectedListener = this::showGoatDetails;
        // Shown in the child fragment manager under its class-name tag; each call adds a new
        // dialog, including the nested ones opened through goatSelectedListener.
        brideLinDialog.show(getChildFragmentManager(), Reflection.getOrCreateKotlinClass(BrideLinDialog.class).getSimpleName());
    }

    public final Fragment getCurrentTabFragment() {
        // Finds the current page by the pager's "f" tag built from the current position; returns
        // null when no fragment with that tag exists yet.
        FragmentDashboardBinding fileUploadGuideBinding = this.binding;
        Intrinsics.checkNotNull(fileUploadGuideBinding);
        String tag = "f" + ((ViewPager2) fileUploadGuideBinding.vpDashboard).getCurrentItem();
        return getChildFragmentManager().findFragmentByTag(tag);
    }

    public final void onPageSelected(int i) {
        // Maps a page position to its tab; an out-of-range position keeps the previous
        // selectedTab. Example: position 1 selects values()[1], while -1 or values().length leaves
        // the tab unchanged but still refreshes nav items and bars.
        DashboardTab[] values = DashboardTab.values();
        Intrinsics.checkNotNullParameter(values, "<this>");
        DashboardTab dashboardTab = null;
        if (i >= 0 && i <= values.length - 1) {
            dashboardTab = values[i];
        }
        this.selectedTab = dashboardTab != null ? dashboardTab : this.selectedTab;
        FragmentDashboardBinding fileUploadGuideBinding = this.binding;
        Intrinsics.checkNotNull(fileUploadGuideBinding);
        // Each nav item is marked active only when selectedTab is its tab.
        LayoutDashboardNavBottomBinding navBottomBinding = (LayoutDashboardNavBottomBinding) fileUploadGuideBinding.iNavBottom;
        ((GCBottomNavItem) navBottomBinding.iExplore).setActive(this.selectedTab == DashboardTab.EXPLORE);
        ((GCBottomNavItem) navBottomBinding.iAssistant).setActive(this.selectedTab == DashboardTab.ASSISTANT);
        ((MyAIBottomNavItem) navBottomBinding.iMyAI).setActive(this.selectedTab == DashboardTab.MY_AI);
        // The status bar color depends on the selected tab, so it is recomputed on every page
        // change.
        updateSystemBars();
    }

    public final void showWhatsNewIfNeeded() {
        // Shows the What's New items passed in the activity intent; it is the last step of every
        // non-paywall dialog chain in switchToTab.
        ArrayList list;
        // API 33 and later use the typed getParcelableArrayListExtra; older releases use the
        // untyped call.
        if (Build.VERSION.SDK_INT >= 33) {
            Activity activity = getActivity();
            if (activity != null) {
                Intent intent = activity.getIntent();
                if (intent != null) {
                    list = intent.getParcelableArrayListExtra("whats_new", WhatsNewItem.class);
                } else {
                    list = null;
                }
            } else {
                list = null;
            }
        } else {
            Activity activity2 = getActivity();
            if (activity2 != null) {
                Intent intent2 = activity2.getIntent();
                if (intent2 != null) {
                    list = intent2.getParcelableArrayListExtra("whats_new");
                } else {
                    list = null;
                }
            } else {
                list = null;
            }
        }
        // Nothing happens once state is saved, because DialogFragment.show commits a fragment
        // transaction and committing after onSaveInstanceState throws; the extra then stays in the
        // intent for a later call.
        if (!isStateSaved()) {
            ((Preferences) this.appPreferences$delegate.getValue()).putInt(42, "previous_build_number");
            // A missing or empty list shows nothing; otherwise the extra is removed first so the
            // dialog appears only once per intent.
            if (list != null && !list.isEmpty()) {
                Activity activity3 = getActivity();
                if (activity3 != null) {
                    Intent intent3 = activity3.getIntent();
                    if (intent3 != null) {
                        intent3.removeExtra("whats_new");
                    }
                }
                WhatsNewDialog.Factory.newInstance(list).show(getChildFragmentManager(), Reflection.getOrCreateKotlinClass(WhatsNewDialog.class).getSimpleName());
            }
        }
    }

    /**
     * Moves to the given tab or refreshes it when already shown, then runs that tab's one-off
     * dialog chain; z is true only for the first switch from onCreateView.
     */
    public final void switchToTab(DashboardTab dashboardTab, boolean z) {
        FragmentDashboardBinding fileUploadGuideBinding = this.binding;
        Intrinsics.checkNotNull(fileUploadGuideBinding);
        // Page positions equal tab ordinals; reselecting the explore page reapplies its current
        // sub-tab, which reloads it, except on the initial switch.
        if (((ViewPager2) fileUploadGuideBinding.vpDashboard).getCurrentItem() == dashboardTab.ordinal()) {
            Fragment currentTabFragment = getCurrentTabFragment();
            if (currentTabFragment instanceof ExploreFragment) {
                if (!z) {
                    ExploreFragment exploreFragment = (ExploreFragment) currentTabFragment;
                    exploreFragment.selectTab(exploreFragment.selectedTab, false);
                }
            } else if ((currentTabFragment instanceof MyAiFragment) && !z) {
                ((MyAiFragment) currentTabFragment).getClass();
            }
        } else {
            // Changing the page fires pageChangeCallback, which updates selectedTab and the nav
            // items.
            FragmentDashboardBinding fileUploadGuideBinding2 = this.binding;
            Intrinsics.checkNotNull(fileUploadGuideBinding2);
            ((ViewPager2) fileUploadGuideBinding2.vpDashboard).setCurrentItem(dashboardTab.ordinal());
        }
        // EXPLORE may show the notification prompt first and ASSISTANT the paywall; every other
        // path ends in showWhatsNewIfNeeded, directly or once the prompt is dismissed.
        switch (dashboardTab) {
            case EXPLORE:
                if (!notificationPromptShown) {
                    // Below Android 13 no runtime permission is needed for notifications
                    int notificationPermission = Build.VERSION.SDK_INT >= 33 ? ContextCompat.checkSelfPermission(requireContext(), "android.permission.POST_NOTIFICATIONS") : 0;
                    Context requireContext = requireContext();
                    NotificationStatus notificationStatus = new NotificationStatus(requireContext);
                    // 0 is PackageManager.PERMISSION_GRANTED; the prompt is shown when the
                    // permission is missing or NotificationStatus reports notifications off, and
                    // the flag is set first so it is offered once per process.
                    if (!(notificationPermission == 0 && notificationStatus.areEnabled())) {
                        notificationPromptShown = true;
                        NotificationPermissionDialog notificationPermissionDialog = new NotificationPermissionDialog();
                        // Once the permission dialog closes, What's New gets its turn.
                        notificationPermissionDialog.dismissListener = this::showWhatsNewIfNeeded;
                        notificationPermissionDialog.show(getChildFragmentManager(), Reflection.getOrCreateKotlinClass(NotificationPermissionDialog.class).getSimpleName());
                        break;
                    }
                }
                showWhatsNewIfNeeded();
                break;
            case ASSISTANT:
                // The flag is set before the coroutine runs, so the paywall check happens at most
                // once per process even when it ends up showing nothing.
                if (!paywallShown) {
                    paywallShown = true;
                    FirebaseRemoteConfig featureFlags = RemoteConfigManager.remoteConfig;
                    // When remote config is not initialised, the paywall check runs by default.
                    if (featureFlags != null ? featureFlags.getBoolean("showPaywallOnAssistantLaunch") : true) {
                        // Coroutine body deciding between the paywall and What's New; it has no
                        // suspension points and runs once.
                        @DebugMetadata(c = "plus.adaptive.goatchat.ui.dashboard.DashboardFragment$switchToTab$1", f = "DashboardFragment.kt", l = {}, m = "invokeSuspend")
                        final class DashboardFragment$switchToTab$1 extends SuspendLambda implements Function2<Object, Object, Object> {
                            @Override
                            public final Object invoke(Object o, Object o1) {
                                return ((DashboardFragment$switchToTab$1) (Object) create((CoroutineScope) o, (Continuation) o1)).invokeSuspend(Unit.INSTANCE);
                            }

                            @Override
                            public final Object invokeSuspend(Object o) {
                                // Rethrows if the coroutine was resumed with a failure rather than
                                // running the body.
                                ResultKt.throwOnFailure(o);
                                DashboardFragment fragment = DashboardFragment.this;
                                GCSubscriptionState state = ((SubscriptionViewModel) fragment.subscriptionViewModel$delegate.getValue()).getSubscriptionState();
                                // Checked again because the coroutine may start after the state
                                // has been saved, when showing a dialog would throw.
                                if (!fragment.isStateSaved()) {
                                    // Example: INACTIVE with a non-empty plan list shows the
                                    // paywall; INACTIVE with no plans, or any other state, goes
                                    // straight to What's New.
                                    if (state == GCSubscriptionState.INACTIVE) {
                                        Lazy subscriptionViewModel = fragment.subscriptionViewModel$delegate;
                                        if (!((Collection) ((SubscriptionViewModel) subscriptionViewModel.getValue()).getPlans()).isEmpty()) {
                                            ShowGCSubscriptionPaywallContinuationKt.showGCSubscriptionPaywall(fragment, (SubscriptionViewModel) subscriptionViewModel.getValue(), null, new PaywallResultCallback(fragment));
                                        } else {
                                            fragment.showWhatsNewIfNeeded();
                                        }
                                    } else {
                                        fragment.showWhatsNewIfNeeded();
                                    }
                                }
                                return Unit.INSTANCE;
                            }

                            public DashboardFragment$switchToTab$1(Continuation<? super DashboardFragment$switchToTab$1> continuation) {
                                super(2, (Continuation) continuation);
                            }

                            @Override
                            public final Continuation<Unit> create(Object o, Continuation<?> continuation) {
                                return (Continuation<Unit>) (Continuation) new DashboardFragment$switchToTab$1((Continuation) continuation);
                            }
                        }
                        // Launched in the view lifecycle scope, so it is cancelled if the view is
                        // destroyed before it runs.
                        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(getViewLifecycleOwner()), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new DashboardFragment$switchToTab$1(null));
                        break;
                    } else {
                        showWhatsNewIfNeeded();
                        break;
                    }
                } else {
                    showWhatsNewIfNeeded();
                    break;
                }
            default:
                showWhatsNewIfNeeded();
                break;
        }
    }

    /**
     * Colors the status and navigation bars and clears their light-icon flags for the running API
     * level. While resumed, the status bar is surface_l2 on the assistant tab and surface_l1
     * elsewhere, and the navigation bar takes the text color; otherwise both use surface_l1.
     * Nothing happens when detached from an activity.
     */
    public final void updateSystemBars() {
        int color;
        int color2;
        Activity activity = getActivity();
        if (activity != null) {
            if (isResumed()) {
                switch (this.selectedTab) {
                    case ASSISTANT:
                        color2 = ContextCompat.getColor(activity, R.color.surface_l2);
                        break;
                    default:
                        color2 = ContextCompat.getColor(activity, R.color.surface_l1);
                        break;
                }
                color = ContextCompat.getColor(activity, R.color.text);
            } else {
                color2 = ContextCompat.getColor(activity, R.color.surface_l1);
                color = ContextCompat.getColor(activity, R.color.surface_l1);
            }
            // Example: resumed on the assistant tab under API 31, the light appearance is cleared,
            // the navigation bar gets the text color and the status bar surface_l2.
            int i = Build.VERSION.SDK_INT;
            if (i >= 30) {
                Window window = activity.getWindow();
                WindowInsetsController insetsController = window != null ? window.getInsetsController() : null;
                if (insetsController != null) {
                    // Mask 24 covers light status bars (8) and light navigation bars (16); both
                    // are cleared, as in the pre-30 branch below.
                    insetsController.setSystemBarsAppearance(0, 24);
                }
                Window window2 = activity.getWindow();
                if (window2 != null) {
                    window2.setNavigationBarColor(color);
                }
                Window window3 = activity.getWindow();
                if (window3 != null) {
                    window3.setStatusBarColor(color2);
                }
            } else if (i >= 26) {
                Window window4 = activity.getWindow();
                View decorView;
                Integer systemUiVisibility;
                if (window4 != null && (decorView = window4.getDecorView()) != null) {
                    systemUiVisibility = decorView.getSystemUiVisibility();
                } else {
                    systemUiVisibility = null;
                }
                // The flags are read from the decor view and written back to it, so all other
                // visibility bits are kept.
                if (systemUiVisibility != null) {
                    // Clear the light navigation bar and light status bar flags
                    int i2 = (systemUiVisibility.intValue() & ~0x10) & ~0x2000;
                    Window window5 = activity.getWindow();
                    View decorView2 = window5 != null ? window5.getDecorView() : null;
                    if (decorView2 != null) {
                        decorView2.setSystemUiVisibility(i2);
                    }
                }
                Window window6 = activity.getWindow();
                if (window6 != null) {
                    window6.setNavigationBarColor(color);
                }
                Window window7 = activity.getWindow();
                if (window7 != null) {
                    window7.setStatusBarColor(color2);
                }
            } else if (i >= 23) {
                Window window8 = activity.getWindow();
                View decorView;
                Integer systemUiVisibility2;
                if (window8 != null && (decorView = window8.getDecorView()) != null) {
                    systemUiVisibility2 = decorView.getSystemUiVisibility();
                } else {
                    systemUiVisibility2 = null;
                }
                if (systemUiVisibility2 != null) {
                    // Clear the light status bar flag
                    int i3 = systemUiVisibility2.intValue() & ~0x2000;
                    Window window9 = activity.getWindow();
                    View decorView2 = window9 != null ? window9.getDecorView() : null;
                    if (decorView2 != null) {
                        decorView2.setSystemUiVisibility(i3);
                    }
                }
                Window window10 = activity.getWindow();
                if (window10 != null) {
                    window10.setStatusBarColor(color2);
                }
            } else {
                Window window11 = activity.getWindow();
                if (window11 != null) {
                    window11.setStatusBarColor(ContextCompat.getColor(activity, R.color.surface_l1));
                }
            }
        }
    }
}
