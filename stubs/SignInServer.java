/*
 * Stand-in for the OAuth 2.0 sign-in server that the SDK talks to. It is not part of the SDK and
 * is no real sign-in server: one registered client, one user account, everything kept in memory.
 *
 * Run from the project root:  java stubs/SignInServer.java [username [password]]
 * (the account defaults to alice / secret). It reads src/main/resources/ecp.properties for its
 * port, its paths and the client it registers, and answers the SDK's requests as the SDK sends
 * them: the authorize and user info requests with their parameters in the query string, the token
 * requests with theirs in a POST's form body (only grant_type may come in the URL). Errors are JSON
 * error/error_description with a 4xx status, using the codes of the SDK's OAuthExceptionCode.
 */
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public class SignInServer {

    private static final int EXPIRES_IN = 3600;

    private final String clientId;
    private final String clientSecret;
    private final String redirectUri;
    private final String username;
    private final String password;
    private final String userId = UUID.randomUUID().toString();
    /** Issued codes, each with the redirect_uri it was asked for; a code is taken out when used. */
    private final Map<String, String> codes = new ConcurrentHashMap<>();
    /** Issued access and refresh tokens, each with its user. */
    private final Map<String, String> accessTokens = new ConcurrentHashMap<>();
    private final Map<String, String> refreshTokens = new ConcurrentHashMap<>();

    /** A request refused with an OAuth error code. */
    private static class Refusal extends Exception {
        final int status;
        final String error;

        Refusal(int status, String error, String description) {
            super(description);
            this.status = status;
            this.error = error;
        }
    }

    private interface Endpoint {
        void answer(HttpExchange exchange, Map<String, String> query) throws Refusal, IOException;
    }

    SignInServer(Properties settings, String username, String password) {
        this.clientId = settings.getProperty("config.authorization_code.client_id");
        this.clientSecret = settings.getProperty("config.authorization_code.client_secret");
        this.redirectUri = settings.getProperty("config.authorization_code.redirect_uri");
        this.username = username;
        this.password = password;
    }

    public static void main(String[] args) throws IOException {
        Properties settings = new Properties();
        try (Reader reader = Files.newBufferedReader(Paths.get("src/main/resources/ecp.properties"))) {
            settings.load(reader);
        }
        SignInServer signIn = new SignInServer(settings, args.length > 0 ? args[0] : "alice",
                args.length > 1 ? args[1] : "secret");
        URI authorize = URI.create(settings.getProperty("config.authorize.url"));
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), authorize.getPort()), 0);
        signIn.serve(server, authorize.getPath(), signIn::authorize);
        signIn.serve(server, URI.create(settings.getProperty("config.accesstoken.url")).getPath(), signIn::token);
        signIn.serve(server, URI.create(settings.getProperty("config.api.users.userinfo")).getPath(), signIn::userInfo);
        server.start();
        System.out.println("Sign-in stand-in listening on " + authorize.resolve("/") + " for client " + signIn.clientId
                + ", account " + signIn.username);
    }

    private void serve(HttpServer server, String path, Endpoint endpoint) {
        server.createContext(path, exchange -> {
            try {
                endpoint.answer(exchange, query(exchange.getRequestURI().getRawQuery()));
            } catch (Refusal refusal) {
                send(exchange, refusal.status, json("error", refusal.error, "error_description", refusal.getMessage()));
            }
        });
    }

    /** Checks the client and the redirect, then sends the user back to redirect_uri with a new code. */
    private void authorize(HttpExchange exchange, Map<String, String> query) throws Refusal, IOException {
        checkClientId(query.get("client_id"));
        String responseType = query.get("response_type");
        if (empty(responseType)) {
            throw new Refusal(400, "empty_response_type", "response_type is missing");
        }
        if (!"code".equals(responseType)) {
            throw new Refusal(400, "unsupported_response_type", "only response_type=code is supported");
        }
        String redirect = query.get("redirect_uri");
        if (empty(redirect)) {
            throw new Refusal(400, "empty_redirect_uri", "redirect_uri is missing");
        }
        if (!redirectUri.equals(redirect)) {
            throw new Refusal(400, "redirect_uri_mismatch", "redirect_uri is not the client's");
        }
        String code = UUID.randomUUID().toString();
        codes.put(code, redirect);
        exchange.getResponseHeaders().set("Location",
                redirect + (redirect.contains("?") ? "&" : "?") + "code=" + URLEncoder.encode(code, "UTF-8"));
        exchange.sendResponseHeaders(302, -1);
        exchange.close();
    }

    private void token(HttpExchange exchange, Map<String, String> url) throws Refusal, IOException {
        // The client's secret and the grant's values must stay out of URLs, so they are read from the body alone.
        Map<String, String> query = query(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
        query.putIfAbsent("grant_type", url.get("grant_type"));
        checkClientId(query.get("client_id"));
        if (!clientSecret.equals(query.get("client_secret"))) {
            throw new Refusal(401, "unauthorized_client", "client_secret is wrong");
        }
        String grantType = query.get("grant_type");
        String user;
        if ("authorization_code".equals(grantType)) {
            String code = query.get("code");
            String codeRedirect = code == null ? null : codes.remove(code);
            if (codeRedirect == null) {
                throw new Refusal(400, "access_denied", "the code is unknown or used already");
            }
            if (!codeRedirect.equals(query.get("redirect_uri"))) {
                throw new Refusal(400, "redirect_uri_mismatch", "redirect_uri is not the one the code was given for");
            }
            user = username;
        } else if ("refresh_token".equals(grantType)) {
            String refreshToken = query.get("refresh_token");
            user = refreshToken == null ? null : refreshTokens.remove(refreshToken);
            if (user == null) {
                throw new Refusal(400, "invalid_refresh_token", "the refresh token is unknown or used already");
            }
        } else if ("password".equals(grantType)) {
            if (!username.equals(query.get("username")) || !password.equals(query.get("password"))) {
                throw new Refusal(400, "access_denied", "wrong username or password");
            }
            user = username;
        } else if (empty(grantType)) {
            throw new Refusal(400, "invalid_grant_type", "grant_type is missing");
        } else {
            throw new Refusal(400, "unsupported_grant_type", "grant_type " + grantType + " is not supported");
        }
        String accessToken = UUID.randomUUID().toString();
        String refreshToken = UUID.randomUUID().toString();
        accessTokens.put(accessToken, user);
        refreshTokens.put(refreshToken, user);
        send(exchange, 200, json("access_token", accessToken, "token_type", "bearer", "refresh_token", refreshToken,
                "expires_in", EXPIRES_IN));
    }

    private void userInfo(HttpExchange exchange, Map<String, String> query) throws Refusal, IOException {
        String accessToken = query.get("access_token");
        String user = accessToken == null ? null : accessTokens.get(accessToken);
        if (user == null) {
            throw new Refusal(401, "invalid_access_token", "the access token was not issued here");
        }
        send(exchange, 200, json("id", userId, "uid", user));
    }

    private void checkClientId(String id) throws Refusal {
        if (empty(id)) {
            throw new Refusal(400, "empty_client_id", "client_id is missing");
        }
        if (!clientId.equals(id)) {
            throw new Refusal(401, "invalid_client_id", "client_id " + id + " is not registered");
        }
    }

    private static boolean empty(String value) {
        return value == null || value.isEmpty();
    }

    private static Map<String, String> query(String rawQuery) throws IOException {
        Map<String, String> query = new HashMap<>();
        if (rawQuery != null) {
            for (String pair : rawQuery.split("&")) {
                String[] nameValue = pair.split("=", 2);
                query.put(URLDecoder.decode(nameValue[0], "UTF-8"),
                        nameValue.length > 1 ? URLDecoder.decode(nameValue[1], "UTF-8") : "");
            }
        }
        return query;
    }

    /** A JSON object of the given names and values: numbers as numbers, anything else as a string. */
    private static String json(Object... namesAndValues) {
        StringBuilder json = new StringBuilder("{");
        for (int i = 0; i < namesAndValues.length; i += 2) {
            Object value = namesAndValues[i + 1];
            json.append(i == 0 ? "" : ",").append(quote(namesAndValues[i].toString())).append(':')
                    .append(value instanceof Number ? value.toString() : quote(value.toString()));
        }
        return json.append('}').toString();
    }

    private static String quote(String text) {
        return '"' + text.replace("\\", "\\\\").replace("\"", "\\\"") + '"';
    }

    private static void send(HttpExchange exchange, int status, String json) throws IOException {
        byte[] body = json.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json;charset=UTF-8");
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
