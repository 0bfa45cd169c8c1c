/*
 * Holds the createFlow argument for the social-media-links edit screen and rebuilds it from a
 * navigation Bundle through fromBundle. Equality, hashing and the string form depend only on that
 * flag.
 */
package myai.ui;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import kotlin.jvm.internal.Intrinsics;

public final class EditMyAISocialMediaLinksFragmentArgs implements NavArgs {
    public final boolean createFlow;

    public EditMyAISocialMediaLinksFragmentArgs() {
        this(false);
    }

    public static final EditMyAISocialMediaLinksFragmentArgs fromBundle(Bundle bundle) {
        Intrinsics.checkNotNullParameter(bundle, "bundle");
        // The class loader is set before any value is read, so parcelled contents unmarshal with
        // this app's classes.
        bundle.setClassLoader(EditMyAISocialMediaLinksFragmentArgs.class.getClassLoader());
        // An absent key yields false, the same as the no-argument constructor. For example, an
        // empty Bundle gives createFlow=false, while a bundle holding "createFlow" as true gives
        // true.
        boolean createFlow = bundle.containsKey("createFlow") ? bundle.getBoolean("createFlow") : false;
        return new EditMyAISocialMediaLinksFragmentArgs(createFlow);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj instanceof EditMyAISocialMediaLinksFragmentArgs)
                && this.createFlow == ((EditMyAISocialMediaLinksFragmentArgs) obj).createFlow;
    }

    @Override
    public int hashCode() {
        // Gives 1 for true and 0 for false, matching equals, which compares only the flag.
        boolean createFlow = this.createFlow;
        if (createFlow) {
            return 1;
        }
        return createFlow ? 1 : 0;
    }

    @Override
    public String toString() {
        return "EditMyAISocialMediaLinksFragmentArgs(createFlow=" + this.createFlow + ')';
    }

    public EditMyAISocialMediaLinksFragmentArgs(boolean createFlow) {
        this.createFlow = createFlow;
    }
}
