/*
 * Runs the password grant against the sign-in server that the class rule starts once for all
 * tests. A right password must yield an access token and a refresh token. A wrong one must not
 * throw: it gives "" as the token, with the access_denied error in the raw response.
 */
package com.sydetro.esc.sdk.oauth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.sydetro.esc.sdk.oauth.model.Token;
import org.junit.ClassRule;
import org.junit.Test;

public class OAuth20PasswordServiceImplTest {

    @ClassRule
    public static final SignInStandIn SIGN_IN = new SignInStandIn();

    /**
     * JUnit creates a new test instance for each test, so each test gets its own service built
     * from the same settings.
     */
    private final OAuth20PasswordServiceImpl service = new OAuth20PasswordServiceImpl(SignInStandIn.config());

    @Test
    public void takesTokenByPassword() {
        Token token = service.getAccessToken(SignInStandIn.USERNAME, SignInStandIn.PASSWORD);

        // The raw response is the assertion message, so a failure shows what the server answered.
        assertFalse(token.getRawResponse(), token.getToken().isEmpty());
        assertFalse(token.getRefreshToken().isEmpty());
    }

    @Test
    public void wrongPasswordGivesEmptyToken() {
        Token token = service.getAccessToken(SignInStandIn.USERNAME, "wrong");

        assertEquals("", token.getToken());
        assertTrue(token.getRawResponse(), token.getRawResponse().contains("\"error\":\"access_denied\""));
    }
}
