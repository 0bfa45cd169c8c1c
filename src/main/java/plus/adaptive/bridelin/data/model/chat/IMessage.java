package plus.adaptive.bridelin.data.model.chat;

import java.io.Serializable;

/**
 * Serializable so messages can be stored or passed between screens as one type.
 */
public interface IMessage extends Serializable {

    enum Sender {
        USER,
        BOT,
        FILE

    }

    Sender getSender();
}
