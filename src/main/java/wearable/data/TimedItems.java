/*
 * Holds a count, a long timestamp and a list of items, and writes them as SafeParcel fields 2, 3
 * and 4, with the list written as a typed list of parcelables.
 */
package wearable.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import java.util.ArrayList;
import java.util.List;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

public final class TimedItems extends AbstractSafeParcelable
{
    public final int count;
    public final List items;
    public static final Parcelable.Creator<TimedItems> CREATOR = new TimedItemsCreator();
    public final long timestamp;

    public TimedItems(int i, long l, ArrayList arraylist)
    {
        count = i;
        timestamp = l;
        // The list passed in is stored as is, so later changes to that list show in items.
        items = arraylist;
    }

    
    public final void writeToParcel(Parcel parcel, int i)
    {
        i = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeInt(parcel, 2, count);
        SafeParcelWriter.writeLong(parcel, 3, timestamp);
        SafeParcelWriter.writeTypedList(parcel, 4, items, false);
        SafeParcelWriter.finishObjectHeader(parcel, i);
    }
}
