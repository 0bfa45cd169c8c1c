/*
 * Drives the launch sequence as a chain of view-model results. onCreate checks a bundled drawable
 * and requests launch data; the launch-data observer shares the user id with wearables and calls
 * purchase; the billing observer opens MainActivity once launch data holds a value. Each failure
 * shows an error dialog whose retry restarts one specific step, while a missing value or an HTTP
 * 401 calls authorize instead. A successful requestResult restarts loading. The view model and the
 * preferences are resolved lazily from Koin through the two provider classes.
 */
package plus.adaptive.goatchat.ui.splash;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Parcelable;

import androidx.core.content.ContextCompat;

import app.dialogs.LocalizedActivity;

import com.google.android.gms.wearable.DataClient;
import com.google.android.gms.wearable.PutDataMapRequest;
import com.google.android.gms.wearable.Wearable;

import app.feed.post.RemoteConfigManager;

import app.error.dialog.ErrorDialogFragment;
import app.error.dialog.ErrorType;

import app.events.Event;
import app.events.EventObserver;

import java.net.UnknownHostException;
import java.util.ArrayList;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.internal.Reflection;
import kotlin.text.StringsKt;

import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;


import app.network.ApiException;

import plus.adaptive.goatchat.R;
import plus.adaptive.goatchat.data.model.AppLaunchData;
import plus.adaptive.bridelin.data.model.chat.Chat;
import plus.adaptive.bridelin.data.model.goat.Goat;
import plus.adaptive.goatchat.databinding.ActivitySplashBinding;
import plus.adaptive.goatchat.ui.main.MainActivity;

import prefs.Preferences;

import app.dialog.ApkCheckViewModel;
import app.dialog.CorruptedApkDialog;

import util.ResultUtils;

/**
 * Shows the launch animation while the launch data is loaded, then opens [MainActivity].
 */
@SuppressLint("CustomSplashScreen")
public final class SplashActivity extends LocalizedActivity {

  /**
   * Resolved on the first getValue, which happens in onCreate; SYNCHRONIZED mode makes that first
   * resolution the only one.
   */
  public final Lazy viewModel;

  /**
   * Resolved only when launch data first succeeds with a value.
   */
  public final Lazy prefs;

