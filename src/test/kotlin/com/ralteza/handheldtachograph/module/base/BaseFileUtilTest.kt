/*
 * Runs BaseFileUtil against the Robolectric app. The tests cover size text, cache copies from
 * paths and content URIs, deletion, saving, rotating, merging and shrinking bitmaps, scanning,
 * opening and downloading. MediaFiles answers the scan's query under the authority media with
 * fixed rows, and a local socket serves the download. AppReset points the utility's lazy app at
 * this test's app, and after each test clears FileProvider's cache of roots.
 */
package com.ralteza.handheldtachograph.module.base

import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.graphics.Bitmap
import android.net.Uri
import android.graphics.BitmapFactory
import androidx.core.content.FileProvider
import com.ralteza.handheldtachograph.AppReset
import com.ralteza.handheldtachograph.launch
import com.ralteza.handheldtachograph.module.base.BaseFileUtil.compressImage
import com.ralteza.handheldtachograph.module.base.BaseFileUtil.deleteFileByPath
import com.ralteza.handheldtachograph.module.base.BaseFileUtil.downUrlToPath
import com.ralteza.handheldtachograph.module.base.BaseFileUtil.getUriToPath
import com.ralteza.handheldtachograph.module.base.BaseFileUtil.saveBitmapImage
import com.ralteza.handheldtachograph.module.base.BaseFileUtil.saveBitmapToPath
import com.ralteza.handheldtachograph.module.base.BaseFileUtil.scanFile
import com.ralteza.handheldtachograph.module.main.MainActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.net.InetAddress
import java.net.ServerSocket
import kotlin.concurrent.thread

/** The device's media index: a few files, found by the mime types the selection names. */
class MediaFiles : ContentProvider() {
    /**
     * Each row follows the cursor's columns: title, path, size, mime type, modified time and id.
     */
    private val rows = listOf(
        arrayOf<Any>("report", "/sdcard/Download/report.pdf", 10L, "application/pdf", 1L, 1L),
        arrayOf<Any>("sheet", "/sdcard/Download/sheet.xlsx", 20L, "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet", 2L, 2L),
        arrayOf<Any>("photo", "/sdcard/DCIM/photo.png", 30L, "image/png", 3L, 3L),
    )

    override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, order: String?): Cursor {
        // The mime types are taken from every =='…' literal in the selection, and only rows with
        // one of them are returned, so a selection naming none gives an empty cursor.
        val wanted = Regex("=='([^']+)'").findAll(selection.orEmpty()).map { it.groupValues[1] }.toSet()
        return MatrixCursor(arrayOf("title", "_data", "_size", "mime_type", "date_modified", "_id")).apply {
            rows.filter { it[3] in wanted }.forEach { addRow(it) }
        }
    }

    override fun onCreate() = true
    override fun getType(uri: Uri): String? = null
    override fun insert(uri: Uri, values: ContentValues?): Uri? = null
    override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0
    override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0
}

@RunWith(RobolectricTestRunner::class)
class BaseFileUtilTest {
    @get:Rule
    val reset = AppReset()

    private val app = RuntimeEnvironment.getApplication()
    /**
     * This is the authority whose URIs BaseFileUtil hands out, as the saved bitmap's uri shows.
     */
    private val authority = "com.ralteza.handheldtachograph.sb.fileprovider"

    private fun file(name: String, bytes: ByteArray) = File(app.cacheDir, name).apply { writeBytes(bytes) }

