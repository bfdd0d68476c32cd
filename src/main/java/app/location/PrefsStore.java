/*
 * Reads and writes single keys in a private shared-preferences file named by the caller; get
 * chooses the typed getter from the default's runtime type.
 */
package app.location;

import android.content.Context;
import android.content.SharedPreferences;

/** Values kept in a shared preferences file, read with the type of their default. */
public final class PrefsStore {
  private PrefsStore() {
  }

  public static Object get(Context context, String file, String key, Object def) {
    SharedPreferences prefs = context.getSharedPreferences(file, Context.MODE_PRIVATE);
    if (def instanceof Boolean) return prefs.getBoolean(key, (Boolean) def);
    if (def instanceof Integer) return prefs.getInt(key, (Integer) def);
    if (def instanceof Long) return prefs.getLong(key, (Long) def);
    if (def instanceof Float) return prefs.getFloat(key, (Float) def);
    // Any other default, for example a Double 1.5, is passed as the string "1.5"; a null default
    // returns null for an absent key.
    return prefs.getString(key, def == null ? null : def.toString());
  }

  public static void put(Context context, String file, String key, String value) {
    context.getSharedPreferences(file, Context.MODE_PRIVATE).edit().putString(key, value).apply();
  }
}
