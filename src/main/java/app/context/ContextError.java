/*
 * Marker subtype of ContextFailure that declares no members of its own.
 */
package app.context;

public interface ContextError extends ContextFailure {
}
