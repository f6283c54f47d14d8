/*
 * Enumerates four HTTP request methods, one constant per method name.
 */
package com.sydetro.esc.sdk.oauth.model;

public enum Verb {
	GET,POST,PUT,DELETE;
}
