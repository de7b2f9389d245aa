/*
 * Robolectric tests of NetEngine's GET, JSON POST, POST and HEAD requests against a local
 * MockWebServer. The answer helper turns the callback API into a blocking call. takeRequest then
 * shows what reached the server, including the query parameters and headers the engine adds.
 */
package com.base.net

import com.base.AppCore
import com.google.gson.JsonObject
import java.io.IOException
import java.util.concurrent.CompletableFuture
import java.util.concurrent.TimeUnit
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class NetEngineTest {

    /**
     * JUnit builds a new test instance per test, so each test gets its own server, started before
     * and shut down after.
     */
    private val server = MockWebServer()

    @Before
    fun startServer() = server.start()

    @After
    fun stopServer() = server.shutdown()

    /** Sends through [send] and waits for the answer: the body, or "failure: ..." . */
    private fun answer(send: (Callback) -> Unit): String {
        val result = CompletableFuture<String>()
        send(object : Callback {
            override fun onFailure(call: Call, e: IOException) { result.complete("failure: ${e.javaClass.simpleName}") }
            override fun onResponse(call: Call, response: Response) { result.complete(response.body!!.string()) }
        })
        // Waits up to 20 seconds; a callback that never fires fails the test with a
        // TimeoutException.
        return result.get(20, TimeUnit.SECONDS)
    }

    @Test
    fun requestsReachTheServerThroughTheInterceptors() {
        val engine = NetEngine.instanceLazy
        // Four answers are queued, answer0 to answer3, and served in order. The HEAD request takes
        // answer3, but OkHttp gives a HEAD response no body, hence the empty string.
        repeat(4) { server.enqueue(MockResponse().setBody("answer$it")) }

        assertEquals("answer0", answer { engine.fetch(server.url("/page").toString(), it) })
        val fetched = server.takeRequest()
        assertEquals("GET", fetched.method)
        assertEquals("application/json", fetched.getHeader("Accept"))
        // The URL had no query, so any parameter came from the engine.
        assertTrue("common parameters added", fetched.requestUrl!!.querySize > 0)

        val json = JsonObject().apply { addProperty("openid", "o1") }
        assertEquals("answer1", answer { engine.postJson(server.url("/bind").toString(), json, it) })
        val posted = server.takeRequest()
        assertEquals("POST", posted.method)
        assertEquals("""{"openid":"o1"}""", posted.body.readUtf8())

        assertEquals("answer2", answer { engine.post(server.url("/post").toString(), json, it) })
        assertEquals("POST", server.takeRequest().method)
        assertEquals("", answer { engine.head(server.url("/head").toString(), it) })
        assertEquals("HEAD", server.takeRequest().method)
    }

    @Test
    fun postAndHeadAsAnEnginesFirstCallBuildItsClient() {
        // Builds a fresh engine through its private constructor, so post and head below are each a
        // new engine's first call.
        fun newEngine() = NetEngine::class.java.getDeclaredConstructor().apply { isAccessible = true }
            .newInstance().setup(AppCore.getContext())
        server.enqueue(MockResponse().setBody("posted"))
        assertEquals("posted", answer { newEngine().post(server.url("/post").toString(), JsonObject(), it) })
        server.enqueue(MockResponse())
        assertEquals("", answer { newEngine().head(server.url("/head").toString(), it) })
    }

    @Test
    fun emptyOrUnreachableUrlFails() {
        val engine = NetEngine.instanceLazy
        // Failures arrive through onFailure as an IOException, not as a thrown exception.
        assertEquals("failure: IOException", answer { engine.fetch(NetConfig.baseUrl, it) })
        assertEquals("failure: IOException", answer { engine.postJson("", JsonObject(), it) })
        val closed = server.url("/gone").toString()
        server.shutdown()
        // Only the prefix is checked, as the exception class of the refused connection can vary.
        assertTrue(answer { engine.fetch(closed, it) }.startsWith("failure"))
    }

    @Test
    fun requestIdsDiffer() {
        assertNotEquals(NetConfig.buildRequestId(), NetConfig.buildRequestId())
    }
}
