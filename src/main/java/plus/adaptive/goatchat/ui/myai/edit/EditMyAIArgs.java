/*
 * Reads the step's single argument from a navigation Bundle into an immutable object.
 */
package plus.adaptive.goatchat.ui.myai.edit;

import android.os.Bundle;

import androidx.navigation.NavArgs;

/**
 * Navigation arguments of the My AI instructions step (EditMyAIInstructionsFragment): only
 * createFlow, false when absent. Both senders (the tone step and the My AI settings hub) put it
 * under the key "createFlow".
 */
public final class EditMyAIArgs implements NavArgs {
    public final boolean createFlow;

    public EditMyAIArgs(boolean createFlow) {
        this.createFlow = createFlow;
    }

    public static EditMyAIArgs fromBundle(Bundle bundle) {
        // bundle must not be null. The class loader only matters for Parcelable values, but
        // setting it first keeps every later read consistent.
        bundle.setClassLoader(EditMyAIArgs.class.getClassLoader());
        // getBoolean alone would also return false for a missing key; containsKey makes that
        // default explicit.
        return new EditMyAIArgs(bundle.containsKey("createFlow") && bundle.getBoolean("createFlow"));
    }
}
