/*
 * A one-argument function object, shared through INSTANCE, that initialize applies to a new
 * FirebaseRemoteConfigSettings.Builder. It only null-checks its argument and returns Unit, so the
 * built settings keep the builder's own values.
 */
package app.feed.post;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

public final class RemoteConfigSettingsBuilder extends Lambda implements Function1 {
    public static final RemoteConfigSettingsBuilder INSTANCE = new RemoteConfigSettingsBuilder();

    public RemoteConfigSettingsBuilder() {
        // Arity 1 matches Function1.
        super(1);
    }

    // Leaves the remote config settings at their defaults.
    @Override
    public final Object invoke(Object settings) {
        Intrinsics.checkNotNullParameter((com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings.Builder) settings, "$this$remoteConfigSettings");
        return Unit.INSTANCE;
    }
}
