/*
 * Empty public class with no fields and no methods of its own.
 */
package com.sydetro.esc;

public class Package {
}
