/*
 * Parses header lines from an okio source into okhttp Headers under a length budget that shrinks
 * with every line read and is never reset.
 */
package app.http;

import java.io.IOException;

import kotlin.text.StringsKt;

import kotlin.jvm.internal.Intrinsics;
import okhttp3.Headers;
import okio.BufferedSource;

/**
 * Reads header lines until an empty line and builds the result with the Headers.Builder.
 */
public final class HeadersReader {
    public final BufferedSource source;
    /**
     * Starts at 262144 and carries over between readHeaders calls on the same reader.
     */
    public long headerLimit;

    public HeadersReader(BufferedSource source) {
        this.source = source;
        this.headerLimit = 262144;
    }

    public final Headers readHeaders() throws IOException {
        String line;
        Headers.Builder builder = new Headers.Builder();
        while (true) {
            // readUtf8LineStrict throws EOFException if no line end comes within the remaining
            // budget or the source ends.
            line = this.source.readUtf8LineStrict(this.headerLimit);
            this.headerLimit -= line.length();
            if (line.length() == 0) {
                break;
            }
            // The search starts at index 1, so a leading ':' is not taken as the separator.
            int colonIndex = StringsKt.indexOf(line, ':', 1, false);
            // Example: ":a:b" finds the colon at index 2, giving name ":a" and value "b".
            if (colonIndex != -1) {
                String name = line.substring(0, colonIndex);
                Intrinsics.checkNotNullExpressionValue(name, "(this as java.lang.Strin\u2026ing(startIndex, endIndex)");
                String value = line.substring(colonIndex + 1);
                Intrinsics.checkNotNullExpressionValue(value, "(this as java.lang.String).substring(startIndex)");
                builder.addLenient$okhttp(name, value);
            } else if (line.charAt(0) == ':') {
                String value = line.substring(1);
                Intrinsics.checkNotNullExpressionValue(value, "(this as java.lang.String).substring(startIndex)");
                builder.addLenient$okhttp("", value);
            } else {
                builder.addLenient$okhttp("", line);
            }
        }
        return builder.build();
    }
}
