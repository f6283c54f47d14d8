package com.sydetro.esc.sdk.oauth.builder.api;

/**
 * The OAuth 1.0a counterpart of AbstractApi20, for concrete 1.0a APIs to extend. The SDK itself
 * offers none, so OAuthServiceBuilder builds only 2.0 services.
 */
public abstract class AbstractApi10a implements Api {
}
