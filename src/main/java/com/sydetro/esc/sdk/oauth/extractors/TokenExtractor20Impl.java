/*
 * Reads only the access_token value out of a form-encoded token answer and keeps the whole answer
 * as the raw response. A body without that parameter throws OAuthException.
 */
package com.sydetro.esc.sdk.oauth.extractors;

import com.sydetro.esc.sdk.oauth.exceptions.OAuthException;
import com.sydetro.esc.sdk.oauth.model.Token;
import com.sydetro.esc.sdk.oauth.utils.Preconditions;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Extracts the access token from a form-encoded response such as "access_token=abc&expires_in=3600"
 *
 */
public class TokenExtractor20Impl implements AccessTokenExtractor {

    /**
     * The name must start the body or follow "&", so "expires_in=60&access_token=xyz" gives "xyz"
     * while "my_access_token=xyz" does not match. The value runs to the next "&" and is not
     * decoded.
     */
    private static final Pattern ACCESS_TOKEN = Pattern.compile("(?:^|&)access_token=([^&]+)");

    @Override
    public Token extract(String response) {
        // A null, empty or blank body throws IllegalArgumentException before any matching.
        Preconditions.checkEmptyString(response, "Cannot extract a token from a null or empty String");
        Matcher matcher = ACCESS_TOKEN.matcher(response);
        if (matcher.find()) {
            // The token type is always "" here, and the refresh token and expires_in stay null.
            return new Token(matcher.group(1), "", response);
        }
        throw new OAuthException("Cannot extract an access token. Response was: " + response);
    }
}
