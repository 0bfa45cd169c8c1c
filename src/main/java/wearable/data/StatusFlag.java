package wearable.data;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.activity.o_2;

import safeparcel.AbstractSafeParcelable;

/**
 * Carries an int code in field 2 and a boolean in field 3, as read by StatusFlagCreator.
 */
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
        // The flags parameter is overwritten to keep the header start for J.
        i = o_2.G(parcel, 20293);
        o_2.z(parcel, 2, code);
        o_2.u(parcel, 3, enabled);
        o_2.J(parcel, i);
    }
}
