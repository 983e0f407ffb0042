// Stand-in for the Yieldlove SDK's exception.
package com.yieldlove.adIntegration.exceptions;

public class YieldloveException extends Exception {
    public YieldloveException(String message) {
        super(message);
    }
}
