package wearable.data;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.activity.o_2;

import safeparcel.AbstractSafeParcelable;

/**
 * Holds an int code and two booleans in fields 2, 3 and 4, matching FlagsRecordCreator.
 */
public final class FlagsRecord extends AbstractSafeParcelable
{
    public static final Parcelable.Creator<FlagsRecord> CREATOR = new FlagsRecordCreator();
    public final int code;
    public final boolean enabled;
    public final boolean visible;

    public FlagsRecord(int i, boolean flag, boolean flag1)
    {
        code = i;
        enabled = flag;
        visible = flag1;
    }

    
    public final void writeToParcel(Parcel parcel, int i)
    {
        // The flags parameter is reused to record the header start for J.
        i = o_2.G(parcel, 20293);
        o_2.z(parcel, 2, code);
        o_2.u(parcel, 3, enabled);
        o_2.u(parcel, 4, visible);
        o_2.J(parcel, i);
    }
}
