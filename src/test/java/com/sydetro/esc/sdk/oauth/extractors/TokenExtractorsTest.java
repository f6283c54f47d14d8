/*
 * Compares the two token extractors. The Jackson extractor reads both JSON and form bodies and
 * fills every Token field. TokenExtractor20Impl reads only access_token from a form body.
 */
package com.sydetro.esc.sdk.oauth.extractors;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import com.sydetro.esc.sdk.oauth.exceptions.OAuthException;
import com.sydetro.esc.sdk.oauth.model.Token;
import org.junit.Test;

public class TokenExtractorsTest {

    @Test
    public void jacksonExtractorReadsJsonAndFormBodies() {
        // expires_in is a JSON number here but is expected back as the string "3600".
        String json = "{\"access_token\":\"abc\",\"token_type\":\"bearer\",\"refresh_token\":\"r1\",\"expires_in\":3600}";
        Token token = new JacksonJsonTokenExtractor().extract(json);
        assertEquals("abc", token.getToken());
        assertEquals("bearer", token.getTokenType());
        assertEquals("r1", token.getRefreshToken());
        assertEquals("3600", token.getExpires_in());
        assertEquals(json, token.getRawResponse());

        // A pair without "=", such as "flag", and a value containing "=", as in "a=b=c", must not
        // break the parse. A missing refresh token comes back as "", not null.
        token = new JacksonJsonTokenExtractor().extract("access_token=xyz&expires_in=60&flag&a=b=c");
        assertEquals("xyz", token.getToken());
        assertEquals("60", token.getExpires_in());
        assertEquals("", token.getRefreshToken());
    }

    @Test
    public void formExtractorReadsAccessTokenAndRefusesBodiesWithout() {
        // The access_token parameter is found even when it does not come first.
        assertEquals("xyz", new TokenExtractor20Impl().extract("expires_in=60&access_token=xyz").getToken());
        try {
            // A longer name ending in "access_token" must not match.
            new TokenExtractor20Impl().extract("my_access_token=xyz");
            fail();
        } catch (OAuthException expected) {
        }
        try {
            // An empty body fails the precondition with IllegalArgumentException, not with
            // OAuthException.
            new TokenExtractor20Impl().extract("");
            fail();
        } catch (IllegalArgumentException expected) {
        }
    }
}
