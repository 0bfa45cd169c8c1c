/*
 * Describes one navigation action from the social-media-links edit screen to the docs edit screen,
 * and it carries a single createFlow flag. Navigation reads getActionId for the action resource
 * and getArguments for the bundle. Equality, hashing and the string form depend only on
 * createFlow, so two instances with the same flag are interchangeable.
 */
package myai.ui;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import plus.adaptive.goatchat.R;

public final class ActionEditMyAISocialMediaLinksFragmentToEditMyAIDocsFragment implements NavDirections {
    public final boolean createFlow;
    public final int destinationId;

    public ActionEditMyAISocialMediaLinksFragmentToEditMyAIDocsFragment() {
        this(false);
    }

    @Override
    public int getActionId() {
        // destinationId holds the action resource id assigned in the constructor, not a
        // destination screen id.
        return this.destinationId;
    }

    @Override
    public Bundle getArguments() {
        Bundle bundle = new Bundle();
        // Each call builds a new Bundle that holds only this flag, under the key "createFlow".
        bundle.putBoolean("createFlow", this.createFlow);
        return bundle;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj instanceof ActionEditMyAISocialMediaLinksFragmentToEditMyAIDocsFragment)
                && this.createFlow == ((ActionEditMyAISocialMediaLinksFragmentToEditMyAIDocsFragment) obj).createFlow;
    }

    @Override
    public int hashCode() {
        // Yields 1 for true and 0 for false, which keeps it consistent with equals, since equals
        // compares only the flag.
        boolean createFlow = this.createFlow;
        if (createFlow) {
            return 1;
        }
        return createFlow ? 1 : 0;
    }

    @Override
    public String toString() {
        return "ActionEditMyAISocialMediaLinksFragmentToEditMyAIDocsFragment(createFlow=" + this.createFlow + ')';
    }

    public ActionEditMyAISocialMediaLinksFragmentToEditMyAIDocsFragment(boolean createFlow) {
        this.createFlow = createFlow;
        this.destinationId = R.id.action_editMyAISocialMediaLinksFragment_to_editMyAIDocsFragment;
    }
}
