package plus.adaptive.goatchat.ui.myai.edit.bio;

import a9.o_2;

import android.os.Bundle;

import androidx.fragment.app.p_2;

import ga.a_2;

import ha.k_2;

/**
 * Supplies the fragment's argument bundle. It throws IllegalStateException naming the fragment
 * when that bundle is null.
 */
public final class ArgumentsProvider extends k_2 implements a_2 {
    public final p_2 fragment;

    @Override
    public final Object invoke() {
        p_2 fragment = this.fragment;
        Bundle bundle = fragment.f;
        if (bundle == null) {
            throw new IllegalStateException(o_2.b("Fragment ", fragment, " has null arguments"));
        }
        return bundle;
    }

    public ArgumentsProvider(p_2 fragment) {
        super(0);
        this.fragment = fragment;
    }
}
