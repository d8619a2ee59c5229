/*
 * Runs as a queued background service that stores ping payloads in a PingDatabase and posts them
 * over HTTP when network and battery rules allow. onHandleIntent sorts intents by action.
 * Configuration is written to default shared preferences, a MID update is cached in a static field
 * and written to the database, and a ping is encoded and saved. After a MID update or a saved
 * ping, and for any other non-configuration action, it tries to send every pending task. It then
 * enables or disables the connectivity receiver depending on what remains. The condition checks
 * and postRecord read the preferences that saveConfiguration writes.
 */
package com.lanretro.ping;

import android.app.IntentService;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.os.BatteryManager;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import com.lanretro.symlog.SymLog;
import com.lanretro.util.network.NetworkUtil;

import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class PingTaskService extends IntentService {
	/**
	 * Last MID received in this process, shared by every service instance. Tasks saved while it is
	 * null or empty carry that value, and postRecord does not post a task whose stored MID is
	 * empty.
	 */
	private static String mid;

	public PingTaskService() {
		super("Ping Task");
	}

	@Override
    protected void onHandleIntent(final Intent intent) {
        SymLog.logDebug("PingTaskService", "onHandleIntent()");
		// Check intent
		if (intent == null) {
			return;
		}
		// Distinquish intent type
		final String action = intent.getAction();
		if ("maf.ping.setConfiguration".equals(action)) {
			saveConfiguration(bundleToMap(intent.getExtras()));
		} else {
			// Store new MID
			if ("updateMid".equals(action)) {
				final String newMid = intent.getStringExtra("mid");
				mid = newMid;
				// If MID is gone
				if (TextUtils.isEmpty(newMid)) {
					return;
				}
				storeMid(newMid);
			}

			// If network or power condition is needed to be evaluated
			boolean urgent = intent.getBooleanExtra("maf.ping.isUrgent", false);
			// For flushing tasks
			if ("maf.ping.flush".equals(action)) {
				urgent = true;
			} else// For saving new tasks
			if ("maf.ping.sendPing".equals(action)) {
				final Bundle bundle = intent.getExtras();
				if (bundle == null) {
					return;
				}
				// The flag is read again from the bundle and removed, so it is not stored as part
				// of the ping payload.
				urgent = bundle.getBoolean("maf.ping.isUrgent", false);
				bundle.remove("maf.ping.isUrgent");
				savePingTask(bundleToMap(bundle));
			}

			// Check network and hardware condition before posting data
			sendPendingPings(urgent);

			// Check whether has pending records
			if (getPendingCount() == 0) {
				disableConditionMonitor();
			} else {
				enableConditionMonitor(urgent);
			}
		}
	}

	/**
	 * Only String values survive, because Bundle.getString returns null for other types. Such keys
	 * are logged and dropped, and a null bundle gives an empty map.
	 */
	private HashMap<String, String> bundleToMap(final Bundle bundle) {
		// Convert bundle to HashMap
		final HashMap<String, String> params = new HashMap<String, String>();
		if (bundle != null) {
			String value;
			for (final String key : bundle.keySet()) {
				value = bundle.getString(key);
				if (value != null) {
					params.put(key, value);
				} else {
					SymLog.logError("PingTaskService", "Ignore invalid key: "
							+ key);
				}
			}
		}
		return params;
	}

	private void storeMid(final String newMid) {
		final PingDatabase database = new PingDatabase(this);
		final int updated = database.updateMid(newMid);
		SymLog.logDebug("PingTaskService", "Updated rows (mid):" + updated);
	}

	/**
	 * Maps the four incoming keys to stored preference names, and absent keys keep their old
	 * value. parseBoolean gives false for anything but a case-insensitive "true". An unparsable
	 * threshold makes parseFloat throw before apply, so none of this call's settings are saved.
	 */
	private void saveConfiguration(final HashMap<String, String> config) {
		// Save configuration to SharePreference for post to server
		final SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(
				this).edit();
		String key = "maf.ping.ServerAddress";
		if (config.containsKey(key)) {
			editor.putString("Ping_ServerUrl", config.get(key));
		}

		key = "maf.ping.WifiOnly";
		if (config.containsKey(key)) {
			editor.putBoolean("Ping_WifiOnly",
					Boolean.parseBoolean(config.get(key)));
		}

		key = "maf.ping.DataRoamingAllowed";
		if (config.containsKey(key)) {
			editor.putBoolean("Ping_RoamingAllowed",
					Boolean.parseBoolean(config.get(key)));
		}

		key = "maf.ping.PowerThreshold";
		if (config.containsKey(key)) {
			editor.putFloat("Ping_BatteryThreshold",
					Float.parseFloat(config.get(key)));
		}

		editor.apply();
	}

	/**
	 * Tasks are tried in the order getTasks returns them, and the conditions are checked again
	 * before each post. The first unmet condition stops the loop. A failed post leaves its row for
	 * a later attempt, and only a successful one deletes it.
	 */
	private void sendPendingPings(final boolean urgent) {
		final PingDatabase database = new PingDatabase(this);
		final List<PingTask> tasks = database.getTasks();
		for (final PingTask task : tasks) {
			if (!isNetworkConditionMet(urgent)
					|| !isPowerConditionMet(urgent)) {
				SymLog.logDebug("PingTaskService",
						"Network or power condition was not satisfied. Urgent: "
								+ urgent);
				break;
			}
			// Delete submitted task after being sent
			if (postRecord(task)) {
				deleteRows(task.id);
			}
		}
	}

	/**
	 * Enables the manifest-declared PingTaskReceiver. The runtime detector is registered too, but
	 * only when the network check fails at this moment.
	 */
	private void enableConditionMonitor(final boolean urgent) {

		SymLog.logDebug("PingTaskService", "enableConditionMonitor()");

		// Enable receiver
		final ComponentName receiver = new ComponentName(this,
				PingTaskReceiver.class);
		final PackageManager pm = this.getPackageManager();
		pm.setComponentEnabledSetting(receiver,
				PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
				PackageManager.DONT_KILL_APP);

		if (!isNetworkConditionMet(urgent)) {
			PingManager.getInstance().registerNetworkDetector();
		}
	}

	/**
	 * Turns off both the manifest receiver and the runtime detector, so no connectivity change
	 * wakes the service while the queue is empty.
	 */
	private void disableConditionMonitor() {
		SymLog.logDebug("PingTaskService", "disableConditionMonitor()");

		// Disable receiver
		final ComponentName receiver = new ComponentName(this,
				PingTaskReceiver.class);
		final PackageManager pm = this.getPackageManager();
		pm.setComponentEnabledSetting(receiver,
				PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
				PackageManager.DONT_KILL_APP);

		PingManager.getInstance().unregisterNetworkDetector();
	}

	/**
	 * Urgent mode needs only a connection. Otherwise, with WifiOnly off, roaming is passed as true
	 * unless RoamingAllowed is set, so the defaults give isConnectionAvailable(this, true). With
	 * WifiOnly on, the active network must be Wi-Fi.
	 */
	private boolean isNetworkConditionMet(final boolean urgent) {
		boolean result = true;
		final SharedPreferences sharedPrf = PreferenceManager
				.getDefaultSharedPreferences(this);
		if (urgent) {
			result = NetworkUtil.isConnected(this);
		} else {
			if (!sharedPrf
					.getBoolean("Ping_WifiOnly",
							false)) {
				boolean roaming = true;
				if (sharedPrf.getBoolean("Ping_RoamingAllowed",
						false)) {
					roaming = false;
				}
				result = NetworkUtil.isConnectionAvailable(this, roaming);
			} else {
				result = NetworkUtil.isConnected(this)
						&& (NetworkUtil.getNetworkType(this) == ConnectivityManager.TYPE_WIFI);
			}
		}

		SymLog.logDebug("PingTaskService",
				"Network condition satisfied: " + result);
		return result;
	}

	private boolean isPowerConditionMet(final boolean urgent) {
		final SharedPreferences sharedPrf = PreferenceManager
				.getDefaultSharedPreferences(this);
		// With the default threshold of 15, a level of 12 on a scale of 100 gives 12.0, which is
		// below 15, so a non-urgent send waits.
		final boolean result = urgent
				|| (getBatteryLevel(this) >= sharedPrf.getFloat(
						"Ping_BatteryThreshold",
						15.0F));
		SymLog.logDebug("PingTaskService", "Power condition satisfied: " + result);
		return result;
	}

	/**
	 * Returns the current battery level in percentage. If any errors occur
	 * while fetching it, returns 50.
	 *
	 * @param context Application context
	 * @return Battery level in percentage
	 */
	private static float getBatteryLevel(final Context context) {
		float batteryPct = 50;

		final IntentFilter ifilter = new IntentFilter(
				Intent.ACTION_BATTERY_CHANGED);
		// Passing a null receiver only reads the sticky battery broadcast and registers nothing.
		final Intent batteryStatus = context.registerReceiver(null, ifilter);

		if (batteryStatus != null) {
			final int level = batteryStatus.getIntExtra(
					BatteryManager.EXTRA_LEVEL, -1);
			final int scale = batteryStatus.getIntExtra(
					BatteryManager.EXTRA_SCALE, -1);

			// Error checking
			if (level != -1 && scale != -1) {
				// For example, level 45 on scale 50 gives 90.0. If either extra is missing, the
				// default of 50 stays.
				batteryPct = (level / (float) scale) * 100;
				SymLog.logDebug("PingTaskService", "Battery level is "
						+ batteryPct);
			}
		}
		return batteryPct;
	}

	private int getPendingCount() {
		final PingDatabase database = new PingDatabase(this);
		return database.countTasks();
	}

	private void savePingTask(final HashMap<String, String> data) {
		String values;
		try {
			values = encodeParams(data);
		} catch (final UnsupportedEncodingException e) {
			throw new IllegalArgumentException(e);
		}
		PingDatabase database = new PingDatabase(this);
		// A return of -1 counts as not inserted and is only logged. The task is stored with
		// whatever static MID is cached at this moment.
		final boolean inserted = database.insertTask(values, mid) != -1;
		SymLog.logDebug("PingTaskService", "A ping task saved. " + inserted);
	}

	private void deleteRows(final int startID) {
		PingDatabase database = new PingDatabase(this);
		// Deletes the row identified by the sent task's id from getTasks.
		database.deleteTask(startID);
	}

	private boolean postRecord(final PingTask pingTask) {
		boolean success = false;
		// Empty MID
		if (TextUtils.isEmpty(pingTask.mid)) {
			SymLog.logDebug("PingTaskService",
					"Mid is null. Ping data not sent :" + pingTask.content);
			return false;
		}

		final SharedPreferences sharedPrf = PreferenceManager
				.getDefaultSharedPreferences(getApplicationContext());
		// The server address comes from saveConfiguration's stored value, or the built-in default
		// when none was set.
		String result = sharedPrf.getString("Ping_ServerUrl",
				"http://stats.example/n/p");
		HttpURLConnection connection = null;
		try {
			final URL url = new URL(result);
			connection = (HttpURLConnection) url.openConnection();
			connection.setRequestMethod("POST");
			connection.setDoOutput(true);
			connection.setUseCaches(false);
			connection.setConnectTimeout(30000);
			connection.setReadTimeout(30000);
			connection.setRequestProperty("content-type",
					"application/x-www-form-urlencoded; charset=utf-8");

			// Format MID String data
			result = "MID" + "="
					+ URLEncoder.encode(pingTask.mid, "UTF-8") + "&"
					+ pingTask.content;

			SymLog.logDebug("PingTaskService", "data to send: " + result + " to: "
					+ url);

			final OutputStreamWriter outputStreamWriter = new OutputStreamWriter(
					connection.getOutputStream(), "UTF-8");
			outputStreamWriter.write(result);
			// The writer is closed before getResponseCode so the body is flushed and sent first.
			outputStreamWriter.close();

			final int responseCode = connection.getResponseCode();
			// Only status 200 counts as sent. Any other status, a bad address or an I/O error
			// leaves the task queued.
			if (responseCode == HttpURLConnection.HTTP_OK) {
				success = true;
			} else {
				SymLog.logDebug("PingTaskService", "Error Status Code:"
						+ responseCode);
			}
		} catch (final MalformedURLException e) {
			SymLog.logError("PingTaskService",
					"sendHttpRequest: MalformedURLException : ", e);
		} catch (final IOException e) {
			SymLog.logError("PingTaskService",
					"sendHttpRequest: IOException : ", e);
		} finally {
			if (connection != null) {
				connection.disconnect();
			}
		}
		return success;
	}

	private String encodeParams(final HashMap<String, String> params)
			throws UnsupportedEncodingException {
		final StringBuilder builder = new StringBuilder();
		int i = 0;
		// HashMap iteration order decides the order of the pairs. i counts only the pairs written,
		// so '&' appears only between them; for example, {a="1 2", mid="x", b="c"} may give
		// a=1+2&b=c.
		for (final Map.Entry<String, String> param : params.entrySet()) {
			final String name = param.getKey();
			// Ignore MID
			if (name.equalsIgnoreCase("MID")) {
				continue;
			}

			// Set symbol
			if (i++ != 0) {
				builder.append('&');
			}

			builder.append(URLEncoder.encode(name, "UTF-8")).append('=')
					.append(URLEncoder.encode(param.getValue(), "UTF-8"));
		}
		return builder.toString();
	}
}
