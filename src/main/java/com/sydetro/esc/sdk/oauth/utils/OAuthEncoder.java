/*
 * A single static encode method built on URLEncoder. Its three replacements turn URLEncoder's form
 * encoding into OAuth percent-encoding.
 */
package com.sydetro.esc.sdk.oauth.utils;

import com.sydetro.esc.sdk.oauth.exceptions.OAuthException;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * Percent-encodes values as OAuth wants them: UTF-8, a space as %20, '*' as %2A and '~' kept.
 */
public class OAuthEncoder {

    private static final String CHARSET = "UTF-8";

    public static String encode(String plain) {
        try {
            // URLEncoder writes a space as "+", leaves "*" as is and writes "~" as "%7E", and the
            // replacements undo each of these. For example, "a b*~" becomes "a+b*%7E" and then
            // "a%20b%2A~".
            return URLEncoder.encode(plain, CHARSET).replace("+", "%20").replace("*", "%2A").replace("%7E", "~");
        } catch (UnsupportedEncodingException e) {
            throw new OAuthException("Charset not found while encoding string: " + CHARSET, e);
        }
    }
}
