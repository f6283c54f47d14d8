/*
 * Holds one issuer's client id, client secret, redirect URI and the authorize and token endpoint
 * URLs, all fixed at construction. Scope is the only value that can change, and it is optional.
 * The example and the tests fill this object from OAuthConfigUtil settings before handing it to
 * OAuthServiceBuilder or OAuth20PasswordServiceImpl.
 */
package com.sydetro.esc.sdk.oauth.model;

/**
 * One issuer's OAuth 2.0 client settings and endpoints.
 */
public class OAuth20Config {

    private final String clientId;
    private final String clientSerect;
    private final String redirectUri;
    private final String authorizeUrl;
    private final String accessTokenUrl;
    /**
     * Null until setScope is called, and hasScope reports false in that case.
     */
    private String scope;

    public OAuth20Config(String clientId, String clientSerect, String redirectUri, String authorizeUrl,
            String accessTokenUrl) {
        this.clientId = clientId;
        this.clientSerect = clientSerect;
        this.redirectUri = redirectUri;
        this.authorizeUrl = authorizeUrl;
        this.accessTokenUrl = accessTokenUrl;
    }

    public String getClientId() {
        return clientId;
    }

    public String getClientSerect() {
        return clientSerect;
    }

    public String getRedirectUri() {
        return redirectUri;
    }

    public String getAuthorizeUrl() {
        return authorizeUrl;
    }

    public String getAccessTokenUrl() {
        return accessTokenUrl;
    }

    public String getScope() {
        return scope;
    }

    public void setScope(String scope) {
        this.scope = scope;
    }

    public boolean hasScope() {
        // The value is not trimmed, so a scope of " " still counts as present.
        return scope != null && !"".equals(scope);
    }
}
