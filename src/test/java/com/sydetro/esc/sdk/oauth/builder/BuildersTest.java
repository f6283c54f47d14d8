/*
 * Checks the refusals of the builders: OAuthServiceBuilder will not build a 1.0a service, and
 * OAuthConfigBuilder needs an API secret and a callback.
 */
package com.sydetro.esc.sdk.oauth.builder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import com.sydetro.esc.sdk.oauth.exceptions.OAuthException;
import com.sydetro.esc.sdk.oauth.model.OAuth20Config;
import org.junit.Test;

public class BuildersTest {

    @Test
    public void serviceBuilderRefusesOAuth10() {
        OAuth20Config config = new OAuth20Config("id", "secret", "https://app.test/cb", "https://idp.test/authorize",
                "https://idp.test/token");
        try {
            // fail() throws AssertionError, which the catch below does not take, so a build that
            // succeeds fails the test. The expected message is matched exactly as the builder
            // words it.
            new OAuthServiceBuilder(config).build10Service();
            fail();
        } catch (OAuthException e) {
            assertEquals("Api Type Is Validate", e.getMessage());
        }
    }

    @Test
    public void configBuilderRefusesMissingSecretAndCallback() {
        try {
            // Each block omits just one value, the secret here and the callback below, so each
            // message is tied to its own check.
            new OAuthConfigBuilder().apiKey("key").callback("https://app.test/cb").buildConfig();
            fail();
        } catch (IllegalArgumentException e) {
            assertEquals("Invalid OAuth apiSecret", e.getMessage());
        }
        try {
            new OAuthConfigBuilder().apiKey("key").apiSecret("secret").buildConfig();
            fail();
        } catch (IllegalArgumentException e) {
            assertEquals("Invalid OAuth callback", e.getMessage());
        }
    }
}
