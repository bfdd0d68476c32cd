package app.location;

import android.content.Context;
import android.provider.Settings;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/** Device key, clock and text files for the map module's caches. */
public final class AppUtils {
  private AppUtils() {
  }

  /** A key that stays the same for this app on this device. */
  public static String getDeviceKey(Context context) {
    String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    return context.getPackageName() + ":" + (androidId == null ? "" : androidId);
  }

  public static long currentTimeMillis() {
    return System.currentTimeMillis();
  }

  /** The file's lines; none for a missing file. */
  public static Iterable<String> readLines(File file) throws IOException {
    return file.exists() ? Files.readAllLines(file.toPath(), StandardCharsets.UTF_8) : java.util.Collections.emptyList();
  }

  public static void writeText(File file, String text) {
    try {
      Files.write(file.toPath(), text.getBytes(StandardCharsets.UTF_8));
    } catch (IOException e) {
      ErrorLogger.log(e);
    }
  }
}
