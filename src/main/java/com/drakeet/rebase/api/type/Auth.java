/*
 * Wraps a single token string built from a prefix and a raw token.
 */
package com.drakeet.rebase.api.type;

public class Auth {
    public String token;

    public Auth(String prefix, String token) {
        this.token = prefix + token;
    }
}
