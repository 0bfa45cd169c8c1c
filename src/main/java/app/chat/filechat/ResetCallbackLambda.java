/*
 * Zero-argument callback that calls onBoostClick on the owning FileChatAdapter's listener when one
 * is set, and returns Unit.
 */
package app.chat.filechat;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ResetCallbackLambda extends Lambda implements Function0 {
    public final FileChatAdapter owner;

    public ResetCallbackLambda(FileChatAdapter fileChatAdapter) {
        super(0);
        this.owner = fileChatAdapter;
    }

    @Override          // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Read at call time, so a listener set after creation is still used.
        FileChatAdapter.ChatItemListener chatItemListener = owner.listener;
        if (chatItemListener != null)
            chatItemListener.onBoostClick();
        return Unit.INSTANCE;
    }
}
