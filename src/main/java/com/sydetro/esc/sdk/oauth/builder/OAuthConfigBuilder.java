/*
 * Fluent builder for OAuthConfig. Each setter checks its value as it is set, and buildConfig
 * checks the required fields again before building. The signature type is always Header, and the
 * last constructor argument is always null.
 */
package com.sydetro.esc.sdk.oauth.builder;

import com.sydetro.esc.sdk.oauth.model.OAuthConfig;
import com.sydetro.esc.sdk.oauth.model.SignatureType;
import com.sydetro.esc.sdk.oauth.utils.Preconditions;

/**
 * OAuth config builder
 * 
 */
public class OAuthConfigBuilder {
	private String apiKey;
	private String apiSecret;
	private String scope;
	private String callback;

	/**
	 * Default constructor
	 */
	public OAuthConfigBuilder() {
	}

	public OAuthConfigBuilder apiKey(String apiKey) {
		Preconditions.checkEmptyString(apiKey, "Invalid OAuth apiKey");
		this.apiKey = apiKey;
		return this;
	}

	public OAuthConfigBuilder apiSecret(String apiSecret) {
		Preconditions.checkEmptyString(apiSecret, "Invalid OAuth apiSecret");
		this.apiSecret = apiSecret;
		return this;
	}

	/**
	 * Unlike the other setters, scope goes unchecked, so it may be null or empty.
	 */
	public OAuthConfigBuilder scope(String scope) {
		this.scope = scope;
		return this;
	}

	public OAuthConfigBuilder callback(String callback) {
		Preconditions.checkEmptyString(callback, "Invalid OAuth callback");
		this.callback = callback;
		return this;
	}

	/**
	 * The key, secret and callback are checked again here because a setter may have been skipped;
	 * scope is passed through as given.
	 */
	public OAuthConfig buildConfig() {
		Preconditions.checkEmptyString(apiKey, "Invalid OAuth apiKey");
		Preconditions.checkEmptyString(apiSecret, "Invalid OAuth apiSecret");
		Preconditions.checkEmptyString(callback, "Invalid OAuth callback");
		return new OAuthConfig(apiKey, apiSecret, callback, SignatureType.Header, scope, null);
	}
}
