/*
 * Wraps another SSLSocketFactory so that every SSL socket it creates is limited to TLS 1.2. Each
 * createSocket overload forwards its arguments to the delegate and passes the result through patch
 * before returning it. Cipher suite queries go straight to the delegate. patch changes only the
 * enabled protocols and leaves other socket settings as the delegate set them.
 */
package nl.calvino.networking.utils

import java.io.IOException
import java.net.InetAddress
import java.net.Socket
import javax.net.ssl.SSLSocket
import javax.net.ssl.SSLSocketFactory

class Tsl12SocketFactory(internal val delegate: SSLSocketFactory) : SSLSocketFactory() {

    override fun getDefaultCipherSuites(): Array<String> {
        return delegate.defaultCipherSuites
    }

    override fun getSupportedCipherSuites(): Array<String> {
        return delegate.supportedCipherSuites
    }

    @Throws(IOException::class)
    override fun createSocket(s: Socket, host: String, port: Int, autoClose: Boolean): Socket {
        // This overload layers TLS over the existing socket s, and autoClose decides whether
        // closing the result also closes s.
        return patch(delegate.createSocket(s, host, port, autoClose))
    }

    @Throws(IOException::class)
    override fun createSocket(host: String, port: Int): Socket {
        return patch(delegate.createSocket(host, port))
    }

    @Throws(IOException::class)
    override fun createSocket(host: String, port: Int, localHost: InetAddress, localPort: Int): Socket {
        return patch(delegate.createSocket(host, port, localHost, localPort))
    }

    @Throws(IOException::class)
    override fun createSocket(host: InetAddress, port: Int): Socket {
        return patch(delegate.createSocket(host, port))
    }

    @Throws(IOException::class)
    override fun createSocket(address: InetAddress, port: Int, localAddress: InetAddress, localPort: Int): Socket {
        return patch(delegate.createSocket(address, port, localAddress, localPort))
    }

    /**
     * Non-SSL sockets pass through untouched. On an SSLSocket the protocol list is replaced
     * outright, so a peer without TLS 1.2 cannot complete the handshake.
     */
    private fun patch(s: Socket): Socket {
        if (s is SSLSocket) {
            s.enabledProtocols = TLS_V12_ONLY
        }
        return s
    }

    companion object {
        /**
         * A single-element array, so assigning it disables every other protocol version, newer
         * ones such as TLSv1.3 included.
         */
        private val TLS_V12_ONLY = arrayOf("TLSv1.2")
    }

}
