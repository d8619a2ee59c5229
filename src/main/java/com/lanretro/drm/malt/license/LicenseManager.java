/*
 * Keeps one process-wide license record in step with a subscription server and counts its
 * remaining time down locally between syncs. syncLicense queues callers by thread id under the
 * object's monitor, runs the sync protocol outside that lock, and hands the result to
 * handleSyncResponse, which routes it to applySyncResponse or killLocalLicense. Both of those end
 * in updateLicenseState, which deducts elapsed time, recomputes attributes, notifies observers on
 * the main thread, refreshes SPOC registration, reschedules silent sync and rewrites license.dat.
 * A one-thread scheduled executor runs the daily local update, silent sync, observer notification
 * and connectivity-driven rescheduling, so those tasks run one at a time.
 */
package com.lanretro.drm.malt.license;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.SystemClock;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.lanretro.crypto.codec.CRC32;
import com.lanretro.crypto.codec.T8;
import com.lanretro.drm.malt.protocol.Protocol;
import com.lanretro.drm.malt.protocol.Response;
import com.lanretro.drm.malt.protocol.SubscriptionSyncProtocol;
import com.lanretro.spoc.SPOC;
import com.lanretro.symlog.SymLog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * This class is used to manage entitlement with the subscription server.
 */
public final class LicenseManager
{
	/**
	 * Created eagerly when the class loads, so the constructor's T8 setup runs before any instance
	 * member can be used.
	 */
	private static final LicenseManager instance = new LicenseManager();
	
	/**
	 * isInitialized tests only this field; syncLicense and dumpSchedulerState throw while it is
	 * still null.
	 */
	private Context context;
	/**
	 * Holds LAST_SYNC_START_TIME in epoch seconds, written by syncLicense and read by
	 * scheduleSilentSync.
	 */
	private SharedPreferences preferences;
	/**
	 * The live record, changed by the update methods under this object's monitor; getLicenseInfo
	 * returns a new LicenseInfo built from it rather than this reference.
	 */
	private LicenseInfo licenseInfo = new LicenseInfo();
	/**
	 * Source of the vendor, product and SKU values that applySyncResponse copies into licenseInfo;
	 * getLicenseWrapInfo returns this same reference.
	 */
	private LicenseWrapInfo licenseWrapInfo = new LicenseWrapInfo();

	/**
	 * Raw list of LicenseObserver; notification iterates it while locked on the list itself, so
	 * code that adds or removes observers needs that same lock to avoid concurrent modification.
	 */
	private final ArrayList observers = new ArrayList();

	// hold the current thread numbers waiting to perform a protocol operation
	private List /* <Long> */ protocolQueue = new LinkedList();

	/**
	 * Set only by the thread at the head of protocolQueue and cleared by releaseProtocol.
	 */
	private Protocol protocol;
	
	/**
	 * One worker thread, so scheduled tasks never run concurrently with each other and run in
	 * order of their due times.
	 */
	private final ScheduledThreadPoolExecutor executor = new ScheduledThreadPoolExecutor(1);
	/**
	 * Kept so scheduleLocalLicenseUpdate can cancel the previous daily task before scheduling a
	 * new one.
	 */
	private ScheduledFuture updateLocalLicenseFuture;
	/**
	 * Kept so scheduleSilentSync can cancel the old task; after an early return there, no silent
	 * sync remains scheduled.
	 */
	private ScheduledFuture silentSyncFuture;
	/**
	 * Non-null only while waiting for connectivity after a sync returned code 4.
	 */
	private NetworkConnectivityChangeReceiver connectivityReceiver = null;
	/**
	 * Non-null means registered; the same callback is registered for both the psn and tid ids.
	 */
	private SPOC.Callback spocCallback = null;
	
	/**
	 * There are several choices on the activation ticket to be provided during activation
	 */
	enum ActivateType { Key, ServiceTicket, ConnectToken };

	/**
	 * deduct the time since the last license write only on the first run
	 */
	private boolean initialRun = true;

	/**
	 * Uptime baseline for deductions in updateLicenseState; reset after each deduction and
	 * whenever fresh server values are applied.
	 */
	private long lastElapsedRealtime = SystemClock.elapsedRealtime();

	/**
	 * Private, so the static instance is the only one.
	 */
	private LicenseManager()
	{
		// set up the T8 parser, scrambler and CRC32 checksum
		T8.setDefaultParser("com.lanretro.crypto.t8.T8_StandardParser");
		T8.setDefaultScrambler("com.lanretro.crypto.t8.T8_StandardScrambler");
		T8.ChkAlgorithm.CRC32.setClass(CRC32.class.getName());
	}

	/**
	 * This class contains keys for encoding non-private data in shared preferences
	 */
	private static final class SharedPreferenceKeys
	{
		/**
		 * Stored value is epoch seconds, not milliseconds.
		 */
		private static final String LAST_SYNC_START_TIME = "LastSyncRunTime";
	}

