/*
 * Checked exception whose fixed message says a Koin application already started.
 */
package tb;

public final class d_2 extends Exception {
    public d_2() {
        super("A Koin Application has already been started");
    }
}
