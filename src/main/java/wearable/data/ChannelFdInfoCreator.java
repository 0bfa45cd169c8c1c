/*
 * Reads a ChannelFdInfo from a SafeParcel: field 2 is an int, field 3 is a ParcelFileDescriptor
 * decoded with its own CREATOR, and other ids are skipped.
 */
package wearable.data;

import android.os.Parcel;
import android.os.ParcelFileDescriptor;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class ChannelFdInfoCreator implements Parcelable.Creator
{
    public final Object createFromParcel(Parcel parcel)
    {
        int l = SafeParcelReader.validateObjectHeader(parcel);
        int k = 0;
        ParcelFileDescriptor parcelfiledescriptor = null;
        while (parcel.dataPosition() < l)
        {
            int j = parcel.readInt();
            // Case order does not matter here; fields are matched by id in whatever order the
            // parcel holds them.
            switch ((char) j)
            {
            case 3:
                parcelfiledescriptor = SafeParcelReader.createParcelable(parcel, j, ParcelFileDescriptor.CREATOR);
                break;

            case 2:
                k = SafeParcelReader.readInt(parcel, j);
                break;

            default:
                SafeParcelReader.skipUnknownField(parcel, j);
                break;
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, l);
        // If field 3 is absent the descriptor passed on is null, and if field 2 is absent the int
        // is 0.
        return new ChannelFdInfo(k, parcelfiledescriptor);
    }

    public final Object[] newArray(int i)
    {
        return new ChannelFdInfo[i];
    }
}
