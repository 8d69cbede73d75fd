package com.selrotia.androidsdk;

/** Thrown by the SDK for a bad setup or argument; callers treat it as logging-only. */
public class SelrotiaException extends Exception {
    public SelrotiaException(String message) {
        super(message);
    }
}
