/*
 * Lists the two authentication steps, with server connection declared before login.
 */
package com.welsavo.app.ui.screens.auth;

public enum AuthStep {
    SERVER_CONNECTION,
    LOGIN;
}
