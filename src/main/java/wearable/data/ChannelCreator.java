/*
 * Reads a Channel back from a SafeParcel. String fields 2, 3 and 4 fill the token, node id and
 * path, unknown ids are skipped, and the read must end exactly at the object's end.
 */
package wearable.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class ChannelCreator implements Parcelable.Creator
{
    public final Object createFromParcel(Parcel parcel)
    {
        String s, s1, s2;
        int i, j = SafeParcelReader.validateObjectHeader(parcel);
        s = null;
        s1 = null;
        s2 = null;
        while (parcel.dataPosition() < j)
        {
            i = parcel.readInt();
            switch ((char) i)
            {
            case 2:
                s2 = SafeParcelReader.createString(parcel, i);
                break;

            case 3:
                s1 = SafeParcelReader.createString(parcel, i);
                
                break;

            case 4:
                s = SafeParcelReader.createString(parcel, i);
                
                break;

            default:
                SafeParcelReader.skipUnknownField(parcel, i);
                break;
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, j);
        // A missing field leaves its string null, which the Channel constructor's checkNotNull
        // rejects, so all three fields must be present.
        return new Channel(s2, s1, s);
    }

    public final Object[] newArray(int i)
    {
        return new Channel[i];
    }
}