  public SplashActivity() {
    viewModel = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new SplashViewModelProvider(this));
    prefs = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new PrefsProvider(this));
  }

  /**
   * The cast is needed because the Lazy is untyped; SplashViewModelProvider supplies an
   * ApkCheckViewModel.
   */
  public final ApkCheckViewModel getViewModel() {
    return (ApkCheckViewModel) viewModel.getValue();
  }

  @Override public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(ActivitySplashBinding.inflate(getLayoutInflater()).getRoot());
    RemoteConfigManager.initialize();

    // All three observers are bound to this activity's lifecycle before the first load starts, so
    // each result in the chain reaches its handler.
    getViewModel().requestResult.observe(this, errorObserver);
    getViewModel().launchData.observe(this, launchDataObserver);
    getViewModel().billingResult.observe(this, aiAssistantObserver);
    try {
      // Fails when the installed package lacks required resources
      ContextCompat.getDrawable(this, R.drawable.bg_a_i_assistant_chat);
      getViewModel().loadLaunchData();
    } catch (Resources.NotFoundException exception) {
      // Launch data is never requested on this path, so the splash stays behind the dialog with no
      // further step.
      new CorruptedApkDialog().show(getSupportFragmentManager(), Reflection.getOrCreateKotlinClass(CorruptedApkDialog.class).getSimpleName());
    }
  }

  @Override public final void onResume() {
    super.onResume();
    // Reads content directly rather than through an observer, so a result that was already handled
    // still counts; before the first load finishes the value is null and nothing runs.
    Event data = getViewModel().launchData.getValue();
    Object res = data != null ? data.content : null;
    if (res != null && ResultUtils.isSuccess(res) && ResultUtils.getOrNull(res) != null) {
      // Repeats the assistant step on each later resume once launch data holds a value.
      getViewModel().purchase(this);
    }
  }

  @Override public final void onPause() {
    // The loader this cancelled has no counterpart in ApkCheckViewModel: purchase() ignores
    // repeated calls while one is running, so onResume does not start a second one.
    super.onPause();
  }

  public final EventObserver<Object> errorObserver =
      new EventObserver<>(
          res -> {
            // Only failures get a dialog; any success restarts the launch data load.
            if (ResultUtils.isFailure(res)) {
              var ex = ResultUtils.exceptionOrNull(res);
              ErrorType errorType;
              // An unresolved host gets the network message; every other exception, including a
              // null one, falls to technical issues.
              if (ex instanceof UnknownHostException) {
                errorType = ErrorType.NETWORK_ISSUES;
              } else {
                errorType = ErrorType.TECHNICAL_ISSUES;
              }

              var dialog =
                  ErrorDialogFragment.ErrorDialogFactory.newInstance(errorType, null);
              // The retry signs in again.
              dialog.listener = () -> getViewModel().authorize();
              dialog.show(
                  getSupportFragmentManager(),
                  Reflection.getOrCreateKotlinClass(ErrorDialogFragment.class).getSimpleName());
            } else {
              getViewModel().loadLaunchData();
            }
            return Unit.INSTANCE;
          });

  /**
   * On success, shares the stored user id with connected wearables and continues loading;
   * a missing launch data or an unauthorized error triggers authorization again.
   */
  public final EventObserver<Object> launchDataObserver =
      new EventObserver<>(
          it -> {
            if (ResultUtils.isSuccess(it)) {
              if ((AppLaunchData) ResultUtils.getOrNull(it) != null) {
                String userId = ((Preferences) SplashActivity.this.prefs.getValue()).getString("user_id");
                if (userId != null) {
                  // A blank id such as "  " is treated as absent and not sent.
                  if (StringsKt.isBlank(userId)) {
                    userId = null;
                  }
                  if (userId != null) {
                    DataClient dataClient = Wearable.getDataClient(this);
                    PutDataMapRequest request = PutDataMapRequest.create("/user_id");
                    request.getDataMap().putString("userId", userId);
                    // The changing timestamp makes each put differ from the previous one even when
                    // the id is the same.
                    request.getDataMap().putLong("timestamp", System.currentTimeMillis());
                    // The returned task is not awaited, so the launch continues whether or not the
                    // put succeeds.
                    dataClient.putDataItem(request.asPutDataRequest().setUrgent());
                  }
                }
                // purchase runs whether or not an id was stored.
                getViewModel().purchase(this);
              } else {
                // A success without a value means there is no launch data yet, so authorization
                // runs.
                getViewModel().authorize();
              }
            } else {
              var ex = ResultUtils.exceptionOrNull(it);
              ErrorType unauthorized = ErrorType.UNAUTHORIZED;
              ErrorType errorType;
              if (ex instanceof UnknownHostException) {
                errorType = ErrorType.NETWORK_ISSUES;
              } else {
                errorType = ErrorType.TECHNICAL_ISSUES;
                // Only an ApiException with code 401 becomes unauthorized; a code of 500 or null
                // stays technical issues.
                if (ex instanceof ApiException) {
                  Integer code = ((ApiException) ex).code;
                  if (code != null && code.intValue() == 401) {
                    errorType = unauthorized;
                  }
                }
              }
              // Unauthorized never shows a dialog and goes straight to authorize.
              if (errorType == unauthorized) {
                getViewModel().authorize();
              } else {
                var dialog =
                    ErrorDialogFragment.ErrorDialogFactory.newInstance(errorType, null);
                // The retry loads the launch data again.
                dialog.listener = () -> getViewModel().loadLaunchData();
                dialog.show(
                    getSupportFragmentManager(),
                    Reflection.getOrCreateKotlinClass(ErrorDialogFragment.class).getSimpleName());
              }
            }
            return Unit.INSTANCE;
          });

  public final EventObserver<Object> aiAssistantObserver =
      new EventObserver<>(
          it -> {
            // The billing result alone is not enough: the launch data read here supplies the goat
            // and chat passed on.
            Event event = getViewModel().launchData.getValue();
            Object result = event != null ? event.content : null;
            AppLaunchData launchData;
            if (result != null) {
              launchData = (AppLaunchData) ResultUtils.getOrNull(result);
            } else {
              launchData = null;
            }
            // Launch data that is absent or has no value sends the flow back to authorization,
            // whatever the billing result.
            if (launchData == null) {
              getViewModel().authorize();
            } else if (ResultUtils.isSuccess(it)) {
              Intent intent = new Intent(this, MainActivity.class);
              intent.addFlags(335544320);
              // The action, data and extras of the launching intent are copied so that whatever
              // opened the app reaches MainActivity.
              intent.setAction(this.getIntent().getAction());
              intent.setData(this.getIntent().getData());
              intent.putExtras(this.getIntent());
              Goat value = launchData.getAiAssistantGoat();
              intent.putExtra("ai_assistant_goat", (Parcelable) value);
              Chat value0 = launchData.getAiAssistantChat();
              intent.putExtra("ai_assistant_chat", (Parcelable) value0);
              intent.putParcelableArrayListExtra(
                  "whats_new",
                  new ArrayList<>(getViewModel().pendingItems));
              this.startActivity(intent);
              // Finishing removes the splash from the back stack.
              finish();
            } else {
              // A failed billing result always maps to technical issues, with no network check.
              ErrorDialogFragment dialog =
                  ErrorDialogFragment.ErrorDialogFactory.newInstance(ErrorType.TECHNICAL_ISSUES, null);

              // The retry runs the assistant step again.
              dialog.listener = () -> getViewModel().purchase(this);
              dialog.show(
                  this.getSupportFragmentManager(),
                  Reflection.getOrCreateKotlinClass(ErrorDialogFragment.class).getSimpleName());
            }
            return Unit.INSTANCE;
          });

}
