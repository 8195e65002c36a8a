/*
 * Holds a username and password pair.
 */
package com.drakeet.rebase.api.type;

public class Login {

    public String username;
    public String password;
}
