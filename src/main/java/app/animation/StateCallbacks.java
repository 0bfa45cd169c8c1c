/*
 * Declares a pair of no-argument callbacks for start and end.
 */
package app.animation;

public interface StateCallbacks<S> {
  void onStart();
  void onEnd();
}
