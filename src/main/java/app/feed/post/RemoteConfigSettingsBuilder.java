package app.feed.post;

import ga.l_2;

import ha.j_2;
import ha.k_2;

import w9.i_2;

public final class RemoteConfigSettingsBuilder extends k_2 implements l_2 {
    public static final RemoteConfigSettingsBuilder INSTANCE = new RemoteConfigSettingsBuilder();

    public RemoteConfigSettingsBuilder() {
        // Arity 1 matches the single settings receiver passed to invoke.
        super(1);
    }

    // Leaves the remote config settings at their defaults.
    @Override
    public final Object invoke(Object settings) {
        // Rejects a null receiver before anything else runs.
        j_2.f((d9.f_2.a_2) settings, "$this$remoteConfigSettings");
        // Always returns the unit value and changes nothing, so the built settings keep their
        // defaults.
        return i_2.a;
    }
}
