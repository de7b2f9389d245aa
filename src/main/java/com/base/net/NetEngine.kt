/*
 * Wraps OkHttp and Retrofit behind one process-wide engine. The companion creates it lazily, and
 * instanceLazy calls setup with the app context. That call has to come before the first request,
 * because building the client reads the lateinit context. The OkHttpClient is built on first use
 * of httpClient and then reused. It takes whatever timeouts, SSL config and hostname verifier were
 * set up to that moment. Retrofit instances are cached per base URL and share that client.
 * Downloads go through a separate client.
 */
package com.base.net

import android.content.Context
import com.base.AppCore
import com.base.net.sandwich.coroutines.SuspendCallAdapterFactory
import com.base.util.AppEnv
import com.common.game.StringDecoder
import com.google.gson.JsonObject
import com.ihsanbal.logging.Level
import com.ihsanbal.logging.LoggingInterceptor
import java.io.File
import java.io.IOException
import java.io.InputStream
import java.security.KeyManagementException
import java.security.KeyStoreException
import java.security.NoSuchAlgorithmException
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.TimeUnit
import javax.net.ssl.HostnameVerifier
import okhttp3.Cache
import okhttp3.Callback
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.internal.platform.Platform
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * The private constructor means the only instance comes from the companion's engine.
 */
class NetEngine private constructor() {

    /**
     * Set only by setup. Reading it earlier throws when the client is built.
     */
    private lateinit var context: Context
    /**
     * Readable anywhere but written only through setup.
     */
    var isDebug = false
        private set

    /**
     * While null, the client keeps OkHttp's default TLS setup. It must be set before the first
     * client build to have any effect.
     */
    private var sslConfig: SslHelper? = null
    private var hostnameVerifier: HostnameVerifier? = null

    // ===== 缓存directory  =====
    private val cache = Cache(
        File(AppCore.getContext().cacheDir, StringDecoder.decode("")),
        100L * 1024 * 1024 // 100MB
    )


    /**
     * Refilled on each client build: header interceptor first, then params.
     */
    private var interceptors = ArrayList<Interceptor>()


    /**
     * Values are in seconds and apply only to a client built after setTimeouts.
     */
    private var connectTimeout: Long = 60L
    private var writeTimeout: Long = 60L
    private var readTimeout: Long = 60L

    // ===== 缓存默认 Retrofit  =====
    private var retrofitCache = ConcurrentHashMap<String, Retrofit>()

