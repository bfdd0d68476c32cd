/*
 * Wraps a request configuration so it runs through the base request machinery, and turns the raw
 * network response into an HttpResponse plus body bytes. performRequest goes to doRequest, which
 * calls executeRequest only when a cache is present and turns a 304 error into a body-less
 * wrapper. parseResponse goes to buildResponse, which flattens the headers and sets status 200.
 * getHeaders merges the configuration's custom headers and stores any Content-Encoding value in
 * contentEncoding, which buildResponseHeaders later writes into every header map; if getHeaders
 * has not run, that entry holds null.
 */
package app.location;

import android.content.Context;

import com.amap.api.col.jmsl.as;
import com.amap.api.col.jmsl.em_2;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 网络请求操作类.<br>
 */
public final class MapHttpRequest extends BaseRequest {
    public static String version = "10000";
    public final RequestConfig  request;
    /**
     * Set only by getHeaders from a custom header whose key contains "Content-Encoding";
     * buildResponseHeaders copies it into each response header map, null included.
     */
    public String contentEncoding = null;

    /**
     * 请求返回包装类.
     */
    public static final class ResponseWrapper {
        /** 响应 */
        public final HttpResponse response;
        /** 返回消息 byte[] */
        public byte[] data;

        /**
         * 构造方法<br>
         *
         * @param response 响应
         */
        public ResponseWrapper(final HttpResponse response) {
            // Leaves data null; the 304 path in doRequest uses this form because there is no body.
            this.response = response;
        }

        /**
         * 构造方法<br>
         *
         * @param response 响应
         * @param data 返回消息
         */
        public ResponseWrapper(final HttpResponse response, final byte[] data) {
            this.response = response;
            this.data = data;
        }
    }

    /**
     * 构造方法<br>
     *
     * @param context 上下文
     * @param request 请求映射
     */
    public MapHttpRequest(final Context context, final RequestConfig request) {
        super(context, request);
        this.request = request;
        // Requests are made cacheable and are not retried.
        this.shouldCache = true;
        this.shouldRetry = false;
    }

    /**
     * 获取响应消息头数据.
     *
     * @param headers 消息头
     * @param headerName 消息头key值
     *
     * @return String
     */
    public static String getHeaderValue(final Map<String, List<String>> headers,
            final String headerName) {
        // A null header map yields null, the same result as when no header matches.
        if (headers == null) {
            return null;
        }
        // The key match is exact and case-sensitive, and the first matching entry wins. Several
        // values are joined with commas, so ["gzip","br"] gives "gzip,br". A one-element list is
        // returned as it is, and an empty list gives "".
        for (final Map.Entry<String, List<String>> mapHeader : headers.entrySet()) {
            if (mapHeader.getKey() != null && mapHeader.getKey().equals(headerName)) {
                final List<String> headerValues = mapHeader.getValue();
                final StringBuilder buffer = new StringBuilder();
                if (headerValues.size() == 1) {
                    buffer.append(headerValues.get(0));
                } else {
                    int index = 0;
                    for (final String value : headerValues) {
                        buffer.append(value);
                        if (++index != headerValues.size()) {
                            buffer.append(",");
                        }
                    }
                }
                return buffer.toString();
            }
        }

        return null;
    }

    @Override
    public final Object parseRawBytes(byte[] bytes) throws as {
        return null;
    }

    @Override
    public final Object parseResponse(NetworkResponse response) throws as {
        // A null response gives null, and any failure inside buildResponse is printed and also
        // gives null.
        return buildResponse(response);
    }

    @Override
    public final Object performRequest() throws as {
        return doRequest();
    }

    /**
     * 获取消息头.
     * @param response  消息头
     *
     * @return map
     */
    public final Map<String, String> buildResponseHeaders(Map<String, List<String>> response) {
        // Null keys and Content-Type are left out, and Content-Type is passed to HttpResponse
        // separately. Every other header is flattened into one comma-joined string, in the same
        // way as getHeaderValue.
        final Map<String, String> headers = new HashMap<String, String>();

        if (response != null) {
            for (Map.Entry<String, List<String>> entry : response.entrySet()) {
                if (entry.getKey() != null && (entry.getKey() == null || !entry.getKey().equals("Content-Type"))) {
                    List<String> list = entry.getValue();
                    final StringBuilder builder = new StringBuilder();
                    if (list.size() == 1) {
                        builder.append(list.get(0));
                    } else {
                        int index = 0;
                        for (final String str : list) {
                            builder.append(str);
                            if (++index != list.size()) {
                                builder.append(",");
                            }
                        }
                    }
                    headers.put(entry.getKey(), builder.toString());
                }
            }
        }
        // Any Content-Encoding value sent by the server is replaced by the one taken from
        // getHeaders, even when that is null. A URL containing either of the two substrings then
        // forces "gzip".
        headers.put("Content-Encoding", contentEncoding);
        if(getUrl().contains("vdata") || getUrl().contains("webapi.amap.com/maps")){
            headers.put("Content-Encoding", "gzip");
        }
        return headers;
    }

