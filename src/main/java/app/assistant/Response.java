package app.assistant;

import java.io.Closeable;

/** An HTTP response: the request it answers, status code and message, headers and body. */
public final class Response implements Closeable {
    public final Request2 request;
    public final int code;
    public final String message;
    public final HeaderSet headers;
    public final ResponseBody body;

    public Response(Request2 request, int code, String message, HeaderSet headers, ResponseBody body) {
        this.request = request;
        this.code = code;
        this.message = message;
        this.headers = headers;
        this.body = body;
    }

    /** True for a 2xx status. */
    public boolean isSuccessful() {
        return code >= 200 && code < 300;
    }

    public String header(String name) {
        return headers.get(name);
    }

    @Override
    public void close() {
        if (body != null) {
            body.close();
        }
    }

    @Override
    public String toString() {
        return "Response{code=" + code + ", message=" + message + ", url=" + request.url + '}';
    }
}
