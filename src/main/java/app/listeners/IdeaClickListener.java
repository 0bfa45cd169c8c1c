/*
 * One object serves many callback interfaces: each callback casts the stored target to the type it
 * needs and then acts on it. Callbacks show a crop dialog for a picked image, open a search
 * result's URL, refresh a search list or reload the splash screen, launch coroutines that clear a
 * chat or delete the account, and post upload progress. Others finish a Task continuation, send a
 * popular message, or show an error dialog. Only onActionClick, onAction and then read kind; every
 * other callback ignores it. Both fields are set once, so a listener stays bound to one target for
 * its whole life.
 */
package app.listeners;

import android.net.Uri;
import android.util.Log;

import androidx.activity.result.ActivityResultCallback;
import androidx.fragment.app.Fragment;

import com.google.firebase.crashlytics.internal.Logger;

import com.google.firebase.crashlytics.internal.common.CrashlyticsReportWithSessionId;
import com.google.firebase.crashlytics.internal.common.SessionReportingCoordinator;
import com.google.firebase.crashlytics.internal.common.Utils;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;


import app.chat3.BrideLinDialog;
import app.chat3.PopularMessagesAdapter;
import app.error.dialog.ErrorDialogFragment;
import app.error.dialog.ErrorType;
import app.observers.FileUploadViewModel;
import app.paywall.SubscriptionPaywallFragment;
import app.search.ResultAdapter;
import app.search2.GoatSearchDialogFragment;
import app.settings.DeleteUserAccountContinuation;
import app.settings.SettingsViewModel;
import app.ui.dialog.ActionDialogFragment;
import androidx.core.os.BundleKt;
import crop.ImageCropDialog;
import goatinfo.ChatViewModel;
import app.goat.ui.ClearBrideLinCoroutine;
import goatinfo.GoatInfoDialog;
import guard.SectionGuard;
import ideahub.IdeaAdapter;
import chatdesign.ImageCropListener;
import picker.ImagePickedListener;
import com.google.android.datatransport.runtime.scheduling.persistence.ClientHealthMetricsStore;
import kotlin.Pair;
import ui.aibrowser.AIBrowserPageFragment;
import upload.UploadProgressListener;

import java.io.File;
import java.net.UnknownHostException;
import java.util.Objects;
import java.util.concurrent.ExecutorService;

import plus.adaptive.goatchat.R;
import plus.adaptive.bridelin.data.model.goat.Goat;
import plus.adaptive.bridelin.data.model.goat.IGoat;
import plus.adaptive.bridelin.data.model.search.AISearchResult;
import plus.adaptive.goatchat.ui.dashboard.DashboardFragment;
import plus.adaptive.goatchat.ui.myai.edit.chat.EditMyAIChatDesignFragment;
import plus.adaptive.goatchat.ui.settings.AppSettingsFragment;
import plus.adaptive.goatchat.ui.splash.SplashActivity;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

