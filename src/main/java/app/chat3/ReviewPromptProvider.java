/*
 * Supplies a ReviewPrompt for a Kotlin lazy by asking the Koin scope tied to the given
 * ComponentCallbacks, here the chat dialog, for that class with a null qualifier and parameters.
 */
package app.chat3;

import android.content.ComponentCallbacks;

import app.review.ReviewPrompt;


public final class ReviewPromptProvider extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final ComponentCallbacks callbacks;

    public ReviewPromptProvider(ComponentCallbacks componentCallbacks) {
        super(0);
        this.callbacks = componentCallbacks;
    }

    @Override
    public final Object invoke() {
        ComponentCallbacks componentCallbacks = this.callbacks;
        return org.koin.android.ext.android.AndroidKoinScopeExtKt.getKoinScope(componentCallbacks).get(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(ReviewPrompt.class), null, null);
    }
}
