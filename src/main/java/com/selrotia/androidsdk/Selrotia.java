package com.selrotia.androidsdk;

import static com.selrotia.androidsdk.SelrotiaPushEvent.Action.ADD;
import static com.selrotia.androidsdk.SelrotiaPushEvent.Action.REMOVE;
import static com.selrotia.androidsdk.SelrotiaPushEvent.PushFields.INCOMING_METADATA;


import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.Volley;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.firebase.FirebaseApp;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.messaging.RemoteMessage;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import java.util.UUID;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

import logging.SdkLog;
import logging.LogcatSink;

/**
 * Process-wide SDK singleton. Events are turned into JSON and queued in the request store; the
 * HTTP flusher sends them later. Customer ID, advertising ID and vuid are mirrored in UserSettings
 * so they survive restarts.
 */
public class Selrotia {
  private static Selrotia INSTANCE;

  static final String ENDPOINT_SUFFIX = "events";

  @NonNull private final String trackerId;
  @NonNull private final String applicationId;
  private String customerId;
  private String advertisingId;
  private String vuid;

  @NonNull private final SelrotiaConfig config;
  @NonNull private final UserSettings preferences;
  @NonNull private final RequestStore requestStore;
  @NonNull private final HttpRequestFlusher httpRequestFlusher;

  private Selrotia(
          @NonNull Context context,
          @NonNull String trackerId,
          @NonNull String applicationId,
          @NonNull SelrotiaConfig config,
          @NonNull UserSettings preferences) {
    this.trackerId = trackerId;
    this.applicationId = applicationId;
    // Works from a copy, so later changes to the caller's config object do not affect this
    // instance.
    this.config = new SelrotiaConfig(config);
    this.preferences = preferences;
    this.requestStore = new RequestStore(new RequestStoreSQLiteHelper(context));

    this.customerId = preferences.getCustomerId();
    this.advertisingId = preferences.getAdvertisingId();
    this.vuid = preferences.getVuid();
    // A missing vuid means none has been stored yet. regenerateVuid creates one and persists it.
    if (vuid == null) {
      regenerateVuid();
    }

    this.httpRequestFlusher =
            new HttpRequestFlusher(
                    requestStore,
                    new HttpHelper(Volley.newRequestQueue(context.getApplicationContext(), new HurlStack()), this),
                    this);
  }

  private static boolean checkPlayServices(@NonNull Context context, GoogleApiChecker checker) {
    return checker.arePlayServicesAvailable(context);
  }

  /**
   * Get the Selrotia instance. Selrotia must already be started in order to use this method.
   *
   * @return Selrotia instance.
   * @throws SelrotiaException When Selrotia has not been started.
   */
  @NonNull
  public static synchronized Selrotia getInstance() throws SelrotiaException {
    if (INSTANCE == null) {
      throw new SelrotiaException("Selrotia not started");
    }
    return INSTANCE;
  }

  /**
   * Start the SDK.
   *
   * @param context Context of the application.
   * @param privateKey Tracker ID.
   * @param appId A string identifying your android application.
   * @param config Selrotia SDK configuration object we can use to alter environment and other settings.
   * @throws SelrotiaException failure if Google Play services is missing, if the setup was malformed,
   *     or if you have already called start.
   * @return Selrotia instance that can be used after this call
   */
  @NonNull
  public static synchronized Selrotia start(
          @NonNull Context context,
          @NonNull String privateKey,
          @NonNull String appId,
          @NonNull SelrotiaConfig config)
          throws SelrotiaException {
    // Logging is installed only on the first start. A repeated call still fails in the overload
    // below.
    if (INSTANCE == null) {
      if (config.enableLogging) SdkLog.install(new LogcatSink());
    }
    return start(
            context,
            privateKey,
            appId,
            config,
            SharedPreferencesManager.getInstance(context),
            new GoogleApiCheckerImpl());
  }

  @NonNull
  public static synchronized Selrotia start(
          Context context,
          String privateKey,
          String appId,
          SelrotiaConfig config,
          @NonNull UserSettings preferences)
          throws SelrotiaException {
    return start(context, privateKey, appId, config, preferences, new GoogleApiCheckerImpl());
  }

