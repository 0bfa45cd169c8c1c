/*
 * Carries an int code and two booleans and writes them as SafeParcel fields 2, 3 and 4, the ids
 * that FlagsRecordCreator maps back to the constructor's arguments in the same order.
 */
package wearable.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

public final class FlagsRecord extends AbstractSafeParcelable
{
    /**
     * The parcel machinery uses this to rebuild instances written by writeToParcel.
     */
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
        // The flags parameter is reused to record the header start for finishObjectHeader.
        i = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeInt(parcel, 2, code);
        SafeParcelWriter.writeBoolean(parcel, 3, enabled);
        SafeParcelWriter.writeBoolean(parcel, 4, visible);
        SafeParcelWriter.finishObjectHeader(parcel, i);
    }
}
