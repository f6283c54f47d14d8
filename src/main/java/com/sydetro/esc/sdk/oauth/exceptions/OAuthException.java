/*
 * An unchecked exception, so the OAuth calls need not declare it. The two-argument form keeps the
 * underlying exception, such as an IOException, as the cause.
 */
package com.sydetro.esc.sdk.oauth.exceptions;

/**
 * Runtime exception for any failure of the OAuth flow: building a service, sending a request or
 * reading an answer
 *
 */
public class OAuthException extends RuntimeException {

    private static final long serialVersionUID = 1L;

    public OAuthException(String message) {
        super(message);
    }

    public OAuthException(String message, Exception cause) {
        super(message, cause);
    }
}
