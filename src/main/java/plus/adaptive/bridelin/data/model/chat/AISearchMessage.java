/*
 * Immutable bot-side chat message that carries an AI search category and one of three states:
 * loading, failed, or succeeded with a result. Its constructor is private, so it is built only
 * through the Companion factories, and the static shortcuts forward to them. Each factory
 * null-checks its arguments through Kotlin's Intrinsics and sets the loading flag and the result
 * together. As a result, a failure is recognised as loading false with a null result.
 */
package plus.adaptive.bridelin.data.model.chat;

import kotlin.jvm.internal.Intrinsics;

import plus.adaptive.bridelin.data.model.search.AISearchCategory;
import plus.adaptive.bridelin.data.model.search.AISearchResult;

public final class AISearchMessage implements IMessage {

    private final String parentMessageId;
    private final AISearchCategory category;
    /**
     * Non-null only when built by success; loading and failure both store null here.
     */
    private final AISearchResult result;
    /**
     * True only for messages made by loading; failure and success both leave it false.
     */
    private final boolean loading;

    private final Sender sender = Sender.BOT;

    /**
     * Only the factories below call this, so the flag and result always come in one of the three
     * valid pairings.
     */
    private AISearchMessage(final String parentMessageId, final AISearchCategory category, final AISearchResult result, final boolean loading) {
        this.parentMessageId = parentMessageId;
        this.category = category;
        this.result = result;
        this.loading = loading;
    }

    public static AISearchMessage failure(final String messageId, final AISearchCategory category) {
        return Companion.failure(messageId, category);
    }

    public static AISearchMessage loading(final String messageId, final AISearchCategory category) {
        return Companion.loading(messageId, category);
    }

    public static AISearchMessage success(final String messageId, final AISearchCategory category, final AISearchResult result) {
        return Companion.success(messageId, category, result);
    }

    public AISearchCategory getCategory() {
        return this.category;
    }

    public boolean getLoading() {
        return this.loading;
    }

    public String getParentMessageId() {
        return this.parentMessageId;
    }

    public AISearchResult getResult() {
        return this.result;
    }

    @Override
    public Sender getSender() {
        return this.sender;
    }

    public static final class Companion {

        private Companion() {
        }

        public AISearchMessage failure(final String messageId, final AISearchCategory category) {
            // Rejects a null argument by throwing before any message is constructed.
            Intrinsics.checkNotNullParameter(messageId, "messageId");
            Intrinsics.checkNotNullParameter(category, "category");

            return new AISearchMessage(messageId, category, null, false);
        }

        public AISearchMessage loading(final String messageId, final AISearchCategory category) {
            Intrinsics.checkNotNullParameter(messageId, "messageId");
            Intrinsics.checkNotNullParameter(category, "category");

            return new AISearchMessage(messageId, category, null, true);
        }

        public AISearchMessage success(final String messageId, final AISearchCategory category, final AISearchResult result) {
            Intrinsics.checkNotNullParameter(messageId, "messageId");
            Intrinsics.checkNotNullParameter(category, "category");
            Intrinsics.checkNotNullParameter(result, "result");

            return new AISearchMessage(messageId, category, result, false);
        }
    }

    /**
     * Shared factory instance that the static failure, loading and success methods delegate to.
     */
    public static final Companion Companion = new Companion();
}
