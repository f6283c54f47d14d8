package com.sydetro.esc.sdk.oauth.extractors;

import com.sydetro.esc.sdk.oauth.model.Token;

/**
 *
 * Parses the access token response and retrieves the access token
 * 
 */
public interface AccessTokenExtractor {

    /**
     * Parses the access token response and retrieves the access token
     *
     * @param response access token response
     * @return the parsed token
     */
    public Token extract(String response);
}
