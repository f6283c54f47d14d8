/*
 * Checks the authorization URL that OAuth20ServiceImpl builds, without any server. It builds the
 * service from OAuthApiBuilder and OAuthConfigBuilder and compares the URL as a string.
 */
package com.sydetro.esc.sdk.oauth;

import static org.junit.Assert.assertTrue;

import com.sydetro.esc.sdk.oauth.builder.OAuthApiBuilder;
import com.sydetro.esc.sdk.oauth.builder.OAuthConfigBuilder;
import org.junit.Test;

public class OAuth20ServiceImplTest {

    private static OAuth20ServiceImpl service(String callback, String scope) {
        return new OAuth20ServiceImpl(
                new OAuthApiBuilder().authorizeUrl("https://idp.test/authorize?tenant=1").accessTokenUrl("https://idp.test/token").buildApi20(),
                new OAuthConfigBuilder().apiKey("key").apiSecret("secret").callback(callback).scope(scope).buildConfig());
    }

    @Test
    public void authorizationUrlAddsScope() {
        String url = service("https://app.test/cb", "read write").getAuthorizationUrl();

        // The expected URL continues the existing "?tenant=1" with "&". It shows the parameter
        // order, the redirect encoded with %3A and %2F, and the space in the scope written as %20.
        // The timestamp may be any run of digits.
        assertTrue(url, url.matches("https://idp\\.test/authorize\\?tenant=1&client_id=key&response_type=code"
                + "&redirect_uri=https%3A%2F%2Fapp\\.test%2Fcb&oauth_timestamp=\\d+&scope=read%20write"));
    }

    @Test(expected = IllegalArgumentException.class)
    public void authorizationUrlRefusesOobCallback() {
        service("oob", null).getAuthorizationUrl();
    }
}