	/**
	 * register spoc with the psn and tid
	 */
	private synchronized void registerSpoc()
	{
		// Requires a non-empty product serial; while a callback exists, repeated calls do nothing.
		if (this.spocCallback == null && !TextUtils.isEmpty(licenseInfo.getProductSerial()))
		{
			try
			{
				this.spocCallback = new SPOC.Callback()
				{
					@Override
					public void onBump(String entity, int channel, byte[] payload)
					{
						SymLog.v("LicenseManager", "Received spoc bump for entity: " + entity + ", channel: " + channel);
						// A push for either id triggers a full syncLicense, which blocks this
						// thread until it reaches the head of the protocol queue.
						syncLicense();
					}
				};
				SPOC.getInstance().register(spocCallback, getPsn(), 12);
				SPOC.getInstance().register(spocCallback, getTid(), 6);
				SymLog.v("LicenseManager", "Spoc register PSN: " + getPsn() + ", tid: " + getTid());
			}
			catch (IllegalStateException e)
			{
				SymLog.i("LicenseManager", "Spoc being registered before being initialized");
				// Cleared so a later registerSpoc call tries again once SPOC is ready.
				this.spocCallback = null;
			}
		}
	}

	/**
	 * unregister spoc with the psn and tid
	 */
	private synchronized void unregisterSpoc()
	{
		if (spocCallback != null)
		{
			SPOC.getInstance().unregister(spocCallback);
			SymLog.v("LicenseManager", "Spoc unregister");
			spocCallback = null;
		}
		// Registers again straight away with current values, so a product serial or transaction id
		// changed by a sync gets fresh ids.
		registerSpoc();
	}

	/**
	 * Get product serial number with a prefix
	 * @return The PSN with prefix
	 */
	private String getPsn()
	{
		// For example a serial of ABC123 gives "psn-ABC123".
		return "psn-" + licenseInfo.getProductSerial();
	}

	/**
	 * Get product transaction ID with a prefix
	 * @return The TID with prefix
	 */
	private String getTid()
	{
		return "tid-" + licenseInfo.getTransactionId();
	}

	/**
	 * This is a singleton
	 * 
	 * @return An instance of LicenseManager
	 */
	public static LicenseManager getInstance()
	{
		return instance;
	}
	
	/**
	 * Verify that the object is in state where it is usable. Note that this
	 * method is not thread safe and may be inconsistent at any time.
	 * 
	 * @return True if the object is initialized successfully
	 */
	public boolean isInitialized()
	{
		// Not synchronized, so another thread may see a stale value.
		return context != null;
	}
	
	/**
	 * Clear the protocol and let the next queued thread proceed
	 */
	private synchronized void releaseProtocol()
	{
		// Removes index 0 rather than this thread's id, so it must only be called by the thread
		// whose acquireProtocol returned true; notifyAll wakes every waiter and each rechecks
		// whether it is now the head.
		protocolQueue.remove(0);
		protocol = null;
		notifyAll();
	}

	/**
	 * Check it's busy in the {@link LicenseManager} class. If it's busy
	 * then it queues the thread and waits.
	 * Note: Any call to the method should be wrapped with a call to {@link releaseProtocol} to release the current protocol
	 *
	 * @return False if there was an error, true otherwise.
	 */
	private synchronized boolean acquireProtocol()
	{
		long threadId = Thread.currentThread().getId();
		protocolQueue.add(threadId);

		// A thread proceeds only when its id is at the head; wait() gives up the monitor so the
		// current holder can reach releaseProtocol.
		long waitingOnThreadId = (Long)protocolQueue.get(0);
		boolean proceedWithRequest = true;

		while (threadId != waitingOnThreadId)
		{
			try
			{
				// wait for clearing the in-use protocol
				wait();
			}
			catch (InterruptedException ex)
			{
				// A long argument cannot widen to int, so threadId autoboxes to Long and
				// remove(Object) drops this id instead of treating it as an index.
				proceedWithRequest = false;
				SymLog.w("LicenseManager", "waitForCurrentProtocol: " + ex.getMessage());

				// The wait call has failed, we remove the thread id from the
				// list
				protocolQueue.remove(threadId);
				break;
			}
			waitingOnThreadId = (Long)protocolQueue.get(0);
		}
		return proceedWithRequest;
	}

	/**
	 * Calculates the number of seconds to delay the sync.
	 * @param lastSyncRunTime
	 *        The last sync run time
	 * @param delay
	 *        The delay
	 * @return The computed number of seconds
	 */
	private long computeSyncDelay(long lastSyncRunTime, long delay)
	{
		// Adjusts the delay by time since the last run, e.g. last run at 1000, delay 86400, now
		// 50000 gives 1000 + 86400 - 50000 = 37400 s; a zero or future lastSyncRunTime leaves
		// delay unchanged, and anything under 5 becomes 5.
		long nowSeconds = System.currentTimeMillis() / 1000;
		
		if (lastSyncRunTime > 0 && nowSeconds > lastSyncRunTime)
		{
			delay = lastSyncRunTime + delay - nowSeconds;
		}
		
		if (delay < 5)
		{
			delay = 5;
		}
		
		return delay;
	}