    /**
     * Writes a blank PNG of the given size to the cache.
     */
    private fun image(name: String, width: Int, height: Int) = File(app.cacheDir, name).apply {
        outputStream().use { Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    @Test
    fun sizesReadInTheirLargestWholeUnit() {
        // Units step by 1024 with two decimals: 1536 reads 1.50 KB and 2 shl 30 reads 2.00 GB,
        // while zero reads 0 B.
        assertEquals("0 B", BaseFileUtil.formatFileSize(0))
        assertEquals("1.50 KB", BaseFileUtil.formatFileSize(1536))
        assertEquals("2.00 GB", BaseFileUtil.formatFileSize(2L shl 30))
    }

    @Test
    fun pathsAndContentUrisAreCopiedToTheCacheAndDeletedThroughTheProvider() = runBlocking {
        val source = file("report.pdf", byteArrayOf(1, 2, 3))
        // The copy takes the given name and keeps the source's extension.
        val copy = File(BaseFileUtil.copyPathToCache(source.path, "copy"))
        assertEquals("copy.pdf", copy.name)
        assertArrayEquals(byteArrayOf(1, 2, 3), copy.readBytes())

        val uri = FileProvider.getUriForFile(app, authority, source)
        assertArrayEquals(byteArrayOf(1, 2, 3), File(BaseFileUtil.copyPathToCache(uri.toString(), "fromUri")).readBytes())
        // getUriToPath copies the file into uri_file under the cache, keeping the name the
        // provider reports.
        val named = app.getUriToPath(uri)!!
        assertEquals("report.pdf", named.name)
        assertEquals("uri_file", named.parentFile!!.name)

        assertTrue(app.deleteFileByPath(source.path))
        assertFalse(source.exists())
    }

    @Test
    fun bitmapsAreSavedWithTheirTypeAndUriMergedAndCompressed() = runBlocking {
        val bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888)
        // The mime type follows the .jpeg extension.
        val saved = bitmap.saveBitmapToPath(app.cacheDir.path, "shot.jpeg")
        assertEquals("image/jpeg", saved.type)
        assertEquals(FileProvider.getUriForFile(app, authority, File(saved.path)), saved.uri)
        // A rotation of 90 swaps the sides, so 40 by 30 saves as 30 by 40.
        val turned = BitmapFactory.decodeFile(bitmap.saveBitmapImage(app.cacheDir.path, "turned.jpeg") { 90f })
        assertEquals(30 to 40, turned.width to turned.height)

        // The images are stacked: the widest sets the width (30), and the heights add up (10 + 15
        // = 25).
        val merged = BaseFileUtil.mergeBitmaps(listOf(image("a.png", 20, 10).path, image("b.png", 30, 15).path))!!
        assertEquals(30 to 25, merged.width to merged.height)

        // A 1060 by 800 image comes out as 530 by 400; decoding only the bounds reads that size
        // without loading pixels.
        val small = app.compressImage(image("big.png", 1060, 800).path, File(app.cacheDir, "small.jpg").path)!!
        val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        BitmapFactory.decodeFile(small.path, bounds)
        assertEquals(530 to 400, bounds.outWidth to bounds.outHeight)
    }

    @Test
    fun scanningFindsTheFilesOfATypeOrEveryDocument() = runBlocking {
        // Registers MediaFiles under the authority media, which the scan queries.
        Robolectric.setupContentProvider(MediaFiles::class.java, "media")
        assertEquals(listOf("report"), app.scanFile(".pdf").map { it.name })
        assertEquals(listOf("report" to "pdf", "sheet" to "xlsx"), app.scanFile("*/*").map { it.name to it.type })
    }

    @Test
    fun aFileWithNoAppToOpenItSaysSo() {
        // With no app able to view the file, openFile shows a toast.
        BaseFileUtil.openFile(launch(MainActivity::class.java).get(), file("a.pdf", byteArrayOf(1)).path)
        assertEquals("暂无可使用应用", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun aUrlIsDownloadedToThePath() = runBlocking {
        // Port 0 takes a free port on the loopback address; a backlog of 1 is enough for the
        // single request.
        val server = ServerSocket(0, 1, InetAddress.getByName("127.0.0.1"))
        thread(isDaemon = true) {
            server.accept().use {
                // The server reads the request headers up to the blank line, then answers with
                // four bytes and a matching Content-Length.
                it.getInputStream().bufferedReader().let { r -> generateSequence { r.readLine() }.takeWhile(String::isNotEmpty).count() }
                it.getOutputStream().write("HTTP/1.1 200 OK\r\nContent-Length: 4\r\n\r\nmap!".toByteArray())
            }
        }
        val target = File(app.cacheDir, "down.bin").path
        // downUrlToPath returns the target path once the body is written there.
        assertEquals(target, "http://127.0.0.1:${server.localPort}/f".downUrlToPath(target))
        assertEquals("map!", File(target).readText())
        server.close()
    }
}
