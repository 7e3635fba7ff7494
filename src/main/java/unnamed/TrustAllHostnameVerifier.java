/*
 * Accepts a host only when host and session are non-null and the platform's default HTTPS hostname
 * verifier accepts them.
 */
package unnamed;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

public final class TrustAllHostnameVerifier implements HostnameVerifier
{
    @Override
    public final boolean verify(final String s, final SSLSession sslSession) {
        return s != null && sslSession != null && HttpsURLConnection.getDefaultHostnameVerifier().verify(s, sslSession);
    }
}
