/*
 * Declares how an API description builds an OAuth service from configuration.
 */
package com.sydetro.esc.sdk.oauth.builder.api;

import com.sydetro.esc.sdk.oauth.IOAuthService;
import com.sydetro.esc.sdk.oauth.model.OAuthConfig;

public interface Api {

    IOAuthService createService(OAuthConfig config);
}
