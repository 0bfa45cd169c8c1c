/*
 * Which list the dashboard feed shows: chats or posts.
 */
package app.chat;

public enum FeedTab {
    CHATS, POSTS;

    private FeedTab() {
    }
}
