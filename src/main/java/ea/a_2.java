package ea;

import kotlin.internal.PlatformImplementations;

/**
 * Subclass that prefers the platform's own suppressed-exception support and falls back to the
 * inherited behaviour only on old Android levels.
 */
public class a_2 extends PlatformImplementations {
    @Override
    public final void addSuppressed(Throwable cause, Throwable exception) {
        Integer sdkInt = a_3.a;
        // Native suppression is used unless the platform is known to be older than API 19
        if (sdkInt == null || sdkInt.intValue() >= 19) {
            cause.addSuppressed(exception);
        } else {
            super.addSuppressed(cause, exception);
        }
    }

    /**
     * Holder class so the reflective lookup runs once, on first access.
     */
    public static final class a_3 {
        // Android SDK level read by reflection, or null when it is not available
        public static final Integer a;

        static {
            Integer sdkInt;
            // Reflection keeps this class loadable off Android, where the Build class is absent.
            try {
                Object value = Class.forName("android.os.Build$VERSION").getField("SDK_INT").get(null);
                if (value instanceof Integer) {
                    sdkInt = (Integer) value;
                } else {
                    sdkInt = null;
                }
            } catch (Throwable e) {
                sdkInt = null;
            }
            // Zero or negative levels are treated as unknown, giving null.
            a = sdkInt != null && sdkInt.intValue() > 0 ? sdkInt : null;
        }
    }
}
