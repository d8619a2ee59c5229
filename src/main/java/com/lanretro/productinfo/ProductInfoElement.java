/*
 * Acts as the CE node "ProductInfo", which also advertises an "lc.reporter" property. It answers
 * connection requests with extras by asking the ProductInfoManager singleton for properties and
 * replying through the extras. Each reply clears the incoming attribute map and reuses it to carry
 * the answer. The plain connect, pause and disconnect callbacks do nothing.
 */
package com.lanretro.productinfo;

import com.lanretro.maf.ce.CeAttributes;
import com.lanretro.maf.ce.ClientEnvironment;
import com.lanretro.maf.ce.NodeAttributes;
import com.lanretro.maf.ce.NodeBridge;
import com.lanretro.maf.ce.NodeInfo;
import com.lanretro.maf.ce.NodeProperties;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * This class is the CE element logic to take a product info request and return
 * its asynchronous callback.
 * Relies on the ProductInfoManager singleton.
 */
final class ProductInfoElement implements NodeBridge {

    @Override
    /**
     * Described the PI CE element: i.e. its name, role, supported functions,
     * and properties.
     */
    public NodeProperties getProperties(ClientEnvironment pment) {
        final NodeProperties props = ClientEnvironment.createProperties("ProductInfo", 1);

        // The "lc.reporter" key is added with a null value, so only the key's presence is set
        // here.
        props.put("lc.reporter", null);

        return props;
    }

    @Override
    public void setPaused(ClientEnvironment pment, boolean pause) {
    }

    @Override
    public void disconnect(ClientEnvironment pment) { }

    @Override
    public void connect(ClientEnvironment pment, NodeAttributes attrs, NodeInfo source, NodeInfo dest) {
    }

    @Override
    public void connectWithExtras(final ClientEnvironment pment, final NodeAttributes attrs, final NodeInfo source,
                                  final NodeInfo dest, final CeAttributes extras) {
        // Checks run in a fixed order, so a request that carries both "maf.pi"=getAll and a
        // "maf.pi.register" list is answered as getAll. A request matching none of the checks gets
        // an empty reply.
        if ("getAll".equals(attrs.get("maf.pi"))) {
            handleGetAll(pment, attrs, extras);
        } else if (attrs.containsKey("maf.pi.register")) {
            handleRegister(pment, attrs, extras);
        } else if ("getFacts".equals(attrs.get("lc.reporter.action"))) {
            handleGetFacts(pment, attrs, extras);
        } else {
            replyEmpty(pment, attrs, extras);
        }
    }

    private void handleGetAll(final ClientEnvironment pment, final NodeAttributes attrs, final CeAttributes extras) {
        fetchProperties(pment, attrs, extras, ProductInfoKeys.getKeys());
    }

    private void handleGetFacts(final ClientEnvironment pment, final NodeAttributes attrs, final CeAttributes extras) {
        // Get software facts.
        final List<String> keys = ProductInfoKeys.getKeys();

        // requestProperties throws unless the manager is initialized and the call is made on the
        // main thread. In ProductInfoManager it calls this callback synchronously, before
        // requestProperties returns.
        ProductInfoManager.getInstance().requestProperties(new ProductInfoCallback() {
            @Override
            public void onPropertiesReady(final Map<String, String> properties) {
                // Only two facts are returned, under the keys "adpInNamP" and "adpInVer". The
                // version name and any "/e" error entries are dropped, and a missing value becomes
                // a null entry.
                attrs.clear();
                // The key "adpInNamP" is used for the SW package name on Android.
                attrs.put("adpInNamP", properties.get("maf.pi.Context.PackageName"));
                // The key "adpInVer" is used for the version number on Android.
                attrs.put("adpInVer", properties.get("maf.pi.Context.PackageManager.PackageInfo.VersionCode"));
                pment.reply(extras, attrs);
            }
        } , keys);
    }

    private void handleRegister(final ClientEnvironment pment, final NodeAttributes attrs, final CeAttributes extras) {
        // The list is split on commas without trimming, so "a, b" yields "a" and " b". A key
        // ending in "*", such as "maf.pi.Context.*", is expanded by the manager into every known
        // key that matches, and an unsupported key comes back as "key/e".
        final String[] names = attrs.get("maf.pi.register").split(",");
        List<String> keys = new ArrayList<String>();
        Collections.addAll(keys, names);
        fetchProperties(pment, attrs, extras, keys);
    }

    private void fetchProperties(final ClientEnvironment pment, final NodeAttributes attrs,
                                 final CeAttributes extras, final List<String> properties) {
        ProductInfoManager.getInstance().requestProperties(new ProductInfoCallback() {
            @Override
            public void onPropertiesReady(final Map<String, String> fetched) {
                // The fetched map replaces the request attributes entirely, so the reply holds
                // only the expanded property keys plus any "/e" error keys.
                attrs.clear();
                attrs.putAll(fetched);
                pment.reply(extras, attrs);
            }
        }, properties);
    }

    /**
     * Sends the cleared attribute map, so a requester still gets an answer to a request that
     * matched nothing.
     */
    private static void replyEmpty(final ClientEnvironment pment, final NodeAttributes attrs,
                                   final CeAttributes extras) {
        attrs.clear();
        pment.reply(extras, attrs);
    }
}
