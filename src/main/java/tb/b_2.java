/*
 * Checked exception carrying only a caller-supplied message, with no cause.
 */
package tb;

public final class b_2 extends Exception {
    public b_2(String msg) {
        super(msg);
    }
}