  @NonNull
  public static synchronized Selrotia start(
          Context context,
          String privateKey,
          String appId,
          SelrotiaConfig config,
          @NonNull UserSettings preferences,
          @NonNull GoogleApiChecker googleApiChecker)
          throws SelrotiaException {
    // Only one live instance is allowed; stop clears it so start can be called again.
    if (INSTANCE != null) {
      throw new SelrotiaException("Selrotia has already been started");
    }
    SdkLog.log.info("starting Selrotia");
    if (context == null) {
      throw new SelrotiaException("empty context provided");
    } else if (privateKey == null || privateKey.isEmpty()) {
      throw new SelrotiaException("empty tracker ID provided");
    } else if (appId == null || appId.isEmpty()) {
      throw new SelrotiaException("empty application ID provided");
    } else if (config == null) {
      throw new SelrotiaException("missing configuration");
    } else if (config.flushIntervalSeconds < SelrotiaConfig.MIN_FLUSH_INTERVAL_SECONDS) {
      SdkLog.log.warn("flush interval must be at least 1 second");
      config.flushIntervalSeconds = SelrotiaConfig.MIN_FLUSH_INTERVAL_SECONDS;
    } else if (config.flushIntervalSeconds > SelrotiaConfig.MAX_FLUSH_INTERVAL_SECONDS) {
      SdkLog.log.warn("flush interval must be no greater than 1 day");
      config.flushIntervalSeconds = SelrotiaConfig.MAX_FLUSH_INTERVAL_SECONDS;
    }
    Selrotia selrotia = new Selrotia(context, privateKey, appId, config, preferences);

    // make sure the installation id file exists
    try {
      // Called only to create the installation ID file; the returned ID is not used here.
      InstallationId.id(context);
    } catch (IOException e) {
      throw new SelrotiaException("failed to get installation id");
    }
    // Stored IDs are reconciled before the flusher starts draining the queue.
    selrotia.updateCustomerAfterStartup();

    selrotia.httpRequestFlusher.start(Executors.newScheduledThreadPool(1));

    // Assigned before the Play Services check. If that check throws, this instance stays
    // registered and its flusher keeps running.
    INSTANCE = selrotia;

    if (!checkPlayServices(context, googleApiChecker)) {
      throw new SelrotiaException("Google Play Services Unavailable");
    }

    // FCM registration is reached only when Play Services is available.
    SdkLog.log.debug("starting registration intent service to register with FCM");
    SelrotiaRegistrationIntentService.handleTokenRegistration(context);

    return INSTANCE;
  }

  // for testing only
  public Selrotia(
          @NonNull String trackerId,
          @NonNull String applicationId,
          String customerId,
          String advertisingId,
          @NonNull UserSettings preferences,
          @NonNull RequestStore requestStore,
          @NonNull HttpRequestFlusher httpRequestFlusher,
          String vuid) {
    this.trackerId = trackerId;
    this.applicationId = applicationId;
    this.config = new SelrotiaConfig(SelrotiaEnvironment.TEST);
    this.preferences = preferences;
    this.customerId = customerId;
    this.advertisingId = advertisingId;
    this.requestStore = requestStore;
    this.httpRequestFlusher = httpRequestFlusher;
    this.vuid = vuid;
  }

  /**
   * Replaces the singleton without stopping the previous instance's flusher.
   */
  public static synchronized void setSelrotiaInstance(Selrotia instance){
    INSTANCE = instance;
  }

  /**
   * In the TEST environment the task runs at once on the calling thread, which keeps tests
   * deterministic. Otherwise each call creates its own Timer thread.
   */
  private void scheduleTimer(@NonNull TimerTask task, long delayInMillis) {
    if (config.environment == SelrotiaEnvironment.TEST) {
      task.run();
    } else {
      new Timer().schedule(task, delayInMillis);
    }
  }

  /** Stop the SDK. */
  public synchronized void stop(@NonNull Context context) {
    // Stopping the flusher leaves queued requests in the store; the next start picks them up.
    httpRequestFlusher.stop();

    Intent mServiceIntent = new Intent(context, SelrotiaRegistrationIntentService.class);
    context.stopService(mServiceIntent);

    INSTANCE = null;
  }

  /**
   * Send an event to Selrotia.
   *
   * @param event {@link SelrotiaEvent} object that you'd like to send to Selrotia.
   * @throws SelrotiaException Failed to send an event. This is a logging-only exception.
   */
  public void sendEvent(@NonNull SelrotiaEvent event) throws SelrotiaException {
    if (event == null) {
      throw new SelrotiaException("empty event");
    }

    sendEventInternal(event);
  }

  public void sendAddAdvertisingIdEvent(String advertisingId) {
    if (advertisingId != null) {
      sendEventInternal(
              new SelrotiaAdvertisingIdManagement(
                      SelrotiaAdvertisingIdManagement.Action.ADD, advertisingId));
    }
  }

