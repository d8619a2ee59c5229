/*
 * Assembles the request headers and parameter map that ServerCaller sends. The constructor fixes
 * the User-Agent and the default parameters: protocol fields, OS and app details, the stored
 * session code and the event name. fetchMachineId adds MID and UID and only then signals onReady.
 * ServerCaller merges its facts through addFacts and reads the same live map via getParams, so
 * every addition made before the read is included.
 */
package com.lanretro.android.lifecycle;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import com.lanretro.android.machineidentifier.MachineIdentifier;
import com.lanretro.symlog.SymLog;

import java.util.HashMap;
import java.util.Map;

class ServerCallerHelper {
  private final Context context;
  private final StorageProvider storage;
  private final String eventName;
  private Callback callback;
  private Map headers = new HashMap();
  private Map requestParams = new HashMap();

  ServerCallerHelper(Context context, String eventName, Callback callback) {
    this.context = context;
    this.eventName = eventName;
    this.callback = callback;
    this.storage = new StorageProvider(context);
    buildHeaders();
    addDefaultParams();
  }

  private void addDefaultParams() {
    requestParams.put("OPID", "11");
    requestParams.put("HBVER", "4.91");
    requestParams.put("UAENVD", "Android");
    // App name and version may be null if the package lookup fails; ServerCaller later sends such
    // values as the string "null".
    requestParams.put("UAENVI", getOsVersion());
    requestParams.put("UAPRDD", getAppPackageName());
    requestParams.put("UAPRDI", getAppVersion());
    requestParams.put("UAENGD", "com.lanretro.lifecycle");
    requestParams.put("UAENGI", "15");

    // SC is sent only when a non-empty scope is stored from an earlier server response.
    if (getSessionCode() != null && !getSessionCode().isEmpty()) {
      requestParams.put("SC", getSessionCode());
    }

    if (eventName != null && !eventName.isEmpty()) {
      requestParams.put("EVT", eventName);
    }
  }

  private String getOsVersion() {
    return Build.VERSION.RELEASE;
  }

  private String getAppVersion() {
    String version = null;
    try {
      PackageInfo pInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
      version = pInfo.versionName;
    } catch (PackageManager.NameNotFoundException e) {
      SymLog.e("ServerCallerHelper", "Product iteration not found");
    }
    return version;
  }

  private void buildHeaders() {
    // Yields the form "Android/<release> <package>/<versionName> com.lanretro.lifecycle/15", with
    // "null" in place of a failed lookup.
    String userAgentValue =
        String.format("Android/%s %s/%s %s/%s", getOsVersion(), getAppPackageName(), getAppVersion(), "com.lanretro.lifecycle", "15");
    headers.put("User-Agent", userAgentValue);
    headers.put("Connection", "Close");
  }

  private String getAppPackageName() {
    String packageName = null;
    try {
      PackageInfo pInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
      packageName = pInfo.packageName;
    } catch (PackageManager.NameNotFoundException e) {
      SymLog.e("ServerCallerHelper", "Product description not found");
    }

    return packageName;
  }

  Map getHeaders() {
    return headers;
  }

  String getSessionCode() {
    return storage.getOutputParameters().getScope();
  }

  void fetchMachineId() {
    Utils.runOnMainThread(new Runnable() {
      @Override public void run() {
        MachineIdentifier.init(context);
        String machineId = MachineIdentifier.getInstance().getMachineId();
        // When no machine id is returned, the callback never fires and no request is made.
        if (machineId != null) {
          requestParams.put("MID", machineId);
          requestParams.put("UID", machineId);

          callback.onReady();
        }
      }
    });

  }

  void addFacts(Facts facts) {
    // Facts are written over the defaults, so a fact with a default key such as EVT replaces it.
    requestParams.putAll(facts);
  }

  interface Callback {
    void onReady();
  }

  Map getParams() {
    return requestParams;
  }
}
