/*
 * Answers bus requests with device information gathered by DeviceInfoManager. connectWithExtras
 * tests the request attributes in a fixed order and acts on the first match. The checks are: a
 * one-shot getAll of everything under maf.si, a standing registration for a comma-separated
 * package list, removal of that registration, and a getFacts report. Any other request gets an
 * empty reply. One-shot callbacks remove themselves after their first reply. Registered callbacks
 * are kept in the callbacks map, keyed by the requester's addressing, and reply on each delivery
 * until an unregister request detaches them.
 */
package com.lanretro.sysinfo;

import com.lanretro.maf.ce.CeAttributes;
import com.lanretro.maf.ce.ClientEnvironment;
import com.lanretro.maf.ce.NodeAttributes;
import com.lanretro.maf.ce.NodeBridge;
import com.lanretro.maf.ce.NodeInfo;
import com.lanretro.maf.ce.NodeProperties;
import com.lanretro.symlog.SymLog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

class SystemInfoHandler implements NodeBridge {

    /**
     * Holds at most one standing callback per requester address; a new registration from the same
     * address replaces the old callback and detaches it.
     */
    private final Map<CeAttributes, InfoCallback> callbacks = new HashMap<>();

    @Override
    public void connectWithExtras(final ClientEnvironment env, final NodeAttributes attributes, NodeInfo toInfo, NodeInfo fromInfo, final CeAttributes addressing) {
        if ("getAll".equals(attributes.get("maf.si"))) {
            // The incoming attributes object is reused as the reply, so its request keys are
            // cleared first.
            attributes.clear();

            List<String> wishList = new ArrayList<>();
            wishList.add("maf.si");

            DeviceInfoManager.getInstance().collectValuesAsync(new InfoCallback() {
                @Override
                public void onInfo(HashMap<String, String> infoPairs) {
                    attributes.clear();
                    attributes.putAll(infoPairs);

                    env.reply(addressing, attributes);
                    // Removing itself after replying keeps getAll to a single reply.
                    DeviceInfoManager.getInstance().removeListener(this);
                }
            }, wishList);
        } else if (attributes.get("maf.si.register") != null) {
            String packageStr = attributes.get("maf.si.register");
            // For example "a.b,c.d" yields the wish list [a.b, c.d]; nothing is trimmed, so spaces
            // around commas stay part of the names.
            String[] packages = packageStr.split(",");

            ArrayList<String> wishList = new ArrayList<>();
            Collections.addAll(wishList, packages);

            InfoCallback callback = createCallback(env, addressing);
            DeviceInfoManager.getInstance().collectValuesAsync(callback, wishList);

            // Collection starts before the map is updated, and the displaced callback is detached
            // afterwards, so only the latest registration stays attached.
            InfoCallback previous = callbacks.put(addressing, callback);
            if (previous != null) {
                DeviceInfoManager.getInstance().removeListener(previous);
            }
        } else if (attributes.get("maf.si.unregister") != null) {
            // The stored key equal to addressing is found by scanning; if none matches, this
            // request gets no reply at all.
            for (CeAttributes key : callbacks.keySet()) {
                if (key.equals(addressing)) {
                    DeviceInfoManager.getInstance().removeListener(callbacks.get(key));
                    callbacks.remove(key);

                    attributes.put("maf.si.unregister", "done");
                    env.reply(addressing, attributes);
                    // the map was changed, so the key set must not be iterated further
                    break;
                }
            }
        } else if ("getFacts".equals(attributes.get("lc.reporter.action"))) {
            getFacts(attributes, env, addressing);
        } else {
            // Unrecognised requests still get an empty reply, so the requester is answered.
            env.reply(addressing, new NodeAttributes());
        }
    }

    /**
     * Collects everything under maf.si once, then replies with fixed short fact names mapped from
     * selected collected keys.
     */
    private void getFacts(final NodeAttributes attributes, final ClientEnvironment env, final CeAttributes addressing) {
        attributes.clear();

        List<String> wishList = new ArrayList<>();
        wishList.add("maf.si");

        DeviceInfoManager.getInstance().collectValuesAsync(new InfoCallback() {
            @Override
            public void onInfo(HashMap<String, String> infoPairs) {
                attributes.clear();

                SymLog.logError("Element data", infoPairs.toString());

                // A fact whose source key was not collected is put with a null value rather than
                // left out.
                attributes.put("adsSwOSCtr", infoPairs.get("maf.si.java.util.Locale.Default.Country"));
                attributes.put("adsSwOSLng", infoPairs.get("maf.si.java.util.Locale.Default.Language"));
                attributes.put("adsSwOSVer", infoPairs.get("maf.si.android.os.Build.VERSION.RELEASE"));
                attributes.put("adsSwOSRtd", infoPairs.get("maf.si.android.os.rooted"));
                attributes.put("adsSwAMVer", infoPairs.get("maf.si.android.market.version"));
                attributes.put("adsHwBldDis", infoPairs.get("maf.si.android.os.Build.DISPLAY"));
                attributes.put("adsHwBldDev", infoPairs.get("maf.si.android.os.Build.DEVICE"));
                attributes.put("adsHwBldHst", infoPairs.get("maf.si.android.os.Build.HOST"));
                String manufacturer = infoPairs.get("maf.si.android.os.Build.MANUFACTURER");
                // Manufacturer falls back to its /e key, so a failed read still reports whatever
                // marker value was stored there.
                if (manufacturer == null) {
                    manufacturer = infoPairs.get("maf.si.android.os.Build.MANUFACTURER/e");
                }
                attributes.put("adsHwBldMfr", manufacturer);
                attributes.put("adsHwBldMdl", infoPairs.get("maf.si.android.os.Build.MODEL"));
                attributes.put("adsHwBldPtN", infoPairs.get("maf.si.android.os.Build.PRODUCT"));
                attributes.put("adsHwCPUTyp", infoPairs.get("maf.si.android.os.Build.CPU_ABI"));
                attributes.put("adsHwMemP", infoPairs.get("maf.si.device.memory.size"));
                attributes.put("adsSwSDK", infoPairs.get("maf.si.android.os.Build.VERSION.SDK"));
                attributes.put("adsHwTelTyp", infoPairs.get("maf.si.Context.SystemService.TelephonyService.PhoneType"));
                attributes.put("adsHwNetTyp", infoPairs.get("maf.si.device.connectivity.NetworkType"));
                attributes.put("adsSwOSDPMSta", infoPairs.get("maf.si.device.encryption.status"));

                env.reply(addressing, attributes);
                DeviceInfoManager.getInstance().removeListener(this);
            }
        }, wishList);
    }

    /**
     * Unlike the one-shot callbacks, this one does not remove itself. It replies with a new
     * NodeAttributes built from every delivered map until the unregister branch detaches it.
     */
    private InfoCallback createCallback(final ClientEnvironment env, final CeAttributes addressing) {
        return new InfoCallback() {
            @Override
            public void onInfo(HashMap<String, String> infoPairs) {
                env.reply(addressing, new NodeAttributes(infoPairs));
            }
        };
    }

    @Override
    public void setPaused(ClientEnvironment env, boolean paused) {
    }

    @Override
    public void connect(ClientEnvironment env, NodeAttributes attributes, NodeInfo toInfo, NodeInfo fromInfo) {
    }

    @Override
    public void disconnect(ClientEnvironment env) {
    }

    @Override
    public NodeProperties getProperties(ClientEnvironment env) {
        NodeProperties props = ClientEnvironment.createProperties("SystemInfo", 1);
        props.put("lc.reporter", null);
        return props;
    }
}