  /**
   * Token events go out only when push tokens are managed and either anonymous collection is
   * enabled or a customer is known. A null token is ignored.
   */
  public void sendAddTokenEvent(String token) {
    if (this.getConfig().managePushTokens
            && token != null
            && (this.getConfig().collectTokenWhenAnonymous || customerId != null)) {
      SdkLog.log.debug("sending add token event %s", token);
      SelrotiaEvent e = new SelrotiaPushEvent(ADD, applicationId, token);
      e.customerId(customerId);
      sendEventInternal(e);
    }
  }

  public void sendTimezoneEvent() {
    sendEventInternal(new SelrotiaCustomersDimension());
  }

  public void sendRemoveAdvertisingIdEvent() {
    if (advertisingId != null) {
      sendEventInternal(
              new SelrotiaAdvertisingIdManagement(
                      SelrotiaAdvertisingIdManagement.Action.REMOVE, advertisingId));
    }
  }

  public void sendRemoveTokenEvent(String token) {
    this.sendRemoveTokenEvent(token, this.applicationId);
  }

  /**
   * The explicit app ID lets a token be removed under a previous application ID.
   */
  public void sendRemoveTokenEvent(String token, @NonNull String applicationId) {
    if (this.getConfig().managePushTokens
            && token != null
            && (this.getConfig().collectTokenWhenAnonymous || customerId != null)) {
      SdkLog.log.debug(
              "sending remove token event (customer ID: %s, token: %s, app ID: %s)",
              customerId, token, applicationId);
      SelrotiaEvent e = new SelrotiaPushEvent(REMOVE, applicationId, token);
      e.customerId(customerId);
      sendEventInternal(e);
    }
  }

  /**
   * Mutates the event. Platform, SDK version, timestamp, app ID and vuid are always overwritten.
   * The timestamp is in whole seconds, so 12345678 ms becomes "12345".
   */
  public JSONObject buildJSONEvent(@NonNull SelrotiaEvent event) {
    // ensure event has global required fields
    event.platform("android");
    event.mobileSdkVersion("4.0.0");
    event.timestamp(String.valueOf(System.currentTimeMillis() / 1000));
    event.appID(this.applicationId);

    // An event that already set a customer ID keeps it, even when that value differs from the
    // current one.
    if(!event.containsField(SelrotiaEvent.EventField.CUSTOMER_ID)){
      event.customerId(this.customerId);
    }

    event.vuid(this.vuid);

    // build the JSON
    JSONObject json = new JSONObject();
    try {
      json.put("type", event.eventType());
      json.put("data", new JSONObject(event.getFields()));
    } catch (JSONException e) {
      e.printStackTrace();
    }

    return json;
  }

  @NonNull
  public String getFullEndpoint() {
    // For TEST the base endpoint is empty, so this yields just "events".
    String base = getConfig().apiEndpoint;
    return (base != null ? base : getConfig().environment.getApiEndpoint()) + ENDPOINT_SUFFIX;
  }

  public void sendAddToCart(String productId, int quantity) {
    sendEventInternal(SelrotiaProductEvent.createAddToCart(productId, quantity));
  }

  public void sendDetail(String productId) {
    sendEventInternal(SelrotiaProductEvent.createDetail(productId));
  }

  public void sendRemoveFromCart(String productId, int quantity) {
    sendEventInternal(SelrotiaProductEvent.createRemoveFromCart(productId, quantity));
  }

  public void regenerateVuid() {
    SdkLog.log.debug("Regenerating vuid, was %s", this.vuid);
    this.vuid = UUID.randomUUID().toString();
    SdkLog.log.debug("New vuid is %s", this.vuid);
    this.preferences.setVuid(vuid);
  }

  /**
   * Nothing is sent here. The request is persisted and left for HttpRequestFlusher.
   */
  public void sendEventInternal(@NonNull SelrotiaEvent event) {
    JSONObject json = buildJSONEvent(event);
    SdkLog.log.debug("sending event: %s", json);
    requestStore.saveRequest(getFullEndpoint(), json.toString());
  }

  /**
   * Explicitly anonymize this Customer, as if no {@link #setCustomerId} had happened prior, or if
   * the previous Customer had disappeared completely.
   *
   * <p>All transmitted data after this call will be anonymous until a new customer is identified
   * via {@link #setCustomerId} or logged in.
   */
  public synchronized void anonymize() {
    // Also runs when already anonymous, because a null ID never counts as unchanged.
    setCustomerIdInternal(null);
  }

