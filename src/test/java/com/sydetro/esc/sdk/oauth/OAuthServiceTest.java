package com.sydetro.esc.sdk.oauth;

import static org.junit.Assert.assertTrue;

import com.sydetro.esc.sdk.oauth.utils.OAuthConfigUtil;
import org.junit.Test;

public class OAuthServiceTest {

    @Test
    public void authorizationUrlComesFromIssuerSettings() {
        OAuthConfigUtil settings = new OAuthConfigUtil("ecp");
        String url = new OAuthService(settings).getAuthorizationUrl();

        assertTrue(url, url.startsWith(settings.getAuthorizeUrl() + "?client_id=" + settings.getClientId()
                + "&response_type=code&redirect_uri=http%3A%2F%2Flocalhost%3A8080%2Fcallback&oauth_timestamp="));
    }
}
