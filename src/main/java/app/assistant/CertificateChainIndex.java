/*
 * Groups certificates by subject name so that, for a given certificate, the one that signed it can
 * be found among them. The constructor files each certificate under its subject principal in an
 * insertion-ordered set. findIssuer looks up the set filed under the target's issuer principal and
 * tries each candidate's public key on the target's signature. Equality and hashing compare only
 * that map.
 */
package app.assistant;

import java.security.PublicKey;
import java.security.cert.X509Certificate;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

import javax.security.auth.x500.X500Principal;

public final class CertificateChainIndex implements IssuerFinder {
    /**
     * Keys are subject principals; several certificates may share one subject, so each key holds a
     * set kept in insertion order.
     */
    public final Map<X500Principal, Set<X509Certificate>> issuersByPrincipal = ClassRefs.newLinkedHashMap();

    public CertificateChainIndex(X509Certificate... certificates) {
        for (X509Certificate certificate : certificates) {
            X500Principal subjectX500Principal = certificate.getSubjectX500Principal();
            Set setFromMap = ClassRefs.setFromMap(subjectX500Principal, issuersByPrincipal);
            // When no set exists yet for this subject, an empty one is created and stored before
            // the add; otherwise the certificate joins the existing set.
            if (setFromMap == null) {
                setFromMap = new LinkedHashSet(1);
                issuersByPrincipal.put(subjectX500Principal, setFromMap);
            }
            setFromMap.add(certificate);
        }
    }

    @Override
    public final X509Certificate findIssuer(X509Certificate certificate) {
        Set setFromMap = ClassRefs.setFromMap(certificate.getIssuerX500Principal(), issuersByPrincipal);
        if (setFromMap != null) {
            Iterator it = setFromMap.iterator();
            while (it.hasNext()) {
                X509Certificate candidate = (X509Certificate) it.next();
                PublicKey publicKey = candidate.getPublicKey();
                try {
                    // verify throws when the signature does not match this key; the exception is
                    // swallowed so the next candidate with the same subject name is tried, and the
                    // first that verifies wins.
                    certificate.verify(publicKey);
                    return candidate;
                } catch (Exception e) {
                }
            }
        }
        // Reached when no certificate carries the issuer's name or none of their keys verifies the
        // signature.
        return null;
    }

    @Override
    public final boolean equals(Object obj) {
        return obj == this || ((obj instanceof CertificateChainIndex) && ((CertificateChainIndex) obj).issuersByPrincipal.equals(issuersByPrincipal));
    }

    @Override
    public final int hashCode() {
        return this.issuersByPrincipal.hashCode();
    }
}
