/*
 * Reads typed app settings from one shared Firebase Remote Config instance and falls back to fixed
 * values when that instance is absent or a value is unusable. Until initialize stores the static
 * instance, every getter returns its fallback: null for the JSON settings, ASSISTANT for the tab
 * and 0 for the seconds. Two keys hold JSON, read either as a raw tree or through the Gson built
 * by GsonProvider.
 */
package app.feed.post;

import android.annotation.SuppressLint;
import android.util.Log;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonSyntaxException;

import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;
import java.util.Map;


import plus.adaptive.goatchat.data.model.SubscriptionOptionsRemoteConfig;
import plus.adaptive.goatchat.ui.dashboard.DashboardTab;


public final class RemoteConfigManager {
    @SuppressLint("StaticFieldLeak")
    public static FirebaseRemoteConfig remoteConfig;
    /**
     * Eight in-app defaults keyed by remote parameter name, which reach the instance only inside
     * initialize.
     */
    public static final HashMap<String, Object> defaults;

    static {
        kotlin.Pair[] pairs = new kotlin.Pair[]{new kotlin.Pair("dashboard_tab", Integer.valueOf(DashboardTab.ASSISTANT.getRcValue())), new kotlin.Pair("isFeedMain", Boolean.FALSE), new kotlin.Pair("showPaywallOnAssistantLaunch", Boolean.TRUE), new kotlin.Pair("showPaywallOnFreeMessagesEnding", Boolean.TRUE), new kotlin.Pair("paywallCroossAppearSeconds", 0), new kotlin.Pair("enableWeb", Boolean.TRUE), new kotlin.Pair("getFileChatRequestDelay", 2), new kotlin.Pair("getMyAIProgressPeriod", 10)};
        // mapCapacity(8) sizes the table so all eight pairs fit without a resize.
        HashMap<String, Object> map = new HashMap<>(kotlin.collections.MapsKt.mapCapacity(8));
        kotlin.collections.MapsKt.putAll(map, pairs);
        defaults = map;
    }

    public static JsonObject getAbSettings() {
        FirebaseRemoteConfig featureFlags = remoteConfig;
        if (featureFlags != null) {
            String json = featureFlags.getString("abSettings");
            // Malformed settings yield null.
            try {
                // getAsJsonObject also fails on valid JSON that is not an object, such as "[1]",
                // and the catch below turns that into null as well.
                return JsonParser.parseString(json).getAsJsonObject();
            } catch (Exception ignored) {
            }
        }
        return null;
    }

    public static DashboardTab getDashboardTab() {
        FirebaseRemoteConfig featureFlags = remoteConfig;
        // The long is narrowed to int before matching, and a null here means initialize has not
        // run.
        Number rcValue = featureFlags != null ? Integer.valueOf((int) featureFlags.getLong("dashboard_tab")) : null;
        if (rcValue != null) {
            DashboardTab tab = null;

            int intValue = rcValue.intValue();
            DashboardTab.Companion.getClass();
            DashboardTab[] values = DashboardTab.values();
            int length = values.length;
            int i = 0;
            // A linear scan keeps the first tab whose rcValue equals the remote value. A value
            // that no tab carries leaves tab null and falls through to ASSISTANT.
            while (true) {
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
        FirebaseRemoteConfig featureFlags = remoteConfig;
        // Only the first call configures and fetches, because later calls find the instance
        // already stored and return at once.
        if (featureFlags == null) {
            FirebaseRemoteConfig instance = FirebaseRemoteConfig.getInstance();
            // Throws if getInstance returned null, before anything is stored.
            Intrinsics.checkNotNullExpressionValue(instance, "getInstance()");
            RemoteConfigSettingsBuilder init = RemoteConfigSettingsBuilder.INSTANCE;
            Intrinsics.checkNotNullParameter(init, "init");
            FirebaseRemoteConfigSettings.Builder settingsBuilder = new FirebaseRemoteConfigSettings.Builder();
            init.invoke(settingsBuilder);
            FirebaseRemoteConfigSettings settings = settingsBuilder.build();
            instance.setConfigSettingsAsync(settings);
            instance.setDefaultsAsync(defaults);
            // The fetch honours the stored minimum interval, so an early call may be served from
            // cache; the fetched values are activated once the fetch succeeds.
            instance.fetchAndActivate();
            // The instance is stored last, so getters keep returning fallbacks until it is fully
            // set up.
            remoteConfig = instance;
        }
    }

    public static long getPaywallCrossAppearSeconds() {
        long seconds;
        FirebaseRemoteConfig featureFlags = remoteConfig;
        if (featureFlags != null) {
            seconds = featureFlags.getLong("paywallCroossAppearSeconds");
        } else {
            seconds = 0;
        }
        // Negative values clamp to zero, so -5 yields 0 and 30 yields 30.
        return seconds >= 0 ? seconds : 0L;
    }

    public static SubscriptionOptionsRemoteConfig getSubscriptionOptions() {
        String json = null;
        FirebaseRemoteConfig featureFlags = remoteConfig;
        if (featureFlags != null) {
            json = featureFlags.getString("paymentOptions");
        }
        // An empty string returns null without calling Gson.
        if (json == null || json.length() == 0) {
            return null;
        }
        try {
            // A fresh Gson is built on each call with the feed post adapters registered. Only
            // JsonSyntaxException is caught, so other failures propagate.
            return (SubscriptionOptionsRemoteConfig) GsonProvider.getGson().fromJson(json, SubscriptionOptionsRemoteConfig.class);
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
            return null;
        }
    }
}
