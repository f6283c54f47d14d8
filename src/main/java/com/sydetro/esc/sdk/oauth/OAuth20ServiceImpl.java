/*
 * Implements the OAuth 2.0 authorization-code flow by pairing an AbstractApi20 with an
 * OAuthConfig. The api supplies the authorization URL, the HTTP verb, the access and refresh
 * endpoints, and the parser for token responses. The config supplies the client key, the secret,
 * the callback and an optional scope. Each public token method sends a request through its
 * ...Response counterpart and parses the result with extractTokenResponse.
 */
package com.sydetro.esc.sdk.oauth;

import com.sydetro.esc.sdk.oauth.builder.api.AbstractApi20;
import com.sydetro.esc.sdk.oauth.model.OAuthConfig;
import com.sydetro.esc.sdk.oauth.model.OAuthRequest;
import com.sydetro.esc.sdk.oauth.model.Response;
import com.sydetro.esc.sdk.oauth.model.Token;

public class OAuth20ServiceImpl implements IOAuth20Service
{

    private static final String VERSION = "2.0";
    private final AbstractApi20 api;
    private final OAuthConfig config;

    /**
     * Default constructor
     * 
     * @param api
     *            OAuth2.0 api informafion
     * @param config
     *            OAuth 2.0 configuration param object
     */
    public OAuth20ServiceImpl(AbstractApi20 api, OAuthConfig config) {
        this.api = api;
        this.config = config;
    }

    @Override
	public String getAuthorizationUrl() {
		// The api builds the URL from the config, so this class adds nothing to it.
		return api.getAuthorizationUrl(config);
	}

	@Override
    public Response getAccessTokenResponse(String code)
    {
        // The verb and endpoint come from the api, while the client key, secret, code and callback
        // go in the body.
        final OAuthRequest request = new OAuthRequest(api.getAccessTokenVerb(),api.getAccessTokenEndpoint());
        request.addBodyParameter("client_id", config.getApiKey());
        request.addBodyParameter("client_secret", config.getApiSecret());
        request.addBodyParameter("code", code);
        request.addBodyParameter("redirect_uri", config.getCallback());

        if (config.hasScope())
            request.addBodyParameter("scope", config.getScope());
        return request.send();
    }
    @Override
    public Token getAccessToken(String code)
    {
        Response response = getAccessTokenResponse(code);
        return extractTokenResponse(response);
    }
    @Override
    public Response getRefreshTokenResponse(String refreshToken)
    {
        // Reuses the access-token verb but targets the refresh endpoint; unlike the code exchange,
        // no redirect_uri is sent.
        final OAuthRequest request = new OAuthRequest(api.getAccessTokenVerb(),api.getRefreshTokenEndpoint());
        request.addBodyParameter("client_id", config.getApiKey());
        request.addBodyParameter("client_secret", config.getApiSecret());
        request.addBodyParameter("refresh_token", refreshToken);
        if (config.hasScope())
            request.addBodyParameter("scope", config.getScope());
        return request.send();
    }
    @Override
    public Token getRefreshToken(String refreshToken)
    {
        Response response = getRefreshTokenResponse(refreshToken);
        return extractTokenResponse(response);
    }
    @Override
    public Token extractTokenResponse(Response rawResponse) {
    	// A null or empty body yields null; any other body goes to the api's extractor, so how it
    	// is parsed depends on the api passed to the constructor.
    	if (rawResponse.getBody() != null && !"".equals(rawResponse.getBody()))
        {
    		return api.getAccessTokenExtractor().extract(rawResponse.getBody());
        }
        return null;
    }

    @Override
    public String getVersion() {
        return VERSION;
    }

    @Override
    public void signAccessTokenRequest(Token accessToken, OAuthRequest request) {
        // Adds the token as an access_token query parameter; accessToken must be non-null.
        request.addQuerystringParameter("access_token", accessToken.getToken());
    }
}
