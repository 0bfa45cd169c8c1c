package plus.adaptive.goatchat.ui.main;

import android.content.Intent;
import android.os.Bundle;

import com.google.firebase.messaging.FirebaseMessaging;

import dispatch.DispatchRunnable;

import app.callbacks.SwitchCallback;
import app.dialogs.LocalizedActivity;
import app.feed.post.RemoteConfigManager;

import firebase.FirebaseApp;

import subscription.SubscriptionViewModel;

import kotlinx.coroutines.f0_2;

import lang.Lazy;

import plus.adaptive.goatchat.R;

import tasks.Task;
import tasks.TaskCompletionSource;

import token.TokenSource;

import tracking.ActivityTracker;

public final class MainActivity extends LocalizedActivity {
    public static final int REQUEST_CODE = 0;

    /**
     * Both fields are lazy: the view model and the tracker are only resolved on the first
     * getValue() call, not when the activity is constructed.
     */
    public final Lazy dashboardViewModel = f0_2.h(1, new ViewModelInitializer(this));
    public final Lazy lifecycleObserver = f0_2.h(1, new ObserverInitializer(this));

    @Override
    public final void onActivityResult(int i, int i2, Intent intent) {
        // super runs first, then the subscription view model handles the result; it receives the
        // activity itself, not the request code, result code or intent.
        super.onActivityResult(i, i2, intent);
        SubscriptionViewModel subscriptionViewModel = (SubscriptionViewModel) dashboardViewModel.getValue();
        subscriptionViewModel.activityHandler.handleActivityResult(this);
    }


    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_main);

        com.google.firebase.messaging.a_2 messagingHelper = FirebaseMessaging.m;
        FirebaseMessaging messaging;
        // Holds the FirebaseMessaging class lock while fetching the instance for the default app.
        synchronized (FirebaseMessaging.class) {
            messaging = FirebaseMessaging.getInstance(FirebaseApp.b());
        }

        TokenSource tokenSource = messaging.b;
        Task task;
        // When a token source is present its task is used directly; otherwise a completion source
        // is filled by a runnable on the messaging executor. Either way task ends up with one
        // callback attached below.
        if (tokenSource != null) {
            task = tokenSource.getToken();
        } else {
            TaskCompletionSource completionSource = new TaskCompletionSource<>();
            DispatchRunnable runnable = new DispatchRunnable(messaging, 6, completionSource);
            messaging.h.execute(runnable);
            task = completionSource.a;
        }

        // The callback is attached after the task exists, whichever branch produced it.
        task.b(new SwitchCallback(16, this));

        RemoteConfigManager.initialize();
        ((ActivityTracker) lifecycleObserver.getValue()).register(this);
    }



    @Override
    public final void onDestroy() {
        ((ActivityTracker) lifecycleObserver.getValue()).unregister(this);
        super.onDestroy();
    }

    @Override
    public final void onPause() {
        SubscriptionViewModel viewModel = (SubscriptionViewModel) this.dashboardViewModel.getValue();
        // The subscription handler is paused before super.onPause() runs.
        viewModel.activityHandler.pause();
        super.onPause();
    }

    @Override
    public final void onResume() {
        // resume runs only after super.onResume() has completed.
        super.onResume();
        SubscriptionViewModel subscriptionViewModel = (SubscriptionViewModel) this.dashboardViewModel.getValue();
        subscriptionViewModel.resume(this);
    }


}
