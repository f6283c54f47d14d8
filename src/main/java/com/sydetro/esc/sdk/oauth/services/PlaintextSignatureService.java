/*
 * Produces PLAINTEXT signatures, where the base string plays no part in the result: the signature
 * is the encoded api secret and the encoded token secret joined by an ampersand.
 */
package com.sydetro.esc.sdk.oauth.services;

import com.sydetro.esc.sdk.oauth.exceptions.OAuthSignatureException;
import com.sydetro.esc.sdk.oauth.utils.OAuthEncoder;
import com.sydetro.esc.sdk.oauth.utils.Preconditions;

public class PlaintextSignatureService implements SignatureService{

	private static final String METHOD = "PLAINTEXT";
	
	@Override
	public String getSignature(String baseString, String apiSecret, String tokenSecret) {
		try
		{
			Preconditions.checkEmptyString(apiSecret, "Api secret cant be null or empty string");
			return String.format("%s&%s", OAuthEncoder.encode(apiSecret), OAuthEncoder.encode(tokenSecret));
		}
		catch(Exception e)
		{
			// Any exception from the precondition check or the encoding is rethrown wrapped with
			// the base string.
			throw new OAuthSignatureException(baseString, e);
		}
	}

	@Override
	public String getSignatureMethod() {
		return METHOD;
	}
}
