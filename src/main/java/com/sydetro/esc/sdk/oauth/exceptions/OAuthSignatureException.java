package com.sydetro.esc.sdk.oauth.exceptions;

/**
 * Exception thrown when there is a problem while signing a request
 *
 */
public class OAuthSignatureException extends OAuthException {

    private static final long serialVersionUID = 1L;

    public OAuthSignatureException(String stringToSign, Exception cause) {
        // The message includes the full string that was being signed.
        super("Error while signing string: " + stringToSign, cause);
    }
}
