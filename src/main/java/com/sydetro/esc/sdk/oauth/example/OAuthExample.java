/*
 * Walks the full client flow against the "ecp" settings. It builds the authorization URL and
 * captures the code from the redirect without following it. It exchanges the code for a token,
 * refreshes that token through a builder-made 2.0 service, reads the user with the refreshed
 * token, and finally takes a token by the password grant. Each step feeds the next: the refresh
 * needs the first token's refresh token, and the user info call needs the refreshed access token.
 */
package com.sydetro.esc.sdk.oauth.example;

import com.sydetro.esc.sdk.oauth.OAuth20PasswordServiceImpl;
import com.sydetro.esc.sdk.oauth.OAuthService;
import com.sydetro.esc.sdk.oauth.builder.OAuthServiceBuilder;
import com.sydetro.esc.sdk.oauth.client.model.UserInfo;
import com.sydetro.esc.sdk.oauth.model.OAuth20Config;
import com.sydetro.esc.sdk.oauth.model.Token;
import com.sydetro.esc.sdk.oauth.utils.OAuthConfigUtil;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Runs the SDK's jobs as a caller does, against the server of issuer "ecp" (the sign-in stand-in
 * of stubs/ must be running). Arguments: [username [password]] for the password grant.
 */
public class OAuthExample {

    private static final Pattern CODE = Pattern.compile("[?&]code=([^&]+)");

    public static void main(String[] args) throws Exception {
        OAuthConfigUtil settings = new OAuthConfigUtil("ecp");
        OAuthService oauthService = new OAuthService(settings);

        String authorizationUrl = oauthService.getAuthorizationUrl();
        System.out.println("Authorization URL: " + authorizationUrl);
        String code = authorize(authorizationUrl);
        System.out.println("Code: " + code);

        Token token = oauthService.getAccessToken(code);
        System.out.println("Access token: " + token.getToken());

        // The refresh and password services take an OAuth20Config rather than the settings object,
        // so one is assembled here from the same issuer settings.
        OAuth20Config config = new OAuth20Config(settings.getClientId(), settings.getClientSecret(),
                settings.getRedirectUri(), settings.getAuthorizeUrl(), settings.getAccessTokenUrl());
        Token refreshed = new OAuthServiceBuilder(config).build20Service().getRefreshToken(token.getRefreshToken());
        System.out.println("Refreshed token: " + refreshed.getToken());

        UserInfo user = new UserInfo(refreshed).requestUserInfo(oauthService.getUserinfoUrl());
        System.out.println("User id: " + user.getId() + ", uid: " + user.getUid());

        // Without arguments the account defaults to alice / secret, and with one argument only the
        // password defaults.
        Token byPassword = new OAuth20PasswordServiceImpl(config).getAccessToken(args.length > 0 ? args[0] : "alice",
                args.length > 1 ? args[1] : "secret");
        System.out.println("Password grant token: " + byPassword.getToken());
    }

    /**
     * Opens the authorization URL as the user's browser would, without following the redirect,
     * and returns the code that the redirect carries.
     */
    public static String authorize(String authorizationUrl) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(authorizationUrl).openConnection();
        // If the redirect were followed, the Location header would come from the callback's answer
        // rather than from the 302 that carries the code.
        connection.setInstanceFollowRedirects(false);
        // Reading a header sends the request, so no explicit connect call is needed.
        String location = connection.getHeaderField("Location");
        // A missing Location header is matched as "", so it ends in the IOException below, which
        // reports the status, rather than in a NullPointerException.
        Matcher matcher = CODE.matcher(location == null ? "" : location);
        if (!matcher.find()) {
            throw new IOException("No code in the answer: " + connection.getResponseCode() + " " + location);
        }
        return matcher.group(1);
    }
}
