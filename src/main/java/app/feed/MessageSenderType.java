package app.feed;

/**
 * Names the sender codes that GoatMessageAdapter's items keep for their neighbouring messages:
 * 0 for none, then 1 for a goat message and 2 for a user message (the adapter's items start with
 * sender 1). Written for the items' toString, the only caller.
 */
public final class MessageSenderType {
    private MessageSenderType() {
    }

    public static String nameOf(int sender) {
        switch (sender) {
            case 1:
                return "GOAT";
            case 2:
                return "USER";
            default:
                return "null";
        }
    }
}
