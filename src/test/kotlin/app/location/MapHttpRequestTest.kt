/*
 * Runs MapHttpRequest against a loopback server that replays canned HTTP answers by path and
 * records the request headers it receives. The tests check the headers sent, and the body, status
 * and headers wrapped from a 200. They also check a body-less wrap for 304, null for 500, and that
 * a failed connection throws.
 */
package app.location

import com.amap.api.col.jmsl.`as`
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import com.ralteza.handheldtachograph.AppReset
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.net.InetAddress
import java.net.ServerSocket
import kotlin.concurrent.thread

@RunWith(RobolectricTestRunner::class)
class MapHttpRequestTest {
    @get:Rule
    val reset = AppReset()

    /**
     * Maps each request header name to its value; the server thread fills it.
     */
    private val seen = mutableMapOf<String, String>()
    private val answers = mapOf(
        "/ok" to "200 OK\r\nContent-Type: text/plain\r\nETag: v1\r\nContent-Length: 5\r\n\r\ntiles",
        "/same" to "304 Not Modified\r\nETag: v1\r\n\r\n",
        "/broken" to "500 Server Error\r\nContent-Length: 0\r\n\r\n",
    )

    /** A local HTTP server that writes its answers as they are, header names untouched. */
    private val server = ServerSocket(0, 8, InetAddress.getByName("127.0.0.1"))
    private val port = server.localPort

    init {
        thread(isDaemon = true) {
            while (!server.isClosed) {
                // accept throws once the server is closed, and that ends the loop.
                val socket = runCatching { server.accept() }.getOrNull() ?: break
                socket.use {
                    val reader = it.getInputStream().bufferedReader()
                    // The request line reads like GET /ok HTTP/1.1, so the path is its second
                    // token.
                    val path = reader.readLine().split(" ")[1]
                    // Headers run until the blank line that ends them.
                    generateSequence { reader.readLine() }.takeWhile { line -> line.isNotEmpty() }
                        .forEach { line -> seen[line.substringBefore(":")] = line.substringAfter(": ") }
                    // getValue throws for a path without an answer; the socket then closes
                    // unanswered and the thread ends.
                    it.getOutputStream().write("HTTP/1.1 ${answers.getValue(path)}".toByteArray())
                }
            }
        }
    }

    @After
    fun stop() = server.close()

    private fun get(path: String, headers: Map<String, String> = emptyMap()) =
        MapHttpRequest(RuntimeEnvironment.getApplication(), RequestConfig("http://127.0.0.1:$port$path", headers))
            .performRequest() as MapHttpRequest.ResponseWrapper?

    @Test
    fun aGetSendsTheHeadersAndWrapsTheBodyKeepingTheCustomEncoding() {
        val result = get("/ok", mapOf("X-Key" to "k1", "Content-Encoding" to "br"))!!
        assertEquals("k1", seen["X-Key"])
        // The test did not pass this header, so MapHttpRequest adds gzip itself.
        assertEquals("gzip", seen["Accept-Encoding"])
        assertArrayEquals("tiles".toByteArray(), result.data)
        assertArrayEquals("tiles".toByteArray(), result.response.data.readBytes())
        assertEquals("text/plain", result.response.contentType)
        assertEquals(200, result.response.statusCode)
        // The server sent no Content-Encoding, so this br is the request's own header, kept in the
        // response headers.
        assertEquals("br", result.response.responseHeaders["Content-Encoding"])
        assertEquals("v1", result.response.responseHeaders["ETag"])
        // Content-Type is exposed as contentType, not in the headers map.
        assertNull(result.response.responseHeaders["Content-Type"])
    }

    @Test
    fun notModifiedBecomesABodilessResponseAndOtherErrorsGiveNull() {
        val same = get("/same")!!
        assertEquals(304, same.response.statusCode)
        assertEquals("Not Modified", same.response.statusMessage)
        assertEquals("v1", same.response.responseHeaders["ETag"])
        assertNull(same.data)
        assertNull(same.response.data)
        assertNull(get("/broken"))
    }

    @Test(expected = `as`::class)
    fun aRequestThatCannotBeMadeIsRethrown() {
        // With the server closed, the connection cannot be made, and the class named in expected
        // must escape performRequest.
        server.close()
        MapHttpRequest(RuntimeEnvironment.getApplication(), RequestConfig("http://127.0.0.1:$port/ok", null)).performRequest()
    }
}
