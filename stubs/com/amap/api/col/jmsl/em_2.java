// Stand-in for the map maker's SDK (com.amap.api.col.jmsl, obfuscated name "em_2"): an HTTP answer
// with an error status, carrying its status code, headers and message.
package com.amap.api.col.jmsl;

import java.util.List;
import java.util.Map;

public class em_2 extends Exception {
  private final int statusCode;
  private final Map<String, List<String>> headers;

  public em_2(int statusCode, String message, Map<String, List<String>> headers) {
    super(message);
    this.statusCode = statusCode;
    this.headers = headers;
  }

  /** The status code. */
  public int f() {
    return statusCode;
  }

  /** The response headers. */
  public Map<String, List<String>> l() {
    return headers;
  }

  /** The status message. */
  public String k() {
    return getMessage();
  }
}
