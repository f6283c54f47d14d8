/*
 * Contract for the OAuth 2.0 password grant, where a username and password are traded straight for
 * a token. Callers either get the token in one call or fetch the raw response and convert it
 * separately.
 */
package com.sydetro.esc.sdk.oauth;

import com.sydetro.esc.sdk.oauth.model.Response;
import com.sydetro.esc.sdk.oauth.model.Token;

public interface IOAuth20PasswordService extends IOAuthService {
	/**
	 * Retrieve the access token from Password
	 * 
	 * @param username  Password exchange 
	 * @param password  Password exchange 
	 * @return access token
	 */
	Token getAccessToken(String username, String password);
	
    /**
     * Retrieve the raw access token response
     * 
     * @return response of the access token request
     */
    Response getAccessTokenResponse(String username, String password);

    /**
     * Turns a raw token response into a Token; OAuth20PasswordServiceImpl returns null instead of
     * parsing when the body is null or empty.
     */
    Token extractTokenResponse(Response rawResponse);
}
