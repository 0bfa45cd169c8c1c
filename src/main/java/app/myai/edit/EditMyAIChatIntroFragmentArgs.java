/*
 * Holds the createFlow argument for the intro editing screen, rebuilt from a navigation Bundle by
 * fromBundle. A missing key yields false, the same default as the no-argument constructor.
 * Equality, hashing and the string form depend only on the flag.
 */
package app.myai.edit;

import android.os.Bundle;

import androidx.navigation.NavArgs;

public final class EditMyAIChatIntroFragmentArgs implements NavArgs {
    public final boolean createFlow;

    public static final EditMyAIChatIntroFragmentArgs fromBundle(Bundle bundle) {
        // Sets the class loader before any read so the Bundle unparcels its contents with this
        // app's classes.
        bundle.setClassLoader(EditMyAIChatIntroFragmentArgs.class.getClassLoader());
        return new EditMyAIChatIntroFragmentArgs(bundle.containsKey("createFlow") ? bundle.getBoolean("createFlow") : false);
    }

    public EditMyAIChatIntroFragmentArgs() {
        this(false);
    }

    public EditMyAIChatIntroFragmentArgs(boolean createFlow) {
        this.createFlow = createFlow;
    }

    @Override
    public final int hashCode() {
        int value = this.createFlow ? 1 : 0;
        // Gives 1 for true and 0 for false, consistent with equals.
        return value != 0 ? 1 : value;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof EditMyAIChatIntroFragmentArgs)) {
            return false;
        }
        EditMyAIChatIntroFragmentArgs args = (EditMyAIChatIntroFragmentArgs) other;
        return this.createFlow == args.createFlow;
    }

    @Override
    public final String toString() {
        return "EditMyAIChatIntroFragmentArgs(createFlow=" + this.createFlow + ')';
    }
}
