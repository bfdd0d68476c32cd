/*
 * Converts bytes to standard Base64 text and back; decode throws IllegalArgumentException for
 * invalid input.
 */
package app.location;

import java.util.Base64;

public final class Base64Utils {
  private Base64Utils() {
  }

  public static String encode(byte[] data) {
    return Base64.getEncoder().encodeToString(data);
  }

  public static byte[] decode(String text) {
    return Base64.getDecoder().decode(text);
  }
}