	/**
	 * resets the timer used to perform silent sync.
	 * 
	 * @param silentSyncInitialDelayOverride
	 *        boolean indicating the computed initial delay must be overridden
	 *        
	 * Acquire Monitor Lock before updating silentSyncFuture Scheduled Future
	 */
	private synchronized void scheduleSilentSync(boolean silentSyncInitialDelayOverride)
	{
		// Cancelling first keeps at most one silent sync task, and purge drops the cancelled entry
		// from the executor queue.
		if (silentSyncFuture != null)
		{
			silentSyncFuture.cancel(true);
			executor.purge();
		}

		// Each check below returns with nothing scheduled, because the old task was already
		// cancelled above.
		if (!licenseInfo.isLicenseOption31())
		{
			SymLog.i(LicenseManager.class.getSimpleName(), "no silent sync: license validity is disabled");
			return;
		}

		if (!licenseInfo.isActivated())
		{
			SymLog.i(LicenseManager.class.getSimpleName(), "no silent sync: license has not been activated");
			return;
		}

		if (licenseInfo.isKilled())
		{
			SymLog.i(LicenseManager.class.getSimpleName(), "no silent sync: license is killed. Re-activate.");
			return;
		}
		long initialDelay = 0;
		long lastSyncRunTime = preferences.getLong(SharedPreferenceKeys.LAST_SYNC_START_TIME, 0);
		SymLog.d(LicenseManager.class.getSimpleName(), "lastSyncRunTime=" + lastSyncRunTime);
		// After its first run, silent sync repeats every 86400 s.
		long silentSyncFrequency = 24 * 60 * 60;

		long days = licenseInfo.getLicenseValidityRemainingDays();
		long sync = licenseInfo.getLicenseOption34();
		// Inside the early-sync window (remaining days at most option34), sync one day after the
		// last run; if never synced, 5 is passed, which lies far in the past, so the result clamps
		// to 5 s.
		if (days <= sync)
		{
			initialDelay = computeSyncDelay(lastSyncRunTime > 0 ? lastSyncRunTime : 5l, 24 * 60 * 60);
		}
		else
		{
			// Otherwise wait until the window opens, e.g. 2592000 s remaining with option34 = 7
			// gives 2592000 - 604800 = 1987200 s; lastSyncRunTime 0 leaves that value unadjusted.
			initialDelay = computeSyncDelay(0, licenseInfo.getLicenseValidityRemainingSeconds() - licenseInfo.getLicenseOption34() * 24 * 60 * 60);
		}
   	    SymLog.d(LicenseManager.class.getSimpleName(), "silent sync initialDelay=" + initialDelay + " frequency=" + silentSyncFrequency);
		
		// Set by updateLicenseState when a counter has just crossed zero, forcing a sync in 5 s.
		if (silentSyncInitialDelayOverride)
		{
			initialDelay = 5;
			SymLog.i(LicenseManager.class.getSimpleName(), "silentSyncInitialDelayOverride is set initialDelay=" + initialDelay);
		}

		if (initialDelay > 0)
		{
			// Fixed delay, so each next run counts from the end of the previous one.
			silentSyncFuture = executor.scheduleWithFixedDelay(new SilentSyncRunnable(), initialDelay, silentSyncFrequency, TimeUnit.SECONDS);
		}
	}
	
	private class SilentSyncRunnable implements Runnable
	{
		public void run()
		{
			SymLog.i(LicenseManager.class.getSimpleName(), "SilentSyncRunnable");
			// Skips the sync while the context is null, since syncLicense would throw.
			if (isInitialized())
			{
				syncLicense();
			}
		}
	}

	/**
	 * resets the timer used to perform local license update.
	 *
	 * Acquire Monitor Lock before updating updateLocalLicenseFuture Scheduled Future
	 */
	private synchronized void scheduleLocalLicenseUpdate(long localLicenseUpdateStartDelay)
	{
		long localLicenseUpdateFrequency = 24 * 60 * 60;
		if (updateLocalLicenseFuture != null)
		{
			updateLocalLicenseFuture.cancel(true);
			executor.purge();
		}
		
		// For example applySyncResponse passes 86400, so the next local countdown happens a day
		// after the sync.
		updateLocalLicenseFuture = executor.scheduleWithFixedDelay(new UpdateLocalLicenseRunnable(), localLicenseUpdateStartDelay, localLicenseUpdateFrequency, TimeUnit.SECONDS);
		SymLog.i(LicenseManager.class.getSimpleName(), "update local license initialDelay=" + localLicenseUpdateStartDelay + " frequency=" + localLicenseUpdateFrequency);
	}
	
	private class UpdateLocalLicenseRunnable implements Runnable
	{
		public void run()
		{
			SymLog.i(LicenseManager.class.getSimpleName(), "UpdateLocalLicenseRunnable");
			// updateLicenseState is synchronized, so this task waits while another thread holds
			// the monitor, for example during syncLicense's queue handling.
			updateLicenseState();
		}
	}
	
