/*
 * Dispatches incoming transactions by id to the WearableCallbacks methods. Each recognized id
 * first passes the parcel and its argument type's CREATOR to zzc.zza and casts the result to that
 * type. For ids 3 and 11, the code then calls zzc.zzb on the parcel and invokes onData or
 * onResult, after which it writes a no-exception reply and returns true. Every other recognized id
 * throws the ParseException built by notTaken, and unrecognized ids return false with nothing
 * written to reply.
 */
package wearable.data;

import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.data.DataHolder;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.internal.wearable.zzc;
import com.google.android.gms.internal.wearable.zzb;

public abstract class WearableCallbacksStub extends zzb implements WearableCallbacks
{

    // The calls this listener does not take fail here, after their argument is read.
    private static SafeParcelReader.ParseException notTaken(Parcel parcel)
    {
        // Returning the exception instead of throwing it lets each case write throw
        // notTaken(parcel), which Java treats as ending the case, so no break is needed.
        return new SafeParcelReader.ParseException("Wearable listener call not taken", parcel);
    }

    @Override
    public final boolean zza(int transactionId, Parcel parcel, Parcel reply, int flags)
            throws RemoteException
    {
        // Ids absent from this switch, such as 1, 21, 24, 25 and 31 to 33, fall to the default
        // case.
        switch (transactionId) {
            case 2:
            {
                // The braces give this local its own scope; a local declared in a bare case stays
                // in scope for the rest of the switch.
                NodeInfo nodeInfo = (NodeInfo) zzc
                    .zza(parcel, NodeInfo.CREATOR);
            }
            throw notTaken(parcel);
        case 3:
            // The DataEvent is handed to onData, which may throw RemoteException out of this
            // method before any reply is written.
            DataEvent dataEvent = (DataEvent) zzc.zza(parcel, DataEvent.CREATOR);
            // zzc.zzb runs on the parcel after the argument is taken and before the callback, in
            // both forwarding cases.
            zzc.zzb(parcel);
            onData(dataEvent);
            break;

        case 4:
            MessageEvent messageEvent = (MessageEvent) zzc.zza(parcel, MessageEvent.CREATOR);
            throw notTaken(parcel);

        case 5: {
            final DataHolder dataHolder =
                (DataHolder) zzc.zza(parcel, DataHolder.CREATOR);
        }throw notTaken(parcel);

        case 6: {
            final CapabilityInfo capabilityInfo =
                (CapabilityInfo) zzc.zza(parcel, CapabilityInfo.CREATOR);
        }throw notTaken(parcel);

        case 7: {
            // Id 7 takes an IntPair, whose CREATOR is an IntPairCreator reading fields 2 and 3.
            final IntPair intSet =
                (IntPair) zzc.zza(parcel, IntPair.CREATOR);
        }throw notTaken(parcel);

        case 8: {
            final ConnectionConfig connectionState =
                (ConnectionConfig) zzc.zza(parcel,
                    ConnectionConfig.CREATOR);
        }throw notTaken(parcel);

        case 9: {
            final AssetParcel assetParcel =
                (AssetParcel) zzc.zza(parcel,
                    AssetParcel.CREATOR);
        }throw notTaken(parcel);

        case 10: {
            final NodeEvent nodeEvent =
                (NodeEvent) zzc.zza(parcel, NodeEvent.CREATOR);
        }throw notTaken(parcel);

        case 11:
            // The Status is read from the parcel, but onResult takes no argument, so its value is
            // not passed on.
            Status status =
                (Status) zzc.zza(parcel, Status.CREATOR);
            zzc.zzb(parcel);
            onResult();
            break;

        case 12: {
            final TimedItems timedItems =
                (TimedItems) zzc.zza(parcel, TimedItems.CREATOR);
        }throw notTaken(parcel);

        case 13: {
            final CapabilityEvent capabilityEvent =
                (CapabilityEvent) zzc.zza(parcel, CapabilityEvent.CREATOR);
        }throw notTaken(parcel);

        case 14: {
            final ServiceInfo service =
                (ServiceInfo) zzc.zza(parcel, ServiceInfo.CREATOR);
        }throw notTaken(parcel);

        // Ids 15 and 16 both declare a local named channelParcelable, so these braces are required
        // to keep the two declarations in separate scopes.
        case 15: {
            final ChannelRequest channelParcelable =
                (ChannelRequest) zzc.zza(parcel, ChannelRequest.CREATOR);
        }throw notTaken(parcel);

        case 16: {
            final ChannelRequest channelParcelable =
                (ChannelRequest) zzc.zza(parcel, ChannelRequest.CREATOR);
        }throw notTaken(parcel);

        // Without braces, connectionResult stays in scope for the later cases, so no later case
        // may declare a local with this name.
        case 17:
            final ConnectionResult connectionResult =
                (ConnectionResult) zzc.zza(parcel, ConnectionResult.CREATOR);
        throw notTaken(parcel);

        case 18: {
            final ChannelFdInfo info =
                (ChannelFdInfo) zzc.zza(parcel, ChannelFdInfo.CREATOR);
        }throw notTaken(parcel);

        case 19: {
            final IntValue intParcelable =
                (IntValue) zzc.zza(parcel, IntValue.CREATOR);
        }throw notTaken(parcel);

        case 20: {
            final IntListValue intArrayParcelable =
                (IntListValue) zzc.zza(parcel,
                    IntListValue.CREATOR);
        }throw notTaken(parcel);

        case 22:
            final DataItemParcel parcelableDataItem =
                (DataItemParcel) zzc.zza(parcel, DataItemParcel.CREATOR);
        throw notTaken(parcel);

        case 23:
            final ClientInfo appKey =
                (ClientInfo) zzc.zza(parcel, ClientInfo.CREATOR);
        throw notTaken(parcel);

        case 26:
            final ServiceRequest removeListenerRequest =
                (ServiceRequest) zzc.zza(parcel, ServiceRequest.CREATOR);
        throw notTaken(parcel);

        case 27:
            final ListParcel listParcel =
                (ListParcel) zzc.zza(parcel, ListParcel.CREATOR);
        throw notTaken(parcel);

        case 28:
            final StatusFlag flag =
                (StatusFlag) zzc.zza(parcel,
                    StatusFlag.CREATOR);
        throw notTaken(parcel);

        case 29:
            final ResultHolder resultHolder =
                (ResultHolder) zzc.zza(parcel, ResultHolder.CREATOR);
        throw notTaken(parcel);

        case 30: {
            final FlagsRecord flagsRecord =
                (FlagsRecord) zzc.zza(parcel,
                    FlagsRecord.CREATOR);
        }throw notTaken(parcel);

        case 34:
            final BytesPayload bytesPayload =
                (BytesPayload) zzc.zza(parcel, BytesPayload.CREATOR);
        throw notTaken(parcel);

        case 35:
            final LocalEvent localEvent =
                (LocalEvent) zzc.zza(parcel, LocalEvent.CREATOR);
        throw notTaken(parcel);

        case 36:
            final PutDataRequest putDataRequest =
                (PutDataRequest) zzc.zza(parcel,
                    PutDataRequest.CREATOR);
        throw notTaken(parcel);

        case 37:
            final DeleteRequest deleteRequest =
                (DeleteRequest) zzc.zza(parcel, DeleteRequest.CREATOR);
        throw notTaken(parcel);

        case 38:
            final ChannelStatus channelStatus =
                (ChannelStatus) zzc.zza(parcel, ChannelStatus.CREATOR);
        throw notTaken(parcel);

        case 39:
            final ChannelCloseRequest channelCloseRequest =
                (ChannelCloseRequest) zzc.zza(parcel, ChannelCloseRequest.CREATOR);
        throw notTaken(parcel);

        case 40:
            final MessageOptions messageOptions =
                (MessageOptions) zzc.zza(parcel, MessageOptions.CREATOR);
        throw notTaken(parcel);

        default:
            // Returning false leaves reply untouched and reports the id as not handled by this
            // method.
            return false;
        }

        // Only ids 3 and 11 reach this point, since every other case throws or returns before the
        // switch ends.
        reply.writeNoException();
        return true;
    }
}
