/*
 * Checked exception that carries only a caller-supplied message.
 */
package tb;

public final class a_2 extends Exception {
    public a_2(String msg) {
        super(msg);
    }
}
