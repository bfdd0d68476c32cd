package app.location;

import android.content.Context;

import com.amap.api.col.jmsl.as;
import com.amap.api.col.jmsl.em_2;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

/**
 * An HTTP GET of getUrl() with getHeaders(); a successful answer goes to parseResponse, an error
 * status is thrown as em_2.
 */
public abstract class BaseRequest {
  public boolean shouldCache;
  public boolean shouldRetry = true;
  /** Where answers may be kept; null when the context has no cache folder. */
  public File cache;

  public BaseRequest(Context context, RequestConfig config) {
    this.cache = context.getCacheDir();
  }

  /** The headers every request sends; subclasses add theirs to this map. */
  public Map<String, String> getHeaders() {
    Map<String, String> headers = new HashMap<>();
    headers.put("Accept-Encoding", "gzip");
    return headers;
  }

  public abstract String getUrl();

  public abstract Object parseRawBytes(byte[] bytes) throws as;

  public abstract Object parseResponse(NetworkResponse response) throws as;

  public abstract Object performRequest() throws as;

  /** Makes the request; as when it cannot be made, em_2 for a status of 300 or more. */
  public Object executeRequest() throws em_2, as {
    HttpURLConnection connection = null;
    try {
      connection = (HttpURLConnection) new URL(getUrl()).openConnection();
      connection.setUseCaches(shouldCache);
      for (Map.Entry<String, String> header : getHeaders().entrySet()) {
        connection.setRequestProperty(header.getKey(), header.getValue());
      }
      int status = connection.getResponseCode();
      if (status >= 300) {
        throw new em_2(status, connection.getResponseMessage(), connection.getHeaderFields());
      }
      try (InputStream in = connection.getInputStream()) {
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
          body.write(buffer, 0, n);
        }
        return parseResponse(new NetworkResponse(connection.getHeaderFields(), body.toByteArray()));
      }
    } catch (IOException e) {
      throw new as(e.toString());
    } finally {
      if (connection != null) {
        connection.disconnect();
      }
    }
  }
}
