/*
 * Builds one TLS socket factory, with the trust manager behind it, from certificate streams and an
 * optional BKS client key store. The init block fills a trust store and derives the X509 trust
 * manager from it. It then derives key managers when a key store is given and joins both in a TLS
 * SSLContext. Every stream is read and closed during construction, and both results stay fixed
 * afterwards.
 */
package com.base.net

import java.io.InputStream
import java.security.KeyStore
import java.security.cert.CertificateFactory
import javax.net.ssl.KeyManagerFactory
import javax.net.ssl.SSLContext
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager

/**
 * TLS set up to trust the given certificates and, with a BKS key store and its password, to
 * present the client key from it.
 */
class SslHelper(bksFile: InputStream?, password: String?, vararg certificates: InputStream) {

    private val trustManager: X509TrustManager
    private val sslSocketFactory: SSLSocketFactory

    init {
        val trustStore = KeyStore.getInstance(KeyStore.getDefaultType()).apply { load(null) }
        val factory = CertificateFactory.getInstance("X.509")
        certificates.forEachIndexed { index, stream ->
            stream.use { trustStore.setCertificateEntry("certificate$index", factory.generateCertificate(it)) }
        }
        val trustFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
        // With no certificates the factory gets null and falls back to the platform's default
        // trusted authorities, where an empty store would trust no server.
        trustFactory.init(if (certificates.isEmpty()) null else trustStore)
        trustManager = trustFactory.trustManagers.filterIsInstance<X509TrustManager>().first()

        // Without a key store, keyManagers stays null and no client certificate is offered.
        val keyManagers = bksFile?.use { stream ->
            val keyStore = KeyStore.getInstance("BKS").apply { load(stream, password?.toCharArray()) }
            KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm())
                .apply { init(keyStore, password?.toCharArray()) }.keyManagers
        }
        sslSocketFactory = SSLContext.getInstance("TLS")
            .apply { init(keyManagers, arrayOf(trustManager), null) }.socketFactory
    }

    fun sslSocketFactory(): SSLSocketFactory = sslSocketFactory

    fun trustManager(): X509TrustManager = trustManager
}
