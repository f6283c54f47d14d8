/*
 * Implements the OAuth 2.0 password grant against the access token URL held in an OAuth20Config.
 * getAccessToken sends the POST via getAccessTokenResponse and then parses the body with
 * extractTokenResponse. The grant type and a timestamp travel in the query string, while the
 * client credentials, user credentials and optional scope go in the body. No state changes after
 * construction.
 */
package com.sydetro.esc.sdk.oauth;

import com.sydetro.esc.sdk.oauth.extractors.JacksonJsonTokenExtractor;
import com.sydetro.esc.sdk.oauth.model.OAuth20Config;
import com.sydetro.esc.sdk.oauth.model.OAuthRequest;
import com.sydetro.esc.sdk.oauth.model.Response;
import com.sydetro.esc.sdk.oauth.model.Token;
import com.sydetro.esc.sdk.oauth.model.Verb;

public class OAuth20PasswordServiceImpl implements IOAuth20PasswordService {

    private static final String VERSION = "2.0";
    private final static String GRANT_TYPE = "password";
    private final OAuth20Config config;
    

    public OAuth20PasswordServiceImpl(OAuth20Config config) {
        this.config = config;
    }
    
    private String getAccessTokenEndpoint() {
    	String accessTokenUrl =  config.getAccessTokenUrl();
    	StringBuilder builder = new StringBuilder(accessTokenUrl);
        // Continue an existing query string or start a new one
        if (accessTokenUrl.indexOf("?") > 0 )
        {
        	builder.append("&");
        }
        else
        {
        	builder.append("?");
        }
      builder.append("grant_type=").append(GRANT_TYPE).append("&")
      .append("oauth_timestamp=" + System.currentTimeMillis())
      ;  
      return builder.toString();
    }

    @Override
    public Response getAccessTokenResponse(String userName,String password) {

        // Each call builds and sends a fresh request; nothing is cached, so repeated calls make
        // repeated round trips.
        final OAuthRequest request = new OAuthRequest(Verb.POST, getAccessTokenEndpoint());
       
        request.addBodyParameter("client_id", config.getClientId());
        request.addBodyParameter("client_secret", config.getClientSerect());
        request.addBodyParameter("username", userName);
        request.addBodyParameter("password", password);

        // Scope is sent only when the config reports one; otherwise the parameter is left out.
        if (config.hasScope())
        {
            request.addBodyParameter("scope", config.getScope());
        }

        return request.send();
    }
    
    @Override
    public Token getAccessToken(String userName,String password) {
        Response response = getAccessTokenResponse(userName,password);
        return extractTokenResponse(response);
    }

    @Override
    public Token extractTokenResponse(Response rawResponse) {
    	// A null or empty body returns null without calling the parser, so callers must check for
    	// null before using the token.
    	if (rawResponse.getBody() != null && !"".equals(rawResponse.getBody()))
        {
    		return new JacksonJsonTokenExtractor().extract(rawResponse.getBody());
        }
        return null;
    }

    @Override
    public String getVersion() {
        return VERSION;
    }

    @Override
    public void signAccessTokenRequest(Token accessToken, OAuthRequest request) {
        // The token string goes into the query string as access_token, so accessToken must be
        // non-null.
        request.addQuerystringParameter("access_token", accessToken.getToken());
    }
}
