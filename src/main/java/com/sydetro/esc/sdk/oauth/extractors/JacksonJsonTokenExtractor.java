/*
 * Turns an access-token response into a Token, reading it first as JSON and, if that throws, as
 * '&'-separated key=value pairs. Both paths look up the same four keys and turn missing ones into
 * empty strings. Both also keep the whole response in the token.
 */
package com.sydetro.esc.sdk.oauth.extractors;

import com.sydetro.esc.sdk.oauth.model.Token;
import com.sydetro.esc.sdk.oauth.utils.Json2ObjectUtil;
import com.sydetro.esc.sdk.oauth.utils.Preconditions;

import java.util.HashMap;

/**
 *
 * Extracts a token from a JSON response, falling back to a form-encoded response
 * 
 */
public class JacksonJsonTokenExtractor implements AccessTokenExtractor {

    @Override
    public Token extract(String response) {
        Preconditions.checkEmptyString(response, "Cannot extract a token from a null or empty String");
        
        try{
            HashMap<String, Object> tokenMap = new HashMap<String, Object>();
            // Any failure while parsing or casting the map lands in the catch block below, which
            // reparses the same text.
            tokenMap = (HashMap<String, Object>) Json2ObjectUtil.json2Object(response, tokenMap);
            // Values are turned into text, so a numeric expires_in of 3600 becomes "3600".
            String accessToken = obj2Str(tokenMap.get("access_token"));
            String tokenType = obj2Str(tokenMap.get("token_type"));
            String refreshToken = obj2Str(tokenMap.get("refresh_token"));
            String expiresIn = obj2Str(tokenMap.get("expires_in"));
            
            Token token = new Token(accessToken, tokenType, response);
            token.setRefreshToken(refreshToken);
            token.setExpires_in(expiresIn);
            
            return token;
        }catch(Exception e){
            // Not JSON: parse as key=value pairs separated by '&'
            HashMap<String, Object> tokenMap = new HashMap<String, Object>();
            
            // Values are not URL-decoded. For "access_token=abc&expires_in=3600" this gives
            // access_token "abc" and expires_in "3600", while token_type and refresh_token end up
            // empty.
            String[] strs = response.split("&");
            if(strs.length>0){
                for(String str : strs){
                    String[] keyValue = str.split("=", 2);
                    // Split at the first '=' only, so a value keeps its own '=', such as base64
                    // padding; pieces with no '=', such as "flag", are skipped.
                    if(keyValue.length==2){
                        // A repeated key keeps its last value.
                        tokenMap.put(keyValue[0], keyValue[1]);
                    }
                }
            }
            
            String accessToken = obj2Str(tokenMap.get("access_token"));
            String tokenType = obj2Str(tokenMap.get("token_type"));
            String refreshToken = obj2Str(tokenMap.get("refresh_token"));
            String expiresIn = obj2Str(tokenMap.get("expires_in"));
            
            Token token = new Token(accessToken, tokenType, response);
            token.setRefreshToken(refreshToken);
            token.setExpires_in(expiresIn);
            
            return token;
        }
    }
    
    /**
     * Maps an absent key to an empty string rather than null.
     */
    private String obj2Str(Object obj){
        if(obj==null)
            return "";
        return obj.toString();
    }
}
