/*
 * Bot-side chat message with no data of its own. Instances come only from newInstance, which
 * forwards to the Companion singleton.
 */
package plus.adaptive.bridelin.data.model.chat;

public final class GoatBoostMessage implements IMessage {

    private final Sender sender = Sender.BOT;

    private GoatBoostMessage() {
    }

    public static GoatBoostMessage newInstance() {
        return Companion.newInstance();
    }

    @Override
    public Sender getSender() {
        return this.sender;
    }

    public static final class Companion {

        private Companion() {
        }

        public GoatBoostMessage newInstance() {
            return new GoatBoostMessage();
        }
    }

    public static final Companion Companion = new Companion();
}
