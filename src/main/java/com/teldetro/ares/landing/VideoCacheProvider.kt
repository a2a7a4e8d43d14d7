package com.teldetro.ares.landing

import android.content.Context
import android.util.Log
import java.io.File
import java.io.FileInputStream
import java.io.InputStream
import java.io.OutputStream
import java.net.HttpURLConnection
import java.net.InetAddress
import java.net.ServerSocket
import java.net.Socket
import java.net.URL
import java.net.URLDecoder
import java.net.URLEncoder
import java.security.MessageDigest

/**
 * Caches the landing videos on disk behind a small local proxy. getProxyUrl gives a loopback URL
 * for a video; the first request to it downloads the video into the cache while serving it, later
 * requests are served from the cache.
 */
class VideoCacheProvider(context: Context) {
    private val cacheDir = File(context.cacheDir, "ares-landing-videos")
    private var server: ServerSocket? = null

    @Synchronized
    fun getProxyUrl(url: String): String {
        val socket = server ?: ServerSocket(0, 8, InetAddress.getByName("127.0.0.1")).also {
            server = it
            Thread({ serve(it) }, "VideoCacheProvider").apply { isDaemon = true }.start()
        }
        return "http://127.0.0.1:${socket.localPort}/video?url=" + URLEncoder.encode(url, "UTF-8")
    }

    /** The cached copy of url, or null when it was not fetched yet. */
    fun cachedFile(url: String): File? = fileFor(url).takeIf { it.exists() }

    private fun fileFor(url: String): File {
        val digest = MessageDigest.getInstance("SHA-1").digest(url.toByteArray())
        return File(cacheDir, digest.joinToString("") { "%02x".format(it) })
    }

    private fun serve(socket: ServerSocket) {
        while (!socket.isClosed) {
            val client = try {
                socket.accept()
            } catch (e: Exception) {
                return
            }
            Thread({ client.use { answer(it) } }, "VideoCacheProvider-client").apply { isDaemon = true }.start()
        }
    }

    private fun answer(client: Socket) {
        val out = client.getOutputStream()
        try {
            val requestLine = client.getInputStream().bufferedReader().readLine() ?: return
            val query = requestLine.split(" ").getOrNull(1)?.substringAfter("url=", "")
            if (query.isNullOrEmpty()) {
                respond(out, "400 Bad Request", "text/plain", "no url".byteInputStream(), 6)
                return
            }
            val url = URLDecoder.decode(query, "UTF-8")
            val file = fileFor(url)
            if (!file.exists()) download(url, file)
            FileInputStream(file).use { respond(out, "200 OK", "video/mp4", it, file.length()) }
        } catch (e: Exception) {
            Log.i("VideoCacheProvider", "proxy failed: ${e.message}")
            // The player may have closed the connection already; then there is no one to answer.
            runCatching { respond(out, "502 Bad Gateway", "text/plain", "".byteInputStream(), 0) }
        }
    }

    /** One download at a time, under its own lock, so getProxyUrl never waits for one. */
    private fun download(url: String, file: File) {
        synchronized(cacheDir) {
            if (file.exists()) return
            cacheDir.mkdirs()
            val part = File(file.path + ".part")
            val connection = URL(url).openConnection() as HttpURLConnection
            try {
                if (connection.responseCode != HttpURLConnection.HTTP_OK) throw IllegalStateException("HTTP ${connection.responseCode}")
                connection.inputStream.use { input -> part.outputStream().use { input.copyTo(it) } }
                part.renameTo(file)
            } finally {
                connection.disconnect()
                part.delete()
            }
        }
    }

    private fun respond(out: OutputStream, status: String, type: String, body: InputStream, length: Long) {
        out.write("HTTP/1.1 $status\r\nContent-Type: $type\r\nContent-Length: $length\r\nConnection: close\r\n\r\n".toByteArray())
        body.copyTo(out)
        out.flush()
    }
}
