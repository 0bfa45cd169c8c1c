/*
 * Contract for objects that supply one string through getValue.
 */
package app.value;

public interface ValueSource {
    String getValue();
}
