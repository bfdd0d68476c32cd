/*
 * Builds a FlatBuffers table whose only field, slot 0, is an int vector. Call writeIntArray first,
 * then createTable with the returned offset, because FlatBuffers cannot build a vector while a
 * table is open. Elements are added last to first since the builder writes backward.
 */
package app.location;

import com.google.flatbuffers.FlatBufferBuilder;
import com.google.flatbuffers.Table;

public final class IntCodec extends Table {

  public static int endTable(FlatBufferBuilder buf) {
    return buf.endTable();
  }

  public static int createTable(FlatBufferBuilder buf, int offset) {
    buf.startTable(1);
    addVector(buf, offset);
    return endTable(buf);
  }

  public static int writeIntArray(FlatBufferBuilder buf, int[] array) {
    buf.startVector(4, array.length, 4);

    for (int i = array.length - 1; i >= 0; --i) {
      buf.addInt(array[i]);
    }

    return buf.endVector();
  }

  public static void addVector(FlatBufferBuilder buf, int offset) {
    buf.addOffset(0, offset, 0);
  }
}
