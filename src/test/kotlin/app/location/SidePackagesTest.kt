/*
 * Exercises helpers from several packages, one per test. The tests read a FlatBuffers int vector
 * back by hand, run a task that reports to its listener, build tree nodes from tokens, and write
 * byte files under the app's cache. No test depends on another; the AppReset rule ties the
 * utilities to the app Robolectric made for each.
 */
package app.location

import app.nest.CharNode
import app.nest.CountingNode
import com.google.flatbuffers.FlatBufferBuilder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import com.ralteza.handheldtachograph.AppReset
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import token.CountedSymbolToken
import token.SymbolToken

@RunWith(RobolectricTestRunner::class)
class SidePackagesTest {
    @get:Rule
    val reset = AppReset()

    @Test
    fun anIntVectorReadsBackFromTheFinishedBuffer() {
        // An initial size of 16 bytes is smaller than the data; the builder grows its buffer as
        // needed.
        val builder = FlatBufferBuilder(16)
        val vector = IntCodec.writeIntArray(builder, intArrayOf(7, -1, 42))
        builder.finish(IntCodec.createTable(builder, vector))
        val buf = builder.dataBuffer()
        // Walks the FlatBuffers layout by hand: the root offset leads to the table, the table's
        // first int is the distance back to its vtable, and the vtable's short at byte 4 is the
        // offset of the first field.
        val table = buf.position() + buf.getInt(buf.position())
        val vtable = table - buf.getInt(table)
        val field = table + buf.getShort(vtable + 4)
        // That field holds a relative offset to the vector, which begins with its length 3 and
        // then the ints four bytes apart: 7, -1, 42.
        val start = field + buf.getInt(field)
        assertEquals(listOf(7, -1, 42), (0 until buf.getInt(start)).map { buf.getInt(start + 4 + it * 4) })
    }

    @Test
    fun aTaskCallsItsListenerUnlessInterruptedAndSwallowsItsErrors() {
        val done = mutableListOf<CallbackTask>()
        val task = object : CallbackTask() {
            var fail = false
            override fun execute() {
                if (fail) throw IllegalStateException("boom")
            }
        }
        // The listener is handed the task itself.
        task.callback = CallbackTask.TaskListener { done += it }
        task.run()
        assertEquals(listOf<CallbackTask>(task), done)
        // With the thread's interrupt flag set, run skips the listener and leaves the flag
        // cleared.
        Thread.currentThread().interrupt()
        task.run()
        assertFalse(Thread.interrupted())
        assertEquals(1, done.size)
        // An exception from execute is caught inside run, and the listener is not called.
        task.fail = true
        task.run()
        assertEquals(1, done.size)
    }

    @Test
    fun nodesTakeTheirTokensSymbolAndCountAndIndentUnderTheirParent() {
        // A null parent makes a root with an empty indent; its child is indented three spaces.
        val root = CharNode(null, SymbolToken('a'))
        // The counted token starts at 2, and increment raises it to 3.
        val child = CountingNode(root, CountedSymbolToken('b', 2))
        child.increment()
        assertEquals('a', root.symbol)
        assertEquals('b', child.symbol)
        assertEquals(3, child.count)
        assertNull(root.parent)
        assertEquals("", root.indent)
        assertEquals("   ", child.indent)
    }

    @Test
    fun bytesWrittenUnderTheCacheReadBackAndEmptyDataWritesNothing() {
        val dir = FileUtils.getCacheDirectory(org.robolectric.RuntimeEnvironment.getApplication())
        val path = java.io.File(dir, "tiles/a.bin").path
        FileUtils.writeBytes(path, byteArrayOf(1, 2, 3))
        // Writing empty bytes leaves the earlier content in place.
        FileUtils.writeBytes(path, byteArrayOf())
        assertEquals(listOf<Byte>(1, 2, 3), FileUtils.readBytes(path).toList())
        // Reading a missing file gives null rather than throwing.
        assertNull(FileUtils.readBytes(java.io.File(dir, "missing").path))
    }
}
