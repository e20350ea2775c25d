/*
 * Adapts Conscrypt sockets for OkHttp through the Conscrypt static API. Only sockets that
 * Conscrypt recognizes are configured or queried, and configuring gives them session tickets and
 * the ALPN list. Support follows ConscryptPlatform.isSupported.
 */
package app.sslsocket

import okhttp3.internal.platform.ConscryptPlatform
import okhttp3.Protocol
import okhttp3.internal.platform.Platform
import okhttp3.internal.platform.android.SocketAdapter
import javax.net.ssl.SSLSocket
import org.conscrypt.Conscrypt

class ConscryptSocketAdapter : SocketAdapter {
    override fun matchesSocket(sslSocket: SSLSocket): Boolean = Conscrypt.isConscrypt(sslSocket)

    /**
     * Non-Conscrypt sockets give null rather than failing.
     */
    override fun getSelectedProtocol(sslSocket: SSLSocket): String? =
        if (matchesSocket(sslSocket)) {
            Conscrypt.getApplicationProtocol(sslSocket)
        } else {
            null
        }

    override fun isSupported(): Boolean
        = ConscryptPlatform.isSupported

    override fun configureTlsExtensions(
        sslSocket: SSLSocket,
        hostname: String?,
        protocols: List<Protocol>
    ) {
        if (matchesSocket(sslSocket)) {
            Conscrypt.setUseSessionTickets(sslSocket, true)
            Conscrypt.setApplicationProtocols(sslSocket, Platform.alpnProtocolNames(protocols).toTypedArray())
        }

    }

    companion object {
        /**
         * Holds the factory of OkHttp's own ConscryptSocketAdapter, not an instance of this class.
         */
        val instance = okhttp3.internal.platform.android.ConscryptSocketAdapter.factory
    }
}
