/*
 * Constant order matters, since shareToTarget picks its branch by ordinal.
 */
package share;

public enum ShareOption {
    COPY,
    SAVE,
    INSTA_STORIES,
    INSTA_POST,
    INSTA_MESSAGE,
    TELEGRAM,
    TWITTER,
    OTHER
}
