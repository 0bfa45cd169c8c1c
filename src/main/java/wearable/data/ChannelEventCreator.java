/*
 * Reads a ChannelEvent from a SafeParcel, decoding field 2 as a nested Channel through
 * Channel.CREATOR and fields 3, 4 and 5 as ints passed to the constructor in that order.
 */
package wearable.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class ChannelEventCreator implements Parcelable.Creator
{
    public final Object createFromParcel(Parcel parcel)
    {
        int i, l = SafeParcelReader.validateObjectHeader(parcel);
        Channel channel = null;
        int j = 0, k = 0;
        int m = 0;
        // Loops over field headers up to the end position from validateObjectHeader; unknown ids
        // are skipped, so extra fields do not break reading.
        while (parcel.dataPosition() < l)
        {
            i = parcel.readInt();
            switch ((char) i)
            {
            case 2:
                channel = SafeParcelReader.createParcelable(parcel, i, Channel.CREATOR);
                break;

            case 3:
                j = SafeParcelReader.readInt(parcel, i);
                break;

            case 4:
                k = SafeParcelReader.readInt(parcel, i);
                break;

            case 5:
                m = SafeParcelReader.readInt(parcel, i);
                break;

            default:
                SafeParcelReader.skipUnknownField(parcel, i);
                break;
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, l);
        // Absent fields arrive as a null channel or as 0.
        return new ChannelEvent(channel, j, k, m);
    }

    public final Object[] newArray(int i)
    {
        return new ChannelEvent[i];
    }
}
