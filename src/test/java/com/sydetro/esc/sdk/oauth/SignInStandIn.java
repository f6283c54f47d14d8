/*
 * A JUnit class rule that starts stubs/SignInServer.java as a child JVM with this class's own
 * account. before waits until the server's port accepts connections, and after stops the process.
 * config builds an OAuth20Config from the same "ecp" settings the server reads, so the client and
 * the server agree on the client id, secret, redirect and endpoints.
 */
package com.sydetro.esc.sdk.oauth;

import com.sydetro.esc.sdk.oauth.model.OAuth20Config;
import com.sydetro.esc.sdk.oauth.utils.OAuthConfigUtil;
import java.io.File;
import java.net.InetAddress;
import java.net.Socket;
import java.net.URL;
import org.junit.rules.ExternalResource;

/**
 * Starts the sign-in stand-in of stubs/ for a test class, with its own account, and stops it after.
 */
public class SignInStandIn extends ExternalResource {

    public static final String USERNAME = "tester";
    /**
     * The "@" and the space make the password grant prove that body parameters are encoded and
     * decoded.
     */
    public static final String PASSWORD = "p@ss word";
    public static final OAuthConfigUtil SETTINGS = new OAuthConfigUtil("ecp");
    private Process process;

    public static OAuth20Config config() {
        return new OAuth20Config(SETTINGS.getClientId(), SETTINGS.getClientSecret(), SETTINGS.getRedirectUri(),
                SETTINGS.getAuthorizeUrl(), SETTINGS.getAccessTokenUrl());
    }

    @Override
    protected void before() throws Exception {
        // Runs the same Java installation as the tests. Launching a .java source file directly
        // needs the single-file source launcher.
        String java = System.getProperty("java.home") + File.separator + "bin" + File.separator + "java";
        // The path is relative, so the tests must run from the project root. inheritIO sends the
        // server's output to the test log.
        process = new ProcessBuilder(java, "stubs/SignInServer.java", USERNAME, PASSWORD).inheritIO().start();
        // The server binds the port of the authorize URL, so the rule polls that same port.
        int port = new URL(SETTINGS.getAuthorizeUrl()).getPort();
        // Tries to connect every 100 ms for up to 30 seconds. The loop also stops as soon as the
        // process exits, for example when the port is taken. A successful connection means the
        // server is listening.
        for (long deadline = System.currentTimeMillis() + 30000; process.isAlive(); Thread.sleep(100)) {
            try (Socket socket = new Socket(InetAddress.getLoopbackAddress(), port)) {
                return;
            } catch (Exception notYet) {
                if (System.currentTimeMillis() > deadline) {
                    break;
                }
            }
        }
        // The process is stopped before the rule gives up, so a half-started server does not
        // outlive the test class.
        after();
        throw new IllegalStateException("The sign-in stand-in did not start on port " + port);
    }

    @Override
    protected void after() {
        process.destroy();
        try {
            // Waiting for the process to exit frees the port before the next test class's rule
            // starts its own server.
            process.waitFor();
        } catch (InterruptedException e) {
            // Restores the interrupt flag that waitFor cleared when it threw.
            Thread.currentThread().interrupt();
        }
    }
}
