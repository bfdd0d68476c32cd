/*
 * Static file helpers: find or create a cache directory, replace a file's bytes under a shared
 * write lock, read a whole file into memory, and close streams while ignoring errors. Write
 * failures are swallowed. Reads return null when the file is missing or reading fails.
 */
package app.location;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public final class FileUtils {
  private static final ReentrantReadWriteLock LOCK = new ReentrantReadWriteLock();

  public static File getCacheDirectory(Context context) {
    File appCacheDir = context.getCacheDir();

    // Falls back first to an app-private directory named cache, then to a fixed path built from
    // the package name.
    if (appCacheDir == null) {
      appCacheDir = context.getDir("cache", Context.MODE_PRIVATE);
    }

    if (appCacheDir == null) {
      String cacheDirPath = "/data/data/" + context.getPackageName() + "/app_cache";
      appCacheDir = new File(cacheDirPath);
    }

    if (!appCacheDir.exists()) {
      appCacheDir.mkdirs();
    }

    return appCacheDir;
  }

  /**
   * Any exception from close is ignored, so cleanup in finally blocks never throws.
   */
  public static void closeQuietly(Closeable closeable) {
    if (closeable != null) {
      try {
        closeable.close();
      } catch (Exception e) {
      }

    }
  }

  public static void writeBytes(String path, byte[] data) {
    ReentrantReadWriteLock.WriteLock wl = LOCK.writeLock();
    wl.lock();
    FileOutputStream fos = null;

    try {
      // Null or empty data writes nothing and leaves any existing file as it is.
      if (data != null && data.length != 0) {
        File file = new File(path);
        File parent = file.getParentFile();

        if (!parent.exists()) {
          parent.mkdirs();
        }

        // Deleting and recreating the file means the write starts from an empty file, not over old
        // bytes.
        if (file.exists()) {
          file.delete();
        }

        file.createNewFile();
        fos = new FileOutputStream(file);
        fos.write(data);
        fos.flush();
      }
    } catch (Exception e) {
    } finally {
      wl.unlock();
      closeQuietly(fos);
    }

  }

  /**
   * Reads in 1024-byte chunks and takes no lock. Breaking out of the labeled block returns bytes;
   * a missing file falls through to return null.
   */
  public static byte[] readBytes(String path) {
    FileInputStream fis = null;
    ByteArrayOutputStream baos = null;

    byte[] bytes = null;
    readFile: {
      try {
        File file = new File(path);
        if (file.exists()) {
          fis = new FileInputStream(file);
          byte[] b = new byte[1024];
          baos = new ByteArrayOutputStream();

          int read;
          while((read = fis.read(b)) != -1) {
            baos.write(b, 0, read);
          }

          baos.close();
          bytes = baos.toByteArray();
          break readFile;
        }
      } catch (Exception e) {
        break readFile;
      } finally {
        closeQuietly(fis);
      }

      return null;
    }

    return bytes;
  }
}
