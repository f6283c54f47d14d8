package com.sydetro.esc.sdk.oauth.extractors;

import com.sydetro.esc.sdk.oauth.model.OAuthRequest;

/**
 * Builds an OAuth header
 *
 */
public interface HeaderExtractor {
    
    /**
     * Extracts an OAuth header from an {@link com.sydetro.esc.sdk.oauth.model.OAuthRequest}
     *
     * @param request OAuth request
     * @return header
     */
    public String extract(OAuthRequest request);
}
