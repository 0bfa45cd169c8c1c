/*
 * Navigation argument holder for the docs editing screen, carrying a single createFlow flag that
 * defaults to false. fromBundle rebuilds it from a bundle, and equals, hashCode and toString
 * depend only on that flag.
 */
package ui.myai.docs;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import kotlin.jvm.internal.Intrinsics;

public final class EditMyAIDocsFragmentArgs implements NavArgs {
    public final boolean createFlow;

    public EditMyAIDocsFragmentArgs(boolean createFlow) {
        this.createFlow = createFlow;
    }

    public EditMyAIDocsFragmentArgs() {
        this(false);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("EditMyAIDocsFragmentArgs(");
        sb.append("createFlow=").append(this.createFlow);
        sb.append(")");
        return sb.toString();
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof EditMyAIDocsFragmentArgs)) {
            return false;
        } else {
            EditMyAIDocsFragmentArgs args = (EditMyAIDocsFragmentArgs) other;
            if (this.createFlow != args.createFlow) {
                return false;
            } else {
                return true;
            }
        }
    }

    @Override
    public final int hashCode() {
        // true hashes to 1 and false to 0, so equal arguments always share a hash.
        int result = this.createFlow ? 1 : 0;
        return result;
    }

    public static final EditMyAIDocsFragmentArgs fromBundle(Bundle bundle) {
        Intrinsics.checkNotNullParameter(bundle, "bundle");
        bundle.setClassLoader(EditMyAIDocsFragmentArgs.class.getClassLoader());
        boolean createFlow;
        // A bundle without the createFlow key yields false, the same as the no-argument
        // constructor. When the key is present it is read as a boolean.
        if (bundle.containsKey("createFlow")) {
            createFlow = bundle.getBoolean("createFlow");
        } else {
            createFlow = false;
        }

        return new EditMyAIDocsFragmentArgs(createFlow);
    }
}
