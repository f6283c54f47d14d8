/*
 * Contract for the OAuth 2.0 authorization-code flow. The caller sends the user to the
 * authorization URL, receives a code back, and trades it for an access token. Later it trades the
 * refresh token for a new one. Each exchange comes in two forms: one returns the parsed Token, the
 * other returns the raw Response.
 */
package com.sydetro.esc.sdk.oauth;

import com.sydetro.esc.sdk.oauth.model.Response;
import com.sydetro.esc.sdk.oauth.model.Token;

public interface IOAuth20Service extends IOAuthService
{
    /**
     * Returns the url where you should redirect your users to authenticate your application.
     * 
     * @return the url where you should redirect your users
     */
    String getAuthorizationUrl();

    /**
     * Retrieve the access token
     * 
     * @param code
     *            code
     * @return access token
     */
    Token getAccessToken(String code);

    /**
     * Retrieve the raw access token response
     * 
     * @param code
     *            code
     * @return response of the access token request
     */
    Response getAccessTokenResponse(String code);

    /**
     * Refresh an OAuth2 Access Token
     * 
     * @param refreshToken
     *            refresh_token
     * @return new access token
     */
    Token getRefreshToken(String refreshToken);

    /**
     * Refresh an OAuth2 Access Token
     * 
     * @param refreshToken
     *            refresh_token
     * @return response of the refresh request
     */
    Response getRefreshTokenResponse(String refreshToken);

    /**
     * Parses a raw response from the access or refresh exchange into a Token; OAuth20ServiceImpl
     * returns null for a null or empty body.
     */
    Token extractTokenResponse(Response rawResponse);
}
