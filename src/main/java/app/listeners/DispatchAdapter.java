/*
 * Gathers many unrelated callbacks into one class that holds only a kind number and a target
 * object. Methods served by several uses (onGoatSelected, execute, onActivityResult,
 * onPopularMessageClick, onComplete, onDismiss) switch on kind to choose a body, while every other
 * method always casts target to one fixed type. Each body casts target, acts on it or forwards to
 * a listener it owns, and returns; the instance keeps no other state. An instance works only
 * through the callback it was built for, since a target of another type fails at the cast.
 */
package app.listeners;


import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.util.Log;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import ui.aibrowser.AIBrowserPageFragment;
import browser.BrowserAdapter;

import chatdesign.EditMyAIChatDesignViewModel;


import contactus.ContactUsViewModel;
import contactus.UploadFilesLambda;

import app.ui.binding.InputBarBinding;
import app.ui.binding.SettingsItemBinding;

import dialogs.InfoDialog;

import app.assistant.editbio.EditMyAIBioViewModel;
import editbio.PickImageCoroutine;

import app.error.dialog.ErrorDialogFragment;
import app.error.dialog.ErrorType;

import explore.ExploreFragment;

import app.feed.GCFeedFragment;

import app.goat.ui.GoatInfoAdapter;
import goatinfo.GoatInfoFragment;
import app.goat.ui.GoatInfoViewModel;

import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;


import chat.image.share.GenerateImageFileCoroutine;
import chat.image.share.GoatImageShareDialog;
import chat.image.share.SaveImageAction;
import chat.image.share.SaveImageActionBackup;
import chat.image.share.SaveImageActionCopy;
import chat.image.share.ShareImageViewModel;

import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;


import lists.ItemAdapter;

import paywall.PaywallLauncher;

import permission.PermissionRequester;

import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore;

import app.chat3.BrideLinDialog;
import picker.GoatListAdapter;

import plus.adaptive.goatchat.R;
import plus.adaptive.bridelin.data.model.goat.Goat;
import plus.adaptive.bridelin.data.model.goat.IGoat;
import plus.adaptive.bridelin.marketplace.billing.GCSubscriptionState;
import plus.adaptive.goatchat.ui.dashboard.DashboardFragment;
import plus.adaptive.goatchat.ui.myai.edit.bio.EditMyAIBioFragment;
import plus.adaptive.goatchat.ui.myai.edit.chat.EditMyAIChatDesignFragment;
import plus.adaptive.goatchat.ui.myai.email.MyAIEmailConfirmationFragment;
import plus.adaptive.goatchat.ui.settings.AppSettingsFragment;
import plus.adaptive.goatchat.ui.settings.interests.UserInterestsAdapter;
import plus.adaptive.goatchat.ui.settings.support.ContactUsFragment;
import plus.adaptive.goatchat.ui.splash.SplashActivity;

import ui.aibrowser.PopularMessageAdapter;

import progress.ProgressTracker;

import repository.GoatRepository;
import repository.TokenDataSourceFactory;

import app.search2.GoatSearchDialogFragment;

import share.ShareOption;
import share.ShareOptionAdapter;

import sheets.BottomSheet;

import app.billing2.SubscriptionViewModel;

import app.text.ToastHelper;

import com.google.android.datatransport.runtime.TransportContext;

import widgets.WidgetCallback;

import com.google.android.gms.tasks.Task;

