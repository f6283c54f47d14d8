/*
 * Checks the PLAINTEXT signature: the two secrets are encoded and joined with "&", and an empty
 * API secret is refused.
 */
package com.sydetro.esc.sdk.oauth.services;

import static org.junit.Assert.assertEquals;

import com.sydetro.esc.sdk.oauth.exceptions.OAuthSignatureException;
import org.junit.Test;

public class PlaintextSignatureServiceTest {

    @Test
    public void signsWithEncodedSecrets() {
        // The base string "base" does not appear in the result. "a b*~" encodes to "a%20b%2A~",
        // "t&s" encodes to "t%26s", and the two are joined by "&".
        assertEquals("a%20b%2A~&t%26s", new PlaintextSignatureService().getSignature("base", "a b*~", "t&s"));
        assertEquals("PLAINTEXT", new PlaintextSignatureService().getSignatureMethod());
    }

    @Test(expected = OAuthSignatureException.class)
    public void refusesEmptyApiSecret() {
        // Only the API secret is empty here, and that alone must throw OAuthSignatureException.
        new PlaintextSignatureService().getSignature("base", "", "t");
    }
}
