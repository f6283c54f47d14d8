package com.sydetro.esc.sdk.oauth.services;

/**
 * Contract for all signature services
 */
public interface SignatureService {

	/**
	 * Returns the signature
	 * 
	 * @param baseString
	 *            url encoded base string
	 * @param apiSecret
	 *            api secret for your app
	 * @param tokenSecret
	 *            token secret
	 * @return signature
	 */
	public String getSignature(String baseString, String apiSecret,
			String tokenSecret);

	/**
	 * Returns the signature method name (for the Authorization header)
	 * 
	 * @return signature method name
	 */
	public String getSignatureMethod();
}