public final class DispatchAdapter implements SynchronizationGuard.CriticalSection, com.google.firebase.inject.Deferred.DeferredHandler, com.google.android.gms.tasks.Continuation, com.google.android.gms.tasks.OnCompleteListener, WidgetCallback,
        ItemAdapter.Listener, BrowserAdapter.Listener, GoatListAdapter.Listener, GoatInfoFragment.Listener,
        ShareOptionAdapter.Listener, GoatInfoAdapter.Listener, androidx.arch.core.util.Function, BrideLinDialog.CloseListener,
        BrideLinDialog.GoatSelectedListener, UserInterestsAdapter.Listener, BrideLinDialog.ActionListener,
        androidx.activity.result.ActivityResultCallback, BottomSheet.Listener, InfoDialog.Listener, ErrorDialogFragment.Listener {
    // Selects which of the bundled callback bodies runs for this instance.
    public final int kind;
    /**
     * The single object each callback acts on, such as a fragment, dialog, adapter, view model,
     * store, task source, intent or future; its required type depends on the method and, for
     * shared methods, on kind.
     */
    public final Object target;

    public DispatchAdapter(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Kind 13 passes the goat to the dialog's own listener and then dismisses the dialog, but only
     * when that listener is set, so with no listener the dialog stays open. Kind 18 and every
     * other kind open the goat sheet on a search dialog or on a settings fragment.
     */
    @Override
    public void onGoatSelected(Goat goat) {
        switch (this.kind) {
            case 13:
                BrideLinDialog brideLinDialog = (BrideLinDialog) this.target;
                BrideLinDialog.GoatSelectedListener goatSelectedListener = brideLinDialog.goatSelectedListener;
                if (goatSelectedListener != null) {
                    goatSelectedListener.onGoatSelected(goat);
                    brideLinDialog.dismiss();
                }
                return;
            case 18:
                GoatSearchDialogFragment goatSearchDialogFragment = (GoatSearchDialogFragment) this.target;
                goatSearchDialogFragment.showGoatSheet(goat);
                return;
            default:
                AppSettingsFragment appSettingsFragment = (AppSettingsFragment) this.target;
                appSettingsFragment.showGoatSheet(goat);
                return;
        }
    }

    /**
     * Maps a goat to LiveData of paged tokens for that goat's id, loaded in pages of 20 from
     * sources that TokenDataSourceFactory builds from the view model's repository. Each call
     * builds a new Pager with no initial key, so each call starts a fresh paging stream.
     */
    @Override
    public Object apply(Object obj) {
        GoatInfoViewModel goatInfoViewModel = (GoatInfoViewModel) this.target;
        Goat goat = (Goat) obj;
        String id = goat.getId();
        GoatRepository goatRepository = goatInfoViewModel.goatRepository;
        androidx.paging.PagingConfig config = new androidx.paging.PagingConfig(20);
        TokenDataSourceFactory tokenDataSourceFactory = new TokenDataSourceFactory(goatRepository, id);
        return androidx.lifecycle.FlowLiveDataConversions.asLiveData(new androidx.paging.Pager<>(config, null, tokenDataSourceFactory).getFlow());
    }

    /**
     * Kind 0 returns whatever the event store's cleanUp returns. Any other kind asks the work
     * scheduler to schedule every context the event store reports as active, each with attempt
     * number 1, and returns null; with no active contexts, nothing is scheduled.
     */
    @Override
    public Object execute() {
        switch (this.kind) {
            case 0:
                return ((SQLiteEventStore) this.target).cleanUp();
            default:
                StartupScheduler startupScheduler = (StartupScheduler) this.target;
                for (TransportContext destination : startupScheduler.eventStore.loadActiveContexts()) {
                    startupScheduler.workScheduler.schedule(destination, 1);
                }
                return null;
        }
    }

    /**
     * Kind 22 receives a picked image Uri and, when it is not null, starts PickImageCoroutine in
     * the bio view model's scope; a null Uri launches nothing. Any other kind receives a list and
     * passes it as received to UploadFilesLambda in the contact view model's scope.
     */
    @Override
    public void onActivityResult(Object obj) {
        switch (this.kind) {
            case 22:
                EditMyAIBioFragment editMyAIBioFragment = (EditMyAIBioFragment) this.target;
                Uri uri = (Uri) obj;
                if (uri != null) {
                    EditMyAIBioViewModel editMyAIBioViewModel = editMyAIBioFragment.getViewModel();
                    kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(editMyAIBioViewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new PickImageCoroutine(editMyAIBioViewModel, uri, null));
                }
                return;
            default:
                ContactUsFragment contactUsFragment = (ContactUsFragment) this.target;
                List list = (List) obj;
                ContactUsViewModel contactUsViewModel = contactUsFragment.getViewModel();
                kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(contactUsViewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new UploadFilesLambda(contactUsViewModel, list, null));
                return;
        }
    }

    /**
     * Runs once the analytics connector becomes available. It first registers the Crashlytics
     * listener under origin clx and, if that returns no handle, tries again under crash. It logs
     * at debug level on the first refusal and logs a warning when the fallback succeeds. With a
     * handle, it builds a breadcrumb receiver and a blocking event logger with a 500 ms timeout
     * and wires both into the listener and the proxy. With no handle from either origin, it only
     * logs a warning.
     */
    @Override
    public void handle(com.google.firebase.inject.Provider provider) {
        com.google.firebase.crashlytics.AnalyticsDeferredProxy deferredAnalytics = (com.google.firebase.crashlytics.AnalyticsDeferredProxy) this.target;
        com.google.firebase.crashlytics.internal.Logger logger = com.google.firebase.crashlytics.internal.Logger.getLogger();
        logger.d("AnalyticsConnector now available.");
        com.google.firebase.analytics.connector.AnalyticsConnector connector = (com.google.firebase.analytics.connector.AnalyticsConnector) provider.get();
        com.google.firebase.crashlytics.internal.analytics.CrashlyticsOriginAnalyticsEventLogger eventLogger = new com.google.firebase.crashlytics.internal.analytics.CrashlyticsOriginAnalyticsEventLogger(connector);
        com.google.firebase.crashlytics.CrashlyticsAnalyticsListener listener = new com.google.firebase.crashlytics.CrashlyticsAnalyticsListener();
        com.google.firebase.analytics.connector.AnalyticsConnector.AnalyticsConnectorHandle query = connector.registerAnalyticsConnectorListener("clx", listener);
        if (query == null) {
            if (Log.isLoggable("FirebaseCrashlytics", 3)) {
                Log.d("FirebaseCrashlytics", "Could not register AnalyticsConnectorListener with Crashlytics origin.", null);
            }
            query = connector.registerAnalyticsConnectorListener("crash", listener);
            if (query != null) {
                Log.w("FirebaseCrashlytics", "A new version of the Google Analytics for Firebase SDK is now available. For improved performance and compatibility with Crashlytics, please update to the latest version.", null);
            }
        }
        if (query != null) {
            logger.d("Registered Firebase Analytics listener.");
            com.google.firebase.crashlytics.internal.analytics.BreadcrumbAnalyticsEventReceiver subscriber = new com.google.firebase.crashlytics.internal.analytics.BreadcrumbAnalyticsEventReceiver();
            com.google.firebase.crashlytics.internal.analytics.BlockingAnalyticsEventLogger timedLogger = new com.google.firebase.crashlytics.internal.analytics.BlockingAnalyticsEventLogger(eventLogger, 500, TimeUnit.MILLISECONDS);
            // Holding the proxy's lock keeps the handler list from changing while it is copied,
            // and makes the new source and logger appear together to other code that locks the
            // same proxy.
            synchronized (deferredAnalytics) {
                for (com.google.firebase.crashlytics.internal.breadcrumbs.BreadcrumbHandler handler : (ArrayList<com.google.firebase.crashlytics.internal.breadcrumbs.BreadcrumbHandler>) deferredAnalytics.breadcrumbHandlerList) {
                    subscriber.registerBreadcrumbHandler(handler);
                }
                listener.setBreadcrumbEventReceiver(subscriber);
                listener.setCrashlyticsOriginEventReceiver(timedLogger);
                deferredAnalytics.breadcrumbSource = subscriber;
                deferredAnalytics.analyticsEventLogger = timedLogger;
            }
        } else {
            logger.w("Could not register Firebase Analytics listener; a listener is already registered.", null);
        }
    }

    /**
     * Kind 10 copies the message text into the browser page's input field, doing nothing if the
     * binding or its text view is null. Any other kind forwards the message to the adapter's
     * listener when one is set.
     */
    @Override
    public void onPopularMessageClick(IGoat.PopularMessage message) {
        switch (this.kind) {
            case 10:
                AIBrowserPageFragment aIBrowserPageFragment = (AIBrowserPageFragment) this.target;
                InputBarBinding inputBarBinding = aIBrowserPageFragment.binding;
                if (inputBarBinding != null) {
                    TextView textView = inputBarBinding.messageText;
                    if (textView != null) {
                        textView.setText(message.getMessage());
                    }
                }
                return;
            default:
                PopularMessageAdapter popularMessageAdapter = (PopularMessageAdapter) this.target;
                PopularMessageAdapter.Listener messageListener = popularMessageAdapter.listener;
                if (messageListener != null) {
                    messageListener.onMessageClick(message);
                }
                return;
        }
    }

    /**
     * SAVE goes ahead only with an ACTIVE subscription; every other option shares one generated
     * file, which is created on first use and then reused.
     */
    @Override
    public void onShareOptionClick(ShareOption shareOption) {
        GoatImageShareDialog goatImageShareDialog = (GoatImageShareDialog) this.target;
        switch (shareOption) {
            case SAVE:
                kotlin.Lazy viewModel = goatImageShareDialog.chatShareViewModel;
                GCSubscriptionState gCSubscriptionState = ((SubscriptionViewModel) viewModel.getValue()).getState();
                if (gCSubscriptionState == GCSubscriptionState.ACTIVE) {
                    // Chooses the storage permission by SDK level: 33 and above asks for
                    // READ_MEDIA_IMAGES, 29 to 32 asks for READ_EXTERNAL_STORAGE, and anything
                    // older asks for WRITE_EXTERNAL_STORAGE. Each request uses the same rationale
                    // texts and its own save action; SDK 30, for example, takes the middle branch.
                    int sdkInt = Build.VERSION.SDK_INT;
                    PermissionRequester permissionRequester = goatImageShareDialog.shareActionHandler;
                    if (sdkInt >= 33) {
                        String s = goatImageShareDialog.getString(R.string.perm_write_image_to_ext_storage_title);
                        String s1 = goatImageShareDialog.getString(R.string.perm_write_image_to_ext_storage_desc);
                        permissionRequester.request("android.permission.READ_MEDIA_IMAGES", new PermissionRequester.Rationale(s, s1), new SaveImageAction(goatImageShareDialog));
                        break;
                    }
                    if (sdkInt >= 29) {
                        String s2 = goatImageShareDialog.getString(R.string.perm_write_image_to_ext_storage_title);
                        String s12 = goatImageShareDialog.getString(R.string.perm_write_image_to_ext_storage_desc);
                        permissionRequester.request("android.permission.READ_EXTERNAL_STORAGE", new PermissionRequester.Rationale(s2, s12), new SaveImageActionCopy(goatImageShareDialog));
                        break;
                    }
                    String s3 = goatImageShareDialog.getString(R.string.perm_write_image_to_ext_storage_title);
                    String s4 = goatImageShareDialog.getString(R.string.perm_write_image_to_ext_storage_desc);
                    permissionRequester.request("android.permission.WRITE_EXTERNAL_STORAGE", new PermissionRequester.Rationale(s3, s4), new SaveImageActionBackup(goatImageShareDialog));
                    break;
                }
                // For a state that is not active, UNACKNOWLEDGED shows a toast if the dialog has a
                // context, and PENDING hands the purchase to the subscription view model if an
                // activity is attached. INACTIVE opens the paywall for the dialog's goat, and any
                // other state does nothing.
                switch (gCSubscriptionState) {
                    case UNACKNOWLEDGED: {
                        String s5 = goatImageShareDialog.getString(R.string.notif_your_subscription_unacknowledged);
                        Context context = goatImageShareDialog.getContext();
                        if (context != null) {
                            ToastHelper.show(context, s5);
                        }
                        return;
                    }
                    case PENDING: {
                        androidx.fragment.app.FragmentActivity activity = goatImageShareDialog.getActivity();
                        if (activity != null) {
                            ((SubscriptionViewModel) viewModel.getValue()).handlePendingPurchase(activity);
                        }
                        return;
                    }
                    case INACTIVE: {
                        SubscriptionViewModel subscriptionViewModel = (SubscriptionViewModel) viewModel.getValue();
                        Goat goat = goatImageShareDialog.goat;
                        if (goat == null) {
                            // The goat property has not been initialised yet.
                            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("goat");
                            throw null;
                        }
                        PaywallLauncher.openPaywall(goatImageShareDialog, subscriptionViewModel, goat, null, 4);
                        return;
                    }
                    default:
                        return;
                }
            default:
                // A Uri already stored in the share view model is shared directly. Otherwise the
                // poster layout is drawn to a bitmap here, on the calling thread, and passed with
                // the option to GenerateImageFileCoroutine in the share view model's scope.
                Uri uri = goatImageShareDialog.getShareViewModel().sharedUri;
                if (uri != null) {
                    goatImageShareDialog.shareTo(uri, shareOption);
                    break;
                }
                SettingsItemBinding settingsItemBinding = goatImageShareDialog.binding;
                ConstraintLayout constraintLayout = (ConstraintLayout) settingsItemBinding.clPoster;
                Bitmap frameBitmap = androidx.core.view.ViewKt.drawToBitmap$default(constraintLayout, null, 1, null);
                ShareImageViewModel shareViewModel = goatImageShareDialog.getShareViewModel();
                kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(shareViewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new GenerateImageFileCoroutine(shareViewModel, shareOption, frameBitmap, null));
                break;
        }
    }

    /**
     * Restarts loading through the splash view model.
     */
    @Override
    public void onActionClick() {
        SplashActivity splashActivity = (SplashActivity) this.target;
        splashActivity.getViewModel().load();
    }

    /**
     * Stores the latest progress in the tracker's value.
     */
    @Override
    public void onProgressChanged(float progress) {
        ((ProgressTracker) this.target).value.set(progress);
    }

    /**
     * Copies the task's outcome into the completion source: a success sets its result, and a
     * failure sets its exception, which must be non-null. The continuation itself always returns
     * null, so the completion source, not the returned value, carries the outcome.
     */
    @Override
    public Object then(Task task) {
        com.google.android.gms.tasks.TaskCompletionSource completionSource = (com.google.android.gms.tasks.TaskCompletionSource) this.target;
        if (task.isSuccessful()) {
            completionSource.setResult(task.getResult());
        } else {
            Exception exception = task.getException();
            Objects.requireNonNull(exception);
            completionSource.setException(exception);
        }
        return null;
    }

    /**
     * Publishes the chosen value to the chat design view model's selectedValue.
     */
    @Override
    public void onValueSelected(String value) {
        EditMyAIChatDesignFragment editMyAIChatDesignFragment = (EditMyAIChatDesignFragment) this.target;
        EditMyAIChatDesignViewModel viewModel = editMyAIChatDesignFragment.getViewModel();
        viewModel.selectedValue.setValue(value);
    }

    /**
     * Kind 6 completes the wakeful intent held as target once the task finishes, whatever its
     * outcome. Any other kind cancels the scheduled future without interrupting it if it is
     * already running.
     */
    @Override
    public void onComplete(Task task) {
        switch (this.kind) {
            case 6:
                com.google.firebase.messaging.WakeLockHolder.completeWakefulIntent((Intent) this.target);
                return;
            default:
                ((ScheduledFuture) this.target).cancel(false);
                return;
        }
    }

    /**
     * Opens a transaction on the database and returns null; each such call needs a matching
     * endTransaction on the same database.
     */
    public Object beginTransaction() {
        SQLiteDatabase db = (SQLiteDatabase) this.target;
        db.beginTransaction();
        return null;
    }

    /**
     * Kind 9 runs the optional callback if one is present. Kind 17 re-selects the explore tab that
     * is already selected, passing false, but only when the dashboard's current tab is an
     * ExploreFragment. Any other kind navigates up from the email confirmation fragment.
     */
    @Override
    public void onDismiss() {
        switch (this.kind) {
            case 9:
                kotlin.jvm.functions.Function0 callback = (kotlin.jvm.functions.Function0) this.target;
                if (callback != null) {
                    callback.invoke();
                }
                return;
            case 17:
                DashboardFragment dashboardFragment = (DashboardFragment) this.target;
                androidx.fragment.app.Fragment currentTabFragment = dashboardFragment.getCurrentTabFragment();
                ExploreFragment exploreFragment;
                if (currentTabFragment instanceof ExploreFragment) {
                    exploreFragment = (ExploreFragment) currentTabFragment;
                } else {
                    exploreFragment = null;
                }
                if (exploreFragment != null) {
                    exploreFragment.selectTab(exploreFragment.selectedTab, false);
                }
                return;
            default:
                MyAIEmailConfirmationFragment myAIEmailConfirmationFragment = (MyAIEmailConfirmationFragment) this.target;
                androidx.navigation.fragment.FragmentKt.findNavController(myAIEmailConfirmationFragment).navigateUp();
                return;
        }
    }

    /**
     * Chooses NETWORK_ISSUES when the error is an UnknownHostException and TECHNICAL_ISSUES for
     * anything else, so a different IOException still counts as technical. The dialog is shown as
     * a child of the feed fragment, tagged with its class's simple name, so the fragment must be
     * attached for getString and the child fragment manager to work.
     */
    @Override
    public void onError(Throwable it) {
        GCFeedFragment gCFeedFragment = (GCFeedFragment) this.target;
        ErrorType errorType = it instanceof UnknownHostException ? ErrorType.NETWORK_ISSUES : ErrorType.TECHNICAL_ISSUES;
        String okay = gCFeedFragment.getString(R.string.okay);
        ErrorDialogFragment dialog = new ErrorDialogFragment();
        dialog.setArguments(androidx.core.os.BundleKt.bundleOf(new kotlin.Pair<>("extra_error", errorType), new kotlin.Pair<>("extra_action_name", okay)));
        dialog.show(gCFeedFragment.getChildFragmentManager(), kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(ErrorDialogFragment.class).getSimpleName());
    }
}
