package app.location;

public final class IntCodec extends IntCodecBase {

  public static int readInt(IntBuffer buf) {
    return buf.endTable();
  }

  public static int readIntAt(IntBuffer buf, int offset) {
    // Opens a one-field table, stores offset in field 0, and returns what endTable gives.
    buf.startTable(1);
    seek(buf, offset);
    return readInt(buf);
  }

  public static int writeIntArray(IntBuffer buf, int[] array) {
    buf.startVector(4, array.length, 4);

    // Elements are added from the last index to the first.
    for (int i = array.length - 1; i >= 0; --i) {
      buf.addInt(array[i]);
    }

    return buf.endVector();
  }

  public static void seek(IntBuffer buf, int offset) {
    buf.addOffset(0, offset);
  }
}
