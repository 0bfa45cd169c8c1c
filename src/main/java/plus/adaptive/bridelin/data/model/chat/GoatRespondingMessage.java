package plus.adaptive.bridelin.data.model.chat;

/**
 * Data-free chat message whose sender is always BOT. Because the constructor is private, the
 * static newInstance, which delegates to the shared Companion, is the only way to create one.
 */
public final class GoatRespondingMessage implements IMessage {

    private final Sender sender = Sender.BOT;

    private GoatRespondingMessage() {
    }

    public static GoatRespondingMessage newInstance() {
        return Companion.newInstance();
    }

    @Override
    public Sender getSender() {
        return this.sender;
    }

    public static final class Companion {

        private Companion() {
        }

        public GoatRespondingMessage newInstance() {
            return new GoatRespondingMessage();
        }
    }

    public static final Companion Companion = new Companion();
}
