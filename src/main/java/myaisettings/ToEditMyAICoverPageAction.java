/*
 * Navigation directions with a constant action id and one argument, createFlow, which the
 * no-argument constructor sets to false. getArguments packs it into a new Bundle; equality and
 * hash code come from createFlow alone.
 */
package myaisettings;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import plus.adaptive.goatchat.R;

public final class ToEditMyAICoverPageAction implements NavDirections {
    public final boolean createFlow;
    public final int actionId;

    /**
     * Delegates to the main constructor, so the default is createFlow false.
     */
    public ToEditMyAICoverPageAction() { this(false); }

    public ToEditMyAICoverPageAction(boolean createFlow) {
        this.createFlow = createFlow;
        this.actionId = R.id.action_myAISettingsFragment_to_editMyAICoverPageFragment;
    }

    @Override
    public int getActionId() { return this.actionId; }

    @Override
    public Bundle getArguments() {
        Bundle result = new Bundle();
        result.putBoolean("createFlow", this.createFlow);
        return result;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ToEditMyAICoverPageAction)) return false;
        ToEditMyAICoverPageAction that = (ToEditMyAICoverPageAction) other;
        return this.createFlow == that.createFlow;
    }

    @Override
    public int hashCode() {
        // Equal objects share a createFlow value, so this mapping keeps hashCode consistent with
        // equals.
        return this.createFlow ? 1 : 0;
    }

    @Override
    public String toString() {
        return "ActionMyAISettingsFragmentToEditMyAICoverPageFragment(createFlow=" + this.createFlow + ')';
    }
}
