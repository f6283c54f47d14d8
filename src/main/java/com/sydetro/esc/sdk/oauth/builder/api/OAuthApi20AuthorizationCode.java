/*
 * Builds the endpoint URLs for an OAuth 2.0 authorization-code flow from two base URLs that
 * setters can replace at any time. Every URL is rebuilt from the fields on each call. Query
 * parameters are joined with '&' when the base already has a '?' past its first character, and
 * with '?' otherwise. Token responses are parsed by the JSON extractor, and the inherited
 * createService hands this object and the config to the OAuth 2.0 service.
 */
package com.sydetro.esc.sdk.oauth.builder.api;

import com.sydetro.esc.sdk.oauth.extractors.AccessTokenExtractor;
import com.sydetro.esc.sdk.oauth.extractors.JacksonJsonTokenExtractor;
import com.sydetro.esc.sdk.oauth.model.OAuthConfig;
import com.sydetro.esc.sdk.oauth.utils.OAuthEncoder;
import com.sydetro.esc.sdk.oauth.utils.Preconditions;

public class OAuthApi20AuthorizationCode extends AbstractApi20 {

    private static final String SCOPED_AUTHORIZE_URL = "&scope=%s";
    private static final String AUTHORIZATION_URL = "client_id=%s&response_type=%s&redirect_uri=%s&oauth_timestamp=%s";
    private String authorizeUrl;
    private String accessTokenUrl;
    private String grantType = "authorization_code";
    private String responseType = "code";

    public OAuthApi20AuthorizationCode(String authorizeUrl, String accessTokenUrl) {
        this.authorizeUrl = authorizeUrl;
        this.accessTokenUrl = accessTokenUrl;
    }

    /**
     * Each call adds a fresh millisecond timestamp, so repeated calls usually differ; for example
     * a base of "/token" gives "/token?grant_type=authorization_code&oauth_timestamp=" followed by
     * the current time.
     */
    public String getAccessTokenEndpoint() {
        if(accessTokenUrl.indexOf("?")>0){
            return accessTokenUrl + "&grant_type=" + grantType+"&oauth_timestamp="+System.currentTimeMillis();
        }else{
            return accessTokenUrl + "?grant_type=" + grantType+"&oauth_timestamp="+System.currentTimeMillis();
        }
    }

    public String getAuthorizationUrl(OAuthConfig config) {
        // The callback must pass the URL check because it is sent, encoded, as redirect_uri.
        Preconditions.checkValidUrl(config.getCallback(),"Must provide a valid url as callback. AcmeAuth does not support OOB");

        // Append scope if present
        if (config.hasScope()) {
            // The base URL becomes part of the format string. Its placeholders are filled in order
            // with the API key, the config's response type (not this class's responseType field),
            // the encoded callback, the current time in milliseconds and, in this branch only, the
            // encoded scope.
            return String.format(getAuthorizeUrl() + SCOPED_AUTHORIZE_URL, config.getApiKey(), config.getResponseType(),OAuthEncoder.encode(config.getCallback()),System.currentTimeMillis(),OAuthEncoder.encode(config.getScope()));
        } else {
            return String.format(getAuthorizeUrl(), config.getApiKey(), config.getResponseType(), OAuthEncoder.encode(config.getCallback()),System.currentTimeMillis());
        }
    }

    private String getAuthorizeUrl(){
        if(authorizeUrl.indexOf("?")>0){
            return authorizeUrl + "&" + AUTHORIZATION_URL;
        }else{
            return authorizeUrl + "?" + AUTHORIZATION_URL;
        }
    }
    
    
    @Override
    public AccessTokenExtractor getAccessTokenExtractor() {
        return new JacksonJsonTokenExtractor();
    }
    
    
    /**
     * @param authorizeUrl the authorizeUrl to set
     */
    public void setAuthorizeUrl(String authorizeUrl) {
        this.authorizeUrl = authorizeUrl;
    }
    /**
     * @return the accessTokenUrl
     */
    public String getAccessTokenUrl() {
        return accessTokenUrl;
    }
    /**
     * @param accessTokenUrl the accessTokenUrl to set
     */
    public void setAccessTokenUrl(String accessTokenUrl) {
        this.accessTokenUrl = accessTokenUrl;
    }
    /**
     * @return the grantType
     */
    public String getGrantType() {
        return grantType;
    }
    /**
     * @param grantType the grantType to set
     */
    public void setGrantType(String grantType) {
        this.grantType = grantType;
    }
    /**
     * @return the responseType
     */
    public String getResponseType() {
        return responseType;
    }
    /**
     * @param responseType the responseType to set
     */
    public void setResponseType(String responseType) {
        this.responseType = responseType;
    }

    @Override
    public String getRefreshTokenEndpoint() {
        // Uses the fixed grant_type refresh_token, ignoring grantType, and adds no timestamp.
        if(this.accessTokenUrl.indexOf("?")>0){
            return this.accessTokenUrl + "&grant_type=refresh_token";
        }else{
            return this.accessTokenUrl + "?grant_type=refresh_token";
        }
    }

}
