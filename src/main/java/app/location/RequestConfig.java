package app.location;

import java.util.Map;

/** What to request: the URL and the caller's own headers. */
public class RequestConfig {
  private final String url;
  private final Map<String, String> customHeaders;

  public RequestConfig(String url, Map<String, String> customHeaders) {
    this.url = url;
    this.customHeaders = customHeaders;
  }

  public String getUrl() {
    return url;
  }

  public Map<String, String> getCustomHeaders() {
    return customHeaders;
  }
}
