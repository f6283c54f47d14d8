package com.sydetro.esc.sdk.oauth.extractors;

import com.sydetro.esc.sdk.oauth.model.Token;

/**
 *
 * Parses the request token response and retrieves the request token
 *
 */
public interface RequestTokenExtractor {

    /**
     * Parses the request token response and retrieves the request token
     *
     * @param response request token response
     * @return the parsed token
     */
    public Token extract(String response);
}
