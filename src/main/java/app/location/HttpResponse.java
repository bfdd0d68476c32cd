/*
 * Content type, encoding and body are fixed at construction, while headers, status code and
 * message are filled in later through the setters.
 */
package app.location;

import java.io.InputStream;
import java.util.Map;

/** A response handed to the map page: content type, encoding, body stream, headers and status. */
public class HttpResponse {
  public final String contentType;
  public final String contentEncoding;
  public final InputStream data;
  /**
   * Until the setters run, the headers and message are null and the status code is 0.
   */
  public Map<String, String> responseHeaders;
  public int statusCode;
  public String statusMessage;

  public HttpResponse(String contentType, String contentEncoding, InputStream data) {
    this.contentType = contentType;
    this.contentEncoding = contentEncoding;
    this.data = data;
  }

  public void setResponseHeaders(Map<String, String> responseHeaders) {
    this.responseHeaders = responseHeaders;
  }

  public void setStatusCode(int statusCode) {
    this.statusCode = statusCode;
  }

  public void setStatusMessage(String statusMessage) {
    this.statusMessage = statusMessage;
  }
}
