/*
 * Stand-in for the DC channel SDK (com.dc.sdk): the login-out collection data. No caller sets or
 * reads a field of it.
 */
package com.dc.sdk;

public class CollectionLoginoutBean {
}
