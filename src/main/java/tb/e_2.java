/*
 * Checked exception that carries only a caller-supplied detail message.
 */
package tb;

public final class e_2 extends Exception {
    public e_2(String msg) {
        super(msg);
    }
}
