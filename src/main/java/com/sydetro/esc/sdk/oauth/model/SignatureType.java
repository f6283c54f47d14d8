package com.sydetro.esc.sdk.oauth.model;

/**
 * Where the OAuth signature is placed in a request: the Authorization header or the query string.
 */
public enum SignatureType {
	/**
	 * OAuthorization header type signature
	 */
	Header,
	/**
	 * Signature appended to the querysring
	 */
	QueryString
}
