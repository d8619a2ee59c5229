/*
 * Fetches named configuration modules from a remote config service and keeps each one in a
 * database and an in-memory map, behind one process-wide instance. queryModule answers from the
 * cached entry while it is unexpired; otherwise it sends one batch through queryBatch. The engine
 * reports each step to onStepComplete, which turns successful responses into database rows with an
 * absolute expiry. queryBatch then copies those rows into the memory map, which loadModule checks
 * before the database. refreshModules drives this for a list of names and publishes parsed
 * ReachableInternet data to ConnectivityProbes.
 */
package com.lanretro.starmobile.common.mobconfig;

import android.content.Context;

import com.google.protobuf.InvalidProtocolBufferException;
import com.lanretro.starmobile.common.CodedException;
import com.lanretro.starmobile.common.StarLog;
import com.lanretro.starmobile.common.mobconfig.connectivity.ConnectivityProbes;
import com.lanretro.starmobile.common.mobconfig.db.MobConfigDao;
import com.lanretro.starmobile.common.mobconfig.db.MobConfigEntry;
import com.lanretro.starmobile.common.mobconfig.generated.MobConfigProtobuf;
import com.lanretro.starmobile.common.shasta.QueryInfo;
import com.lanretro.starmobile.common.shasta.ReputationResult;
import com.lanretro.starmobile.common.shasta.ShastaClient;
import com.lanretro.starmobile.common.shasta.ShastaEngine;
import com.lanretro.starmobile.common.shasta.b.DatabaseHelper;
import com.lanretro.starmobile.common.shasta.c.DefaultShastaEngine;
import com.lanretro.starmobile.common.shasta.c.ManagerQueryStep;
import com.lanretro.starmobile.common.shasta.d.ShastaRequestConfig;
import com.lanretro.starmobile.common.utils.FileUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Fields travel as integer keys: 1 to 6 on queries and 100 to 109 on results. queryModule's cached
 * branch and onStepComplete use the same result keys.
 */
public class MobConfigClient implements MobConfigListener, ShastaEngine.ResultListener {

  private static volatile MobConfigClient instance = null;
  /**
   * Maps module name to entry for the whole process. cacheModule and loadModule lock the instance
   * around it, and nothing here removes entries, so an entry can only be replaced.
   */
  private static final Map<String, MobConfigEntry> moduleCache = new HashMap<>();
  private final DatabaseHelper<MobConfigEntry> database;
  private final ShastaClient cacheStore;
  private final ShastaRequestConfig transport;
  // keep record of requested modules and their versions in one process life.
  private Map<String, Integer> moduleVersions = new HashMap<>();

  private MobConfigClient(final Context context) {
    database = new DatabaseHelper<>(context, "MobConfig.db", null, 2, new MobConfigDao());
    cacheStore = new com.lanretro.starmobile.common.mobconfig.client.MobConfigClient(context);
    transport = new ShastaRequestConfig(context, "MobConfig", cacheStore,
        "https://config-service.example/conf");
    transport.setMaxRetries(1);
    transport.setContentType("application/octet-stream");
    transport.setState(0);
  }

  public static MobConfigClient getInstance(final Context context) {

    synchronized (MobConfigClient.class) {
      if (instance == null) {
        instance = new MobConfigClient(context);
      }
    }

    return instance;
  }

