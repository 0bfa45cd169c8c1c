/*
 * A zero-argument function for a lazy property: calling it asks Koin's scope for the given
 * ComponentCallbacks to produce the ReviewPrompt.
 */
package app.chat.ui;

import android.content.ComponentCallbacks;

import org.koin.android.ext.android.AndroidKoinScopeExtKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import app.review.ReviewPrompt;

public final class ReviewPromptLazy extends Lambda implements Function0 {
    /**
     * Kept so the scope is looked up when invoke runs, not when this object is built.
     */
    public final ComponentCallbacks callbacks;

    public ReviewPromptLazy(ComponentCallbacks componentCallbacks) {
        // super(0) marks the function as taking no arguments.
        super(0);
        this.callbacks = componentCallbacks;
    }

    @Override
    public final Object invoke() {
        // Resolves the review prompt through the dependency lookup bound to the given component.
        // It runs only once, the first time the lazy value is read.
        return AndroidKoinScopeExtKt.getKoinScope(this.callbacks).get(Reflection.getOrCreateKotlinClass(ReviewPrompt.class), null, null);
    }
}
