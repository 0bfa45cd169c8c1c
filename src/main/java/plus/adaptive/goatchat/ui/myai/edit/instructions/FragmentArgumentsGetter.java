package plus.adaptive.goatchat.ui.myai.edit.instructions;

import android.os.Bundle;

import androidx.fragment.app.p_2;

import app.strings.Strings;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Supplies the fragment's arguments bundle to NavArgsLazy. It throws IllegalStateException when
 * the bundle is null, so the fragment must be created with arguments.
 */
public final class FragmentArgumentsGetter extends Lambda implements Function0 {
    public final p_2 $this_navArgs;

    @Override
    public final Object invoke() {
        p_2 fragment = this.$this_navArgs;
        Bundle arguments = fragment.f;
        if (arguments == null) {
            throw new IllegalStateException(Strings.concat("Fragment ", fragment, " has null arguments"));
        }
        return arguments;
    }

    public FragmentArgumentsGetter(p_2 fragment) {
        super(0);
        this.$this_navArgs = fragment;
    }
}