  /**
   * Track when a push notification is opened. This makes a call to track a "push_open" event with
   * the data that was passed along in the Bundle.
   *
   * @param bundle Bundle containing information about a push notification
   * @throws SelrotiaException Failed to send log a valid event. This is a logging-only exception.
   */
  public synchronized void pushOpened(@NonNull Bundle bundle) throws SelrotiaException {
    if (bundle == null) {
      throw new SelrotiaException("empty bundle");
    }

    // Bundle.getString returns null when the key holds a non-String value, hence the second check.
    if (!bundle.containsKey(INCOMING_METADATA.getKey())) {
      SdkLog.log.debug(
              "not sending open for notification that is missing %s", INCOMING_METADATA);
      return;
    }
    String extra = bundle.getString(INCOMING_METADATA.getKey());
    if (extra == null) {
      SdkLog.log.warn(
              "not sending open for notification with null or wrongly typed push_metadata");
      return;
    }

    SdkLog.log.info("sending push open event");
    sendEventInternal(new SelrotiaPushEvent(extra));
  }

  /**
   * Set the customer ID associated with a customer in an account. This is often called right after
   * {@link #start(Context, String, String, SelrotiaConfig)} on subsequent app startups where you
   * already know who your logged in Customer is.
   *
   * <p>All future Selrotia data will be sent to this Customer. If Customers are being swapped, don't
   * forget about {@link #anonymize()}.
   *
   * <p>This call links the current push token and anonymous token together.
   *
   * @param customerId Your customer's ID.
   * @throws SelrotiaException Failed to send log a valid event. This is a logging-only exception.
   */
  public synchronized void setCustomerId(@NonNull String customerId) throws SelrotiaException {
    if (customerId == null) {
      throw new SelrotiaException("empty customer id");
    }
    setCustomerIdInternal(customerId);
  }

  /**
   * Order matters. Token and advertising ID are removed under the old customer, the ID is
   * switched, and then they are re-added under the new customer.
   */
  private synchronized void setCustomerIdInternal(String customerId) {
    String tok = this.preferences.getRegisteredToken();

    String oldId = this.customerId;
    // Setting the same non-null ID does nothing. No events are sent and the vuid is kept.
    if (customerId != null && customerId.equals(oldId)) {
      SdkLog.log.debug("setting customer ID to %s is a no-op; it's already set", customerId);
      return;
    }
    // before setting customer ID, log remove token event
    sendRemoveTokenEvent(tok);
    sendRemoveAdvertisingIdEvent();
    // reset customer ID
    this.customerId = customerId;
    // The vuid is kept only when going from anonymous to a known customer, which links earlier
    // anonymous activity. Leaving a customer, or anonymizing, starts a new vuid.
    if ((oldId != null) || (customerId == null)) {
      regenerateVuid();
    }
    // added token event
    sendAddTokenEvent(tok);
    sendAddAdvertisingIdEvent(advertisingId);
    sendTimezoneEvent();

    // update saved customer ID
    preferences.setCustomerId(customerId);
  }

  public String getVuid() {
    return this.vuid;
  }

  @NonNull
  public String getTrackerId() {
    return trackerId;
  }

  /**
   * Track when a push notification is opened. This makes a call to track a "push_open" event with
   * the data that was passed along in the Bundle.
   *
   * @param remoteMessage RemoteMessage containing information about a push notification
   * @throws SelrotiaException Failed to send log a valid event. This is a logging-only exception.
   */
  public synchronized void pushOpened(@NonNull RemoteMessage remoteMessage) throws SelrotiaException {
    if (remoteMessage == null) {
      throw new SelrotiaException("empty remote message");
    }

    Map<String, String> data = remoteMessage.getData();
    if (!data.containsKey(INCOMING_METADATA.getKey())) {
      SdkLog.log.debug(
              "not sending open for notification that is missing %s", INCOMING_METADATA.getKey());
      return;
    }
    String extra = data.get(INCOMING_METADATA.getKey());
    if (extra == null) {
      SdkLog.log.warn(
              "not sending open for notification with null or wrongly typed push_metadata");
      return;
    }

    SdkLog.log.info("sending push open event");
    // Goes through sendEvent, unlike the Bundle overload; both end in sendEventInternal.
    sendEvent(new SelrotiaPushEvent(extra));
  }

