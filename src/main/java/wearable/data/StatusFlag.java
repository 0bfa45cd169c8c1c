/*
 * Holds an int code and a boolean flag and writes them as SafeParcel fields 2 and 3, which
 * StatusFlagCreator reads back into the constructor in the same order.
 */
package wearable.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

public final class StatusFlag extends AbstractSafeParcelable
{
    public final int code;
    public static final Parcelable.Creator<StatusFlag> CREATOR = new StatusFlagCreator();
    public final boolean enabled;

    public StatusFlag(int i, boolean flag)
    {
        code = i;
        enabled = flag;
    }

    
    public final void writeToParcel(Parcel parcel, int i)
    {
        // The flags parameter is overwritten to keep the header start for finishObjectHeader.
        i = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeInt(parcel, 2, code);
        // The flag is written with writeBoolean so that StatusFlagCreator can read it back with
        // readBoolean.
        SafeParcelWriter.writeBoolean(parcel, 3, enabled);
        SafeParcelWriter.finishObjectHeader(parcel, i);
    }
}
