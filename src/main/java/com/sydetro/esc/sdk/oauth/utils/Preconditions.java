/*
 * Static checks that throw IllegalArgumentException with the caller's message when a value is
 * missing, blank or not URL-shaped.
 */
package com.sydetro.esc.sdk.oauth.utils;

import java.util.regex.Pattern;

/**
 * Argument checks: each throws IllegalArgumentException with the given message.
 */
public class Preconditions {

    /**
     * A scheme followed by "://" and something more, so "oob" is not a url.
     */
    private static final Pattern URL_PATTERN = Pattern.compile("^[a-zA-Z][a-zA-Z0-9+.-]*://\\S+");

    public static void checkNotNull(Object object, String errorMsg) {
        check(object != null, errorMsg);
    }

    public static void checkEmptyString(String string, String errorMsg) {
        // The string is trimmed first, so "  " fails just like null or "".
        check(string != null && !"".equals(string.trim()), errorMsg);
    }

    public static void checkValidUrl(String url, String errorMsg) {
        check(url != null && URL_PATTERN.matcher(url).matches(), errorMsg);
    }

    private static void check(boolean requirements, String errorMsg) {
        if (!requirements) {
            throw new IllegalArgumentException(errorMsg);
        }
    }
}
