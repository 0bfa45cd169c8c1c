/*
 * Describes one navigation step from the bio editor to the tone-of-voice editor, carrying a single
 * boolean. The navigation library reads getActionId to choose the destination and getArguments to
 * build the Bundle it hands over. equals, hashCode and toString depend only on createFlow, so two
 * instances with the same flag are interchangeable.
 */
package app.assistant.editbio;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import plus.adaptive.goatchat.R;

/**
 * Navigation action to the tone-of-voice screen that carries the createFlow flag forward.
 */
public final class ActionEditMyAIBioFragmentToEditMyAIToneOfVoiceFragment implements NavDirections {
    @Override
    public Bundle getArguments() {
        Bundle bundle = new Bundle();
        // The key must match the name EditMyAIBioFragmentArgs reads, "createFlow", or the next
        // screen falls back to false.
        bundle.putBoolean("createFlow", createFlow);
        return bundle;
    }

    @Override
    public String toString() {
        return "ActionEditMyAIBioFragmentToEditMyAIToneOfVoiceFragment(createFlow=" + createFlow + ')';
    }

    @Override
    public int getActionId() {
        return this.actionId;
    }

    @Override
    public int hashCode() {
        // Equal flags hash alike, e.g. both true give 1, which keeps hashCode in step with equals.
        return createFlow ? 1 : 0;
    }

    public ActionEditMyAIBioFragmentToEditMyAIToneOfVoiceFragment(boolean createFlow) {
        this.createFlow = createFlow;
        // The action id is fixed, so equals and hashCode compare only createFlow.
        this.actionId = R.id.action_editMyAIBioFragment_to_editMyAIToneOfVoiceFragment;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof ActionEditMyAIBioFragmentToEditMyAIToneOfVoiceFragment)) {
            return false;
        } else {
            return createFlow == ((ActionEditMyAIBioFragmentToEditMyAIToneOfVoiceFragment)other).createFlow;
        }
    }

    public ActionEditMyAIBioFragmentToEditMyAIToneOfVoiceFragment() {
        // With no argument the step is taken as outside the creation flow.
        this(false);
    }

    public final boolean createFlow;
    public final int actionId;
}
