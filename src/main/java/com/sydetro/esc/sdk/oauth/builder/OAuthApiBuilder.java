/*
 * Fluent builder that collects the authorize and access-token URLs and turns them into an
 * OAuthApi20AuthorizationCode.
 */
package com.sydetro.esc.sdk.oauth.builder;

import com.sydetro.esc.sdk.oauth.builder.api.OAuthApi20AuthorizationCode;
import com.sydetro.esc.sdk.oauth.utils.Preconditions;

public class OAuthApiBuilder {
	private String authorizeUrl;
	private String accessTokenUrl;

	public OAuthApiBuilder() {

	}

	public OAuthApiBuilder authorizeUrl(String authorizeUrl) {
		Preconditions.checkEmptyString(authorizeUrl, "Invalid OAuth authorizeUrl");
		this.authorizeUrl = authorizeUrl;
		return this;
	}

	public OAuthApiBuilder accessTokenUrl(String accessTokenUrl) {
		Preconditions.checkEmptyString(accessTokenUrl, "Invalid OAuth accessTokenUrl");
		this.accessTokenUrl = accessTokenUrl;
		return this;
	}

	/**
	 * The URLs are checked again because either setter may never have been called, leaving its
	 * field null.
	 */
	public OAuthApi20AuthorizationCode buildApi20() {
		Preconditions.checkEmptyString(authorizeUrl, "Invalid OAuth authorizeUrl");
		Preconditions.checkEmptyString(accessTokenUrl, "Invalid OAuth accessTokenUrl");
		return new OAuthApi20AuthorizationCode(authorizeUrl,accessTokenUrl);
	}
}