  private List<ReputationResult> queryBatch(final List<QueryEntry> queryEntries, final Object obj)
      throws CodedException {
    // Builds one query per entry and runs them all in a single engine pass. A 707 code throws;
    // other failure codes, count mismatches and unknown names are only logged.
    List<QueryInfo> qis = new ArrayList<>();
    Set<String> moduleSet = new HashSet<>();
    for (QueryEntry item : queryEntries) {
      // query keys: 1 name, 2 version, 4 request type, 3 extra data version, 6 entry info.
      QueryInfo queryInfo = new ModuleResponse();
      queryInfo.put(1, item.moduleName);
      queryInfo.put(2, item.requestedVersion);
      // A null request type is sent as 2, the value queryModuleDefault passes.
      queryInfo.put(4,
          item.requestType != null ? item.requestType : 2);
      // Sends the stored extra data version, or 0 when nothing is stored.
      queryInfo.put(3, getModuleVersion(item.moduleName));
      // The caller's object goes under key 6, where onStepComplete looks for a ConfigEntryBuilder.
      queryInfo.put(6, obj);
      qis.add(queryInfo);
      moduleSet.add(item.moduleName);
    }

    ManagerQueryStep step = new ManagerQueryStep(transport);
    ShastaEngine engine = new DefaultShastaEngine();
    engine.addStep(step);
    engine.addListener(this);
    List<ReputationResult> results = engine.runQuery(qis);
    if (results.size() != queryEntries.size()) {
      StarLog.error("MobConfigQuery doBatchQuery error, query size(%d) != response size(%d)",
          queryEntries.size(), results.size());
    }
    for (ReputationResult item : results) {
      String moduleName = (String) item.get(100);
      if (!moduleSet.contains(moduleName)) {
        StarLog.error("MobConfigQuery doBatchQuery error, %s module is not in the query list.", moduleName);
      }
      int r = (Integer) item.get(105);
      // On code 0 the row is reloaded from the database into the memory map. loadModule prefers
      // the map, so without this an older cached entry would hide the new row.
      if (r == 0) {
        MobConfigEntry mobConfig = database.findById(moduleName);
        if (mobConfig != null) {
          cacheModule(moduleName, mobConfig);
        }
      } else if (r == 707) {
        StarLog.error("%s failed to get mobconfig query with error code(%s), authentication failed", moduleName, r);
        throw new CodedException("Authentication failure", r);
      } else {
        StarLog.error("%s failed to get mobconfig query with error code(%s)", moduleName, r);
      }
    }
    return results;
  }

  // cache module for quick retrieval.
  private synchronized void cacheModule(String moduleName, MobConfigEntry moduleEntry) {
    moduleCache.put(moduleName, moduleEntry);
  }

  // load the module from database or memory depending on the situation.
  private synchronized MobConfigEntry loadModule(String moduleName) {
    // first fetch from cache.
    MobConfigEntry mobConfig = moduleCache.get(moduleName);
    if (mobConfig == null) {
      // second fetch from database if not in cache.
      mobConfig = database.findById(moduleName);
      if (mobConfig != null) {
        cacheModule(moduleName, mobConfig);
      }
    }
    return mobConfig;
  }

  public List<ReputationResult> queryModule(String moduleName, Integer version, Integer requestType, final Object obj) throws CodedException {
    // Request type 0 skips the lock and the staleness check and queries only this module.
    if (requestType != null && requestType == 0) {
      QueryEntry queryEntry = new QueryEntry(moduleName, version, requestType);
      List<QueryEntry> queryEntries = new ArrayList<>();
      queryEntries.add(queryEntry);
      return queryBatch(queryEntries, obj);
    } else {
      synchronized (MobConfigClient.class) {
        if (isStale(moduleName)) {
          // step1: record requested module under client.
          moduleVersions.put(moduleName, version);
          // step2: query all the modules being recorded in a single request.
          List<QueryEntry> queryEntries = new ArrayList<>();
          // Every module recorded in this process is re-queried, fresh ones included. For example,
          // once A and B are recorded, a stale C sends A, B and C together.
          for (Map.Entry<String, Integer> entry : moduleVersions.entrySet()) {
            queryEntries.add(new QueryEntry(entry.getKey(), entry.getValue()));
          }
          return queryBatch(queryEntries, obj);
        } else {
          // answer from the cached entry without a network query.
          List<ReputationResult> results = new ArrayList<>();
          // isStale just found an unexpired entry, and map entries are never removed, so entry is
          // non-null here.
          MobConfigEntry entry = loadModule(moduleName);
          ModuleRequest moduleRequest = new ModuleRequest();
          // Mirrors the result keys onStepComplete reads, with 0 under 105, so cached and fetched
          // answers look alike.
          moduleRequest.put(100, entry.getModuleName());
          moduleRequest.put(104, entry.getExtraDataBytes());
          moduleRequest.put(103, entry.getExtraDataVersion());
          moduleRequest.put(102, entry.getModuleStatus());
          moduleRequest.put(101, entry.getExpiration());
          moduleRequest.put(109, entry.getOpsStatus());
          moduleRequest.put(105, 0);
          results.add(moduleRequest);
          return results;
        }
      }
    }
  }

