/*
 * A Drawable that also acts as a StateHolder state-change listener, covering the drawing, alpha,
 * colour-filter and opacity hooks Drawable requires.
 */
package app.drawable;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.drawable.Drawable;

import app.util.StateHolder;

public final class StateDrawable extends Drawable implements StateHolder.StateChangeListener {
  @Override public void draw(Canvas canvas) {
    throw null;
  }

  @Override public void setAlpha(int alpha) {
    throw null;
  }

  @Override public void setColorFilter(ColorFilter colorFilter) {
    throw null;
  }

  @Override public int getOpacity() {
    throw null;
  }

  /**
   * Receives the new state set as an int array.
   */
  @Override public boolean onStateChange(int[] is) {
    throw null;
  }
}
