/*
 * Holds a channel's token, node id and path, all required to be non-null, and writes them as
 * SafeParcel fields 2, 3 and 4, which ChannelCreator reads back in that order into the
 * constructor. Equality compares all three values while the hash uses the token alone, so equal
 * channels always share a hash.
 */
package wearable.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.Objects;
import com.google.android.gms.common.internal.Preconditions;

public final class Channel extends AbstractSafeParcelable
{
    public static final Parcelable.Creator<Channel> CREATOR = new ChannelCreator();
    public final String nodeId;
    public final String path;
    public final String token;

    public Channel(String token, String nodeId, String path)
    {
        Preconditions.checkNotNull(token);
        this.token = token;
        Preconditions.checkNotNull(nodeId);
        this.nodeId = nodeId;
        Preconditions.checkNotNull(path);
        this.path = path;
    }

    @Override
    public final boolean equals(Object obj)
    {
        if (obj == this)
        {
            return true;
        }
        else if (obj instanceof Channel)
        {
            Channel channel = (Channel) obj;
            return token.equals(channel.token) && Objects.equal(channel.nodeId, nodeId) && Objects.equal(channel.path, path);
        }
        else
        {
            return false;
        }
    }

    @Override
    public final int hashCode()
    {
        return token.hashCode();
    }

    @Override
    public final String toString()
    {
        String s = token;
        String s1 = null;
        int i = 0;
        // The sum of the char codes is taken from the untrimmed token, and it is appended only
        // when the token is shortened.
        for (char c : s.toCharArray()) {
			i = i + c;
		}

        s1 = s.trim();
        int j = s1.length();
        // A token longer than 25 chars after trimming shows its first 10 and last 10 chars; for a
        // length of 30, k is 20 and the tail is substring(20, 30).
        if (j > 25)
        {
            int k = j - 10;
            s1 = (new StringBuilder()).append(s1.substring(0, 10)).append("...").append(s1.substring(k, j)).append("::").append(i).toString();
        }
        return new StringBuilder("Channel{token=").append(s1).append(", nodeId=").append(nodeId).append(", path=").append(path).append("}").toString();
    }

    /**
     * Writes the contents of this Parcelable to the specified target
     * parcel.
     */
    public final void writeToParcel(Parcel dest, int flags) {
        // The header position returned here must reach finishObjectHeader so that the object's
        // length can be filled in.
        int x = SafeParcelWriter.beginObjectHeader(dest);

        SafeParcelWriter.writeString(dest, 2, token, false);
        SafeParcelWriter.writeString(dest, 3, nodeId, false);
        SafeParcelWriter.writeString(dest, 4, path, false);

        SafeParcelWriter.finishObjectHeader(dest, x);
    }
}
