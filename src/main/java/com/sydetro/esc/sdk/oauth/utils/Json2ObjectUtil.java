/*
 * Turns JSON text into a new object of a given class through one shared Jackson mapper, and wraps
 * read failures in OAuthException.
 */
package com.sydetro.esc.sdk.oauth.utils;

import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.sydetro.esc.sdk.oauth.exceptions.OAuthException;

import java.io.IOException;

/**
 * Reads JSON into objects with Jackson.
 */
public class Json2ObjectUtil {

    /**
     * Built once and shared by all calls. Unknown keys are skipped rather than failing the read,
     * so an answer with extra fields still maps onto the target's class.
     */
    private static final ObjectMapper MAPPER = new ObjectMapper()
            .configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);

    /**
     * Returns the JSON read into a new object of target's class; properties that class lacks are
     * ignored. Text that is not such JSON throws OAuthException.
     */
    public static Object json2Object(String json, Object target) {
        try {
            // The target only supplies its class; it is not filled in. Callers must use and cast
            // the returned object, and a null target throws NullPointerException.
            return MAPPER.readValue(json, target.getClass());
        } catch (IOException e) {
            throw new OAuthException("Cannot read JSON as " + target.getClass().getName(), e);
        }
    }
}
