package app.http;

import gb.h_2;

import ha.Intrinsics;

import java.io.IOException;

import regex.search.m_2;

import ta.q_2;

/**
 * Reads header lines until an empty line and builds the result with the q_2.a_2 builder.
 */
public final class HeadersReader {
    public final h_2 source;
    public long headerLimit;

    public HeadersReader(h_2 source) {
        this.source = source;
        this.headerLimit = 262144;
    }

    /**
     * Each line's length is taken from a shared budget that starts at 262144, so the limit covers
     * the whole header block and not one line.
     */
    public final q_2 readHeaders() throws IOException {
        String line;
        q_2.a_2 builder = new q_2.a_2();
        while (true) {
            line = this.source.e0(this.headerLimit);
            this.headerLimit -= line.length();
            // An empty line ends the header block; it is not added.
            if (line.length() == 0) {
                break;
            }
            // The search starts at index 1, so a leading ':' is not taken as the separator.
            int colonIndex = m_2.p0(line, ':', 1, false, 4);
            if (colonIndex != -1) {
                String name = line.substring(0, colonIndex);
                Intrinsics.e(name, "(this as java.lang.Strin\u2026ing(startIndex, endIndex)");
                String value = line.substring(colonIndex + 1);
                Intrinsics.e(value, "(this as java.lang.String).substring(startIndex)");
                builder.b(name, value);
            } else if (line.charAt(0) == ':') {
                String value = line.substring(1);
                Intrinsics.e(value, "(this as java.lang.String).substring(startIndex)");
                builder.b("", value);
            } else {
                builder.b("", line);
            }
        }
        return builder.c();
    }
}
