/*
 * Turns the two ways a dashboard can be pointed at a goat into typed values: a link Uri becomes a
 * ChatAddress and notification extras become a ChatNickname. Both methods return null instead of
 * throwing when the input is absent or empty.
 */
package plus.adaptive.goatchat.ui.dashboard;

import android.net.Uri;
import android.os.Bundle;

import java.util.List;

import app.di.ChatAddress;
import app.di.ChatNickname;

/**
 * Reads the goat a dashboard was opened for: a goat link (the nickname is the link's last path
 * segment, as in the shared goat URLs) or the "goatNickname" extra of a notification.
 */
public final class ChatLinkParser {
    private ChatLinkParser() {
    }

    /** Null when there is no link or it names no goat. */
    public static ChatAddress parseChatAddress(Uri uri) {
        if (uri == null) {
            return null;
        }
        List<String> segments = uri.getPathSegments();
        if (segments == null || segments.isEmpty()) {
            return null;
        }
        // Only the last segment counts: for a path /a/b the nickname is b, whatever comes before
        // it.
        String nickname = segments.get(segments.size() - 1);
        if (nickname == null || nickname.isEmpty()) {
            return null;
        }
        // Scheme and host are passed as the Uri reports them, which is null for a relative Uri.
        return new ChatAddress(uri.getScheme(), uri.getHost(), nickname);
    }

    /** Null when the extras carry no goat nickname. */
    public static ChatNickname parseChatNickname(Bundle extras) {
        String nickname = extras != null ? extras.getString("goatNickname") : null;
        if (nickname == null || nickname.isEmpty()) {
            return null;
        }
        return new ChatNickname(nickname);
    }
}
