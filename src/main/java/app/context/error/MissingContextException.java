package app.context.error;

/**
 * Thrown when no Android Context instance can be resolved.
 */
public final class MissingContextException extends Throwable {

  /**
   * Extends Throwable directly, not Exception, so catch blocks written for Exception will not
   * catch it.
   */
  public MissingContextException() {
    // The message points at the Koin androidContext() setup, since that is where the Context must
    // be supplied.
    super(
        "Can't resolve Context instance. Please use androidContext() function in your KoinApplication configuration."
    );
  }
}
