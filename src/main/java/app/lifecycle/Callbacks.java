/*
 * Value-style holder for a close callback, compared, hashed and printed by that callback alone.
 */
package app.lifecycle;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

/**
 * Holds an optional callback that is invoked on close.
 */
public final class Callbacks<T> {
  /**
   * Final and set to null with no other assignment, so every instance holds null here; hence any
   * two instances are equal and all hash to 0.
   */
  public final Function1<T, Unit> onClose = null;

  /**
   * The argument is ignored, so both constructors give the same state.
   */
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
    if (!Intrinsics.areEqual(onClose, callbacks.onClose)) {
      return false;
    }
    return true;
  }

  @Override
  public final int hashCode() {
    Function1<T, Unit> onClose = this.onClose;
    return onClose == null ? 0 : onClose.hashCode();
  }

  @Override
  public final String toString() {
    return "Callbacks(onClose=" + onClose + ")";
  }
}
