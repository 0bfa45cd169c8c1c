/*
 * Static helpers that join strings, build a one-entry map from a class to a Koin instance factory,
 * and turn numeric owner and stage codes into names.
 */
package app.chat.filechat;

import java.util.HashMap;

import org.koin.core.instance.InstanceFactory;

public final class StringHelpers {
    public static String concat(String str, String str2) {
        return str + str2;
    }

    /**
     * Appends both parts to the caller's builder and returns its entire content, not only the two
     * parts.
     */
    public static String appendPair(StringBuilder sb, String str, String str2) {
        sb.append(str);
        sb.append(str2);
        return sb.toString();
    }

    public static HashMap singletonClassMap(Class cls, InstanceFactory registration) {
        HashMap hashMap = new HashMap();
        hashMap.put(cls, registration);
        return hashMap;
    }

    public static String concatViaBuilder(String str, String str2) {
        return new StringBuilder(str).append(str2).toString();
    }

    public static String ownerName(int owner) {
        // Codes 1 to 3 map to names; any other code gives the text "null", not a null reference.
        return owner == 1 ? "GOAT" : owner == 2 ? "USER" : owner == 3 ? "APP" : "null";
    }

    public static String stageName(int stage) {
        // Stages 1 to 6 map to names the same way, so 4 gives SOURCE and 7 gives the text "null".
        return stage == 1 ? "INITIALIZE" : stage == 2 ? "RESOURCE_CACHE" : stage == 3 ? "DATA_CACHE" : stage == 4 ? "SOURCE" : stage == 5 ? "ENCODE" : stage == 6 ? "FINISHED" : "null";
    }
}
