package app.lifecycle;

import ga.l_2;

import ha.j_2;

import w9.i_2;

/**
 * Holds an optional callback that is invoked on close.
 */
public final class Callbacks<T> {
  /**
   * The field is always null and the constructor ignores its argument, so every instance compares
   * equal and hashes to zero.
   */
  public final l_2<T, i_2> onClose = null;

  public Callbacks(Object unused) {
  }

  public Callbacks() {
    this(null);
  }

  @Override
  public final boolean equals(Object other) {
    if (this == other) {
      return true;
    }
    if (!(other instanceof Callbacks)) {
      return false;
    }
    Callbacks<?> callbacks = (Callbacks<?>) other;
    if (!j_2.a(onClose, callbacks.onClose)) {
      return false;
    }
    return true;
  }

  @Override
  public final int hashCode() {
    l_2<T, i_2> onClose = this.onClose;
    return onClose == null ? 0 : onClose.hashCode();
  }

  @Override
  public final String toString() {
    return "Callbacks(onClose=" + onClose + ")";
  }
}
