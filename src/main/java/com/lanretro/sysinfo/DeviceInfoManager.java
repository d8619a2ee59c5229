/*
 * Singleton entry point that builds the device monitors and runs collections over them. initialize
 * must be called from the main thread before collectValuesAsync or removeListener. It sets up the
 * connectivity and WiFi receivers, adds the fixed list of monitors and can also register a module
 * with MAFCEMonitor. collectValuesAsync checks its arguments and starts a CollectTask over a
 * read-only view of the monitors. removeListener detaches a callback from every monitor. The
 * public methods are synchronized on the instance.
 */
package com.lanretro.sysinfo;

import android.content.Context;

import com.lanretro.maf.ce.MAFCEMonitor;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Entry/main class of the System Info API
 *
 */
public class DeviceInfoManager
{

    // Enforce singleton pattern
    private DeviceInfoManager()
    {
        // There are no other constructors
    }

    /**
     * Created eagerly when the class loads, so getInstance needs no locking.
     */
    private static final DeviceInfoManager instance = new DeviceInfoManager();
    private boolean initialized = false;
    private Context context;
    /**
     * Filled only by initialize, and CollectTask reads it through the unmodifiable view.
     */
    private final List<DeviceMonitor> monitors = new ArrayList<DeviceMonitor>();

    public static DeviceInfoManager getInstance()
    {
        return instance;
    }

    /**
     * Initialise the manager and its monitors. Must be called from the main thread.
     *
     * @param aContext      The application's context
     * @param blockingClass If not null, a module is registered with
     *                      {@link MAFCEMonitor} for this class
     */
    public synchronized void initialize(Context aContext, Class<?> blockingClass)
    {
        // Later calls return at once, whatever their arguments, even a null context or a call from
        // a worker thread.
        if (initialized)
        {
            return;
        }

        // The null check runs before isMainThread, which needs the context to find the main
        // looper.
        if (aContext == null)
        {
            throw new SystemInfoError("aContext can't be null.");
        }
        if (!isMainThread(aContext))
        {
            throw new SystemInfoException("Can only be called from main thread");
        }

        context = aContext;

        // Initialise low-level components needed by monitors
        ConnectivityMonitor.getInstance().init(context);
        WifiStateReceiver.getInstance().init(context);

        // Each monitor gets namespace parts and key alternatives, from which DeviceMonitor builds
        // its regexes. "maf\\.si" is escaped so the first level matches the literal "maf.si", and
        // keys like "VERSION\\.SDK_INT" escape their dots for the same reason. An interest key
        // thus looks like "maf.si.android.os.Build.MODEL", while "maf.si.android.os" names the
        // whole group.
        monitors.add(new BuildInfoAttribute(
                new String[] { "maf\\.si", "android", "os", "Build" },
                new String[] { "UNKNOWN", "BOARD", "BOOTLOADER", "BRAND", "CPU_ABI", "CPU_ABI2", "DEVICE", "DISPLAY",
                        "FINGERPRINT", "HARDWARE", "HOST", "ID", "MANUFACTURER", "MODEL", "MANUFACTURER\\.MODEL", "PRODUCT",
                        "TAGS", "TIME", "TYPE", "USER", "VERSION\\.CODENAME", "VERSION\\.INCREMENTAL", "VERSION\\.RELEASE",
                        "VERSION\\.SDK_INT", "VERSION\\.SDK", "RADIO", "SERIAL", "RadioVersion" }));

        monitors.add(new SerialNumberSource(
                new String[] { "maf\\.si", "android", "os", "SystemProperties" },
                new String[] { "ril.serialnumber" }));

        monitors.add(new LocaleMonitor(context,
                new String[] { "maf\\.si", "Context", "Resources", "Configuration", "locale" },
                new String[] { "Country", "Language", "ISO3Language", "ISO3Country" }));

        monitors.add(new CountryAttribute(context,
                new String[] { "maf\\.si", "SymUtil", "Country" },
                new String[] { "CountryName" }));

        monitors.add(new InetAddressAttribute(context,
                new String[] { "maf\\.si", "java", "net", "InetAddress" },
                new String[] { "HostAddress" }));

        monitors.add(new LocaleAttribute(
                new String[] { "maf\\.si", "java", "util", "Locale", "Default" },
                new String[] { "Country", "Language", "ISO3Language", "ISO3Country" }));

        monitors.add(new TelephonyInfo(context,
                new String[] { "maf\\.si", "Context", "SystemService", "TelephonyService" },
                new String[] { "Operator", "OperatorName", "DeviceId" }));

        monitors.add(new NetworkTypeAttribute(context,
                new String[] { "maf\\.si", "device", "connectivity" },
                new String[] { "NetworkType" }));

        monitors.add(new WifiMacAttribute(context,
                new String[] { "maf\\.si", "Context", "SystemService", "WifiService", "ConnectionInfo" },
                new String[] { "MacAddress" }));

        monitors.add(new MarketVersionAttribute(context,
                new String[] { "maf\\.si", "android", "market", "version" },
                new String[] { "MarketVersion" }));

        monitors.add(new MemorySizeAttribute(
                new String[] { "maf\\.si", "device", "memory", "size" },
                new String[] { "DeviceMemorySize" }));

        monitors.add(new EncryptionStatusAttribute(context,
                new String[] { "maf\\.si", "device", "encryption", "status" },
                new String[] { "DeviceEncryptionStatus" }));

        monitors.add(new RootedAttribute(
                new String[] { "maf\\.si", "android", "os", "rooted" },
                new String[] { "OsRooted" }));

        if (blockingClass != null)
        {
            // Register as a module for Interceptions (synchronous data collection)
            MAFCEMonitor.getInstance().register(new SystemInfoModule(), blockingClass);
        }
        // Set only after every step has succeeded, so a throw above leaves collectValuesAsync
        // rejecting calls.
        initialized = true;
    }

