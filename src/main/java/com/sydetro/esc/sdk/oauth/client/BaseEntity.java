/*
 * A base class for API response entities that holds the server's error and error_description
 * values; both stay null until set. The setter name setError_description gives the property name
 * "error_description" under Jackson's default bean naming, which matches the JSON key.
 */
package com.sydetro.esc.sdk.oauth.client;

/**
 * Base of the entities an API call returns: the server's error fields land here when it answers
 * with an error.
 */
public class BaseEntity {

    private String error;
    private String error_description;

    public String getError() {
        return error;
    }

    public void setError(String error) {
        this.error = error;
    }

    public String getError_description() {
        return error_description;
    }

    public void setError_description(String error_description) {
        this.error_description = error_description;
    }
}