  public List<ReputationResult> queryModuleDefault(String moduleName, Integer version, final Object obj) throws CodedException {
    // Type 2 is never 0, so this always goes through the staleness check.
    return queryModule(moduleName, version, 2, obj);
  }

  /**
   * Writes a fresh database row for each successful result. The matching query shares the result's
   * integer key; a result with a missing code, query or name is skipped.
   */
  @Override
  public void onStepComplete(Object obj, Map<Integer, QueryInfo> queries, Map<Integer, ReputationResult> results) {

    for (Map.Entry<Integer, ReputationResult> entry : results.entrySet()) {
      Integer r = (Integer) entry.getValue().get(105);
      if (r == null || r.intValue() != 0)
      {
        StarLog.error("the result code of response is not success: %s", r);
        continue;
      }
      ModuleResponse rr = (ModuleResponse) queries.get(entry.getKey());
      if (rr == null) {
        StarLog.error("query info as an input is null.");
        continue;
      }
      String moduleName = (String) rr.get(1);
      if (moduleName == null) {
        StarLog.error("module name is null.");
        continue;
      }

      if (!rr.isCacheable()) {
        StarLog.debug("the response data is not cacheable.");
        continue;
      }

      MobConfigEntry module = new MobConfigEntry();
      module.setModuleName(moduleName);
      Integer expiration = (Integer) entry.getValue().get(101);
      if (expiration >= 65535) {
        // 65535 and above is replaced by 72 hours.
        expiration = 72;
      }
      // Expiration is turned from hours into an absolute time in ms: 24 gives now + 86400000. The
      // long literal keeps 65534 hours (about 2.36e11 ms) from overflowing int.
      module.setExpiration(expiration.intValue() * 3600000L + System.currentTimeMillis());
      module.setModuleStatus(((Integer) entry.getValue().get(102)).intValue());
      int version = (Integer) entry.getValue().get(103);
      byte[] data = (byte[]) entry.getValue().get(104);
      // With no bytes in the response, the stored bytes are kept when the stored version equals
      // the returned one or the returned version is 0. For example, stored 5 and returned 5 keeps
      // them, while returned 6 saves the row without data.
      if (data == null) {
        MobConfigEntry entryTemp = database.findById(moduleName);
        if (entryTemp != null && (version == 0 || entryTemp.getExtraDataVersion() == version)) {
          data = entryTemp.getExtraDataBytes();
          StarLog.debug("kept old extra data since the client version is same with server's and no data is returned from cloud.");
        }
      }
      // The version is recorded only together with bytes, so kept bytes that came with a returned
      // 0 are stored as version 0.
      if (data != null) {
        module.setExtraDataBytes(data);
        module.setExtraDataVersion(version);
      }

      module.setEnforced(((Boolean) entry.getValue().get(106)).booleanValue());
      module.setRestricted(((Boolean) entry.getValue().get(107)).booleanValue());
      module.setThrottled(((Boolean) entry.getValue().get(108)).booleanValue());
      MobConfigProtobuf.OpsStatus ops = (MobConfigProtobuf.OpsStatus) entry.getValue().get(109);
      Object entryInfo = rr.get(6);
      // The ops status cache key is stored only when the query carried a ConfigEntryBuilder under
      // key 6.
      if (ops != null && entryInfo != null && entryInfo instanceof MobConfigProtobuf.Block.ConfigEntryBuilder) {
        String cacheKey = CacheKeyBuilder.buildCacheKey(((MobConfigProtobuf.Block.ConfigEntryBuilder) entryInfo), ops);
        module.setOpsStatus(cacheKey);
      }
      long insertedKey = database.insert(module);
      if (insertedKey >= 0L) {
        StarLog.info("Successfully cached mobconfig info for %s", moduleName);
      } else {
        StarLog.error("Failed to cache mobconfig info for %s", moduleName);
      }
    }
  }

