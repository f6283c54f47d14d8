/*
 * Loads OAuth settings for each issuer from the classpath and serves lookups for one issuer. The
 * static block reads opconfig.properties, where each key names an issuer and each value is the
 * classpath path of that issuer's own properties file. It loads every such file into a static map
 * that all instances share. A constructor picks the entry keyed issuer.<code>, and the getters
 * read single keys from it. refresh rebuilds the shared map, which affects instances created
 * afterwards but not ones that already hold their Properties.
 */
package com.sydetro.esc.sdk.oauth.utils;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Properties;
import java.util.Set;

/**
 * Loads the per-issuer OAuth settings listed in opconfig.properties.
 */
public class OAuthConfigUtil {
    /**
     * The issuer's settings, taken from the shared map at construction; when no key matched this
     * is null and every getter throws NullPointerException.
     */
    private Properties oauthProperties;

    /**
     * Keys looked up inside each issuer's properties file.
     */
    public static final class CONFIG {
        public static final String BASE_URL = "config.base.url";
        public static final String AUTHORIZE_URL = "config.authorize.url";
        public static final String ACCESSTOKEN_URL = "config.accesstoken.url";
        public static final String API_USRES_USERINFO = "config.api.users.userinfo";

        public static final String AUTHORIZATION_CODE_CLIENTID = "config.authorization_code.client_id";
        public static final String AUTHORIZATION_CODE_CLIENTSECRET = "config.authorization_code.client_secret";
        public static final String AUTHORIZATION_CODE_REDIRECTURI = "config.authorization_code.redirect_uri";
        public static final String AUTHORIZATION_CODE_RESPONSE_TYPE = "config.authorization_code.responsetype";
        public static final String AUTHORIZATION_CODE_APPROVAL_PROMPT = "config.authorization_code.approvalprompt";
        public static final String AUTHORIZATION_CODE_GRANT_TYPE = "config.authorization_code.granttype";
    }

    public static final String IDP = "idp";

    private static final String DEFAULT_GRANT_TYPE = "authorization_code";
    private static final String OP_CONFIG = "opconfig.properties";
    /**
     * Keys must have the form issuer.<code> for the constructor to find an entry.
     */
    private static Map<String, Properties> map = new HashMap<String, Properties>();

    private String issuerCode;

    static {
        // FileNotFoundException is a kind of IOException; either one stops the loop, keeps the
        // issuers loaded so far and is only printed.
        try {
            Properties opMapping = new Properties();
            try (InputStream in = Thread.currentThread().getContextClassLoader()
                    .getResourceAsStream(OP_CONFIG)) {
                opMapping.load(in);
            }
            Set<Object> idpKeys = opMapping.keySet();
            Iterator<Object> iterator = idpKeys.iterator();
            while (iterator.hasNext()) {
                // The value for this key is the classpath resource path of the issuer's file.
                String idp = (String) iterator.next();
                Properties singleProperties = new Properties();
                try (InputStream in = Thread.currentThread()
                        .getContextClassLoader()
                        .getResourceAsStream(
                                opMapping.getProperty(idp))) {
                    singleProperties.load(in);
                }
                map.put(idp, singleProperties);
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public void refresh() {
        // Clearing first drops issuers removed from opconfig.properties; already created instances
        // keep their old Properties objects.
        map.clear();
        try {
            Properties opProperties = new Properties();
            try (InputStream in = Thread.currentThread().getContextClassLoader()
                    .getResourceAsStream(OP_CONFIG)) {
                opProperties.load(in);
            }
            Set<Object> idpKeys = opProperties.keySet();
            Iterator<Object> iterator = idpKeys.iterator();
            while (iterator.hasNext()) {
                String idp = (String) iterator.next();
                Properties singleProperties = new Properties();
                try (InputStream in = Thread.currentThread()
                        .getContextClassLoader()
                        .getResourceAsStream(opProperties.getProperty(idp))) {
                    singleProperties.load(in);
                }
                map.put(idp, singleProperties);
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public OAuthConfigUtil(String issuerCode) {
        // For code ecp the map key becomes issuer.ecp.
        this.issuerCode = String.format("issuer.%s", issuerCode);
        oauthProperties = map.get(this.issuerCode);
    }

	public String getGrantType() {
		String grantType = oauthProperties
				.getProperty(CONFIG.AUTHORIZATION_CODE_GRANT_TYPE);
		// A missing or empty grant type setting falls back to authorization_code.
		if (grantType == null || "".equals(grantType)) {
			grantType = DEFAULT_GRANT_TYPE;
		}
		return grantType;
	}

    public String getAuthorizeUrl() {
        return getValue(CONFIG.AUTHORIZE_URL);
    }

    public String getAccessTokenUrl() {
        return getValue(CONFIG.ACCESSTOKEN_URL);
    }

    public String getUserInfoUrl() {
        return getValue(CONFIG.API_USRES_USERINFO);
    }

    public String getClientId() {
        return getValue(CONFIG.AUTHORIZATION_CODE_CLIENTID);
    }

    public String getClientSecret() {
        return getValue(CONFIG.AUTHORIZATION_CODE_CLIENTSECRET);
    }

    public String getRedirectUri() {
        return getValue(CONFIG.AUTHORIZATION_CODE_REDIRECTURI);
    }

    /**
     * Returns null for a key that the issuer's file lacks.
     */
    public String getValue(String key) {
        return oauthProperties.getProperty(key);
    }

    /**
     * Running this still triggers the static loading above, because invoking main initializes the
     * class.
     */
    public static void main(String[] args) {
        String value = "ecp";
        System.out.println(value.hashCode());
    }
}
