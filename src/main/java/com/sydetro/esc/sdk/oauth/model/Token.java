/*
 * An access token, its type and the raw answer are fixed at construction. The refresh token and
 * expires_in are filled in afterwards by setters and stay null if nothing sets them. As the tests
 * show, a refused grant still yields a Token, with "" as its token and the error in the raw
 * response.
 */
package com.sydetro.esc.sdk.oauth.model;

/**
 * An OAuth token as the server answered it: the parsed fields and the raw response.
 */
public class Token {

    private final String token;
    private final String tokenType;
    private final String rawResponse;
    private String refreshToken;
    /**
     * A string even when the server sent a number: a JSON value of 3600 ends up here as "3600".
     */
    private String expires_in;

    public Token(String token, String tokenType, String rawResponse) {
        this.token = token;
        this.tokenType = tokenType;
        this.rawResponse = rawResponse;
    }

    public String getToken() {
        return token;
    }

    public String getTokenType() {
        return tokenType;
    }

    public String getRawResponse() {
        return rawResponse;
    }

    public String getRefreshToken() {
        return refreshToken;
    }

    public void setRefreshToken(String refreshToken) {
        this.refreshToken = refreshToken;
    }

    public String getExpires_in() {
        return expires_in;
    }

    public void setExpires_in(String expires_in) {
        this.expires_in = expires_in;
    }
}