    /**
     * 构建响应对象
     *
     * @param response 网络响应
     *
     * @return ResponseWrapper
     * @throws as the a exception
     */
    public final ResponseWrapper buildResponse(NetworkResponse response) throws as {
        if (response == null) {
            return null;
        }
        try {
            // The map holds the overridden Content-Encoding, while the encoding passed to
            // HttpResponse is the raw header from the server.
            Map<String, String> headers = buildResponseHeaders(response.headers);
            String contentType = getHeaderValue(response.headers, "Content-Type");
            String contentencoding = getHeaderValue(response.headers, "Content-Encoding");

            InputStream inputStream = new ByteArrayInputStream(response.data);
            HttpResponse httpResponse = new HttpResponse(contentType, contentencoding, inputStream);
            httpResponse.setResponseHeaders(headers);
            // The status is set to 200 "OK" without reading any status from the NetworkResponse.
            // The body bytes are wrapped in a stream and are also kept in data.
            httpResponse.setStatusCode(200);
            httpResponse.setStatusMessage("OK");
            return new ResponseWrapper(httpResponse,  response.data);
        } catch (Throwable throwable) {
            throwable.printStackTrace();
            return null;
        }
    }

    /**
     * 网络请求.
     *
     * @return ResponseWrapper
     * @throws as the a exception
     */
    public final ResponseWrapper doRequest() throws as {
        // Without a cache the request is not executed and null is returned.
        if(cache != null) {
            try {
                return (ResponseWrapper) executeRequest();
            } catch (em_2 error) {
                // When the error's f() equals 304, a wrapper with no body is built from the
                // headers in l(), and the status code and message are copied from f() and k().
                if (HttpURLConnection.HTTP_NOT_MODIFIED == error.f()) {

                    Map<String, String> headers = buildResponseHeaders(error.l());
                    String contentType = getHeaderValue(error.l(), "Content-Type");
                    String contentencoding = getHeaderValue(error.l(), "Content-Encoding");

                    HttpResponse httpResponse = new HttpResponse(contentType, contentencoding, null);
                    httpResponse.setResponseHeaders(headers);
                    httpResponse.setStatusCode(error.f());
                    httpResponse.setStatusMessage(error.k());

                    return new ResponseWrapper(httpResponse);
                }else{
                    // Other em_2 errors are logged and fall through to return null.
                    ErrorLogger.log(error);
                }
            } catch (as e) {
                // Only this exception type leaves doRequest. It is logged first and then rethrown.
                ErrorLogger.log(e);
                throw e;
            } catch (Exception e) {
                // Any other exception is logged and null is returned.
                ErrorLogger.log(e);
            }
            return null;
        }else{return null;}
    }

    /**
     * 获取数据头信息.
     *
     * @return Map
     */
    @Override
    public final Map<String, String> getHeaders() {
        // Custom entries overwrite base headers of the same name, and null keys or values are
        // skipped. Any key containing "Content-Encoding", such as "X-Content-Encoding", also sets
        // contentEncoding, and the last one in map iteration order wins.
        Map<String, String> header = super.getHeaders();
        Map<String, String> customHeaders = request.getCustomHeaders();

        if (customHeaders != null) {
            for (final String str : customHeaders.keySet()) {
                final String value = customHeaders.get(str);
                if (str != null && value != null) {
                    header.put(str, value);
                    if (str.contains("Content-Encoding")) {
                        contentEncoding = customHeaders.get(str);
                    }
                }
            }
        }

        return header;
    }

    /**
     * 获取url.
     *
     * @return String
     */
    @Override
    public final String getUrl() {
        // buildResponseHeaders reads this string to decide whether to force gzip.
        return request.getUrl().toString();
    }
}
