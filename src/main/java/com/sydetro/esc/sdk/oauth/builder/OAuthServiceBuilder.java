/*
 * Turns an OAuth20Config into a working OAuth service. The constructor builds an OAuthConfig and
 * an Api from the config's values, then stores both through the private provider methods.
 * build20Service or build10Service then asks the Api to create the service for that config. Each
 * build method fails with OAuthException when the stored Api is not of the matching kind.
 */
package com.sydetro.esc.sdk.oauth.builder;

import com.sydetro.esc.sdk.oauth.IOAuth10Service;
import com.sydetro.esc.sdk.oauth.IOAuth20Service;
import com.sydetro.esc.sdk.oauth.builder.api.AbstractApi10a;
import com.sydetro.esc.sdk.oauth.builder.api.AbstractApi20;
import com.sydetro.esc.sdk.oauth.builder.api.Api;
import com.sydetro.esc.sdk.oauth.exceptions.OAuthException;
import com.sydetro.esc.sdk.oauth.model.OAuth20Config;
import com.sydetro.esc.sdk.oauth.model.OAuthConfig;
import com.sydetro.esc.sdk.oauth.utils.Preconditions;

public class OAuthServiceBuilder {
	private OAuthConfig config;
	private Api api;

	/**
	 * Each builder checks the client id, secret, redirect URI and both URLs, so invalid values
	 * fail inside this constructor.
	 */
	public OAuthServiceBuilder(OAuth20Config info) {
		OAuthConfig config = new OAuthConfigBuilder().apiKey(info.getClientId()).apiSecret(info.getClientSerect())
				.callback(info.getRedirectUri()).buildConfig();
		Api api = new OAuthApiBuilder().authorizeUrl(info.getAuthorizeUrl()).accessTokenUrl(info.getAccessTokenUrl())
				.buildApi20();

		providerConfig(config).providerApi(api);
	}

	private OAuthServiceBuilder providerConfig(OAuthConfig config) {
		Preconditions.checkNotNull(config, "OAuthConfig cannot be null");
		this.config = config;
		return this;
	}

	/**
	 * Class-based variant: the Api is created by reflection, which requires the class to have an
	 * accessible no-argument constructor.
	 */
	private OAuthServiceBuilder providerApi(Class<? extends Api> apiClass) {
		this.api = createApi(apiClass);
		return this;
	}

	private Api createApi(Class<? extends Api> apiClass) {
		Preconditions.checkNotNull(apiClass, "Api class cannot be null");
		try {
			return apiClass.newInstance();
		} catch (Exception e) {
			// Any reflection failure, checked or unchecked, is rethrown as OAuthException with the
			// original as its cause.
			throw new OAuthException("Error while creating the Api object", e);
		}
	}

	private OAuthServiceBuilder providerApi(Api api) {
		Preconditions.checkNotNull(api, "Api cannot be null");
		this.api = api;
		return this;
	}

	public IOAuth20Service build20Service() {
		Preconditions.checkNotNull(config, "OAuthConfig cannot be null");
		Preconditions.checkNotNull(api, "Api cannot be null");
		if (api instanceof AbstractApi20) {
			// The cast relies on the Api's createService returning an IOAuth20Service for this Api
			// kind.
			return (IOAuth20Service) api.createService(config);
		} else {
			throw new OAuthException("Api Type Is Validate");
		}
	}

	public IOAuth10Service build10Service() {
		Preconditions.checkNotNull(config, "OAuthConfig cannot be null");
		Preconditions.checkNotNull(api, "Api cannot be null");
		// Mirrors build20Service for OAuth 1.0a: only an AbstractApi10a passes; any other Api
		// causes an OAuthException.
		if (api instanceof AbstractApi10a) {
			return (IOAuth10Service) api.createService(config);
		} else {
			throw new OAuthException("Api Type Is Validate");
		}
	}

}
