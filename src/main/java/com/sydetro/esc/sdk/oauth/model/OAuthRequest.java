package com.sydetro.esc.sdk.oauth.model;

import com.sydetro.esc.sdk.oauth.exceptions.OAuthException;
import com.sydetro.esc.sdk.oauth.utils.OAuthEncoder;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * An HTTP request to an OAuth server, its parameters carried in the query string.
 */
public class OAuthRequest {

    private final Verb verb;
    private final StringBuilder url;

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

    public Response send() {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url.toString()).openConnection();
            connection.setRequestMethod(verb.name());
            return new Response(connection);
        } catch (IOException e) {
            throw new OAuthException("Problems while sending the request to " + url, e);
        }
    }
}
