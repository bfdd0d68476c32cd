package app.location;

import java.util.List;
import java.util.Map;

/** A successful HTTP answer: its headers and body. */
public class NetworkResponse {
  public final Map<String, List<String>> headers;
  public final byte[] data;

  public NetworkResponse(Map<String, List<String>> headers, byte[] data) {
    this.headers = headers;
    this.data = data;
  }
}