    /**
     * Retrieves the list of values asynchronously using an <code>AsyncTask</code> and
     * passes them to the supplied callback.
     *
     * @param aCallback  A callback that would receive the result
     * @param aInterests The list of interests ( or namespaces ) the caller is interested in.
     */
    public synchronized void collectValuesAsync(InfoCallback aCallback,
            List<String> aInterests)
    {
        // The checks run in this order: initialization, thread, callback, then a non-empty
        // interest list. The first one that fails decides which exception type is thrown.
        if (!initialized)
        {
            throw new SystemInfoFailure("Not initialized");
        }
        if (!isMainThread(context))
        {
            throw new SystemInfoException("Can only be called from main thread");
        }

        if (aCallback == null)
        {
            throw new SystemInfoError("aCallback is null");
        }

        if ((aInterests == null) || aInterests.isEmpty())
        {
            throw new SystemInfoError("aInterests is null or empty");
        }

        // A new task is created for each call, so each call runs its own collection and delivery.
        new CollectTask(this, aCallback, aInterests, getMonitors()).execute();
    }

    public synchronized void removeListener(InfoCallback aCallback)
    {
        // Tests context rather than initialized. context is set partway through initialize, before
        // the monitors are added.
        if (context == null)
        {
            throw new SystemInfoFailure("Not initialized");
        }
        if (!isMainThread(context))
        {
            throw new SystemInfoException("Can only be called from main thread");
        }

        if (aCallback == null)
        {
            throw new SystemInfoError("aCallback is null");
        }

        // With DeviceMonitor's unregister, a callback that was never added is simply not found and
        // nothing changes.
        for (DeviceMonitor monitor : monitors)
        {
            monitor.unregister(aCallback);
        }
    }

    private static boolean isMainThread(Context context)
    {
        return context.getMainLooper().getThread().getId() == Thread.currentThread().getId();
    }

    // Read-only view of the monitor list
    private List<DeviceMonitor> getMonitors()
    {
        return Collections.unmodifiableList(monitors);
    }
}
