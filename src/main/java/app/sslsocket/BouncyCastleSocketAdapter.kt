/*
 * Adapts Bouncy Castle JSSE sockets for OkHttp. Sockets are matched by type, the ALPN list is
 * written into their parameters, and the negotiated protocol is read back. Support follows
 * BouncyCastlePlatform.isSupported.
 */
package app.sslsocket

import okhttp3.internal.platform.BouncyCastlePlatform
import okhttp3.Protocol
import okhttp3.internal.platform.Platform
import okhttp3.internal.platform.android.SocketAdapter
import javax.net.ssl.SSLSocket
import org.bouncycastle.jsse.BCSSLSocket

class BouncyCastleSocketAdapter : SocketAdapter {
    override fun matchesSocket(sslSocket: SSLSocket): Boolean = sslSocket is BCSSLSocket

    override fun getSelectedProtocol(sslSocket: SSLSocket): String? {
        // The cast throws for sockets that matchesSocket rejects. An empty protocol name is
        // returned as null.
        return (sslSocket as BCSSLSocket).getApplicationProtocol()?.takeIf { it.isNotEmpty() }
    }

    override fun isSupported(): Boolean
        = BouncyCastlePlatform.isSupported

    override fun configureTlsExtensions(
        sslSocket: SSLSocket,
        hostname: String?,
        protocols: List<Protocol>
    ) {
        // Other sockets are left unchanged. The hostname is not used, and session tickets are not
        // set here.
        if (matchesSocket(sslSocket)) {
            (sslSocket as BCSSLSocket).apply {
                parameters = parameters.apply {
                    applicationProtocols = Platform.alpnProtocolNames(protocols).toTypedArray()
                }
            }
        }
    }
    companion object {
        /**
         * Holds the factory of OkHttp's own BouncyCastleSocketAdapter, not an instance of this
         * class.
         */
        val instance = okhttp3.internal.platform.android.BouncyCastleSocketAdapter.factory
    }
}
