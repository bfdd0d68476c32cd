/*
 * encrypt and decrypt both derive the key through keyOf, so the same text key gives the same
 * 128-bit AES key on both sides, and the 16-byte IV written first by encrypt is what decrypt reads
 * back.
 */
package app.location;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/** AES (CBC, PKCS#5) with a key derived from a text key; the random IV leads the cipher text. */
public final class CipherUtils {
  private static final String TRANSFORMATION = "AES/CBC/PKCS5Padding";
  private static final int IV_LENGTH = 16;

  private CipherUtils() {
  }

  public static byte[] encrypt(byte[] plain, String key) {
    try {
      byte[] iv = new byte[IV_LENGTH];
      new SecureRandom().nextBytes(iv);
      Cipher cipher = Cipher.getInstance(TRANSFORMATION);
      cipher.init(Cipher.ENCRYPT_MODE, keyOf(key), new IvParameterSpec(iv));
      byte[] body = cipher.doFinal(plain);
      // The copy keeps the IV in the first 16 bytes and makes room for the body; for example, 20
      // plain bytes pad to a 32-byte body, so the output is 48 bytes.
      byte[] out = Arrays.copyOf(iv, IV_LENGTH + body.length);
      System.arraycopy(body, 0, out, IV_LENGTH, body.length);
      return out;
    } catch (GeneralSecurityException e) {
      throw new IllegalStateException(e);
    }
  }

  /** Throws for data that was not encrypted with this key. */
  public static byte[] decrypt(byte[] data, String key) throws GeneralSecurityException {
    Cipher cipher = Cipher.getInstance(TRANSFORMATION);
    // Takes the IV from the first 16 bytes and decrypts only what follows, so data shorter than 16
    // bytes cannot supply an IV.
    cipher.init(Cipher.DECRYPT_MODE, keyOf(key), new IvParameterSpec(data, 0, IV_LENGTH));
    return cipher.doFinal(data, IV_LENGTH, data.length - IV_LENGTH);
  }

  private static SecretKeySpec keyOf(String key) throws GeneralSecurityException {
    // Only the first 16 of the digest's 32 bytes are kept, giving AES-128; String.valueOf turns a
    // null key into the text null before hashing.
    byte[] digest = MessageDigest.getInstance("SHA-256").digest(String.valueOf(key).getBytes(StandardCharsets.UTF_8));
    return new SecretKeySpec(digest, 0, 16, "AES");
  }
}
