package wearable.data;

import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.data.DataHolder;
import com.google.android.gms.internal.wearable.e0_2;
import com.google.android.gms.internal.wearable.m_2;

/**
 * Binder dispatcher for incoming listener calls; only transactions 3 and 11 reach a callback and a
 * reply.
 */
public abstract class WearableCallbacksStub extends m_2 implements WearableCallbacks
{

    @Override
    public final boolean a(int transactionId, Parcel parcel, Parcel reply)
            throws RemoteException
    {
        // Unlisted codes return false so the base binder class can handle them.
        switch (transactionId) {
            // Every case other than 3 and 11 reads its argument and then throws instead of
            // replying.
            case 2:
            {
                NodeInfo nodeInfo = (NodeInfo) e0_2
                    .a(parcel, NodeInfo.CREATOR);
            }
            throw androidx.activity.l_2.c(parcel);
        case 3:
            DataEvent dataEvent = (DataEvent) e0_2.a(parcel, DataEvent.CREATOR);
            // Checks the parcel before the callback, so the callback runs only on a well-formed
            // call.
            e0_2.b(parcel);
            // Delivered only after the argument is fully read; a RemoteException from the callback
            // leaves the reply unwritten.
            onData(dataEvent);
            break;

        case 4:
            MessageEvent messageEvent = (MessageEvent) e0_2.a(parcel, MessageEvent.CREATOR);
            throw androidx.activity.l_2.c(parcel);

        case 5: {
            final DataHolder dataHolder =
                (DataHolder) e0_2.a(parcel, DataHolder.CREATOR);
        }throw androidx.activity.l_2.c(parcel);

        case 6: {
            final CapabilityInfo capabilityInfo =
                (CapabilityInfo) e0_2.a(parcel, CapabilityInfo.CREATOR);
        }throw androidx.activity.l_2.c(parcel);

        case 7: {
            final IntPair intSet =
                (IntPair) e0_2.a(parcel, IntPair.CREATOR);
        }throw androidx.activity.l_2.c(parcel);

        case 8: {
            final ConnectionConfig connectionState =
                (ConnectionConfig) e0_2.a(parcel,
                    ConnectionConfig.CREATOR);
        }throw androidx.activity.l_2.c(parcel);

        case 9: {
            final AssetParcel assetParcel =
                (AssetParcel) e0_2.a(parcel,
                    AssetParcel.CREATOR);
        }throw androidx.activity.l_2.c(parcel);

        case 10: {
            final NodeEvent nodeEvent =
                (NodeEvent) e0_2.a(parcel, NodeEvent.CREATOR);
        }throw androidx.activity.l_2.c(parcel);

        case 11:
            // The Status is read to advance the parcel but is not handed to onResult.
            Status status =
                (Status) e0_2.a(parcel, Status.CREATOR);
            e0_2.b(parcel);
            onResult();
            break;

        case 12: {
            final TimedItems timedItems =
                (TimedItems) e0_2.a(parcel, TimedItems.CREATOR);
        }throw androidx.activity.l_2.c(parcel);

        case 13: {
            final CapabilityEvent capabilityEvent =
                (CapabilityEvent) e0_2.a(parcel, CapabilityEvent.CREATOR);
        }throw androidx.activity.l_2.c(parcel);

        case 14: {
            final ServiceInfo service =
                (ServiceInfo) e0_2.a(parcel, ServiceInfo.CREATOR);
        }throw androidx.activity.l_2.c(parcel);

        case 15: {
            final ChannelRequest channelParcelable =
                (ChannelRequest) e0_2.a(parcel, ChannelRequest.CREATOR);
        }throw androidx.activity.l_2.c(parcel);

        case 16: {
            final ChannelRequest channelParcelable =
                (ChannelRequest) e0_2.a(parcel, ChannelRequest.CREATOR);
        }throw androidx.activity.l_2.c(parcel);

        case 17:
            final ConnectionResult connectionResult =
                (ConnectionResult) e0_2.a(parcel, ConnectionResult.CREATOR);
        throw androidx.activity.l_2.c(parcel);

        case 18: {
            final ChannelFdInfo info =
                (ChannelFdInfo) e0_2.a(parcel, ChannelFdInfo.CREATOR);
        }throw androidx.activity.l_2.c(parcel);

        case 19: {
            final IntValue intParcelable =
                (IntValue) e0_2.a(parcel, IntValue.CREATOR);
        }throw androidx.activity.l_2.c(parcel);

        case 20: {
            final IntListValue intArrayParcelable =
                (IntListValue) e0_2.a(parcel,
                    IntListValue.CREATOR);
        }throw androidx.activity.l_2.c(parcel);

        case 22:
            final DataItemParcel parcelableDataItem =
                (DataItemParcel) e0_2.a(parcel, DataItemParcel.CREATOR);
        throw androidx.activity.l_2.c(parcel);

        case 23:
            final ClientInfo appKey =
                (ClientInfo) e0_2.a(parcel, ClientInfo.CREATOR);
        throw androidx.activity.l_2.c(parcel);

        case 26:
            final ServiceRequest removeListenerRequest =
                (ServiceRequest) e0_2.a(parcel, ServiceRequest.CREATOR);
        throw androidx.activity.l_2.c(parcel);

        case 27:
            final ListParcel listParcel =
                (ListParcel) e0_2.a(parcel, ListParcel.CREATOR);
        throw androidx.activity.l_2.c(parcel);

        case 28:
            final StatusFlag flag =
                (StatusFlag) e0_2.a(parcel,
                    StatusFlag.CREATOR);
        throw androidx.activity.l_2.c(parcel);

        case 29:
            final ResultHolder resultHolder =
                (ResultHolder) e0_2.a(parcel, ResultHolder.CREATOR);
        throw androidx.activity.l_2.c(parcel);

        case 30: {
            final FlagsRecord flagsRecord =
                (FlagsRecord) e0_2.a(parcel,
                    FlagsRecord.CREATOR);
        }throw androidx.activity.l_2.c(parcel);

        case 34:
            final BytesPayload bytesPayload =
                (BytesPayload) e0_2.a(parcel, BytesPayload.CREATOR);
        throw androidx.activity.l_2.c(parcel);

        case 35:
            final LocalEvent localEvent =
                (LocalEvent) e0_2.a(parcel, LocalEvent.CREATOR);
        throw androidx.activity.l_2.c(parcel);

        case 36:
            final PutDataRequest putDataRequest =
                (PutDataRequest) e0_2.a(parcel,
                    PutDataRequest.CREATOR);
        throw androidx.activity.l_2.c(parcel);

        case 37:
            final DeleteRequest deleteRequest =
                (DeleteRequest) e0_2.a(parcel, DeleteRequest.CREATOR);
        throw androidx.activity.l_2.c(parcel);

        case 38:
            final ChannelStatus channelStatus =
                (ChannelStatus) e0_2.a(parcel, ChannelStatus.CREATOR);
        throw androidx.activity.l_2.c(parcel);

        case 39:
            final ChannelCloseRequest channelCloseRequest =
                (ChannelCloseRequest) e0_2.a(parcel, ChannelCloseRequest.CREATOR);
        throw androidx.activity.l_2.c(parcel);

        case 40:
            final MessageOptions messageOptions =
                (MessageOptions) e0_2.a(parcel, MessageOptions.CREATOR);
        throw androidx.activity.l_2.c(parcel);

        // Codes 21, 24, 25 and 31 to 33 also land here, as do ids above 40.
        default:
            return false;
        }

        // Reached only from cases 3 and 11; marks the reply as successful before returning true.
        reply.writeNoException();
        return true;
    }
}
