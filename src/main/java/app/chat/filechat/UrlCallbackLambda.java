/*
 * Zero-argument callback holding a URL fixed at creation; when invoked it passes that URL to the
 * owning FileChatAdapter's listener through onSearch, does nothing if no listener is set, and
 * returns Unit.
 */
package app.chat.filechat;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class UrlCallbackLambda extends Lambda implements Function0 {
    public final String url;
    public final FileChatAdapter owner;

    public UrlCallbackLambda(FileChatAdapter fileChatAdapter, String str) {
        super(0);
        this.owner = fileChatAdapter;
        this.url = str;
    }

    @Override          // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Read on every call rather than at construction.
        FileChatAdapter.ChatItemListener chatItemListener = owner.listener;
        if (chatItemListener != null)
            chatItemListener.onSearch(url);
        return Unit.INSTANCE;
    }
}
