package app.chat3;

import android.content.ComponentCallbacks;

import app.review.ReviewPrompt;

import wearable.data.w2_2;

/**
 * Resolves ReviewPrompt lazily from the dependency container reached through the given component
 * callbacks.
 */
public final class ReviewPromptProvider extends ha.k_2 implements ga.a_2 {
    public final ComponentCallbacks callbacks;

    public ReviewPromptProvider(ComponentCallbacks componentCallbacks) {
        super(0);
        this.callbacks = componentCallbacks;
    }

    @Override
    public final Object invoke() {
        ComponentCallbacks componentCallbacks = this.callbacks;
        return w2_2.B(componentCallbacks).a(null, ha.s_2.a(ReviewPrompt.class), null);
    }
}
