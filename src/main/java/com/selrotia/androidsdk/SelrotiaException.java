package com.selrotia.androidsdk;

/** Thrown by the events SDK when it is used before start, started twice or given empty input. */
public class SelrotiaException extends Exception {
    public SelrotiaException(String message) {
        super(message);
    }
}
