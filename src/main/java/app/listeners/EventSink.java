/*
 * Declares a callback taking a transport context and an attempt count, plus a variant with an
 * extra boolean flag.
 */
package app.listeners;

import com.google.android.datatransport.runtime.TransportContext;

public interface EventSink {
    void dispatch(TransportContext context, int attempt);

    void dispatchFlagged(TransportContext context, int attempt, boolean flag);
}
