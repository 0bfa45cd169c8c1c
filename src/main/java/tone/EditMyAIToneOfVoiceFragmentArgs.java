/*
 * Carries the one value that navigation passes to the tone screen, createFlow, and rebuilds it
 * from an arguments Bundle in fromBundle. equals and hashCode read only createFlow, so two
 * instances with the same flag are interchangeable, for example as map keys.
 */
package tone;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import kotlin.jvm.internal.Intrinsics;

/**
 * Navigation arguments for the tone screen; createFlow defaults to false when absent.
 */
public final class EditMyAIToneOfVoiceFragmentArgs implements NavArgs {

    /**
     * Set once by a constructor and never changed, so an instance reads the same for its whole
     * life.
     */
    public final boolean createFlow;

    /**
     * Gives the same state as fromBundle on a bundle that has no createFlow key.
     */
    public EditMyAIToneOfVoiceFragmentArgs() {
        this(false);
    }

    public EditMyAIToneOfVoiceFragmentArgs(boolean createFlow) {

        this.createFlow = createFlow;
    }

    /**
     * A null bundle makes the Kotlin null check throw before any key is read. Example: a bundle
     * holding createFlow=true gives createFlow true, and an empty bundle gives false.
     */
    public static final EditMyAIToneOfVoiceFragmentArgs fromBundle(Bundle bundle) {

        Intrinsics.checkNotNullParameter(bundle, "bundle");
        // Set before reading so the bundle can unparcel with this class's loader.
        bundle.setClassLoader(EditMyAIToneOfVoiceFragmentArgs.class.getClassLoader());
        boolean value;
        // A missing key yields false, the same as the no-argument constructor.
        if (bundle.containsKey("createFlow")) {
            value = bundle.getBoolean("createFlow");
        } else {
            value = false;
        }
        return new EditMyAIToneOfVoiceFragmentArgs(value);
    }

    @Override
    public final String toString() {

        // Prints as EditMyAIToneOfVoiceFragmentArgs(createFlow=true) or
        // EditMyAIToneOfVoiceFragmentArgs(createFlow=false).
        return new StringBuilder("EditMyAIToneOfVoiceFragmentArgs(createFlow=").append(this.createFlow).append(')').toString();
    }

    @Override
    public final boolean equals(Object obj) {

        if (this == obj) {
            return true;
        }

        if (!(obj instanceof EditMyAIToneOfVoiceFragmentArgs)) {
            return false;
        }
        EditMyAIToneOfVoiceFragmentArgs editMyAIToneOfVoiceFragmentArgs = (EditMyAIToneOfVoiceFragmentArgs) obj;

        if (this.createFlow != editMyAIToneOfVoiceFragmentArgs.createFlow) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {

        // Both branches give the boolean as 0 or 1, matching equals on createFlow.
        boolean flag = this.createFlow;
        if (flag) {
            return 1;
        }
        return flag ? 1 : 0;
    }
}
