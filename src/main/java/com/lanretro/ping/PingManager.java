/*
 * Gives apps a process-wide entry point to the ping feature by turning calls into intents for
 * PingTaskService, which stores and sends the pings. register must come first, on the main thread.
 * It stores the application context every other method uses, hooks up the state monitor and
 * machine identifier, pushes the current MID, applies any config, and asks the service to retry
 * queued pings. The service later calls back to add or remove a runtime connectivity receiver.
 */
package com.lanretro.ping;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;

import com.lanretro.android.machineidentifier.MachineIdentifier;
import com.lanretro.android.machineidentifier.MidCallback;
import com.lanretro.maf.ce.MAFCEMonitor;
import com.lanretro.symlog.SymLog;

import java.util.HashMap;
import java.util.Map;

public final class PingManager implements MidCallback {

	/**
	 * Created eagerly, and the constructor is private, so getInstance always returns this one
	 * object.
	 */
	private static PingManager INSTANCE = new PingManager();

	/**
	 * Application context set by the first register call and never replaced afterwards. Null means
	 * not initialized, which setConfiguration and sendPing check under this object's lock.
	 */
	private Context context;

	/**
	 * Runtime connectivity receiver. It is non-null only while registered, so repeated register or
	 * unregister calls do nothing extra.
	 */
	private PingTaskReceiver receiver;

	private PingManager() {
	}

	public static PingManager getInstance() {
		return INSTANCE;
	}

	public synchronized void register(final Context context,
			final HashMap<String, String> config, final Class<?> mafState) {
		// Make sure context is not null
		if (context == null) {
			throw new PingContextException();
		}
		// Make sure context's thread is main thread.
		checkMainThread(context);

		// Keep the application context if it is not set yet.
		if (this.context == null) {
			this.context = context.getApplicationContext();
		}

		// Make sure mafState is not null.
		if (mafState == null) {
			throw new PingEngineException();
		}

		// register mafce monitor and MID.
		final PingMafceMonitorCallback mafceListener = new PingMafceMonitorCallback();
		MAFCEMonitor.getInstance().register(mafceListener, mafState);
		MachineIdentifier.init(context);
		// Sends the current MID right away through the same path the callback uses. A null MID is
		// still sent, and the service treats it as gone.
		onMidReceived(MachineIdentifier.getInstance().getMachineId());

		if (config != null) {
			setConfiguration(config);
		}

		// The service has no specific branch for this action, so it falls to the generic path.
		// There it stores nothing, sends queued pings if the non-urgent network and power
		// conditions hold, and switches the condition monitor on or off.
		this.context.startService(new Intent(this.context,
				PingTaskService.class)
				.setAction("sendPostponedTask"));

	}

	/**
	 * Copies each pair into the intent as a string extra. The service keeps only the
	 * ServerAddress, WifiOnly, DataRoamingAllowed and PowerThreshold keys under the maf.ping.
	 * prefix.
	 */
	public void setConfiguration(final HashMap<String, String> config) {
		synchronized (this) {
			if (context == null) {
				throw new PingNotInitializedException();
			}
		}
		checkMainThread(context);

		// Set configuration
		Intent intent = new Intent(context, PingTaskService.class);

		intent.setAction("maf.ping.setConfiguration");

		for (Map.Entry<String, String> entry : config.entrySet()) {
			intent.putExtra(entry.getKey(), entry.getValue());
		}

		context.startService(intent);
	}

	/**
	 * Queues one ping: data pairs travel as string extras next to the boolean urgent flag, which
	 * the service removes before storing. This method has no main-thread check, and it throws when
	 * not registered or when data is null or empty.
	 */
	public void sendPing(final HashMap<String, String> data,
			final boolean urgent) {
		synchronized (this) {
			if (context == null) {
				throw new PingNotInitializedException();
			}
		}
		// Make sure data is not null or empty.
		if (data == null || data.isEmpty()) {
			SymLog.logError("Ping", "aData is null or empty.");
			throw new PingDataException();
		}

		Intent intent = new Intent(context, PingTaskService.class).setAction("maf.ping.sendPing");
		intent.putExtra("maf.ping.isUrgent", urgent);

		for (Map.Entry<String, String> entry : data.entrySet()) {
			intent.putExtra(entry.getKey(), entry.getValue());
		}

		context.startService(intent);
	}

	private static void checkMainThread(final Context context) {
		// The caller is on the main thread only if its thread id equals that of the context's main
		// looper thread.
		final Thread mainThread = context.getMainLooper().getThread();
		final Thread currentThread = Thread.currentThread();
		// IS the thread is main thread?
		if (mainThread.getId() != currentThread.getId()) {
			throw new PingThreadException();
		}
	}

	@Override
    public void onMidReceived(final String mid) {
		if ( mid == null){
			SymLog.logDebug("Ping", "Mid is gone.");
		}
		SymLog.logVerbose("Ping", "Update mid.");
		final Intent intent = new Intent(context, PingTaskService.class);
		intent.setAction("updateMid");
		intent.putExtra("mid", mid);
		context.startService(intent);
	}

	/**
	 * Called by PingTaskService when pings remain and the network condition fails. The null check
	 * makes repeat calls register only one receiver.
	 */
	void registerNetworkDetector() {
		if(receiver == null){
			SymLog.logDebug("Ping", "registering network detector");
			receiver = new PingTaskReceiver();
			context.registerReceiver(receiver, new IntentFilter(
					ConnectivityManager.CONNECTIVITY_ACTION));
		}
	}
	
	/**
	 * Called when no pings remain; it unregisters and clears the field so a later register call
	 * can create a new receiver.
	 */
	void unregisterNetworkDetector() {
		if(receiver != null){
			SymLog.logDebug("Ping", "unregistering network detector");
			context.unregisterReceiver(receiver);
			receiver = null;
		}
	}
}
