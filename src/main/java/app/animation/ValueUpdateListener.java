package app.animation;

/**
 * Reports a float value together with an associated object when it changes.
 */
public interface ValueUpdateListener<S> {
  void onValueChanged(Object obj, float value);
}
