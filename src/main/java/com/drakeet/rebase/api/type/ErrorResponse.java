/*
 * Carries a numeric error code and a message string.
 */
package com.drakeet.rebase.api.type;

public class ErrorResponse {
    public int errorCode;
    public String message;
}
