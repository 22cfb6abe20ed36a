/*
 * Declares an empty class with no fields or methods.
 */
package com.app.publicc.rwanda.android.rsb.Utils;

public class ClientSSLSocketFactory {}
