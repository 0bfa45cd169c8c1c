/*
 * Zero-argument Kotlin function that forwards to an optional callback and always returns Unit.
 * GCBottomDialogHeader binds it to the close button, so a null callback makes clicks do nothing.
 */
package plus.adaptive.goatchat.core.ui.view;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CloseClickAction extends Lambda implements Function0 {
    public final Function0<Unit> callback;

    public CloseClickAction(Function0<Unit> callback) {
        super(0);
        this.callback = callback;
    }

    @Override
    public final Object invoke() {
        Function0<Unit> callback = this.callback;
        if (callback != null) {
            callback.invoke();
        }
        return Unit.INSTANCE;
    }
}
