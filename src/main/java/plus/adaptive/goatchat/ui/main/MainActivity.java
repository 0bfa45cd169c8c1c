package plus.adaptive.goatchat.ui.main;

import android.content.Intent;
import android.os.Bundle;

import com.google.firebase.messaging.FirebaseMessaging;

import app.dialogs.LocalizedActivity;
import app.feed.post.RemoteConfigManager;

import app.billing2.SubscriptionDeviceUpdate;
import app.billing2.SubscriptionViewModel;

import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import kotlin.Lazy;

import plus.adaptive.goatchat.R;

import com.google.android.gms.tasks.Task;

import tracking.ActivityTracker;

public final class MainActivity extends LocalizedActivity {
    public static final int REQUEST_CODE = 0;

    /**
     * Both fields are lazy: the view model and the tracker are only resolved on the first
     * getValue() call, not when the activity is constructed.
     */
    public final Lazy dashboardViewModel = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new ViewModelInitializer(this));
    public final Lazy lifecycleObserver = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new ObserverInitializer(this));

    @Override
    public final void onActivityResult(int i, int i2, Intent intent) {
        // The subscription handler that took the result here has no counterpart with Google Play
        // billing, which reports purchases through its own listener.
        super.onActivityResult(i, i2, intent);
    }


    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_main);

        // getInstance() fetches the FirebaseMessaging instance for the default app.
        FirebaseMessaging messaging = FirebaseMessaging.getInstance();

        // getToken() uses the token source when present; otherwise a completion source is filled
        // on the messaging executor. Either way task ends up with one callback attached below.
        Task<String> task = messaging.getToken();

        // The completion callback.
        task.addOnCompleteListener(this::onTokenComplete);

        RemoteConfigManager.initialize();
        ((ActivityTracker) lifecycleObserver.getValue()).register(this);
    }



    /** A token goes to the server's device record (PUT user-device); a failed task sends nothing. */
    public final void onTokenComplete(Task<String> task) {
        if (task.isSuccessful()) {
            SubscriptionDeviceUpdate.launchTokenUpdate((SubscriptionViewModel) dashboardViewModel.getValue(), task.getResult());
        }
    }

    @Override
    public final void onDestroy() {
        ((ActivityTracker) lifecycleObserver.getValue()).unregister(this);
        super.onDestroy();
    }

    @Override
    public final void onPause() {
        // The subscription handler paused here has no counterpart with Google Play billing.
        super.onPause();
    }

    @Override
    public final void onResume() {
        // resume runs only after super.onResume() has completed.
        super.onResume();
        SubscriptionViewModel subscriptionViewModel = (SubscriptionViewModel) this.dashboardViewModel.getValue();
        subscriptionViewModel.observeSubscriptionState(this);
    }


}
