package com.sydetro.esc.sdk.oauth.services;

/**
 * Contract for different Timestamp gathering strategies
 */
public interface TimestampService {

	/**
	 * Generate a unix timestamp
	 * 
	 * @return timestamp (in seconds)
	 */
	public String getTimestampInSeconds();

	/**
	 * @return random nonce
	 */
	public String getNonce();
}
