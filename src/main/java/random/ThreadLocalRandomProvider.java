package random;

import java.util.Random;
import java.util.concurrent.ThreadLocalRandom;

import kotlin.jvm.internal.Intrinsics;
import kotlin.random.AbstractPlatformRandom;

/**
 * Platform random that resolves to the random generator of the current thread
 */
public final class ThreadLocalRandomProvider extends AbstractPlatformRandom {

    /**
     * ThreadLocalRandom.current() is resolved on every call, so each calling thread gets its own
     * generator and none is shared.
     */
    @Override
    public final Random getImpl() {
        ThreadLocalRandom random = ThreadLocalRandom.current();
        Intrinsics.checkNotNullExpressionValue(random, "current()");
        return random;
    }
}
