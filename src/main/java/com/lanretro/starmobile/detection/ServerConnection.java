/*
 * Hands out one process-wide HTTP connection wrapper for the telemetry server, taking its URL,
 * timeouts and headers from TelemetryConfig preferences. getConnection caches the instance in a
 * static field and rebuilds it only when the configured server_url no longer matches the cached
 * URL, so a changed preference takes effect on the next call. Timeouts are read from preferences
 * on every call rather than stored.
 */
package com.lanretro.starmobile.detection;

import android.content.Context;

import com.lanretro.starmobile.common.StarLog;
import com.lanretro.starmobile.common.network.HttpResponses;
import com.lanretro.starmobile.common.network.UrlConnectionWrapper;

import java.net.MalformedURLException;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Specific connection implementation to the telemetry server.
 *
 */
public final class ServerConnection extends HttpResponses {
  /**
   * Guarded by the class lock that getConnection holds.
   */
  private static UrlConnectionWrapper sharedConnection = null;

  /**
   * This comes from the call that created the cached instance; later calls with another Context
   * reuse it unless the URL changes.
   */
  private final Context context;

  private static final Map<String, String> defaultHeaders = new HashMap<>();

  static {
    defaultHeaders.put("X-Symantec-KeepAlive", "true");
    defaultHeaders.put("connection", "keep-alive");
    defaultHeaders.put("keep-alive", "300");
  }

  private ServerConnection(Context context, String serverUrl) throws MalformedURLException {
    super(serverUrl);
    this.context = context;
  }

  /**
   * Get shared connection wrapper instance, class objects are not expected to hold on a
   * connection object for a long time since it could change anytime.
   */
  public static synchronized UrlConnectionWrapper getConnection(Context context)
      throws MalformedURLException {
    String serverUrlString = TelemetryConfig.getInstance(context).getPreferences().getString(
        "server_url", "https://telemetry-server.example/incident-mbl/1");
    // Matching is exact string equality, so any textual difference in the URL builds a new
    // wrapper.
    if (sharedConnection == null || !sharedConnection.getUrl().equals(serverUrlString)) {
      StarLog.debug("create a new UrlConnectionWrapperImpl: %s", serverUrlString);
      sharedConnection = new ServerConnection(context, serverUrlString);
    }
    return sharedConnection;
  }

  @Override
  public Map<String, String> getHeaders() {
    // The map is filled once in the static block; callers get a read-only view.
    return Collections.unmodifiableMap(defaultHeaders);
  }

  @Override
  public int getConnectTimeout() {
    TelemetryConfig config = TelemetryConfig.getInstance(context);
    // Defaults to 10000 ms when the preference is absent.
    return config.getPreferences().getInt("connection_timeout_ms", 10000);
  }

  @Override
  public int getReadTimeout() {
    TelemetryConfig config = TelemetryConfig.getInstance(context);
    return config.getPreferences().getInt("socket_timeout_ms", 10000);
  }
}
