/*
 * An immutable set of client settings for one API: key, secret, callback, scope and response type.
 * Only the response type gets a default.
 */
package com.sydetro.esc.sdk.oauth.model;

/**
 * The client's settings for one OAuth API.
 */
public class OAuthConfig {

    private static final String DEFAULT_RESPONSE_TYPE = "code";
    private final String apiKey;
    private final String apiSecret;
    private final String callback;
    private final String scope;
    /**
     * Kept exactly as given, including null. The getter below supplies the default in its place.
     */
    private final String responseType;

    /**
     * The signature type is taken for the builder's call; the 2.0 flow sends its parameters in the
     * query string.
     */
    public OAuthConfig(String apiKey, String apiSecret, String callback, SignatureType type, String scope,
            String responseType) {
        this.apiKey = apiKey;
        this.apiSecret = apiSecret;
        this.callback = callback;
        this.scope = scope;
        this.responseType = responseType;
    }

    public String getApiKey() {
        return apiKey;
    }

    public String getApiSecret() {
        return apiSecret;
    }

    public String getCallback() {
        return callback;
    }

    public String getScope() {
        return scope;
    }

    public boolean hasScope() {
        // Only null and "" count as no scope; " " is not trimmed and counts as a scope.
        return scope != null && !"".equals(scope);
    }

    /**
     * A config built without a response type asks for a code.
     */
    public String getResponseType() {
        // Only null is replaced, so a response type of "" is returned as "" rather than as "code".
        return responseType == null ? DEFAULT_RESPONSE_TYPE : responseType;
    }
}
