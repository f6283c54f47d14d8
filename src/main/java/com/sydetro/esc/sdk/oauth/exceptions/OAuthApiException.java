/*
 * A checked exception for an error answer from the server. Its message is the error code, then ":
 * ", then the description, as in "invalid_access_token: ..." for a refused token.
 */
package com.sydetro.esc.sdk.oauth.exceptions;

/**
 * Exception thrown when the server answers an API call with an error
 *
 */
public class OAuthApiException extends Exception {

    private static final long serialVersionUID = 1L;

    public OAuthApiException(String error, String errorDescription) {
        super(new StringBuilder(error).append(": ").append(errorDescription).toString());
    }
}
