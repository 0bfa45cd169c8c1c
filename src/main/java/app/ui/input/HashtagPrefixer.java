/*
 * A Kotlin one-argument function object that InputFormatWatcher passes to joinToString, so each
 * joined tag comes out with a leading '#'.
 */
package app.ui.input;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

// Prefixes a tag with '#'.
public final class HashtagPrefixer extends Lambda<String> implements Function1<String, String> {
    public static final HashtagPrefixer INSTANCE = new HashtagPrefixer();

    public HashtagPrefixer() {
        // 1 is the function's arity.
        super(1);
    }

    @Override
    public final String invoke(String str) {
        String str2 = str;
        Intrinsics.checkNotNullParameter(str2, "tag");
        return "#".concat(str2);
    }
}
