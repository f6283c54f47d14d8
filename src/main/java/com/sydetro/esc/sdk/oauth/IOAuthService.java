/*
 * Base contract shared by the OAuth 1.0a and 2.0 service interfaces: attach an access token to an
 * outgoing request and report the protocol version string.
 */
package com.sydetro.esc.sdk.oauth;

import com.sydetro.esc.sdk.oauth.model.OAuthRequest;
import com.sydetro.esc.sdk.oauth.model.Token;

public interface IOAuthService
{
    /**
     * Adds an OAuth signature to the request
     * 
     * @param accessToken
     *            OAuth access token
     * @param request
     *            OAuthRequest to which the signature will be added to
     */
	void signAccessTokenRequest(Token accessToken, OAuthRequest request);

    /**
     * Retrieve OAuth version (1.0a or 2.0)
     * 
     * @return version OAuth version
     */
    String getVersion();
}
