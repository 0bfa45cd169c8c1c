/*
 * Supplies the fragment's argument Bundle to the lazy navigation-args reader and fails fast when
 * the fragment has no arguments.
 */
package plus.adaptive.goatchat.ui.myai.edit.instructions;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FragmentArgumentsGetter extends Lambda implements Function0 {
    public final Fragment $this_navArgs;

    @Override
    public final Object invoke() {
        Fragment fragment = this.$this_navArgs;
        Bundle arguments = fragment.getArguments();
        // Null arguments throw an IllegalStateException naming the fragment instead of passing
        // null to the args parsing.
        if (arguments == null) {
            throw new IllegalStateException("Fragment " + fragment + " has null arguments");
        }
        return arguments;
    }

    public FragmentArgumentsGetter(Fragment fragment) {
        super(0);
        this.$this_navArgs = fragment;
    }
}
