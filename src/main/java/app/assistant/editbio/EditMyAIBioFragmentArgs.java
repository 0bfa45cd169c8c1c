/*
 * Navigation arguments for the bio edit screen, carrying a single createFlow flag that is read
 * from a Bundle or built directly. Equality and hash depend only on that flag.
 */
package app.assistant.editbio;

import android.os.Bundle;

import androidx.navigation.NavArgs;

public final class EditMyAIBioFragmentArgs implements NavArgs {
    public EditMyAIBioFragmentArgs() {
        this(false);
    }

    public static final EditMyAIBioFragmentArgs fromBundle(Bundle bundle) {
        bundle.setClassLoader(EditMyAIBioFragmentArgs.class.getClassLoader());
        // A missing createFlow key yields false, which matches the no-argument constructor.
        boolean createFlow = bundle.containsKey("createFlow") ? bundle.getBoolean("createFlow") : false;
        return new EditMyAIBioFragmentArgs(createFlow);
    }

    @Override
    public String toString() {
        return "EditMyAIBioFragmentArgs(createFlow=" + createFlow + ')';
    }

    public EditMyAIBioFragmentArgs(boolean createFlow) {
        this.createFlow = createFlow;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof EditMyAIBioFragmentArgs)) {
            return false;
        } else {
            return createFlow == ((EditMyAIBioFragmentArgs)other).createFlow;
        }
    }

    @Override
    public int hashCode() {
        // Maps the flag to 1 or 0, so two equal instances always hash alike.
        return createFlow ? 1 : 0;
    }

    public final boolean createFlow;
}
