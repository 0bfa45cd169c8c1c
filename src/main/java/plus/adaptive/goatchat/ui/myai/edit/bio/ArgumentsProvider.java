/*
 * Wraps a fragment's argument Bundle as a zero-argument Kotlin function, so NavArgsLazy in the bio
 * editor can read navigation arguments on first use. It returns the Bundle as it is and throws
 * IllegalStateException, naming the fragment, when the arguments are null.
 */
package plus.adaptive.goatchat.ui.myai.edit.bio;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class ArgumentsProvider extends Lambda implements Function0 {
    public final Fragment fragment;

    @Override
    public final Object invoke() {
        Fragment fragment = this.fragment;
        Bundle bundle = fragment.getArguments();
        if (bundle == null) {
            throw new IllegalStateException("Fragment " + fragment + " has null arguments");
        }
        return bundle;
    }

    public ArgumentsProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }
}
