package app.feed.post;

import android.annotation.SuppressLint;
import android.util.Log;

import com.google.android.gms.internal.measurement.k2_2;

import d9.h_2;

import g9.q_2;
import g9.r_2;
import g9.s_2;

import ha.j_2;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executor;

import m2.g_2;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import plus.adaptive.bridelin.data.model.SubscriptionOptionsRemoteConfig;
import plus.adaptive.bridelin.ui.dashboard.DashboardTab;

import x9.u_2;

import z5.Task;
import z5.k_2;

public final class RemoteConfigManager {
    @SuppressLint("StaticFieldLeak")
    public static d9.a_2 remoteConfig;
    public static final HashMap<String, Object> defaults;

    static {
        // These keys and values are the fallbacks used until a fetch succeeds; the misspelled key
        // must match the remote key exactly.
        w9.d_2[] pairs = new w9.d_2[]{new w9.d_2("dashboard_tab", Integer.valueOf(DashboardTab.ASSISTANT.getRcValue())), new w9.d_2("isFeedMain", Boolean.FALSE), new w9.d_2("showPaywallOnAssistantLaunch", Boolean.TRUE), new w9.d_2("showPaywallOnFreeMessagesEnding", Boolean.TRUE), new w9.d_2("paywallCroossAppearSeconds", 0), new w9.d_2("enableWeb", Boolean.TRUE), new w9.d_2("getFileChatRequestDelay", 2), new w9.d_2("getMyAIProgressPeriod", 10)};
        // Sized for the eight pairs above, so filling the map does not resize it.
        HashMap<String, Object> map = new HashMap<>(k2_2.h(8));
        u_2.C(map, pairs);
        defaults = map;
    }

    public static q_2 getAbSettings() {
        d9.a_2 featureFlags = remoteConfig;
        if (featureFlags != null) {
            // The whole lookup is skipped while initialize has not run, so callers get null rather
            // than an exception.
            String json = featureFlags.c("abSettings");
            // Malformed settings yield null.
            try {
                return s_2.b(json).b();
            } catch (Exception ignored) {
            }
        }
        return null;
    }

    public static DashboardTab getDashboardTab() {
        d9.a_2 featureFlags = remoteConfig;
        // The remote value is read as a long and narrowed to int, so values beyond the int range
        // wrap before matching.
        Number rcValue = featureFlags != null ? Integer.valueOf((int) featureFlags.b("dashboard_tab")) : null;
        if (rcValue != null) {
            DashboardTab tab = null;

            int intValue = rcValue.intValue();
            DashboardTab.Companion.getClass();
            DashboardTab[] values = DashboardTab.values();
            int length = values.length;
            int i = 0;
            while (true) {
                // A value that matches no tab falls through to the assistant tab, the same as the
                // default.
                if (i >= length) {
                    break;
                }
                DashboardTab value = values[i];
                if (value.getRcValue() == intValue) {
                    tab = value;
                    break;
                }
                i++;
            }
            if (tab != null) {
                return tab;
            }
        }
        return DashboardTab.ASSISTANT;
    }

    // Applies the settings and the default values, then starts a fetch.
    public static void initialize() {
        d9.a_2 featureFlags = remoteConfig;
        // Runs only once; later calls return without work because the instance is stored at the
        // end.
        if (featureFlags == null) {
            r7.d_2 firebase = r7.d_2.b();
            firebase.a();
            d9.a_2 instance = ((h_2) firebase.d.a(h_2.class)).c();
            j_2.e(instance, "getInstance()");
            RemoteConfigSettingsBuilder init = RemoteConfigSettingsBuilder.INSTANCE;
            j_2.f(init, "init");
            d9.f_2.a_2 settingsBuilder = new d9.f_2.a_2();
            init.invoke(settingsBuilder);
            d9.f_2 settings = new d9.f_2(settingsBuilder);
            g_2 settingsTask = new g_2(instance, 2, settings);
            Executor executor = instance.b;
            k_2.c(executor, settingsTask);
            HashMap<String, Object> defaultValues = defaults;
            HashMap stringDefaults = new HashMap();
            // Defaults are stored as strings; byte arrays are decoded with the platform charset
            // and every other value uses toString, so a null value would throw here.
            for (Map.Entry<String, Object> entry : defaultValues.entrySet()) {
                Object value = entry.getValue();
                if (value instanceof byte[]) {
                    stringDefaults.put(entry.getKey(), new String((byte[]) value));
                } else {
                    stringDefaults.put(entry.getKey(), value.toString());
                }
            }
            try {
                Date date = e9.c.f;
                new JSONObject();
                Date containerDate = e9.c.f;
                JSONArray array = new JSONArray();
                JSONObject object = new JSONObject();

                JSONObject defaultsJson = new JSONObject(stringDefaults);

                e9.c container = new e9.c(defaultsJson, containerDate, array, object);
                instance.e.d(container).o(new i4.u_2(8));
            } catch (JSONException e) {
                Log.e("FirebaseRemoteConfig", "The provided defaults map could not be processed.", e);
                k_2.e(null);
            }

            com.google.firebase.remoteconfig.internal.a_2 config = instance.f;
            com.google.firebase.remoteconfig.internal.b_2 settingsClient = config.g;
            settingsClient.getClass();
            // The fetch honours the stored minimum interval, so an early call may be served from
            // cache.
            long minimumFetchInterval = settingsClient.a.getLong("minimum_fetch_interval_in_seconds", com.google.firebase.remoteconfig.internal.a_2.i);
            Task task = config.e.b();
            e9.d_2 fetchTask = new e9.d_2(config, minimumFetchInterval);
            task.g(config.c, fetchTask).o(new p4.j_2(8)).n(executor, new o0.d_2(5, instance));
            // Assigned only after the fetch is scheduled, so getters read defaults or null until
            // then.
            remoteConfig = instance;
        }
    }

    public static long getPaywallCrossAppearSeconds() {
        long seconds;
        d9.a_2 featureFlags = remoteConfig;
        if (featureFlags != null) {
            seconds = featureFlags.b("paywallCroossAppearSeconds");
        } else {
            seconds = 0;
        }
        // Negative remote values clamp to 0.
        return seconds >= 0 ? seconds : 0L;
    }

    public static SubscriptionOptionsRemoteConfig getSubscriptionOptions() {
        String json = null;
        d9.a_2 featureFlags = remoteConfig;
        if (featureFlags != null) {
            json = featureFlags.c("paymentOptions");
        }
        // An empty or missing value yields null without attempting to parse.
        if (json == null || json.length() == 0) {
            return null;
        }
        try {
            return (SubscriptionOptionsRemoteConfig) GsonProvider.getGson().c(SubscriptionOptionsRemoteConfig.class, json);
        } catch (r_2 e) {
            e.printStackTrace();
            return null;
        }
    }
}