	private class CallObserverLicenseChangeRunnable implements Runnable
	{
		@Override
		public void run()
		{
			SymLog.d(LicenseManager.class.getSimpleName(), "CallObserverLicenseChangeRunnable");
			
			// Posts from the executor thread to the main looper, so observers are always called on
			// the main thread; needs a non-null context.
			Handler handler = new Handler(context.getMainLooper());
			handler.post(new Runnable()
			{
				public void run()
				{
					synchronized (observers)
					{
						for (Iterator it = observers.iterator(); it.hasNext();)
						{
							((LicenseObserver)it.next()).onLicenseChanged();
						}
					}
				}
			});
		}
	}

	/**
	 * Registers a receiver to listen to Network Connectivity broadcasts
	 */
	private void registerConnectivityReceiver()
	{
		try
		{
			final IntentFilter connectivityFilter = new IntentFilter();
			// Dropping any earlier receiver first keeps at most one registered.
			unregisterConnectivityReceiver();
			connectivityReceiver = new NetworkConnectivityChangeReceiver();
			connectivityFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
			// ContextCompat applies RECEIVER_NOT_EXPORTED on platform versions that support the
			// flag.
			ContextCompat.registerReceiver(this.context, connectivityReceiver, 
					new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION), ContextCompat.RECEIVER_NOT_EXPORTED);
		}
		catch (IllegalArgumentException iae)
		{
			// Failure is only logged, so syncLicense still returns its response.
			SymLog.w("LicenseManager", "Not able to register Receiver" + iae.getMessage());
		}
	}
	
	/**
	 * Reschedule the silent sync job after connectivity is established
	 */
	private class NetworkConnectivityChangeRunnable implements Runnable
	{
		@Override
		public void run()
		{
			SymLog.d(LicenseManager.class.getSimpleName(), "NetworkConnectivityChangeRunnable");
			// Recomputes the delay from stored preferences without the 5 s override.
			scheduleSilentSync(false);
		}
	}

	/**
	 * Unregister the receiver listener from network connectivity broadcasts
	 */
	private void unregisterConnectivityReceiver()
	{
		if (connectivityReceiver != null)
		{
			// Cleared after unregistering so a second call does nothing.
			this.context.unregisterReceiver(connectivityReceiver);
			connectivityReceiver = null;
		}
	}

	/**
	 * This method is called when license is expired and is killed.
	 */
	private void killLocalLicense(Response response)
	{
		SymLog.d(LicenseManager.class.getSimpleName(), "killLocalLicense");

		// Resets both time baselines so the updateLicenseState call below deducts almost nothing
		// from the values just set.
		lastElapsedRealtime = SystemClock.elapsedRealtime();
		licenseInfo.setLastWriteTime(System.currentTimeMillis());

		// no longer activated
		licenseInfo.getAttributes().clear();
		licenseInfo.getAttributes().add(LicenseInfo.Attributes.KILLED);

		// set new sas status values
		licenseInfo.mergeResponse(response);
		// Both counters restart at zero and then run negative in later updates.
		licenseInfo.setSubscriptionRemainingSeconds(0);
		licenseInfo.setLicenseValidityRemainingSeconds(0);
		updateLicenseState();
		// Restarts the daily local update a full day from now.
		scheduleLocalLicenseUpdate(24 * 60 * 60);
	}

	/**
	 * Checks the response, stores the corresponding attributes to license
	 * info object and resets the local license 
	 */
	private void applySyncResponse(Response response)
	{
		SymLog.i(LicenseManager.class.getSimpleName(), "onOkSasResponseOnSync");

		// Resetting the uptime baseline and last write time means the updateLicenseState call
		// below charges roughly zero seconds, even on a first run.
		lastElapsedRealtime = SystemClock.elapsedRealtime();
		licenseInfo.setLastWriteTime(System.currentTimeMillis());

		// set new activation attributes
		licenseInfo.getAttributes().clear();
		licenseInfo.getAttributes().add(LicenseInfo.Attributes.ACTIVE);

		// set keyed vendor, products and subscriptions values
		licenseInfo.setVendorId(licenseWrapInfo.getVendorId());
		licenseInfo.setProductId(licenseWrapInfo.getProductId());
		licenseInfo.setSku(licenseWrapInfo.getSku());
		licenseInfo.setSkuMedia(licenseWrapInfo.getSkuMedia());

		// set new sas status values
		licenseInfo.mergeResponse(response);

		long subscriptionRemainingDays = response.getDaysRemainingValue();
		SymLog.d(LicenseManager.class.getSimpleName(), "subscriptionRemainingDays=" + subscriptionRemainingDays);
		// For example 45 days gives 3888000 s.
		licenseInfo.setSubscriptionRemainingSeconds(subscriptionRemainingDays * 24 * 60 * 60);

		if (licenseInfo.isSubscriptionValidityEnabled())
		{
			// With subscription validity enabled the validity is capped by the subscription, e.g.
			// option32 = 30 and 45 days remaining gives 30 * 86400 = 2592000 s; otherwise it is
			// option32 days regardless.
			licenseInfo.setLicenseValidityRemainingSeconds(Math.min(licenseInfo.getLicenseOption32(), subscriptionRemainingDays) * 24 * 60 * 60);
		}
		else
		{
			licenseInfo.setLicenseValidityRemainingSeconds(licenseInfo.getLicenseOption32() * 24 * 60 * 60);		
		}

		SymLog.d(LicenseManager.class.getSimpleName(), "licenseValidityEnabled=" + licenseInfo.isLicenseOption31());
		SymLog.d(LicenseManager.class.getSimpleName(), "licenseValidityDaysAbsolute=" + licenseInfo.getLicenseOption32());
		SymLog.d(LicenseManager.class.getSimpleName(), "licenseValidityGraceDays=" + licenseInfo.getLicenseOption33());
		SymLog.d(LicenseManager.class.getSimpleName(), "licenseValidityEarlySyncDays=" + licenseInfo.getLicenseOption34());

		// find out if the psn or tid has changed
		unregisterSpoc();

		updateLicenseState();

		// reset the local license update timer
		scheduleLocalLicenseUpdate(24 * 60 * 60);
	}

	/**
	 * The response is parsed for the sas status attribute and decides if it is 
	 * a kill attribute. It saves the license with the killed status.
	 * The return code of the response is updated when the license is not
	 * activated or the status is neither successful nor a kill status.
	 */
	private synchronized void handleSyncResponse(Response response)
	{
		// Return codes set here change the same Response object that syncLicense returns to its
		// caller.
		if (!isActivated())
		{
			response.setReturnCode(6);
			return;
		}

		int sasStatus = response.getStatus();
		SymLog.d(LicenseManager.class.getSimpleName(), "sync returnCode=" + response.getReturnCode() + " sasStatus=" + sasStatus);

		// A protocol-level failure passes through unchanged and leaves the license untouched.
		if (response.getReturnCode() != 0)
		{
			return;
		}
		
		// Status 0 or 1 applies the new values, a listed kill status kills the license, and any
		// other status becomes return code 9 with the license unchanged.
		if (0 == sasStatus || 1 == sasStatus)
		{			
			applySyncResponse(response);
		}
		else if (isKillStatus(sasStatus))
		{
			killLocalLicense(response);
		}
		else
		{
			response.setReturnCode(9);
		}
	}

	/**
	 * This method checks the KILL statuses
	 * 
	 * @param sasStatus
	 *           The sas status
	 * @return True if status is killed
	 */
	private boolean isKillStatus(int sasStatus)
	{
		// Also used by updateLicenseState on the stored sas status, so a killed status keeps
		// forcing the killed path on later local updates.
		switch (sasStatus)
		{
			case 2048:
			case 2049:
			case 2050:
			case 6144:
			case 6146:
			case 10240:
			case 10241:
			case 10250:
			case 10251:
			case 10252:
			case 10253:
			case 12288:
			case 12289:
			case 12290:
			case 12291:
			case 12292:
			case 12293:
			case 12330:
			case 12331:
			case 14336:
			case 14337:
			case 14338:
			case 14339:
			case 14340:
				return true;
		}
		return false;
	}
	
	/**
	 * This method updates license details based on the elapsed time since
	 * the last update and marks the license as expired if necessary.
	 */
	private synchronized void updateLicenseState()
	{
		// Wall-clock now; stored as the new last write time at the end.
		long lastWriteTime = System.currentTimeMillis();
		long secondsToDeduct = 0;

		// if this is the first time running since powered on...
		if (initialRun)
		{
			// Only the first call in a process charges wall-clock time since the last write, e.g.
			// a record written 172800000 ms ago deducts 172800 s; a clock set backwards deducts
			// nothing.
			initialRun = false;
			
			// deduct seconds from lastWriteTime
			if (licenseInfo.getLastWriteTime() > 0 && lastWriteTime > licenseInfo.getLastWriteTime())
			{
				secondsToDeduct = (lastWriteTime - licenseInfo.getLastWriteTime()) / 1000;
				SymLog.i(LicenseManager.class.getSimpleName(), "secondsToDeduct(lastWriteTime)=" + secondsToDeduct);
			}
		}

		// deduct seconds from uptime
		secondsToDeduct += (SystemClock.elapsedRealtime() - lastElapsedRealtime) / 1000;
		// The logged total is that wall-clock amount plus uptime since lastElapsedRealtime, e.g.
		// 90500 ms adds 90 s, with fractions dropped by integer division.
		SymLog.i(LicenseManager.class.getSimpleName(), "secondsToDeduct(uptime)=" + secondsToDeduct);
		
		// diagnostics
		SymLog.i(LicenseManager.class.getSimpleName(), "secondsToDeduct(days)=" + secondsToDeduct / (60 * 60 * 24));
		SymLog.i(LicenseManager.class.getSimpleName(), "attributes(before)=" + licenseInfo.getAttributes());

		boolean silentSyncInitialDelayOverride = false;
		// Expire the license if necessary
		if (licenseInfo.isPostActivationGrace())
		{
			// In post-activation grace only the subscription counter runs down; once it reaches
			// zero days the license becomes EXPIRED.
			licenseInfo.setSubscriptionRemainingSeconds(licenseInfo.getSubscriptionRemainingSeconds() - secondsToDeduct);

			if (licenseInfo.getSubscriptionRemainingDays() <= 0)
			{
				SymLog.i(LicenseManager.class.getSimpleName(), "no more in post-activation grace");
				licenseInfo.getAttributes().remove(LicenseInfo.Attributes.ACTIVE);
				licenseInfo.getAttributes().remove(LicenseInfo.Attributes.POST_ACTIVATION_GRACE);
				licenseInfo.getAttributes().add(LicenseInfo.Attributes.EXPIRED);
			}
		}
		else if (licenseInfo.isActivated())
		{
			boolean killed = isKillStatus(licenseInfo.getSasStatus());
			boolean expired;

			// Expired means not killed, subscription validity enabled, and the subscription
			// counter either already at or below zero or crossing zero now, e.g. 100 s remaining
			// minus 300 s deducted.
			expired = !killed && licenseInfo.isSubscriptionValidityEnabled() && 
					(licenseInfo.getSubscriptionRemainingSeconds() <= 0 || (licenseInfo.getSubscriptionRemainingSeconds() > 0 &&  licenseInfo.getSubscriptionRemainingSeconds() - secondsToDeduct <= 0));

			SymLog.i(LicenseManager.class.getSimpleName(), "expired=" + expired + " killed=" + killed);
			
			if (killed || expired)
			{
				SymLog.i(LicenseManager.class.getSimpleName(), "expired");

				// if the license was about to expire, ensure silent sync occurs
				if (licenseInfo.isSubscriptionValidityEnabled() && 
					licenseInfo.getSubscriptionRemainingSeconds() > 0 &&
					licenseInfo.getSubscriptionRemainingSeconds() - secondsToDeduct <= 0)
				{
					// Only a crossing during this pass forces the 5 s silent sync; a counter that
					// was already at or below zero does not.
					SymLog.i(LicenseManager.class.getSimpleName(), "no more subscription remaining days, enable silentSyncInitialDelayOverride");
					silentSyncInitialDelayOverride = true;
				}

				// decrement numbers so statuses continue to expire during kill status
				licenseInfo.setSubscriptionRemainingSeconds(licenseInfo.getSubscriptionRemainingSeconds() - secondsToDeduct);
				licenseInfo.setLicenseValidityRemainingSeconds(licenseInfo.getLicenseValidityRemainingSeconds()
				                                               - secondsToDeduct);

				// post activation grace is off if suppressed
				long postActivationRemainingDaysInSec = 0;
				
				// Grace needs no suppress flag, subscription validity enabled, option20 above zero
				// and the ACTIVE attribute; the grace length adds option20 days to the possibly
				// negative remainder, e.g. -300 + 7 * 86400 = 604500 s.
				if (!licenseInfo.isSasSuppressSubexpireGrace() && licenseInfo.isSubscriptionValidityEnabled()
					&& licenseInfo.getLicenseOption20() > 0
					&& licenseInfo.isActive())
				{
					postActivationRemainingDaysInSec = licenseInfo.getSubscriptionRemainingSeconds() + (licenseInfo.getLicenseOption20() * 60 * 60 * 24);
				}
				
				SymLog.i(LicenseManager.class.getSimpleName(), "postActivationRemainingDaysInSec=" + postActivationRemainingDaysInSec);
				
				if (postActivationRemainingDaysInSec > 0)
				{
					SymLog.i(LicenseManager.class.getSimpleName(), "going into post-activation grace");
					licenseInfo.setSubscriptionRemainingSeconds(postActivationRemainingDaysInSec);
					licenseInfo.setLicenseValidityRemainingSeconds(0);
					licenseInfo.getAttributes().add(LicenseInfo.Attributes.POST_ACTIVATION_GRACE);
				}
				else
				{
					// When grace does not apply, ACTIVE is dropped and the license is marked
					// killed or expired to match the cause.
					licenseInfo.getAttributes().remove(LicenseInfo.Attributes.ACTIVE);
					licenseInfo.getAttributes().add(killed ? LicenseInfo.Attributes.KILLED : LicenseInfo.Attributes.EXPIRED);
				}
			}
			else
			{
				LicenseInfo tmpLicenseInfo = licenseInfo;
				// Crossing validity zero in this pass forces the 5 s silent sync.
				if (tmpLicenseInfo.getLicenseValidityRemainingSeconds() > 0 && 
						tmpLicenseInfo.getLicenseValidityRemainingSeconds() - secondsToDeduct <= 0) 
				{
					SymLog.i(LicenseManager.class.getSimpleName(), "no more validity remaining days, enable silentSyncInitialDelayOverride");
					silentSyncInitialDelayOverride = true;
				}

				licenseInfo.setSubscriptionRemainingSeconds(licenseInfo.getSubscriptionRemainingSeconds() - secondsToDeduct);
				licenseInfo.setLicenseValidityRemainingSeconds(licenseInfo.getLicenseValidityRemainingSeconds() - secondsToDeduct);
				// set new activation attributes
				licenseInfo.getAttributes().add(LicenseInfo.Attributes.ACTIVE);
				// Both validity flags are cleared and then recomputed below, so only the current
				// one remains.
				licenseInfo.getAttributes().remove(LicenseInfo.Attributes.VALIDITY_GRACE);
				licenseInfo.getAttributes().remove(LicenseInfo.Attributes.VALIDITY_EXPIRED);
				if (licenseInfo.isLicenseOption31())
				{
					long licenseValidityRemainingDays = licenseInfo.getLicenseValidityRemainingDays();
				    if (licenseValidityRemainingDays <= 0)
					{
					    // Days past expiry are compared with option33 grace days, e.g. -3 with
					    // option33 = 7 is grace, while -7 is expired because the test is strict.
					    if (licenseValidityRemainingDays * -1  < licenseInfo.getLicenseOption33())
						{
							// still in grace
							licenseInfo.getAttributes().add(LicenseInfo.Attributes.VALIDITY_GRACE);
						}
						else
						{
							// grace has expired
							licenseInfo.getAttributes().add(LicenseInfo.Attributes.VALIDITY_EXPIRED);
						}
					}
				}
			}
		}
		else
		{
			// When not activated, the subscription counter still runs down and validity stays at
			// zero.
			licenseInfo.setSubscriptionRemainingSeconds(licenseInfo.getSubscriptionRemainingSeconds() - secondsToDeduct);
			licenseInfo.setLicenseValidityRemainingSeconds(0);
		}

		// diagnostics
		SymLog.i(LicenseManager.class.getSimpleName(), "attributes(after)=" + licenseInfo.getAttributes());
		
		// New baseline, so the next call charges only uptime after this point.
		lastElapsedRealtime = SystemClock.elapsedRealtime();
		licenseInfo.setLastWriteTime(lastWriteTime);
		// Notify anyone who's interested in the changes
		executor.schedule(new CallObserverLicenseChangeRunnable(), 0, TimeUnit.SECONDS);
		
		// Runs after the attributes are final, because registerSpoc and scheduleSilentSync read
		// them.
		registerSpoc();
		scheduleSilentSync(silentSyncInitialDelayOverride);
		// Throws if the context is null, which also skips the write below.
		dumpSchedulerState();
		
		// Write the license
		if (!writeLicense())
		{
			// A write failure is only logged; the in-memory state stays updated.
			SymLog.e("LicenseManager", "error saving license");
		}
		licenseInfo.logDiagnostics("updateLocalLicense");
	}

	/**
	 * This writes the license details to a file
	 * 
	 * @return True if the license was written, false otherwise
	 */
	private boolean writeLicense()
	{
		// Reentrant, so callers that already hold the monitor can call this; overwrites
		// license.dat in the app files directory with the JSON in the platform default charset.
		synchronized (this)
		{
			// Generate the license file
			String json = LicenseInfo.toJson(licenseInfo);
			SymLog.i(LicenseManager.class.getSimpleName(), "licenseInfo=" + json);

			// Write our license info to the internal storage
			FileOutputStream fos = null;
			try
			{
				File licenseFilename = new File(context.getFilesDir(), "license.dat");
				fos = new FileOutputStream(licenseFilename);
				fos.write(json.getBytes());
				SymLog.i("LicenseManager", "wrote primary license successfully: " + licenseFilename.getAbsolutePath());
			}
			catch (IOException e)
			{
				SymLog.w("LicenseManager", "Exception writeLicense primary: " + e.getMessage());
				// The finally block still closes the stream before false is returned.
				return false;
			}
			finally
			{
				try
				{
					if (fos != null)
					{
						fos.close();
					}
				}
				catch (IOException ex)
				{
					SymLog.w("LicenseManager", "writeLicense: " + ex.getMessage());
				}
			}
			return true;
		}
	}

	/**
	 * Dump the scheduler state for diagnostics.
	 */
	public synchronized void dumpSchedulerState() 
	{		
		if (isInitialized())
		{
			SymLog.d(LicenseManager.class.getSimpleName(), "scheduledThreadPoolExecutor " + " active=" + executor.getActiveCount() + " queue=" + executor.getQueue().size() +
					" completed=" + executor.getCompletedTaskCount() + " task=" + executor.getTaskCount());
		
			if (updateLocalLicenseFuture != null)
			{
				SymLog.i(LicenseManager.class.getSimpleName(), "updateLocalLicenseScheduledFuture:" + updateLocalLicenseFuture.getDelay(TimeUnit.SECONDS));
			}
			if (silentSyncFuture != null)
			{
				SymLog.i("LicenseManager", "silentSyncScheduledFuture:" + silentSyncFuture.getDelay(TimeUnit.SECONDS));
			}

			for (Runnable task : executor.getQueue())
			{
				if (task != null)
				{
					// Entries in a ScheduledThreadPoolExecutor queue are its scheduled future
					// tasks, which is why the cast holds.
					SymLog.d(LicenseManager.class.getSimpleName(), task.toString() + ":" + ((ScheduledFuture)task).getDelay(TimeUnit.SECONDS));
				}
				else
				{
					SymLog.d(LicenseManager.class.getSimpleName(), "runnable is null");
				}
			}	
		}
		else
		{
			throw new RuntimeException("not initialized");
		}
	}
		
	/**
	 * This method can be called to get the LicenseInfo object.
	 * 
	 * @return A copy of the license info
	 */
	public synchronized LicenseInfo getLicenseInfo()
	{
		// Callers get a separate LicenseInfo object, not the live field.
		return new LicenseInfo(this.licenseInfo);
	}
	

	/**
	 * This method can be called to get the LicenseWrapInfo object.
	 * 
	 * @return The license wrap info
	 */
	public synchronized LicenseWrapInfo getLicenseWrapInfo()
	{
		// Returns the live object, so callers share it with this manager.
		return this.licenseWrapInfo;
	}
	
	/**
	 * This method is used to sync for latest subscription entitlements
	 * 
	 * @return Success or specific error response
	 */
	public Response syncLicense()
	{
		if (!isInitialized())
		{
			throw new RuntimeException("not initialized");
		}

		// The monitor is held only while taking a queue slot; the server request below runs
		// outside it, and the queue alone keeps syncs to one at a time.
		synchronized (this)
		{
			// Wait for our turn and prepare for protocol run
			if (!acquireProtocol())
			{
				Response result = new Response();
				// Code 2 is returned when the wait was interrupted; no slot is held, so nothing is
				// released.
				result.setReturnCode(2);
				return result;
			}

			if (!isActivated())
			{
				// Clear protocol status and let another request go
				releaseProtocol();

				Response result = new Response();
				// Code 6 is returned when not activated, after freeing the slot.
				result.setReturnCode(6);
				return result;
			}

			protocol = new SubscriptionSyncProtocol(context, licenseInfo.getEndPointId(), licenseInfo.getProductSerial());
		}

		SymLog.d(LicenseManager.class.getSimpleName(), "running sync protocol");
		Response syncResponse = protocol.requestFromServers();
		// Code 4 while LicenseUtil says to wait registers for connectivity and leaves the stored
		// sync time unchanged; any other outcome stores the current epoch seconds, taken after the
		// request has finished.
		if (4 == syncResponse.getReturnCode() && LicenseUtil.shouldWaitForConnectivity(context))
		{
			registerConnectivityReceiver();
		}
		else
		{  
			SharedPreferences.Editor editor = preferences.edit();
			editor.putLong(SharedPreferenceKeys.LAST_SYNC_START_TIME, System.currentTimeMillis() / 1000);
			editor.apply(); 
		}
		// May rewrite the return code to 6 or 9 before it is returned.
		handleSyncResponse(syncResponse);
			
		// Frees the queue head so the next waiting thread proceeds.
		releaseProtocol();
		return syncResponse;
	}

	/**
	 * Checks whether the license is activated.
	 * 
	 * @return The return true if currently activated, otherwise false
	 */
	private synchronized boolean isActivated()
	{
		return this.licenseInfo.isActivated();
	}

	/**
	 * reciever for Network Connectivity broadcasts used for scheduling
	 * silent sync job.
	 */
	private class NetworkConnectivityChangeReceiver extends BroadcastReceiver
	{
		@Override
		public void onReceive(Context context, Intent intent)
		{
			if (intent.getAction() == null)
			{
				SymLog.w(LicenseManager.class.getSimpleName(), "null action");
				return;
			}

			SymLog.d(LicenseManager.class.getSimpleName(), "received " + intent.getAction());

			if (intent.getAction().equalsIgnoreCase(ConnectivityManager.CONNECTIVITY_ACTION))
			{
				// Without network info, or while disconnected, the receiver stays registered for
				// the next broadcast.
				NetworkInfo networkInfo = intent.getParcelableExtra(ConnectivityManager.EXTRA_NETWORK_INFO);
				if (networkInfo == null)
				{
					SymLog.w(LicenseManager.class.getSimpleName(), "networkInfo is null");
				} 
				else if (!networkInfo.isConnected())
				{
   	    			SymLog.d(LicenseManager.class.getSimpleName(), "network not connected");
				}
				else
				{
					// Rescheduling runs on the executor thread, and the receiver is dropped so one
					// connected broadcast is enough.
					executor.schedule(new NetworkConnectivityChangeRunnable(), 0, TimeUnit.SECONDS);
					unregisterConnectivityReceiver();
				}
			}
		}
	}

}
