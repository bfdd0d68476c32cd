package app.location;

import android.util.Log;

/** Logs an exception with the class and method it came from. */
public final class ErrorLog {
  private ErrorLog() {
  }

  public static void logException(Throwable throwable, String className, String methodName) {
    Log.e(className, methodName, throwable);
  }
}
