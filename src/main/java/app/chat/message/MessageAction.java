package app.chat.message;

/**
 * Actions that can be performed on a message
 */
public enum MessageAction {
    /**
     * Values are only ever compared by identity, so reordering them changes nothing shown here.
     */
    EXPLORE,
    LIKE,
    RETRY,
    LONGER_ANSWER,
    COPY,
    OPEN_IMAGE,
    SHARE
}
