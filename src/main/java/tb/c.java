/*
 * Checked exception wrapping a cause Exception together with a message.
 */
package tb;

public final class c extends Exception {
    public c(String msg, Exception e) {
        super(msg, e);
    }
}
