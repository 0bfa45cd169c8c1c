/*
 * Navigation direction from the docs editing screen to the chat intro editing screen, carrying a
 * createFlow flag that defaults to false. The action id is fixed, and getArguments puts the flag
 * into a new bundle under the createFlow key. equals and hashCode depend on the flag alone.
 */
package ui.myai.docs;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import plus.adaptive.goatchat.R;

public final class ToChatIntroAction implements NavDirections {
    public final boolean createFlow;
    public final int actionId;

    public ToChatIntroAction() {
        this(false);
    }

    public ToChatIntroAction(boolean createFlow) {
        this.createFlow = createFlow;
        this.actionId = R.id.action_editMyAIDocsFragment_to_editMyAIChatIntroFragment;
    }

    @Override
    public final int getActionId() {
        return this.actionId;
    }

    @Override
    public final Bundle getArguments() {
        Bundle bundle = new Bundle();
        // Each call builds a new bundle, so a caller can change the returned bundle without
        // affecting this action.
        bundle.putBoolean("createFlow", this.createFlow);
        return bundle;
    }


    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb
                .append("ActionEditMyAIDocsFragmentToEditMyAIChatIntroFragment(");
        sb
                .append("createFlow=").append(this.createFlow);
        sb.append(")");
        return sb.toString();
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof ToChatIntroAction)) {
            return false;
        } else {
            ToChatIntroAction action = (ToChatIntroAction) other;
            if (this.createFlow != action.createFlow) {
                return false;
            } else {
                return true;
            }
        }
    }

    @Override
    public final int hashCode() {
        // true hashes to 1 and false to 0, in line with equals.
        int result = this.createFlow ? 1 : 0;
        return result;
    }
}
