package app.sslsocket

import app.platform.BcPlatform
import app.platform.Platform
import javax.net.ssl.SSLSocket
import org.bouncycastle.jsse.BCSSLSocket

class BouncyCastleSocketAdapter : SocketAdapter {
    override fun isSupportedSocket(sslSocket: SSLSocket): Boolean = sslSocket is BCSSLSocket

    override fun getSelectedProtocol(sslSocket: SSLSocket): String? {
        // The cast throws for sockets that isSupportedSocket rejects. An empty protocol name is
        // returned as null.
        return (sslSocket as BCSSLSocket).getApplicationProtocol()?.takeIf { it.isNotEmpty() }
    }

    override val isSupported: Boolean
        get() = BcPlatform.isSupported

    override fun configureTls(
        sslSocket: SSLSocket,
        hostname: String?,
        protocols: List<Protocol>
    ) {
        // Sockets from other providers are left untouched.
        if (isSupportedSocket(sslSocket)) {
            (sslSocket as BCSSLSocket).apply {
                // The parameters are read, changed and assigned back so the new ALPN list applies.
                parameters = parameters.apply {
                    applicationProtocols = Platform.alpnProtocolNames(protocols).toTypedArray()
                }
            }
        }
    }
    companion object {
        val instance = BouncyCastleAdapterFactory()
    }
}
