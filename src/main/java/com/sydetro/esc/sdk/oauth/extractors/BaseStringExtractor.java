package com.sydetro.esc.sdk.oauth.extractors;

import com.sydetro.esc.sdk.oauth.model.OAuthRequest;

/**
 *
 * Returns the base string of an OAuth request
 * 
 */
public interface BaseStringExtractor {
    
    /**
     * Extracts the base string from an {@link com.sydetro.esc.sdk.oauth.model.OAuthRequest}
     *
     * @param request OAuth request
     * @return base string
     */
    public String extract(OAuthRequest request);
}
