package wearable.data;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.activity.o_2;

import java.util.ArrayList;
import java.util.List;

import safeparcel.AbstractSafeParcelable;

/**
 * Field 2 is the count, field 3 the long timestamp and field 4 the item list.
 */
public final class TimedItems extends AbstractSafeParcelable
{
    public final int count;
    public final List items;
    public static final Parcelable.Creator<TimedItems> CREATOR = new TimedItemsCreator();
    public final long timestamp;

    /**
     * Stores the list as passed, without copying.
     */
    public TimedItems(int i, long l, ArrayList arraylist)
    {
        count = i;
        timestamp = l;
        items = arraylist;
    }

    
    public final void writeToParcel(Parcel parcel, int i)
    {
        // The flags parameter now holds the header start position.
        i = o_2.G(parcel, 20293);
        o_2.z(parcel, 2, count);
        o_2.A(parcel, 3, timestamp);
        o_2.F(parcel, 4, items);
        o_2.J(parcel, i);
    }
}
