/*
 * Moves createFlow on to the next step as a navigation action: the action id picks the destination
 * and getArguments packs the flag.
 */
package plus.adaptive.goatchat.ui.myai.edit;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import plus.adaptive.goatchat.R;

/**
 * The create flow's step after the instructions: the social media links step, which reads
 * createFlow (EditMyAISocialMediaLinksFragmentArgs).
 */
public final class NavigateNextDirections implements NavDirections {
    public final boolean createFlow;

    public NavigateNextDirections(boolean createFlow) {
        this.createFlow = createFlow;
    }

    @Override
    public int getActionId() {
        return R.id.action_editMyAIInstructionsFragment_to_editMyAISocialMediaLinksFragment;
    }

    @Override
    public Bundle getArguments() {
        // A new Bundle on each call, so no caller shares or changes another's arguments.
        Bundle bundle = new Bundle();
        // The key must match the one the receiving step's args read, or createFlow arrives as its
        // default.
        bundle.putBoolean("createFlow", createFlow);
        return bundle;
    }
}
