/*
 * Reads the user behind a token from the user info URL and checks the two ways a read is refused:
 * an unknown token and no token at all.
 */
package com.sydetro.esc.sdk.oauth.client.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.sydetro.esc.sdk.oauth.OAuth20PasswordServiceImpl;
import com.sydetro.esc.sdk.oauth.SignInStandIn;
import com.sydetro.esc.sdk.oauth.exceptions.OAuthApiException;
import com.sydetro.esc.sdk.oauth.model.Token;
import org.junit.ClassRule;
import org.junit.Test;

public class UserInfoTest {

    @ClassRule
    public static final SignInStandIn SIGN_IN = new SignInStandIn();

    /**
     * The URL comes from the issuer settings, the same source the sign-in server is configured
     * from.
     */
    private static final String USER_INFO_URL = SignInStandIn.SETTINGS.getUserInfoUrl();

    @Test
    public void readsTokensUser() throws Exception {
        Token token = new OAuth20PasswordServiceImpl(SignInStandIn.config())
                .getAccessToken(SignInStandIn.USERNAME, SignInStandIn.PASSWORD);
        // The token comes from the password grant, so no browser step is needed.
        UserInfo user = new UserInfo(token).requestUserInfo(USER_INFO_URL);

        assertEquals(SignInStandIn.USERNAME, user.getUid());
        // The id is generated by the server, so only its presence is checked.
        assertNotNull(user.getId());
    }

    @Test
    public void refusesUnknownOrMissingToken() throws Exception {
        try {
            // The server's refusal surfaces as the checked OAuthApiException, with the error code
            // at the start of the message.
            new UserInfo(new Token("not-issued", "bearer", "")).requestUserInfo(USER_INFO_URL);
            fail();
        } catch (OAuthApiException e) {
            assertTrue(e.getMessage(), e.getMessage().startsWith("invalid_access_token: "));
        }
        try {
            // A UserInfo built without a token is refused with IllegalArgumentException before any
            // request is sent.
            new UserInfo().requestUserInfo(USER_INFO_URL);
            fail();
        } catch (IllegalArgumentException e) {
            assertEquals("accessToken is null", e.getMessage());
        }
    }
}
