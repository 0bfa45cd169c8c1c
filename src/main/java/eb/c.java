/*
 * Maps a hostname and certificate chain to a list, or throws SSLPeerUnverifiedException.
 */
package eb;

import java.util.List;

import javax.net.ssl.SSLPeerUnverifiedException;

public abstract class c {
    public abstract List a(String hostname, List chain) throws SSLPeerUnverifiedException;
}
