/*
 * Trust-root index for OkHttp's certificate chain handling. It groups the given CA certificates by
 * subject name and, when asked about a certificate, returns the CA whose public key verifies that
 * certificate's signature. Grouping by subject limits each lookup to the CAs that share the
 * issuer's name.
 */
package eb;

import java.security.cert.X509Certificate;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Set;

import javax.security.auth.x500.X500Principal;
import kotlin.jvm.internal.Intrinsics;
import okhttp3.internal.tls.TrustRootIndex;

public final class b_2 implements TrustRootIndex {
    // Trusted CA certificates grouped by their subject
    public final LinkedHashMap a;

    /**
     * Certificates with the same subject land in one LinkedHashSet, which keeps insertion order
     * and drops entries equal to one already added.
     */
    public b_2(X509Certificate... caCerts) {
        LinkedHashMap map = new LinkedHashMap<>();
        for (X509Certificate caCert : caCerts) {
            X500Principal subject = caCert.getSubjectX500Principal();
            Object certs = map.get(subject);
            if (certs == null) {
                certs = new LinkedHashSet<>();
                map.put(subject, certs);
            }
            ((Set) certs).add(caCert);
        }
        a = map;
    }

    // Returns the trusted certificate whose key verifies the given certificate's signature, or null
    @Override
    public final X509Certificate findByIssuerAndSignature(X509Certificate certificate) {
        X500Principal issuer = certificate.getIssuerX500Principal();
        Set candidates = (Set) a.get(issuer);
        if (candidates == null) {
            return null;
        }
        // When several CAs share a subject, for example an old and a renewed root, they are tried
        // in the order they were passed in, and the first one that verifies wins.
        for (Object candidate : candidates) {
            X509Certificate caCert = (X509Certificate) candidate;
            boolean verified = false;
            try {
                certificate.verify(caCert.getPublicKey());
                verified = true;
            } catch (Exception e) {
                // not signed by this candidate
            }
            if (verified) {
                return caCert;
            }
        }
        return null;
    }

    @Override
    public final boolean equals(Object o) {
        return o == this || o instanceof b_2 && Intrinsics.areEqual(((b_2) o).a, a);
    }

    @Override
    public final int hashCode() {
        return a.hashCode();
    }
}
