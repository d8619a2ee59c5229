package com.lanretro.sysinfo;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.regex.Pattern;

abstract class DeviceMonitor
{

    private final String[] packageParts;
    private final String[] keys;
    private String fullPattern;
    private String packagePattern;
    /**
     * Copy-on-write, so notifyCallbacks iterates a snapshot while callbacks are added or removed.
     */
    private final List<InfoCallback> callbacks = new CopyOnWriteArrayList<InfoCallback>();
    private boolean running = false;

    /**
     * Constructor; the patterns to match keys are built from the arguments. For
     * example, package parts {"com","example","sys"} with keys
     * {"connectivityState","serviceState"} match com.example.sys.connectivityState
     * and com.example.sys.serviceState.
     *
     * @param packageParts Package namespaces with no dots, each item should be a full namespace
     *                     level. For example, "maf\\.si" must not be inserted as "maf", "si"
     * @param keys         Possible key values within the specified packages. It is allowed to
     *                     include regular expressions.
     */
    protected DeviceMonitor(String[] packageParts, String[] keys)
    {
        this.packageParts = packageParts;
        this.keys = keys;
    }

    protected synchronized void addCallback(InfoCallback aCallback)
    {
        if ((aCallback != null) && !callbacks.contains(aCallback))
        {
            callbacks.add(aCallback);
        }
    }

    protected List<InfoCallback> getCallbacks()
    {
        return Collections.unmodifiableList(callbacks);
    }

    protected void stop()
    {
        running = false;
    }

    protected synchronized void removeCallback(InfoCallback aCallback)
    {
        callbacks.remove(aCallback);
    }

    protected boolean isRunning()
    {
        return running;
    }

    protected void start()
    {
        running = true;
    }

    protected synchronized void notifyCallbacks(HashMap<String, String> aResult)
    {
        // Delivers at most once per start(). running is cleared before notifying, so a further
        // result before the next start() is dropped.
        if (isRunning())
        {
            stop();

            for (InfoCallback cb : callbacks)
            {
                cb.onInfo(aResult);
            }
        }
    }

    /**
     * Example: parts {"a","b"} and keys {"x","y"} give ^a(|\.b(|\.x|\.y))$. This matches "a",
     * "a.b", "a.b.x" and "a.b.y". The first key gets its dot from the last part's group.
     */
    private static String buildFullPattern(String[] packageParts, String[] keys)
    {
        StringBuilder regex = new StringBuilder("^");
        for (String ns : packageParts)
        {
            // Each following part is optional and separated by a dot.
            regex.append(ns).append("(|\\.");
        }
        for (int idx = 0; idx < keys.length; idx += 1)
        {
            // The keys are alternatives; no separator follows the last one.
            if (idx ==
                    (keys.length - 1))
            {
                regex.append(keys[idx]);
            }
            else
            {
                regex.append(keys[idx]).append("|\\.");
            }
        }

        for (@SuppressWarnings("unused")
        String ns : packageParts)
        {
            regex.append(")");
        }
        regex.append("$");
        return regex.toString();
    }

    /**
     * Example: parts {"a","b","c"} give ^a(|\.b(|\.c))$. This matches "a", "a.b" and "a.b.c". Keys
     * are not included, so a prefix request matches the package.
     */
    private static String buildPackagePattern(String[] packageParts)
    {
        StringBuilder regex = new StringBuilder("^");
        StringBuilder lastPart = new StringBuilder();
        for (
        int idx = 0; idx
                < packageParts.length;
        idx += 1)
        {
            if (idx == 0)
            {
                regex.append(packageParts[idx]);
            }
            else
            {
                regex.append("(|\\.");
                regex.append(packageParts[idx]);
                lastPart.append(")");
            }
        }
        regex.append(lastPart);
        regex.append("$");
        return regex.toString();
    }

    protected void unregister(InfoCallback aCallback)
    {
        removeCallback(aCallback);
    }

    protected boolean matchesKey(String key)
    {
        // The pattern string is built lazily and reused, but the Pattern is compiled again on
        // every call.
        if (fullPattern == null)
        {
            fullPattern = buildFullPattern(packageParts, keys);
        }
        java.util.regex.Pattern p = java.util.regex.Pattern.compile(fullPattern);

        java.util.regex.Matcher m = p.matcher(key);
        return m.matches();
    }

    /**
     * Same caching as matchesKey: the string is built once, and the Pattern is compiled per call.
     */
    protected boolean matchesPackage(String aPackageName)
    {
        if (packagePattern == null)
        {
            packagePattern = buildPackagePattern(packageParts);
        }
        java.util.regex.Pattern p = java.util.regex.Pattern.compile(packagePattern);

        java.util.regex.Matcher m = p.matcher(aPackageName);
        return m.matches();
    }

    void prepare()
    {
        /*
         * NOP: Override for additional preparations before collecting values
         */
    }

    /**
     * CollectTask calls this on the main thread before the background collection and ignores its
     * result.
     */
    abstract Map<String, String> collectValuesFor(InfoCallback aCallback, List<String> aInterests);

    abstract Map<String, String> collectValues(List<String> aInterests);
}
