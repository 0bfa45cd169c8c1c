/*
 * Routes Koin's internal log messages to Android's Log under the tag [Koin], filtered by the level
 * held in the base Logger.
 */
package logger;

import android.util.Log;

import kotlin.jvm.internal.Intrinsics;

import org.koin.core.logger.Level;
import org.koin.core.logger.Logger;

/**
 * Koin Logger that resolve Android standard log system
 */
public final class AndroidKoinLogger extends Logger {

    public AndroidKoinLogger() {
        super(Level.NONE);
    }

    @Override
    public final void display(Level level, String msg) {
        Intrinsics.checkNotNullParameter(msg, "msg");
        // A message passes only when its level orders at or after the configured threshold, which
        // the constructor sets to NONE.
        if (getLevel().compareTo(level) <= 0) {
            int ordinal = level.ordinal();
            // Ordinal 0 goes to debug, 1 goes to info, and any other ordinal goes to error.
            if (ordinal != 0) {
                if (ordinal != 1) {
                    if (ordinal != 2) {
                        Log.e("[Koin]", msg);
                    } else {
                        Log.e("[Koin]", msg);
                    }
                } else {
                    Log.i("[Koin]", msg);
                }
            } else {
                Log.d("[Koin]", msg);
            }
        }
    }
}
