/*
 * Adapts platform TLS sockets for OkHttp on SDK 29 and above. matchesSocket accepts the sockets
 * that SSLSockets supports, and configureTlsExtensions turns on session tickets and writes the
 * ALPN names into the socket's parameters. getSelectedProtocol then reads back the negotiated
 * protocol.
 */
package app.sslsocket

import android.net.ssl.SSLSockets
import android.os.Build
import okhttp3.Protocol
import okhttp3.internal.platform.Platform
import okhttp3.internal.platform.android.SocketAdapter
import java.io.IOException
import javax.net.ssl.SSLSocket

/**
 * Socket adapter that reads and sets ALPN protocols through the platform's [SSLSockets] support.
 */
class Android10SocketAdapter : SocketAdapter {

    override fun matchesSocket(sslSocket: SSLSocket): Boolean = SSLSockets.isSupportedSocket(sslSocket)

    override fun getSelectedProtocol(sslSocket: SSLSocket): String? {
        // An empty protocol name means none was negotiated, so it is returned as null.
        return sslSocket.applicationProtocol?.takeIf { it.isNotEmpty() }
    }

    override fun isSupported(): Boolean
        = Companion.isSupported()

    override fun configureTlsExtensions(
        sslSocket: SSLSocket,
        hostname: String?,
        protocols: List<Protocol>
    ) {
        try {
            SSLSockets.setUseSessionTickets(sslSocket, true)

            // The parameters come back as a copy, so they are edited and then set back on the
            // socket.
            val params = sslSocket.sslParameters
            params.applicationProtocols = Platform.alpnProtocolNames(protocols).toTypedArray()

            sslSocket.sslParameters = params
        } catch (e: IllegalArgumentException) {
            throw IOException("Android internal error", e)
        }
    }

    companion object {
        fun isSupported(): Boolean = Build.VERSION.SDK_INT >= 29
    }
}
