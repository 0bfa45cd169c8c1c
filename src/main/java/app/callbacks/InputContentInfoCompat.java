package app.callbacks;

import android.content.ClipDescription;
import android.net.Uri;
import android.os.Build;
import android.view.inputmethod.InputContentInfo;

/**
 * A backward-compatible wrapper for content information received from an input method.
 *
 * <p>This class abstracts the differences between Android versions when handling content-receive
 * events from an {@link android.view.inputmethod.InputConnection}. It provides a consistent API to
 * access content details like the content URI, link URI, and description, regardless of the Android
 * platform version. It uses the platform's {@link android.view.inputmethod.InputContentInfo} on
 * API level 25 and above, and a custom implementation on older versions.</p>
 *
 * @see ContentInfo
 * @see PlatformContentInfo
 * @see LegacyContentInfo
 */
public final class InputContentInfoCompat {

    public final ContentInfo info;

    public InputContentInfoCompat(Uri contentUri, ClipDescription description, Uri linkUri) {
        Object contentInfo;

        // The implementation is chosen by API level. Below 25 the platform class is not used, and
        // only the plain URIs and description are kept.
        if (Build.VERSION.SDK_INT >= 25) contentInfo = new InputContentInfoCompat.PlatformContentInfo(contentUri, description, linkUri);
         else contentInfo = new InputContentInfoCompat.LegacyContentInfo(contentUri, description, linkUri);
        this.info = (InputContentInfoCompat.ContentInfo)contentInfo;
    }

    /**
     * This is used when a platform InputContentInfo already exists. The info is wrapped as is,
     * with no version check.
     */
    public InputContentInfoCompat(PlatformContentInfo info) {
        this.info = info;
    }

    /**
     * A pre-API-25 compatible implementation of {@link ContentInfo}.
     *
     * <p>This class serves as a fallback for devices earlier than API level 25, where the platform's
     * {@link android.view.inputmethod.InputContentInfo} is not used. It simply holds the
     * content, description, and link URIs provided during its creation.</p>
     *
     * @see ContentInfo
     * @see PlatformContentInfo
     */
    public static final class LegacyContentInfo implements ContentInfo {

        public final Uri contentUri;
        public final ClipDescription description;
        public final Uri linkUri;

        public LegacyContentInfo(Uri contentUri, ClipDescription description, Uri linkUri) {
            this.contentUri = contentUri;
            this.description = description;
            this.linkUri = linkUri;
        }

        @Override
        public Object getRaw() {
            // Without a platform object there is nothing raw to return, so callers must accept
            // null.
            return null;
        }

        @Override
        public Uri getContentUri() {
            return this.contentUri;
        }

        @Override
        public void requestPermission() {
        }

        @Override
        public Uri getLinkUri() {
            return this.linkUri;
        }

        @Override
        public ClipDescription getDescription() {
            return this.description;
        }
    }

    /**
     * An implementation of {@link ContentInfo} that wraps the platform's {@link
     * android.view.inputmethod.InputContentInfo}.
     *
     * <p>This class is used on Android API level 25 and above. It delegates all its method
     * calls directly to the underlying {@code InputContentInfo} object provided by the input method.
     * </p>
     *
     * @see ContentInfo
     * @see LegacyContentInfo
     * @see android.view.inputmethod.InputContentInfo
     */
    public static final class PlatformContentInfo implements ContentInfo {

        public final InputContentInfo platformInfo;

        /**
         * The argument must be an InputContentInfo. Anything else fails the cast with a
         * ClassCastException.
         */
        public PlatformContentInfo(Object inputContentInfo) {
            this.platformInfo = (InputContentInfo) inputContentInfo;
        }

        public PlatformContentInfo(Uri contentUri, ClipDescription description, Uri linkUri) {
            this.platformInfo = new InputContentInfo(contentUri, description, linkUri);
        }

        @Override
        public Object getRaw() {
            return this.platformInfo;
        }

        @Override
        public Uri getContentUri() {
            return this.platformInfo.getContentUri();
        }

        @Override
        public void requestPermission() {
            // This asks the platform for temporary read access to the content URI before it is
            // opened.
            this.platformInfo.requestPermission();
        }

        @Override
        public Uri getLinkUri() {
            return this.platformInfo.getLinkUri();
        }

        @Override
        public ClipDescription getDescription() {
            return this.platformInfo.getDescription();
        }
    }

    /**
     * An abstraction for content information provided by an input method.
     *
     * <p>This interface provides a consistent way to access information about content inserted via
     * an input method, such as from a soft keyboard. It abstracts away the differences between the
     * platform's {@link android.view.inputmethod.InputContentInfo} (on Android API level 25+) and
     * the legacy implementation, allowing for backward compatibility.</p>
     *
     * @see InputContentInfoCompat
     */
    public interface ContentInfo {
        /**
         * This is the platform InputContentInfo on API 25 and above, and null on the legacy
         * implementation.
         */
        Object getRaw();

        Uri getContentUri();

        /**
         * On the legacy implementation this does nothing.
         */
        void requestPermission();

        Uri getLinkUri();

        ClipDescription getDescription();
    }
}
