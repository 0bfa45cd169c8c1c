/*
 * Turns the fragment's argument bundle into one typed flag.
 */
package myaiemail;

import android.os.Bundle;

import androidx.navigation.NavArgs;

/**
 * Navigation arguments of the e-mail confirmation screen. Every action to it (from the dashboard,
 * the My AI settings and the chat intro step) passes one boolean under "createFlow"; the screen reads
 * it as openMyAIOnSuccess: inside the create flow a confirmed send reopens the app on the My AI tab.
 * A missing key reads as false, as the navigation graph's default.
 */
public final class MyAIEmailConfirmationFragmentArgs implements NavArgs {
    public final boolean openMyAIOnSuccess;

    public MyAIEmailConfirmationFragmentArgs(boolean openMyAIOnSuccess) {
        this.openMyAIOnSuccess = openMyAIOnSuccess;
    }

    /** Called by NavArgsLazy (by reflection) with the fragment's arguments. */
    public static MyAIEmailConfirmationFragmentArgs fromBundle(Bundle bundle) {
        // The bundle must be non-null, because this first call on it would throw otherwise.
        bundle.setClassLoader(MyAIEmailConfirmationFragmentArgs.class.getClassLoader());
        // A missing key gives false without reading the value. A bundle holding createFlow true
        // gives true, and one holding false gives false.
        return new MyAIEmailConfirmationFragmentArgs(bundle.containsKey("createFlow") && bundle.getBoolean("createFlow"));
    }
}
