/*
 * An immutable holder for a verifier string, kept as given without checks.
 */
package com.sydetro.esc.sdk.oauth.model;

/**
 * The OAuth 1.0a verifier a user brings back from the authorization page.
 */
public class Verifier {

    private final String value;

    public Verifier(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
