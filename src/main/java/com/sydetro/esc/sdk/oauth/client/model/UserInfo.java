/*
 * Carries a user's identifiers and the access token used to fetch them from a user-info endpoint.
 * requestUserInfo signs a request with the stored token, sends it, and maps the JSON body onto a
 * new UserInfo. A token must therefore be set first, through the constructor or the setter.
 */
package com.sydetro.esc.sdk.oauth.client.model;

import com.sydetro.esc.sdk.oauth.client.BaseEntity;
import com.sydetro.esc.sdk.oauth.client.OAuthClient;
import com.sydetro.esc.sdk.oauth.exceptions.OAuthApiException;
import com.sydetro.esc.sdk.oauth.model.Response;
import com.sydetro.esc.sdk.oauth.model.Token;
import com.sydetro.esc.sdk.oauth.utils.Json2ObjectUtil;
import com.sydetro.esc.sdk.oauth.utils.Preconditions;

public class UserInfo extends BaseEntity {
    
    private Token accessToken;
    private String uid;
    private String id;
    
    public UserInfo(){
    }
    
    public UserInfo(Token accessToken){
        this.accessToken = accessToken;
    }
    
    /**
     * @return the accessToken
     */
    public Token getAccessToken() {
        return accessToken;
    }

    /**
     * @param accessToken the accessToken to set
     */
    public void setAccessToken(Token accessToken) {
        this.accessToken = accessToken;
    }
    
    /**
     * @return the uid
     */
    public String getUid() {
        return uid;
    }
    
    /**
     * @param uid the uid to set
     */
    public void setUid(String uid) {
        this.uid = uid;
    }
    
    public UserInfo requestUserInfo(String userInfoUrl) throws OAuthApiException{
        
        // A missing token fails here, before any request is made.
        Preconditions.checkNotNull(this.accessToken,"accessToken is null");
        
        OAuthClient client = new OAuthClient(userInfoUrl);
        client.signAccessToken(this.accessToken);
        
        Response response=client.execute();
        
        UserInfo user = new UserInfo();
        // The body is mapped onto a separate instance, so this object's fields are left as they
        // were.
        user = (UserInfo) Json2ObjectUtil.json2Object(response.getBody(), user);
        
        // An error value that is null, empty or only whitespace counts as success; any other value
        // is thrown together with its description.
        if(user.getError()!=null && ! "".equals(user.getError().trim()))
            throw new OAuthApiException(user.getError(),user.getError_description());
        
        return user;
    }
    
    /**
     * Prints only the id, leaving out the uid and the token.
     */
    public String toString(){
        return "UserInfo [id=" + this.id + "]";
    }

    /**
     * @return the id
     */
    public String getId() {
        return id;
    }

    /**
     * @param id the id to set
     */
    public void setId(String id) {
        this.id = id;
    }
}
