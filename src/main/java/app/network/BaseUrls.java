/*
 * Rewrites a fixed API base URL so that it points at an override host taken from a system
 * property, keeping the URL's path after the host.
 */
package app.network;

/**
 * The one setting that points the app's API clients at another server: the Java system property
 * {@code goatchat.api.url} (for example {@code http://127.0.0.1:8080/}). When it is set, the fixed
 * https host of a base URL is replaced by it and the version path stays; when it is not, the fixed
 * hosts are used.
 */
public final class BaseUrls {
    public static final String PROPERTY = "goatchat.api.url";

    private BaseUrls() {
    }

    public static String resolve(String fixedUrl) {
        // Read on every call, so a property set later applies to URLs resolved after it.
        String override = System.getProperty(PROPERTY);
        if (override == null || override.isEmpty()) {
            return fixedUrl;
        }
        // "https://api.app.example/v1/" -> "v1/"
        String path = fixedUrl.substring(fixedUrl.indexOf('/', "https://".length()) + 1);
        return (override.endsWith("/") ? override : override + "/") + path;
    }
}
