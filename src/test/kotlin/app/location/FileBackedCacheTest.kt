/*
 * Checks FileBackedCache on Robolectric through a tile subclass. The tests cover entries stored as
 * encrypted lines and reloaded, a same-version put that only reports a touch, a flush that prunes
 * by age and then by size, and an undecryptable line that removes the file.
 */
package app.location

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import com.ralteza.handheldtachograph.AppReset
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File

@RunWith(RobolectricTestRunner::class)
class FileBackedCacheTest {
    @get:Rule
    val reset = AppReset()

    data class Tile(val key: String, val version: Int, val stamp: Long)

    private class TileCache(private val maxSize: Long, private val maxAge: Long) :
        FileBackedCache<Tile>(RuntimeEnvironment.getApplication(), "tiles", null) {
        // Records each onEntryTouched call as a key and timestamp, so tests can check which stamp
        // was reported.
        val touched = mutableListOf<Pair<String, Long>>()
        override fun keyOf(item: Tile) = item.key
        override fun versionOf(item: Tile) = item.version
        override fun timestampOf(item: Tile) = item.stamp
        override fun getMaxSize() = maxSize
        override fun getMaxAge() = maxAge
        override fun onEntryTouched(item: Tile, timestamp: Long) {
            touched += item.key to timestamp
        }
    }

    /**
     * The file the cache is named after, "tiles" in the app's files directory.
     */
    private val file get() = File(RuntimeEnvironment.getApplication().filesDir, "tiles")

    @Test
    fun entriesAreWrittenAsEncryptedLinesAndSurviveAReload() {
        val cache = TileCache(10, 0)
        cache.putAll(listOf(Tile("a", 1, 100), Tile("b", 2, 200)))
        cache.start()
        cache.stop(false)
        val lines = file.readLines()
        assertEquals(2, lines.size)
        // Even after Base64 decoding, the lines do not hold the tile fields in plain text, so
        // entries are encrypted before encoding.
        assertFalse(lines.any { String(Base64Utils.decode(it)).contains("a,1") })

        val reloaded = TileCache(10, 0)
        assertEquals(setOf("a", "b"), reloaded.entries.keys)
        assertEquals(200L, reloaded.entries["b"]!!.stamp)
        // Same version: the stored stamp is reported and nothing is to be written.
        reloaded.dirty = false
        reloaded.put(Tile("b", 2, 999))
        assertEquals("b" to 200L, reloaded.touched.last())
        assertFalse(reloaded.dirty)
        reloaded.put(Tile("b", 3, 999))
        assertTrue(reloaded.dirty)
    }

    @Test
    fun flushPrunesByAgeThenKeepsTheMostRecentlyUsed() {
        // Max size is 2 and max age is 60 000 ms. The old tile is 120 s old, past the limit, while
        // x, y and z are 3, 2 and 1 s old.
        val cache = TileCache(2, 60_000)
        val now = System.currentTimeMillis()
        cache.touch(Tile("old", 1, 1), now - 120_000)
        cache.touch(Tile("x", 1, 1), now - 3_000)
        cache.touch(Tile("y", 1, 1), now - 2_000)
        cache.touch(Tile("z", 1, 1), now - 1_000)
        cache.flush()
        // Age removes the old tile first; of x, y and z, only the two most recent fit a size of 2.
        assertEquals(setOf("y", "z"), cache.entries.keys)
        // A fresh cache reads the same keys back, so flush also rewrote the file.
        assertEquals(setOf("y", "z"), TileCache(2, 60_000).entries.keys)
    }

    @Test
    fun aLineThatDoesNotDecryptDeletesTheFile() {
        // Valid Base64 but not encrypted, so decryption fails on load.
        file.writeText(Base64Utils.encode("not encrypted".toByteArray()) + "\n")
        assertEquals(0, TileCache(10, 0).entries.size)
        assertFalse(file.exists())
    }
}
