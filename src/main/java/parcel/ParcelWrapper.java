/*
 * Writes and reads values in a Parcel as a sequence of keyed fields, each laid out as a size int,
 * a key int and then the payload. When writing, writeKey closes the previous field by patching in
 * its size and opens a new one with a placeholder, and the typed write methods append the payload.
 * When reading, seekToKey skips whole fields by their sizes until it reaches the wanted key, and
 * the typed read methods then consume that field's payload. copy starts a nested wrapper at the
 * current data position that shares the read, write and class maps.
 */
package parcel;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.SparseIntArray;

import app.chat.filechat.StringHelpers;
import androidx.collection.ArrayMap;

import java.lang.reflect.Method;

public final class ParcelWrapper extends BaseParcelWrapper {
    public final Parcel parcel;

    public final String prefix;

    /**
     * Maps each written key to the data position of its size int, so finalizeSize can patch that
     * int later.
     */
    public final SparseIntArray positions;

    /**
     * Key of the field being written, or -1 before the first writeKey.
     */
    public int currentKey;

    public final int endPosition;

    /**
     * Read side: start of the next field header to examine, moved forward by each skipped field's
     * size.
     */
    public int currentPosition;

    public final int startPosition;

    /**
     * Key from the most recently read field header, or -1 before any header has been read.
     */
    public int pendingKey;

    // Writes the size of the field opened for currentKey back to its start position.
    public void finalizeSize() {
        int key = this.currentKey;

        if (key >= 0) {
            int start = positions.get(key);
            Parcel parcel = this.parcel;
            int end = parcel.dataPosition();
            parcel.setDataPosition(start);
            // The size covers the size int, the key int and the payload, so adding it to a field's
            // start lands on the next field. Example: an int field starting at 100 ends at 112 and
            // gets size 12.
            parcel.writeInt(end - start);
            parcel.setDataPosition(end);
        }
    }

    @Override
    public ParcelWrapper copy() {
        Parcel parcel = this.parcel;
        int i = parcel.dataPosition();
        int end = currentPosition;
        // No field has been read yet, so the copy may run to the end of this wrapper's range.
        if (end == startPosition)
            end = endPosition;
        return new ParcelWrapper(parcel, i, end, StringHelpers.appendPair(new StringBuilder(), this.prefix, "  "), super.readMethods, super.writeMethods, super.classes);
    }

    @Override
    public final boolean readBoolean() {
        return this.parcel.readInt() != 0;
    }

    @Override
    public final byte[] readByteArray() {
        Parcel parcel = this.parcel;
        int length = parcel.readInt();
        // writeByteArray writes -1 for null, so a negative length reads back as null.
        if (length < 0) {
            return null;
        }
        byte[] bytes = new byte[length];
        parcel.readByteArray(bytes);
        return bytes;
    }

    @Override
    public final CharSequence readCharSequence() {
        Parcel parcel = this.parcel;
        return TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(parcel);
    }

    @Override
    public final int readInt() {
        Parcel parcel = this.parcel;
        return parcel.readInt();
    }

    @Override
    public final <T extends Parcelable> T readParcelable() {
        ClassLoader classLoader = ParcelWrapper.class.getClassLoader();
        return this.parcel.readParcelable(classLoader);
    }

    @Override
    public final String readString() {
        Parcel parcel = this.parcel;
        return parcel.readString();
    }

    // Skips field by field until the field with the given key is reached.
    @Override
    public final boolean seekToKey(int i) {
        while (true) {
            if (this.currentPosition < this.endPosition) {
                int key = this.pendingKey;

                if (key != i) {
                    // Stops early when the pending key's decimal string sorts after the wanted
                    // one. Example: pending key 5 with 3 requested gives "5" > "3", so it returns
                    // false without scanning further.
                    if (String.valueOf(key).compareTo(String.valueOf(i)) > 0) {
                        return false;
                    }

                    int position = this.currentPosition;

                    Parcel parcel = this.parcel;
                    // Reading the header leaves the data position just past the key, where that
                    // field's payload begins.
                    parcel.setDataPosition(position);
                    int size = parcel.readInt();
                    this.pendingKey = parcel.readInt();
                    this.currentPosition = size + this.currentPosition;
                } else {
                    return true;
                }
            } else if (this.pendingKey != i) {
                return false;
            } else {
                return true;
            }
        }
    }

    @Override
    public final void writeBoolean(boolean z) {
        this.parcel.writeInt(z ? 1 : 0);
    }

    @Override
    public final void writeByteArray(byte[] bytes) {
        Parcel parcel = this.parcel;
        if (bytes != null) {
            parcel.writeInt(bytes.length);
            parcel.writeByteArray(bytes);
        } else {
            parcel.writeInt(-1);
        }
    }

    @Override
    public final void writeCharSequence(CharSequence charSequence) {
        TextUtils.writeToParcel(charSequence, this.parcel, 0);
    }

    @Override
    public final void writeInt(int i) {
        Parcel parcel = this.parcel;
        parcel.writeInt(i);
    }

    @Override
    public void writeKey(int i) {
        // Closes the previous field before opening this one. The last field written needs its own
        // finalizeSize call.
        finalizeSize();
        this.currentKey = i;
        this.positions.put(i, this.parcel.dataPosition());
        // Placeholder size, overwritten by finalizeSize once the payload has been written.
        writeInt(0);
        writeInt(i);
    }

    @Override
    public final void writeParcelable(Parcelable parcelable) {
        this.parcel.writeParcelable(parcelable, 0);
    }

    @Override
    public final void writeString(String str) {
        Parcel parcel = this.parcel;
        parcel.writeString(str);
    }

    public ParcelWrapper(Parcel parcel) {
        this(parcel, parcel.dataPosition(), parcel.dataSize(), "", new ArrayMap<String, Method>(), new ArrayMap<String, Method>(), new ArrayMap<String, Class>());
    }

    public ParcelWrapper(Parcel parcel, int startValue, int endValue, String str, ArrayMap<String, Method> readMethods, ArrayMap<String, Method> writeMethods, ArrayMap<String, Class> classes) {
        super(readMethods, writeMethods, classes);
        this.positions = new SparseIntArray();
        // -1 means no field has been written or read yet. finalizeSize checks for it, and
        // seekToKey starts from it.
        this.currentKey = -1;
        this.pendingKey = -1;
        this.parcel = parcel;
        this.startPosition = startValue;
        this.endPosition = endValue;
        this.currentPosition = startValue;
        this.prefix = str;
    }
}
