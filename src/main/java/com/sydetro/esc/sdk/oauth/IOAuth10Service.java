/*
 * Contract for the OAuth 1.0a exchange: get a request token, send the user to its authorization
 * URL, then trade it with a verifier for an access token.
 */
package com.sydetro.esc.sdk.oauth;

import com.sydetro.esc.sdk.oauth.model.Token;
import com.sydetro.esc.sdk.oauth.model.Verifier;

public interface IOAuth10Service extends IOAuthService
{
	Token getRequestToken();

	Token getAccessToken(Token requestToken, Verifier verifier);

	String getAuthorizationUrl(Token requestToken);
}