  /**
   * Set the advertising ID to associate with the customer. This is often called right after {@link
   * #start(Context, String, String, SelrotiaConfig)} if the user isn't logged in yet.
   *
   * <p>All future Selrotia data will be sent to this advertising ID.
   *
   * <p>This call links the current push token and advertising ID together.
   *
   * @param advertisingId Your device's advertising ID.
   */
  public synchronized void setAdvertisingId(String advertisingId) {
    // The field is updated only at the end, so sendRemoveAdvertisingIdEvent still removes the old
    // ID.
    String oldId = this.advertisingId;
    if (advertisingId == null) {
      // signal removal of a no-longer-valid advertising ID
      if (oldId != null) {
        SdkLog.log.debug("removing advertising ID %s from local storage", oldId);
        sendRemoveAdvertisingIdEvent();
      }
    } else if (!advertisingId.equals(oldId)) {
      SdkLog.log.debug("storing advertising ID %s in local storage", advertisingId);
      sendRemoveAdvertisingIdEvent();
      sendAddAdvertisingIdEvent(advertisingId);
    } else {
      SdkLog.log.debug("setting advertising ID to %s is a no-op; it's already set", advertisingId);
    }

    this.advertisingId = advertisingId;
    preferences.setAdvertisingId(advertisingId);
  }

  public String getAdvertisingId() {
    return this.advertisingId;
  }

  /**
   * @return Configuration used to create this SDK
   * @see SelrotiaConfig
   */
  @NonNull
  public SelrotiaConfig getConfig() {
    return this.config;
  }

  /** If a customerId had been set via setCustomerId, it is returned. Otherwise, returns null. */
  public String getCustomerId() {
    return this.customerId;
  }

  @NonNull
  public UserSettings getPreferences() {
    return preferences;
  }

  /**
   * If the app ID stored from the last run differs, the registered token is removed under the old
   * app ID before the new one is saved.
   */
  public void updateCustomerAfterStartup() {
    String oldApiKey = preferences.getApplicationId();
    if (oldApiKey != null && !oldApiKey.equals(this.applicationId)) {
      SdkLog.log.warn("app ID changed: %s to %s", oldApiKey, this.applicationId);
      sendRemoveTokenEvent(preferences.getRegisteredToken(), oldApiKey);
    }

    // change the stored application ID
    preferences.setApplicationId(this.applicationId);

    // send the stored token and advertising ID after a delay
    scheduleTimer(
            new TimerTask() {
              @Override
              public void run() {
                // The token and advertising ID are read when the task runs, not when it is
                // scheduled.
                synchronized (Selrotia.this) {
                  String token = preferences.getRegisteredToken();
                  sendAddTokenEvent(token);
                  sendAddAdvertisingIdEvent(advertisingId);
                }
              }
            },
            TimeUnit.SECONDS.toMillis(5));
  }

  public FirebaseInstanceId getInstanceID() {
    return FirebaseInstanceId.getInstance(FirebaseApp.getInstance());
  }

  public interface GoogleApiChecker {
    boolean arePlayServicesAvailable(Context context);
  }

  /**
   * Per-installation UUID kept in a file under the app's files directory. It is created on first
   * use and read back afterwards. Synchronized so two callers cannot both create it.
   */
  public static class InstallationId {
    static final String INSTALLATION_FILE_NAME = "SELROTIA_ANDROID_SDK";

    @NonNull
    public static synchronized String id(@NonNull Context context) throws IOException {
      File installation = new File(context.getFilesDir(), INSTALLATION_FILE_NAME);
      if (installation.exists()) {
        return readInstallationFile(installation);
      }

      return writeInstallationFile(installation);
    }

    @NonNull
    private static String readInstallationFile(@NonNull File installation) throws IOException {
      RandomAccessFile accessFile = new RandomAccessFile(installation, "r");
      try {
        // Reads the whole file and decodes it with the platform default charset. A UUID string is
        // plain ASCII.
        byte[] bytes = new byte[(int) accessFile.length()];
        accessFile.readFully(bytes);
        return new String(bytes);
      } finally {
        try {
          accessFile.close();
        } catch (IOException e) {
          SdkLog.log.error(e, "Couldn't close file!");
        }
      }
    }

    @NonNull
    private static String writeInstallationFile(@NonNull File file) throws IOException {
      FileOutputStream fileOutputStream = new FileOutputStream(file);
      try {
        String id = UUID.randomUUID().toString();
        fileOutputStream.write(id.getBytes());
        return id;
      } finally {
        try {
          fileOutputStream.close();
        } catch (IOException e) {
          SdkLog.log.error(e, "Couldn't close file!");
        }
      }
    }
  }

  public static class GoogleApiCheckerImpl implements GoogleApiChecker {
    private GoogleApiCheckerImpl() {}

    @Override
    public boolean arePlayServicesAvailable(Context context) {
      // Only SUCCESS counts as available.
      return GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context, GoogleApiAvailability.GOOGLE_PLAY_SERVICES_VERSION_CODE) == ConnectionResult.SUCCESS;
    }
  }
}
