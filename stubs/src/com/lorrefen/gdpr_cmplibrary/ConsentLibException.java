// Stand-in for the consent library's ConsentLibException.
package com.lorrefen.gdpr_cmplibrary;

public class ConsentLibException extends Exception {
    public ConsentLibException(String message) {
        super(message);
    }
}
