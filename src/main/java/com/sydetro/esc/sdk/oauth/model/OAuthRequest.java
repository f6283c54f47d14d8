/*
 * Collects parameters into the URL and the body, then send performs one HTTP exchange. The URL
 * grows in place as query parameters are appended. Body parameters become a form-encoded request
 * body, which is written only if at least one was added. send opens the connection, sets the
 * method from the Verb's name, writes any body, and hands the connection to Response, which reads
 * the status and the answer.
 */
package com.sydetro.esc.sdk.oauth.model;

import com.sydetro.esc.sdk.oauth.exceptions.OAuthException;
import com.sydetro.esc.sdk.oauth.utils.OAuthEncoder;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * An HTTP request to an OAuth server, its parameters carried in the query string or, for values
 * that must stay out of URLs, in a form-encoded body.
 */
public class OAuthRequest {

    private final Verb verb;
    /**
     * A mutable builder that parameters are appended to; nothing is ever removed from it.
     */
    private final StringBuilder url;
    private final StringBuilder body = new StringBuilder();

    public OAuthRequest(Verb verb, String url) {
        this.verb = verb;
        this.url = new StringBuilder(url);
    }

    /**
     * Appends the encoded parameter, continuing the url's query or starting one.
     */
    public void addQuerystringParameter(String name, String value) {
        url.append(url.indexOf("?") > 0 ? "&" : "?").append(OAuthEncoder.encode(name)).append("=")
                .append(OAuthEncoder.encode(value));
    }

    /**
     * Appends the encoded parameter to the form-encoded body that the request sends.
     */
    public void addBodyParameter(String name, String value) {
        body.append(body.length() > 0 ? "&" : "").append(OAuthEncoder.encode(name)).append("=")
                .append(OAuthEncoder.encode(value));
    }

    public Response send() {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url.toString()).openConnection();
            connection.setRequestMethod(verb.name());
            // setDoOutput must be set before getOutputStream is called, and the content type tells
            // the server to parse the body as a form.
            if (body.length() > 0) {
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                // Closing the stream finishes the body before Response asks for the status.
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(body.toString().getBytes("UTF-8"));
                }
            }
            // The response is read inside this try, so read failures are wrapped too. Error
            // statuses do not throw, because Response reads them from the error stream.
            return new Response(connection);
        } catch (IOException e) {
            // Every IOException becomes an unchecked OAuthException that names the URL, including
            // any parameters added to it.
            throw new OAuthException("Problems while sending the request to " + url, e);
        }
    }
}
