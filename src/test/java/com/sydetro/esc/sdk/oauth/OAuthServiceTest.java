/*
 * Runs the authorization-code flow end to end against the sign-in server that the class rule
 * starts. It covers the authorization URL, exchanging a code, refreshing, calling the user info
 * URL with a signed request, and refused reuse of codes and refresh tokens. Each test signs in
 * afresh through signIn, so no test depends on the tokens of another.
 */
package com.sydetro.esc.sdk.oauth;

import static com.sydetro.esc.sdk.oauth.SignInStandIn.SETTINGS;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import com.sydetro.esc.sdk.oauth.builder.OAuthServiceBuilder;
import com.sydetro.esc.sdk.oauth.example.OAuthExample;
import com.sydetro.esc.sdk.oauth.model.OAuthRequest;
import com.sydetro.esc.sdk.oauth.model.Token;
import com.sydetro.esc.sdk.oauth.model.Verb;
import org.junit.ClassRule;
import org.junit.Test;

public class OAuthServiceTest {

    @ClassRule
    public static final SignInStandIn SIGN_IN = new SignInStandIn();

    private final OAuthService service = new OAuthService(SETTINGS);

    /**
     * Gets a code by following the authorization URL up to its redirect, then exchanges that code
     * at once.
     */
    private Token signIn() throws Exception {
        return service.getAccessToken(OAuthExample.authorize(service.getAuthorizationUrl()));
    }

    @Test
    public void authorizationUrlComesFromIssuerSettings() {
        String url = service.getAuthorizationUrl();

        assertTrue(url, url.startsWith(SETTINGS.getAuthorizeUrl() + "?client_id=" + SETTINGS.getClientId()
                + "&response_type=code&redirect_uri=http%3A%2F%2Flocalhost%3A8080%2Fcallback&oauth_timestamp="));
    }

    @Test
    public void exchangesCodeForToken() throws Exception {
        Token token = signIn();

        assertFalse(token.getRawResponse(), token.getToken().isEmpty());
        assertFalse(token.getRefreshToken().isEmpty());
        // The expiry arrives as the string "3600", not as a number.
        assertEquals("3600", token.getExpires_in());
    }

    @Test
    public void refreshesToken() throws Exception {
        Token token = signIn();
        // The refresh goes through a builder-made 2.0 service configured from the same settings as
        // the OAuthService.
        Token refreshed = new OAuthServiceBuilder(SignInStandIn.config()).build20Service()
                .getRefreshToken(token.getRefreshToken());

        assertFalse(refreshed.getRawResponse(), refreshed.getToken().isEmpty());
        assertNotEquals(token.getToken(), refreshed.getToken());
    }

    @Test
    public void signedRequestReachesUserInfo() throws Exception {
        OAuthRequest request = new OAuthRequest(Verb.GET, service.getUserinfoUrl());
        // signAccessTokenRequest modifies the request it is given by adding the token, so the same
        // request object is then sent directly.
        new OAuthServiceBuilder(SignInStandIn.config()).build20Service().signAccessTokenRequest(signIn(), request);

        assertTrue(request.send().getBody().contains("\"uid\":\"" + SignInStandIn.USERNAME + "\""));
    }

    @Test
    public void refusedCodeAndRefreshTokenGiveEmptyTokens() throws Exception {
        String code = OAuthExample.authorize(service.getAuthorizationUrl());
        // The first exchange uses up the code. The second exchange of the same code must then give
        // an empty token rather than throw.
        service.getAccessToken(code);
        Token reused = service.getAccessToken(code);
        assertEquals("", reused.getToken());
        assertTrue(reused.getRawResponse(), reused.getRawResponse().contains("\"error\":\"access_denied\""));

        Token unknown = new OAuthServiceBuilder(SignInStandIn.config()).build20Service().getRefreshToken("unknown");
        assertEquals("", unknown.getToken());
        assertTrue(unknown.getRawResponse(), unknown.getRawResponse().contains("\"error\":\"invalid_refresh_token\""));
    }
}
