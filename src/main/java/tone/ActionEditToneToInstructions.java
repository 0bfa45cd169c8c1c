/*
 * Navigation action from the tone-of-voice edit screen to the instructions edit screen, carrying a
 * single createFlow flag. getArguments packs that flag into a new Bundle under the key
 * "createFlow". Equality and hash depend only on the flag, because the action id is the same for
 * every instance.
 */
package tone;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import plus.adaptive.goatchat.R;

public final class ActionEditToneToInstructions implements NavDirections {

    public final int actionId;
    public final boolean createFlow;

    public ActionEditToneToInstructions() {
        // The no-argument form leaves createFlow false.
        this(false);
    }

    public ActionEditToneToInstructions(boolean createFlow) {

        this.createFlow = createFlow;

        this.actionId = R.id.action_editMyAIToneOfVoiceFragment_to_editMyAIInstructionsFragment;
    }

    @Override
    public final Bundle getArguments() {

        // A new Bundle is built on each call, so callers can change it without affecting the
        // action.
        Bundle bundle = new Bundle();
        bundle.putBoolean("createFlow", this.createFlow);
        return bundle;
    }

    @Override
    public final int getActionId() {
        return this.actionId;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ActionEditToneToInstructions)) {
            return false;
        }
        ActionEditToneToInstructions actionEditToneToInstructions = (ActionEditToneToInstructions) obj;
        if (this.createFlow != actionEditToneToInstructions.createFlow) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {

        // The hash is 1 for true and 0 for false, which keeps it consistent with equals.
        boolean flag = this.createFlow;
        if (flag) {
            return 1;
        }
        return flag ? 1 : 0;
    }

    @Override
    public final String toString() {

        StringBuilder sb = new StringBuilder("ActionEditMyAIToneOfVoiceFragmentToEditMyAIInstructionsFragment(createFlow=");
        sb.append(this.createFlow);
        sb.append(')');
        return sb.toString();
    }
}
