/*
 * A serializable value that refers to a file by a local Uri, a remote url, or both. Its equals and
 * hashCode are value-based over those two fields, so two instances with the same uri and url are
 * interchangeable.
 */
package contactus;

import android.net.Uri;

import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;

public final class ContactUsFile implements Serializable {
    public final Uri uri;
    public final String url;

    /**
     * i2 is a bit mask of defaults. Bit 1 forces uri to null and bit 2 forces url to null. For
     * example, the no-argument constructor passes 3, so both fields end up null whatever is
     * passed.
     */
    public ContactUsFile(Uri uri, String str, int i2) {
        uri = (i2 & 1) != 0 ? null : uri;
        str = (i2 & 2) != 0 ? null : str;
        this.uri = uri;
        this.url = str;
    }

    @Override
    public String toString() {
        return new StringBuilder("ContactUsFile(uri=").append(this.uri).append(", url=").append(this.url).append(')').toString();
    }

    public ContactUsFile() {
        this(null, null, 3);
    }

    @Override // java.lang.Object
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ContactUsFile)) {
            return false;
        }
        ContactUsFile contactUsFile = (ContactUsFile) obj;
        if (!Intrinsics.areEqual(this.uri, contactUsFile.uri)) {
            return false;
        }
        return Intrinsics.areEqual(this.url, contactUsFile.url);
    }

    @Override // java.lang.Object
    public int hashCode() {
        Uri uri = this.uri;
        int i2 = 0;
        // The hash is 31 times the uri hash plus the url hash, with a null counting as 0, so equal
        // files always hash alike.
        int hashCode = (uri == null ? 0 : uri.hashCode()) * 31;
        String str = this.url;
        if (str != null) {
            i2 = str.hashCode();
        }
        return hashCode + i2;
    }
}
