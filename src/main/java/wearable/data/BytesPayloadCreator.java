/*
 * Rebuilds a BytesPayload from a SafeParcel-encoded parcel. It reads field headers until the
 * object's end position, takes fields 1 and 2 as ints and field 3 as a byte array, skips any other
 * id, and then checks that reading stopped exactly at the end.
 */
package wearable.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class BytesPayloadCreator implements Parcelable.Creator
{
    public final Object createFromParcel(Parcel parcel)
    {
        int i = 0, j = SafeParcelReader.validateObjectHeader(parcel);
        int k = 0, l = 0;
        byte[] abyte0 = null;
        while (parcel.dataPosition() < j)
        {
            l = parcel.readInt();
            // The cast keeps the low 16 bits of the header, which is where SafeParcel stores the
            // field id.
            switch ((char) l)
            {
            case 1:
                k = SafeParcelReader.readInt(parcel, l);
                break;

            case 2:
                i = SafeParcelReader.readInt(parcel, l);
                break;

            case 3:
                abyte0 = SafeParcelReader.createByteArray(parcel, l);
                break;

            default:
                SafeParcelReader.skipUnknownField(parcel, l);
                break;
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, j);
        // Field 1 becomes the second constructor argument and field 2 the third; absent fields
        // stay null or 0.
        return new BytesPayload(abyte0, k, i);
    }

    public final Object[] newArray(int i)
    {
        return new BytesPayload[i];
    }
}
