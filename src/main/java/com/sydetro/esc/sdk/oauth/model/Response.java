/*
 * Reads an HTTP answer completely, decodes it as UTF-8 text, and keeps only that text. The status
 * code is not stored, so callers can tell an error only from the body.
 */
package com.sydetro.esc.sdk.oauth.model;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;

/**
 * The answer to an OAuthRequest. The body is read as the server sent it, from the error stream
 * when the status is an error.
 */
public class Response {

    private final String body;

    /**
     * Package-private, so only code in this package can create one. The constructor performs the
     * whole read, and getResponseCode sends the request if it has not been sent yet.
     */
    Response(HttpURLConnection connection) throws IOException {
        // For a 4xx or 5xx status getInputStream would throw, so the error stream is read instead
        // and the server's error JSON reaches the caller.
        InputStream stream = connection.getResponseCode() >= 400 ? connection.getErrorStream()
                : connection.getInputStream();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // getErrorStream can return null when there is no body, and in that case the body is "".
        if (stream != null) {
            byte[] buffer = new byte[4096];
            for (int n; (n = stream.read(buffer)) != -1;) {
                out.write(buffer, 0, n);
            }
            stream.close();
        }
        // The body is decoded as UTF-8 whatever charset the server declares.
        this.body = out.toString("UTF-8");
    }

    public String getBody() {
        return body;
    }
}
