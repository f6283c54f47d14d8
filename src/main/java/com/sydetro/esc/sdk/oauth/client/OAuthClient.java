/*
 * Wraps one GET request to a fixed URL. signAccessToken adds the token as an access_token query
 * parameter, and it must be called before execute, which sends the request and returns the
 * response.
 */
package com.sydetro.esc.sdk.oauth.client;

import com.sydetro.esc.sdk.oauth.model.OAuthRequest;
import com.sydetro.esc.sdk.oauth.model.Response;
import com.sydetro.esc.sdk.oauth.model.Token;
import com.sydetro.esc.sdk.oauth.model.Verb;

/**
 * Calls an API of the OAuth server with GET, signed with an access token.
 */
public class OAuthClient {

    private final OAuthRequest request;

    public OAuthClient(String url) {
        this.request = new OAuthRequest(Verb.GET, url);
    }

    public void signAccessToken(Token accessToken) {
        // Each call appends one more access_token parameter, so signing twice puts the parameter
        // in the URL twice.
        request.addQuerystringParameter("access_token", accessToken.getToken());
    }

    public Response execute() {
        return request.send();
    }
}
