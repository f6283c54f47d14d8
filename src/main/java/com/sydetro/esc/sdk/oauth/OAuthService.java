/*
 * Facade that wires an authorization-code OAuth 2.0 service from the values in OAuthConfigUtil.
 * The constructor copies those values into an OAuth20Config and lets OAuthServiceBuilder build the
 * service. The two flow methods then delegate to that service. The userinfo URL is only stored and
 * returned; nothing here requests it.
 */
package com.sydetro.esc.sdk.oauth;

import com.sydetro.esc.sdk.oauth.builder.OAuthServiceBuilder;
import com.sydetro.esc.sdk.oauth.model.OAuth20Config;
import com.sydetro.esc.sdk.oauth.model.Token;
import com.sydetro.esc.sdk.oauth.utils.OAuthConfigUtil;

public class OAuthService {
	private IOAuth20Service oAuth20Service;
	private String userinfoUrl;

	public OAuthService(OAuthConfigUtil oauthConfig) {

		String clientId = oauthConfig.getClientId();
		String clientSerect = oauthConfig.getClientSecret();
		String redirectUri = oauthConfig.getRedirectUri();
		String authorizeUrl = oauthConfig.getAuthorizeUrl();
		String accessTokenUrl = oauthConfig.getAccessTokenUrl();
		this.setUserinfoUrl(oauthConfig.getUserInfoUrl());
		OAuth20Config config = new OAuth20Config(clientId, clientSerect, redirectUri, authorizeUrl, accessTokenUrl);
		// The builder passes each value through Preconditions checks, so a bad setting surfaces
		// here at construction, not at the first token call.
		oAuth20Service = new OAuthServiceBuilder(config).build20Service();
	}

	public String getAuthorizationUrl() {
		return oAuth20Service.getAuthorizationUrl();
	}
	
	public Token getAccessToken(String code) {
		return oAuth20Service.getAccessToken(code);
	}

	
	public String getUserinfoUrl() {
		return userinfoUrl;
	}

	public void setUserinfoUrl(String userinfoUrl) {
		this.userinfoUrl = userinfoUrl;
	}
}
