/*
 * Navigation directions for a single action id, with one boolean argument createFlow that defaults
 * to false. getArguments builds the bundle the destination reads; two instances are equal exactly
 * when their createFlow values match.
 */
package myaisettings;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import plus.adaptive.goatchat.R;

public final class ToEditMyAIChatDesignAction implements NavDirections {
    public final boolean createFlow;
    public final int actionId;

    public ToEditMyAIChatDesignAction() { this(false); }

    public ToEditMyAIChatDesignAction(boolean createFlow) {
        this.createFlow = createFlow;
        this.actionId = R.id.action_myAISettingsFragment_to_editMyAIChatDesignFragment;
    }

    @Override
    public int getActionId() { return this.actionId; }

    @Override
    public Bundle getArguments() {
        Bundle result = new Bundle();
        // The destination gets the flag only by reading this same "createFlow" key.
        result.putBoolean("createFlow", this.createFlow);
        return result;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ToEditMyAIChatDesignAction)) return false;
        ToEditMyAIChatDesignAction that = (ToEditMyAIChatDesignAction) other;
        return this.createFlow == that.createFlow;
    }

    @Override
    public int hashCode() {
        // Returns 1 for true and 0 for false, in line with equals comparing only createFlow.
        return this.createFlow ? 1 : 0;
    }

    @Override
    public String toString() {
        return "ActionMyAISettingsFragmentToEditMyAIChatDesignFragment(createFlow=" + this.createFlow + ')';
    }
}
