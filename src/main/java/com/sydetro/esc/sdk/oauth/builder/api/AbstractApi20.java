package com.sydetro.esc.sdk.oauth.builder.api;

import com.sydetro.esc.sdk.oauth.IOAuthService;
import com.sydetro.esc.sdk.oauth.OAuth20ServiceImpl;
import com.sydetro.esc.sdk.oauth.extractors.AccessTokenExtractor;
import com.sydetro.esc.sdk.oauth.extractors.TokenExtractor20Impl;
import com.sydetro.esc.sdk.oauth.model.OAuthConfig;
import com.sydetro.esc.sdk.oauth.model.Verb;

/**
 * Default implementation of the OAuth protocol, version 2.0
 *
 * This class is meant to be extended by concrete implementations of the API,
 * providing the endpoints and endpoint-http-verbs.
 *
 */
public abstract class AbstractApi20 implements Api {

    /**
     * Subclasses may override this default parser for access token responses, as the authorization
     * code API does for JSON.
     */
    public AccessTokenExtractor getAccessTokenExtractor() {
        return new TokenExtractor20Impl();
    }

    /**
     * Access token requests use POST, their parameters in the form body, unless a subclass
     * overrides this.
     */
    public Verb getAccessTokenVerb() {
        return Verb.POST;
    }

    public abstract String getAccessTokenEndpoint();

    public abstract String getRefreshTokenEndpoint();

    public abstract String getAuthorizationUrl(OAuthConfig config);

    /**
     * Each call builds a new service bound to this API and the given config.
     */
    @Override
    public IOAuthService createService(OAuthConfig config) {
        return new OAuth20ServiceImpl(this, config);
    }
}
