package app.location;

import android.content.Context;
import android.webkit.WebViewClient;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

/** The map page's web client: it keeps the marker icons and the page's resources. */
public final class WebHandler extends WebViewClient {
  public interface ResourceCallback {
    void onResult(boolean loaded);
  }

  private final Context context;
  private final IconCache cache = new IconCache();

  public WebHandler(Context context) {
    this.context = context;
  }

  public IconCache getCache() {
    return cache;
  }

  /**
   * Makes the asset dir/fn available in the app's files, copying it again once the kept copy is
   * older than ttl seconds; reports whether it is there.
   */
  public void loadResource(String fn, String dir, int ttl, ResourceCallback callback) {
    File target = new File(new File(context.getFilesDir(), dir), fn);
    if (target.exists() && System.currentTimeMillis() - target.lastModified() < ttl * 1000L) {
      callback.onResult(true);
      return;
    }
    try (InputStream in = context.getAssets().open(dir + "/" + fn)) {
      target.getParentFile().mkdirs();
      Files.copy(in, target.toPath(), StandardCopyOption.REPLACE_EXISTING);
      callback.onResult(true);
    } catch (Exception e) {
      ErrorLogger.log(e);
      callback.onResult(false);
    }
  }
}
