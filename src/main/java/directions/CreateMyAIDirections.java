/*
 * Describes one navigation step for a NavController: getActionId names the action, and
 * getArguments packs createFlow into a Bundle that the target reads back under "createFlow".
 */
package directions;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import plus.adaptive.goatchat.R;

/**
 * Navigation from the My AI guide (MyAILearnMoreFragment) to the bio step of creating a My AI,
 * carrying the createFlow flag under the key "createFlow".
 */
public final class CreateMyAIDirections implements NavDirections {
    public final boolean createFlow;

    public CreateMyAIDirections(boolean createFlow) {
        this.createFlow = createFlow;
    }

    @Override
    public int getActionId() {
        return R.id.action_myAILearnMoreFragment_to_editMyAIBioFragment;
    }

    @Override
    public Bundle getArguments() {
        // A new Bundle on every call, so changes the receiver makes to it never reach this object.
        Bundle result = new Bundle();
        result.putBoolean("createFlow", this.createFlow);
        return result;
    }
}
