/*
 * Kotlin no-argument function that dismisses the browser page fragment when invoked and returns
 * Unit, so Kotlin code can pass the dismissal around as a callback.
 */
package ui.aibrowser;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DismissAction extends Lambda implements Function0 {

    public final AIBrowserPageFragment fragment;

    public DismissAction(AIBrowserPageFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        this.fragment.dismiss();
        return Unit.INSTANCE;
    }
}
