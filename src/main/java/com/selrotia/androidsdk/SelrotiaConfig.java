/*
 * Holds the settings Selrotia reads: environment, push-token handling, flush interval,
 * registration job ID, logging switch and an optional endpoint override. Each shorter constructor
 * fills the values it omits from the DEFAULT_ constants and delegates down to the five-argument
 * one, which is the single place arguments are assigned to fields. The copy constructor reuses
 * that chain and then sets the two fields it cannot pass.
 */
package com.selrotia.androidsdk;

import androidx.annotation.NonNull;

import java.util.concurrent.TimeUnit;

/**
 * Fields are public and mutable. Selrotia.start clamps flushIntervalSeconds on the object passed in
 * to the range MIN_FLUSH_INTERVAL_SECONDS to MAX_FLUSH_INTERVAL_SECONDS, then works from its own
 * copy.
 */
public class SelrotiaConfig {
    static final SelrotiaEnvironment DEFAULT_ENVIRONMENT = SelrotiaEnvironment.PRODUCTION;
    static final int DEFAULT_FLUSH_INTERVAL_SECONDS = 60;
    static final boolean DEFAULT_COLLECT_TOKEN_WHEN_ANONYMOUS = false;
    static final boolean DEFAULT_MANAGE_PUSH_TOKENS = true;
    static final int DEFAULT_REGISTIRATION_INTENT_JOB_ID = 1983066681;

    static final int MIN_FLUSH_INTERVAL_SECONDS = 1;
    /**
     * One day is 86400 seconds, which fits in an int, so the cast loses nothing.
     */
    static final int MAX_FLUSH_INTERVAL_SECONDS = (int) TimeUnit.DAYS.toSeconds(1);

    @NonNull public SelrotiaEnvironment environment;
    /**
     * start clamps this value, for example 0 becomes 1 and 100000 becomes 86400, before Selrotia
     * takes its copy.
     */
    public int flushIntervalSeconds;
    public boolean managePushTokens;
    /**
     * When false, token add and remove events need a customer ID, and managePushTokens must also
     * be true.
     */
    public boolean collectTokenWhenAnonymous;
    public int tokenRegistrationServiceJobId;

    /**
     * start installs the Logcat sink when this is set and no instance exists yet.
     */
    public boolean enableLogging;
    /** Base URL of the events endpoint; when null the environment's endpoint is used. */
    public String apiEndpoint;

    /**
     * Production environment, token management on, 60-second flush, anonymous token collection
     * off.
     */
    public SelrotiaConfig() {
        this(DEFAULT_ENVIRONMENT);
    }

    public SelrotiaConfig(boolean managePushTokens, int flushIntervalSeconds, boolean collectTokenWhenAnonymous) {
        this(
                DEFAULT_ENVIRONMENT,
                managePushTokens,
                flushIntervalSeconds,
                collectTokenWhenAnonymous);
    }

    public SelrotiaConfig(@NonNull SelrotiaEnvironment environment) {
        this(
                environment,
                DEFAULT_MANAGE_PUSH_TOKENS,
                DEFAULT_FLUSH_INTERVAL_SECONDS,
                DEFAULT_COLLECT_TOKEN_WHEN_ANONYMOUS);
    }

    public SelrotiaConfig(@NonNull SelrotiaEnvironment environment, boolean managePushTokens, int flushIntervalSeconds, boolean collectTokenWhenAnonymous){
        this(environment, managePushTokens, flushIntervalSeconds, collectTokenWhenAnonymous, DEFAULT_REGISTIRATION_INTENT_JOB_ID);
    }

    public SelrotiaConfig(@NonNull SelrotiaEnvironment environment, boolean managePushTokens, int flushIntervalSeconds, boolean collectTokenWhenAnonymous, int tokenRegistrationServiceJobId) {
        this.environment = environment;
        this.managePushTokens = managePushTokens;
        this.flushIntervalSeconds = flushIntervalSeconds;
        this.collectTokenWhenAnonymous = collectTokenWhenAnonymous;
        this.tokenRegistrationServiceJobId = tokenRegistrationServiceJobId;
    }

    /**
     * Copies environment, token settings, flush interval, job ID, endpoint and the logging switch.
     */
    public SelrotiaConfig(@NonNull SelrotiaConfig config) {
        this(
                config.environment,
                config.managePushTokens,
                config.flushIntervalSeconds,
                config.collectTokenWhenAnonymous,
                config.tokenRegistrationServiceJobId);
        // These two fields are not constructor parameters, so they are copied after delegation.
        this.apiEndpoint = config.apiEndpoint;
        this.enableLogging = config.enableLogging;
    }
}
