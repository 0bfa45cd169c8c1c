/*
 * Navigation directions from the MyAI intro editing screen to the email confirmation screen,
 * carrying one createFlow flag that defaults to false. Every instance uses the same action id, so
 * equality, hashing and the string form depend on the flag alone, and getArguments packs it under
 * the key "createFlow".
 */
package app.myai.edit;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import plus.adaptive.goatchat.R;

public final class ActionEditMyAIIntroToEmailConfirmation implements NavDirections {
    public final int actionId;
    public final boolean createFlow;

    public ActionEditMyAIIntroToEmailConfirmation() {
        this(false);
    }

    public ActionEditMyAIIntroToEmailConfirmation(boolean createFlow) {
        this.createFlow = createFlow;
        this.actionId = R.id.action_editMyAIIntroFragment_to_myAIEmailConfirmationFragment;
    }

    @Override
    public final int hashCode() {
        int value = this.createFlow ? 1 : 0;
        // Gives 1 for true and 0 for false, so equal actions always hash alike.
        return value != 0 ? 1 : value;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ActionEditMyAIIntroToEmailConfirmation)) {
            return false;
        }
        ActionEditMyAIIntroToEmailConfirmation action = (ActionEditMyAIIntroToEmailConfirmation) other;
        return this.createFlow == action.createFlow;
    }

    @Override
    public final String toString() {
        return "ActionEditMyAIIntroFragmentToMyAIEmailConfirmationFragment(createFlow=" + this.createFlow + ')';
    }

    @Override
    public final int getActionId() {
        return this.actionId;
    }

    @Override
    public final Bundle getArguments() {
        // A new Bundle is built on each call, so changing one returned bundle does not affect
        // later calls.
        Bundle bundle = new Bundle();
        bundle.putBoolean("createFlow", this.createFlow);
        return bundle;
    }
}
