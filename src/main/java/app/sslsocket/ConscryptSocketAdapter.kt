package app.sslsocket

import app.platform.ConscryptPlatform
import app.platform.Platform
import javax.net.ssl.SSLSocket
import org.conscrypt.Conscrypt

class ConscryptSocketAdapter : SocketAdapter {
    override fun isSupportedSocket(sslSocket: SSLSocket): Boolean = Conscrypt.isConscrypt(sslSocket)

    override fun getSelectedProtocol(sslSocket: SSLSocket): String? =
        if (isSupportedSocket(sslSocket)) {
            Conscrypt.getApplicationProtocol(sslSocket)
        } else {
            null
        }

    override val isSupported: Boolean
        get() = ConscryptPlatform.isSupported

    override fun configureTls(
        sslSocket: SSLSocket,
        hostname: String?,
        protocols: List<Protocol>
    ) {
        // Sockets from other providers are left unconfigured.
        if (isSupportedSocket(sslSocket)) {
            // Session tickets are turned on for every Conscrypt socket this adapter configures, as
            // well as ALPN.
            Conscrypt.setUseSessionTickets(sslSocket, true)
            Conscrypt.setApplicationProtocols(sslSocket, Platform.alpnProtocolNames(protocols).toTypedArray())
        }

    }

    companion object {
        val instance = ConscryptAdapterFactory()
    }
}