    companion object {
        // The synchronized lazy guarantees one instance even when first reached from several
        // threads.
        val engine: NetEngine by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            NetEngine()
        }
        // The engine set up with the app's context
        val instanceLazy: NetEngine by lazy { engine.setup(AppCore.getContext(), AppEnv.isDebugMode()) }
        // 单例 OkHttpClient（用于下载）
        val downOkHttp: OkHttpClient by lazy {
            // Only the connect timeout is set to 10 seconds. It has no cache or interceptors, so
            // download requests skip the header and params interceptors.
            OkHttpClient.Builder()
                .connectTimeout(10, TimeUnit.SECONDS)
                .build()
        }
    }


    /**
     * Assigned by buildHttpClient, whose result is then reused by httpClient.
     */
    private lateinit var okHttpClient: OkHttpClient

    /**
     * The first read builds the client; every later read returns the stored one.
     */
    private val httpClient: OkHttpClient
        get() = if (::okHttpClient.isInitialized) {
            okHttpClient
        } else {
            buildHttpClient()
        }

    /**
     * 自定义 HTTP 客户端
     */
    private fun buildHttpClient(): OkHttpClient {

        val builder = OkHttpClient.Builder()
            .connectTimeout(connectTimeout, TimeUnit.SECONDS)
            .writeTimeout(writeTimeout, TimeUnit.SECONDS)
            .readTimeout(readTimeout, TimeUnit.SECONDS)
            // 启用缓存
            .cache(cache)
        // 拦截器
        try {

            // Clearing first means a repeated build does not register the same interceptors twice.
            interceptors.clear()
            interceptors.add(com.base.net.interceptor.HeaderInterceptor(context))
            interceptors.add(com.base.net.interceptor.ParamsInterceptor(context))

            interceptors.forEach {
                builder.addInterceptor(it)
            }

        } catch (e: RuntimeException) {
            // UninitializedPropertyAccessException from an unset context is a RuntimeException, so
            // it lands here. The client is then built without the header and params interceptors,
            // but still gets logging.
            e.printStackTrace()
        }

        // 日志拦截器
        val loggingInterceptor = LoggingInterceptor.Builder()
            .tag(StringDecoder.decode(""))
            .loggable(AppEnv.isLogEnabled())
            .setLevel(Level.BASIC)
            .log(Platform.INFO)
            .build()

        // Application interceptors run in the order added, so logging, being last, sees the
        // request after the header and params changes.
        builder.addInterceptor(loggingInterceptor)


        // Applied only when setCertificates or setHostnameVerifier was called before this build.
        sslConfig?.let { builder.sslSocketFactory(it.sslSocketFactory(), it.trustManager()) }
        hostnameVerifier?.let { builder.hostnameVerifier(it) }

        okHttpClient = builder.build()
        return okHttpClient
    }

    /**
     * The cache is keyed by the exact base URL string. These instances have no call adapter,
     * unlike defaultRetrofit.
     */
    private fun getRetrofit(baseUrl: String): Retrofit {
        if (retrofitCache.containsKey(baseUrl)) {
            return retrofitCache[baseUrl]!!
        }
        val retrofit = Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(httpClient)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
        retrofitCache[baseUrl] = retrofit
        return retrofit
    }

    /**
     * Returns this so it can be chained with setup. Each argument defaults to 60 seconds.
     */
    fun setTimeouts(
        connect: Long = 60,
        write: Long = 60,
        read: Long = 60
    ): NetEngine {
        this.connectTimeout = connect
        this.writeTimeout = write
        this.readTimeout = read
        return this
    }


    /**
     * Sends a HEAD request asynchronously, and the callback runs on OkHttp's dispatcher thread.
     */
    fun head(url: String, callback: Callback) {
        val request = Request.Builder()
            .head()
            .url(url)
            .build()
        httpClient.newCall(request).enqueue(callback)
    }


    /**
     * 配置证书
     */
    @Throws(KeyManagementException::class, KeyStoreException::class, NoSuchAlgorithmException::class)
    fun setCertificates(
        bksFile: InputStream?,
        password: String?,
        vararg certificates: InputStream
    ) {
        // The helper is built at once, so key-store errors surface from this call.
        sslConfig = SslHelper(bksFile, password, *certificates)
    }

    /**
     * 自定义主机名验证器
     */
    fun setHostnameVerifier(verifier: HostnameVerifier) {
        hostnameVerifier = verifier
    }


    /**
     * Returns this so calls can be chained, as instanceLazy does.
     */
    fun setup(context: Context, isDebug: Boolean = false): NetEngine {
        this.context = context
        this.isDebug = isDebug
        return this
    }


    /**
     * Cached under a decoded key rather than the URL. The base URL is read only when this instance
     * is first built, and it adds SuspendCallAdapterFactory for suspend service methods.
     */
    val defaultRetrofit: Retrofit
        get() {
            if (retrofitCache.containsKey(StringDecoder.decode(""))) {
                return retrofitCache[StringDecoder.decode("")]!!
            }
            val retrofit =  Retrofit.Builder()
                .baseUrl(NetConfig.baseUrl)
                .client(httpClient)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(SuspendCallAdapterFactory())
                .build()
            retrofitCache[StringDecoder.decode("")] = retrofit
            return retrofit
        }

    fun <T> createService(service: Class<T>): T {
        // If the debug flag changes, baseUrl yields a different string and a new Retrofit is
        // cached beside the old one.
        return getRetrofit(NetConfig.baseUrl).create(service)
    }


    /**
     * A malformed URL makes url() throw IllegalArgumentException straight to the caller here,
     * whereas postJson reports it through the callback.
     */
    fun post(url: String, jsonObject: JsonObject, callback: Callback) {
        val requestBody = jsonObject
            .toString()
            .toRequestBody(StringDecoder.decode("").toMediaTypeOrNull())
        val request = Request.Builder()
            .post(requestBody)
            .url(url)
            .build()
        httpClient.newCall(request).enqueue(callback)
    }

    /**
     * Sends the same JSON body as post, but through enqueue.
     */
    fun postJson(url: String, jsonObject: JsonObject, callback: Callback) = enqueue(url, callback) {
        post(jsonObject.toString().toRequestBody(StringDecoder.decode("").toMediaTypeOrNull()))
    }

    /**
     * Sends a GET request through enqueue.
     */
    fun fetch(url: String, callback: Callback) = enqueue(url, callback) { get() }

    /** Sends the request to [url]; a URL that cannot be requested fails through [callback]. */
    private fun enqueue(url: String, callback: Callback, method: Request.Builder.() -> Unit) {
        val request = try {
            Request.Builder().url(url).apply(method).build()
        } catch (e: IllegalArgumentException) {
            // onFailure needs a Call, so a call to localhost is created but never executed, and
            // the error is wrapped as an IOException to fit the signature.
            val unsent = httpClient.newCall(Request.Builder().url("http://localhost/").build())
            callback.onFailure(unsent, IOException(e))
            return
        }
        httpClient.newCall(request).enqueue(callback)
    }
}
