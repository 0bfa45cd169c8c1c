/*
 * An immutable, serializable pair of a bookmark and its file chat, used as the success value of an
 * upload. Equality and hashing compare both fields by value.
 */
package app.assistant.fileviewer;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

import plus.adaptive.bridelin.data.model.browser.AIBrowserBookmark;
import plus.adaptive.bridelin.data.model.browser.FileChat;

public final class FileAnalysisResult implements Serializable {

    public final AIBrowserBookmark bookmark;
    /**
     * May be null, and both equals and hashCode allow for that.
     */
    public final FileChat fileChat;

    public FileAnalysisResult(AIBrowserBookmark bookmark, FileChat fileChat) {
        Intrinsics.checkNotNullParameter(bookmark, "bookmark");
        this.bookmark = bookmark;
        this.fileChat = fileChat;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof FileAnalysisResult)) return false;
        FileAnalysisResult other = (FileAnalysisResult) obj;
        if (!Intrinsics.areEqual(this.bookmark, other.bookmark)) return false;
        if (!Intrinsics.areEqual(this.fileChat, other.fileChat)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // Example: a bookmark hash of 2 and a null chat give 2 * 31 + 0 = 62.
        return (this.fileChat == null ? 0 : this.fileChat.hashCode()) + (this.bookmark.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "AIFileUploadData(bookmark=" + this.bookmark + ", fileChat=" + this.fileChat + ")";
    }
}