// Shared listener; "kind" selects which callback body runs for the given target.
public final class IdeaClickListener
        implements SectionGuard.OnActionListener, ImagePickedListener, Continuation, UploadProgressListener, SubscriptionPaywallFragment.OnDismissListener, ResultAdapter.OnResultClickListener, IdeaAdapter.IdeaSelectListener, ActionDialogFragment.ActionListener, PopularMessagesAdapter.OnPopularMessageClickListener, BrideLinDialog.ErrorListener, ErrorDialogFragment.ActionListener, ActivityResultCallback {
    /**
     * Branch selector: in onActionClick 12 means the search dialog, in onAction 9 means the goat
     * info dialog, and in then 3 means the report coordinator. Any other value takes the default
     * branch of each switch.
     */
    public final int kind;
    /**
     * Its runtime type must match the branch the callback takes, or the cast inside that callback
     * throws ClassCastException.
     */
    public final Object target;

    /**
     * Nothing is checked here, so a kind and target that don't match fail only when the callback
     * runs.
     */
    public IdeaClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object load() {
        // Ignores kind and returns whatever the metrics store loads.
        return ((ClientHealthMetricsStore) target).loadClientMetrics();
    }

    @Override
    public final void onActivityResult(Object obj) {
        EditMyAIChatDesignFragment fragment = (EditMyAIChatDesignFragment) target;
        // A null uri, as from a cancelled pick, skips the dialog entirely.
        Uri uri = (Uri) obj;
        int defaultMode = EditMyAIChatDesignFragment.DEFAULT_MODE;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // DialogFragment.show commits a transaction, which throws IllegalStateException after the
        // fragment's state is saved, so the dialog is skipped in that case.
        if (uri != null && !fragment.isStateSaved()) {
            Float ratio = 0.6923077F;
            ImageCropDialog cropDialog = new ImageCropDialog();
            // The crop dialog reads the image and the aspect ratio back from these two argument
            // keys.
            cropDialog.setArguments(BundleKt.bundleOf(new Pair<>("extra_image_uri", uri), new Pair<>("extra_ratio", ratio)));
            // The listener holds both the fragment and the dialog, so the cropped result can be
            // routed back to the fragment.
            cropDialog.cropListener = new ImageCropListener(fragment, cropDialog);
            cropDialog.show(fragment.getChildFragmentManager(), Reflection.getOrCreateKotlinClass(ImageCropDialog.class).getSimpleName());
        }
    }

    @Override
    public final void onDismiss() {
        // A null target casts without error and makes this a no-op.
        final Function0 function0 =  (Function0)target;
        if (function0 != null) {
            function0.invoke();
        }
    }

    @Override
    public final void onResultClick(AISearchResult.Item it) {
        AIBrowserPageFragment aIBrowserPageFragment = (AIBrowserPageFragment)target;
        int initialState = AIBrowserPageFragment.INITIAL_STATE;
        Intrinsics.checkNotNullParameter(aIBrowserPageFragment, "this$0");
        Intrinsics.checkNotNullParameter(it, "item");
        // Only the item's action URL is passed on; the view model decides how to open it.
        aIBrowserPageFragment.getViewModel().openUrl(it.getActionUrl());
    }

    @Override
    public final void onActionClick() {
        switch (this.kind) {
            case 12:
                GoatSearchDialogFragment searchDialog = (GoatSearchDialogFragment)target;
                Intrinsics.checkNotNullParameter(searchDialog, "this$0");
                // Reloads the goat list shown by the search dialog.
                searchDialog.goatAdapter.refresh();
                break;
            default:
                final SplashActivity splashActivity = (SplashActivity)target;
                Intrinsics.checkNotNullParameter(splashActivity, "this$0");
                int defaultCode = SplashActivity.DEFAULT_CODE;
                // Asks the splash view model to load again.
                splashActivity.getViewModel().reload();
                break;
        }
    }

    @Override
    public final void onAction() {
        switch (this.kind) {
            case 9:
                GoatInfoDialog goatInfoDialog = (GoatInfoDialog)target;
                int defaultResult = GoatInfoDialog.DEFAULT_RESULT;
                Intrinsics.checkNotNullParameter(goatInfoDialog, "this$0");
                // The lazy view model is created on first access and reused after that.
                ChatViewModel chatViewModel = (ChatViewModel)goatInfoDialog.viewModelLazy.getValue();
                final Goat goat = goatInfoDialog.goat;
                if (goat == null) {
                    // This call always throws, so the following throw never runs.
                    Intrinsics.throwUninitializedPropertyAccessException("goat");
                    throw null;
                }
                final String id = goat.getId();
                // Dereferences the view model so that a null value fails here with
                // NullPointerException.
                chatViewModel.getClass();
                Intrinsics.checkNotNullParameter(id, "goatId");
                // The coroutine runs in the view model's scope, so it is cancelled when that model
                // is cleared. onAction returns before the clearing for this goat id finishes.
                kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(chatViewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new ClearBrideLinCoroutine(chatViewModel, id, null));
                break;
            default:
                AppSettingsFragment configuration = (AppSettingsFragment)target;
                int defaultFlag = AppSettingsFragment.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(configuration, "this$0");
                SettingsViewModel settingsViewModel = configuration.getSettingsViewModel();
                settingsViewModel.getClass();
                // The account deletion runs asynchronously in the settings view model's scope, so
                // a caller cannot rely on it being done when onAction returns.
                kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(settingsViewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new DeleteUserAccountContinuation(settingsViewModel, null));
                break;
        }
    }

    /**
     * Posts the raw progress value to the view model's uploadProgress.
     */
    @Override
    public final void onProgress(float it) {
        ((FileUploadViewModel)target).uploadProgress.postValue(it);
    }

    @Override
    public final Object then(Task task) {
        switch (this.kind) {
            case 3: {
                SessionReportingCoordinator reportManager = (SessionReportingCoordinator)target;
                reportManager.getClass();
                boolean success;
                // On success the result is a report with a session id. Its file is deleted, and a
                // failed delete only logs a warning, so true still means the report was enqueued,
                // whatever happened to the file.
                if (task.isSuccessful()) {
                    CrashlyticsReportWithSessionId report = (CrashlyticsReportWithSessionId)task.getResult();
                    Logger instance = Logger.getLogger();
                    instance.d("Crashlytics report successfully enqueued to DataTransport: " + report.getSessionId());
                    File file = report.getReportFile();
                    if (file.delete()) {
                        instance.d("Deleted report file: " + file.getPath());
                    } else {
                        instance.w("Crashlytics could not delete report file: " + file.getPath(), null);
                    }
                    success = true;
                } else {
                    // On failure the report file is left in place and the continuation yields
                    // false.
                    Log.w("FirebaseCrashlytics", "Crashlytics report could not be enqueued to DataTransport", task.getException());
                    success = false;
                }
                return success;
            }
            default: {
                final TaskCompletionSource taskCompletionSource = (TaskCompletionSource)target;
                ExecutorService executor = Utils.TASK_CONTINUATION_EXECUTOR_SERVICE;
                if (task.isSuccessful()) {
                    // Copies the source task's outcome into the completion source, so whoever
                    // holds its task sees the same result.
                    taskCompletionSource.setResult(task.getResult());
                } else {
                    Exception exception = task.getException();
                    // A failed task must carry an exception; a null one throws
                    // NullPointerException here, before setException runs.
                    Objects.requireNonNull(exception);
                    taskCompletionSource.setException(exception);
                }
                // This branch always yields null; the outcome travels through the completion
                // source instead.
                return null;
            }
        }
    }

    @Override
    public final void onMessageClick(IGoat.PopularMessage it) {
        final BrideLinDialog brideLinDialog = (BrideLinDialog)target;
        final int initialIndex = BrideLinDialog.INITIAL_INDEX;
        Intrinsics.checkNotNullParameter(brideLinDialog, "this$0");
        Intrinsics.checkNotNullParameter(it, "it");
        // Sends the popular message's text through the dialog, as if the user had typed it.
        brideLinDialog.sendMessage(it.getMessage());
    }

    @Override
    public final void onError(Throwable it) {
        Fragment dashboardFragment = (DashboardFragment)target;
        boolean notificationPromptShown = DashboardFragment.notificationPromptShown;
        Intrinsics.checkNotNullParameter(dashboardFragment, "this$0");
        Intrinsics.checkNotNullParameter(it, "it");
        // Only UnknownHostException maps to NETWORK_ISSUES; for example, a timeout or any other
        // error shows TECHNICAL_ISSUES.
        ErrorType errorType = it instanceof UnknownHostException ? ErrorType.NETWORK_ISSUES : ErrorType.TECHNICAL_ISSUES;
        // Label for the dialog's single action button.
        String actionName = dashboardFragment.getString(R.string.okay);
        ErrorDialogFragment errorDialog = new ErrorDialogFragment();
        errorDialog.setArguments(BundleKt.bundleOf(new Pair<>("extra_error", errorType), new Pair<>("extra_action_name", actionName)));
        errorDialog.show(dashboardFragment.getChildFragmentManager(), Reflection.getOrCreateKotlinClass(ErrorDialogFragment.class).getSimpleName());
    }
}
