/*
 * Writes map module messages under one log tag: text at info level, a caught exception at warning,
 * a reported one at error.
 */
package app.location;

import android.util.Log;

/** The map module's log. */
public final class ErrorLogger {
  private static final String TAG = "MapView";

  private ErrorLogger() {
  }

  public static void log(String message) {
    Log.i(TAG, message);
  }

  public static void log(Throwable throwable) {
    Log.w(TAG, throwable);
  }

  public static void logException(Throwable throwable) {
    Log.e(TAG, "exception", throwable);
  }
}