  /**
   * For each name, the module is refetched when stale, using the version from
   * ConnectivityProbes.reachableTypeCodes and no key-6 object. The cached bytes are then read, and
   * only ReachableInternet is parsed.
   */
  @Override
  public void refreshModules(List<String> moduleNames) throws CodedException {
    transport.setMaxRetries(1);
    for (String moduleName : moduleNames) {
      StarLog.info("querying mobconfig for %s", moduleName);
      if (isStale(moduleName)) {
        // A CodedException here, such as the 707 failure, ends the whole loop.
        queryModuleDefault(moduleName, ConnectivityProbes.reachableTypeCodes.get(moduleName), null);
      }
      byte[] payload = getModuleData(moduleName);
      switch (moduleName) {
        case "ReachableInternet":
          if (payload == null) {
            StarLog.info("no info from payload for reachable internet.");
            // Here continue moves on to the next module name.
            continue;
          }
          try {
            MobConfigProtobuf.MobConfig mobconfig = MobConfigProtobuf.MobConfig.parseFrom(payload);
            if(!mobconfig.hasBody()){
              StarLog.info("no info from payload for reachable internet.");
              continue;
            }
            Map<String, String> urlMessages = new HashMap<>();
            Map<String, Integer> urlStatusCodes = new HashMap<>();
            // Each item maps a URL to a status code and a message; when a URL repeats, its last
            // item wins.
            for (MobConfigProtobuf.ConfigItem item : mobconfig.getBody().getItemList()) {
              String url = item.getName();
              Integer responseCode = item.getNumber2();
              String message = item.getValue();
              StarLog.debug("url: %s, response: %d, content: %s", url, responseCode, message);
              urlStatusCodes.put(url, responseCode);
              urlMessages.put(url, message);
            }
            // Both maps get the same keys, so an empty body leaves the previous probe maps in
            // place. Otherwise, new maps replace the old ones.
            if (urlStatusCodes.size() > 0 && urlMessages.size() > 0) {
              ConnectivityProbes.probeUrlMessages = urlMessages;
              ConnectivityProbes.probeUrlStatusCodes = urlStatusCodes;
              StarLog.info("captive urls for reachable internet successfully updated.");
            }
          } catch (InvalidProtocolBufferException e) {
            StarLog.errorWithThrowable("failed to update reachable internet info.", e);
          }
          break;
        default:
          StarLog.error("Unknown common module name: %s", moduleName);
      }
    }
    transport.setMaxRetries(1);
  }

  @Override
  public void setModuleVersions(Map<String, Integer> moduleVersions) {
    // The caller's map itself is kept, and queryModule later puts into it.
    this.moduleVersions = moduleVersions;
  }

  public boolean isStale(String moduleName) {
    boolean isStale = false;
    MobConfigEntry mobConfig = loadModule(moduleName);

    // An entry whose expiration equals now is still treated as fresh.
    if (mobConfig == null || mobConfig.getExpiration() < System.currentTimeMillis()) {
      isStale = true;
    }
    return isStale;
  }

  public byte[] getModuleData(String moduleName) {
    MobConfigEntry mobConfig = loadModule(moduleName);
    if (mobConfig == null) {
      return null;
    }
    return mobConfig.getExtraDataBytes();
  }

  /**
   * get the extra data version of a module.
   *
   * @param moduleName name of mobconfig module.
   * @return extra data version, or 0 if the module is unknown.
   */
  public int getModuleVersion(String moduleName) {
    // Reads through loadModule, so it may pull the row into the memory map. queryBatch sends the
    // result under key 3.
    MobConfigEntry mobConfig = loadModule(moduleName);
    if (mobConfig == null) {
      return 0;
    }
    return mobConfig.getExtraDataVersion();
  }

  final static class CacheKeyBuilder {

    /**
     * Joins the hex digest of the entry key, the entry version and the ops status.
     */
    static String buildCacheKey(MobConfigProtobuf.Block.ConfigEntryBuilder builder, MobConfigProtobuf.OpsStatus ops) {
      // Joins the entry key's digest in hex, the entry version and ops as string concatenation,
      // with no separators.
      return FileUtils.toHex(FileUtils.sha256Bytes(builder.getEntryKey())) + builder.getEntryVersion() + ops;
    }
  }

}
