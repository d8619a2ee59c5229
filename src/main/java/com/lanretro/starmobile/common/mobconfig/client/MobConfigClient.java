/*
 * Turns a map of keyed queries into one serialized protobuf request, and turns the protobuf reply
 * back into a map of results under the same keys. buildRequest writes the shared host, client and
 * device details once and then adds one detection per query, carrying the query's map key in its
 * max field. parseResponse looks each reply entry's key back up in the query map to attach module
 * names, so it needs the same map that was passed to buildRequest. When the reply is not a full
 * success, query builds a default result for every key instead. Throttling state is shared through
 * ThrottleManager: the request carries its hash, and a fully successful reply may set its limit.
 */
package com.lanretro.starmobile.common.mobconfig.client;

import android.content.Context;

import com.google.protobuf.ByteString;
import com.google.protobuf.InvalidProtocolBufferException;
import com.lanretro.starmobile.common.CodedException;
import com.lanretro.starmobile.common.StarLog;
import com.lanretro.starmobile.common.mobconfig.ModuleRequest;
import com.lanretro.starmobile.common.mobconfig.generated.MobConfigProtobuf;
import com.lanretro.starmobile.common.shasta.QueryInfo;
import com.lanretro.starmobile.common.shasta.ReputationResult;
import com.lanretro.starmobile.common.shasta.ReputationService;
import com.lanretro.starmobile.common.shasta.config.ClientConfig;
import com.lanretro.starmobile.common.shasta.manager.ServerResponseResultCode;
import com.lanretro.starmobile.common.utils.FileUtils;
import com.lanretro.starmobile.common.utils.PartnerKey;
import com.lanretro.starmobile.common.utils.PlatformInfo;
import com.lanretro.starmobile.common.utils.ThrottleManager;
import com.lanretro.starmobile.common.utils.codec.ByteDecoder;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Client class for cloud queries. It serialize query to protobuf format and deserialize protobuf format response to response object
 */

public class MobConfigClient implements ReputationService {
    /**
     * Used here only to obtain the ThrottleManager instance, both when building a request and when
     * applying a reply's timeout.
     */
    public final Context context;

    public MobConfigClient(Context context) {
        this.context = context;
    }
    /**
     * Builds one Extras message for the whole batch and returns its protobuf bytes. Each QueryInfo
     * must hold a String at slot 1 and Integer values at slots 2, 3 and 4; a null or differently
     * typed value there fails with NullPointerException or ClassCastException at the casts below.
     * An empty map still yields a request with the host, client and device fields but no
     * detections.
     */
    @Override
    public byte[] buildRequest(Map<Integer, QueryInfo> queryMap, ClientConfig config, String
            requestingHostPkgName, int requestingHostPkgVersion, boolean testMode) {

        byte[] clientId = config.clientId;

        // Always yields "MobConfig_0", since both parts of the format are fixed.
        String requestingMobConfigVersion = String.format("%s_%d", "MobConfig", 0);

        StarLog.debug("Query payload, Version = %s, HostPkgName = %s, HostPkgVersion = %s, "
                        + "MobConfigVersion = %s, ClientIdHex = %s",
                1, requestingHostPkgName,
                requestingHostPkgVersion, requestingMobConfigVersion, FileUtils.toHex(clientId));

        MobConfigProtobuf.Extras.SettingsBuilder extras = MobConfigProtobuf.Extras.newBuilder();
        extras.setVersion(1);
        extras.setHostPkgName(requestingHostPkgName);
        extras.setHostPkgVersion(requestingHostPkgVersion);
        extras.setMobConfigVersion(requestingMobConfigVersion);
        extras.setClientId(ByteString.copyFrom(clientId));
        extras.setPartnerKey(PartnerKey.getPartnerKey());
        // The throttle hash is sent only while throttling is enabled; otherwise the field stays
        // unset.
        if (!ThrottleManager.isThrottlingDisabled()) {
            extras.setThrottleHash(ThrottleManager.getInstance(context).getThrottleHash());
        }
        if (queryMap.size() > 0) {
            // reuse the block settings of the first query
            QueryInfo info = queryMap.entrySet().iterator().next().getValue();
            // "First" means the first entry the map's iterator returns, which depends on the map
            // implementation. The block is applied only when slot 6 holds a
            // Block.ConfigEntryBuilder, so null or any other type leaves it unset.
            Object strategyData = info.get(6);
            if (strategyData != null && strategyData instanceof MobConfigProtobuf.Block.ConfigEntryBuilder) {
                extras.setBlock((MobConfigProtobuf.Block.ConfigEntryBuilder) strategyData);
            }
        }

        // Platform details are the same for every query, so they are set once on the shared
        // message rather than per detection.
        String osName = PlatformInfo.getOsName();
        String sdkVersionString = PlatformInfo.getSdkVersionString();
        String deviceModel = PlatformInfo.getDeviceModel();
        String osVersion = PlatformInfo.getOsVersion();
        String arch = PlatformInfo.getArch();
        float sdkVersion = PlatformInfo.getSdkVersion();
        extras.setOsName(osName);
        extras.setSdkVersionString(sdkVersionString);
        extras.setDeviceModel(deviceModel);
        extras.setOsVersion(osVersion);
        extras.setArch(arch);
        extras.setSdkVersion(sdkVersion);

        for (Map.Entry<Integer, QueryInfo> entry : queryMap.entrySet()) {
            QueryInfo queryInfo = entry.getValue();
            MobConfigProtobuf.Detection.Builder detection = MobConfigProtobuf.Detection.newBuilder();
            String moduleName = (String) queryInfo.get(1);
            int moduleVersion = (int) queryInfo.get(2);
            int extraDataVersion = (int) queryInfo.get(3);
            MobConfigProtobuf.DetectionStatus status = MobConfigProtobuf.DetectionStatus.valueOf((int) queryInfo.get(4));

            StarLog.debug("Query %s, set moduleVersion: %s, extraDataVersion: %s",
                    moduleName, moduleVersion, extraDataVersion);

            detection.setLabel(moduleName);
            detection.setVersion(moduleVersion);
            detection.setMin(extraDataVersion);
            detection.setStatus(status);
            // The query's map key is sent in the max field. parseResponse keys its results by each
            // reply entry's key and resolves module names through queryMap, so those keys must
            // come back unchanged.
            detection.setMax(entry.getKey());
            extras.addDetection(detection.build());
        }
        return extras.build().toByteArray();
    }

    /**
     * Builds a placeholder result holding the given code under key 105 and the query's slot 1
     * value under key 100, with none of the config keys set.
     */
    public ReputationResult createDefaultResult(QueryInfo query, int responseCode) {
        ModuleRequest defaultRepu = new ModuleRequest();
        defaultRepu.put(105, responseCode);
        defaultRepu.put(100, query.get(1));

        return defaultRepu;
    }

    /**
     * Returns per-entry results only when the server code is SUCCESS and the reply has exactly as
     * many entries as queryMap; otherwise every query gets a default result with the mapped code.
     * Example: SUCCESS with three queries but two entries falls back, giving three defaults, each
     * with code 0. A body that is not valid protobuf is logged and rethrown as CodedException.
     */
    @Override
    public Map<Integer, ReputationResult> parseResponse(byte[] response,
                                                        Map<Integer, QueryInfo> queryMap) throws CodedException {
        try {
            Map<Integer, ReputationResult> result;
            MobConfigProtobuf.ConfigResponse responseProto = MobConfigProtobuf.ConfigResponse.parseFrom(response);

            // parse response code
            ServerResponseResultCode serverCode = ServerResponseResultCode.UNKNOWN;
            // A reply without a result code leaves serverCode at UNKNOWN.
            if (responseProto.hasResultCode()) {
                serverCode = ServerResponseResultCode.valueOf(responseProto.getResultCode().getNumber());
            }
            int code;
            // Only SUCCESS maps to 0. The two request errors share 705, authentication failure
            // gets 707, and every other server code, UNKNOWN included, falls to 702.
            switch (serverCode) {
                case SUCCESS:
                    code = 0;
                    break;
                case INVALID_REQUEST:
                case PRODUCT_NOT_REGISTERED:
                    code = 705;
                    break;
                case AUTHENTICATION_FAILURE:
                    code = 707;
                    break;
                default:
                    code = 702;
                    break;
            }

            // parse entries
            List<MobConfigProtobuf.ConfigResponse.ConfigEntry> entries = responseProto.getEntries();
            if (entries.size() == queryMap.size() && serverCode == ServerResponseResultCode.SUCCESS) {
                result = new HashMap<Integer, ReputationResult>();
                for (MobConfigProtobuf.ConfigResponse.ConfigEntry entry : entries) {
                    // On this path code is always 0, because reaching the loop requires SUCCESS.
                    ModuleRequest reputation = new ModuleRequest();
                    reputation.put(105, code);
                    reputation.put(101, entry.getWeight());

                    // default values
                    reputation.put(106, true);
                    // Keys 106, 107 and 108 are replaced only by the metadata flags the reply
                    // actually sets, so an absent flag reads as true, not false.
                    reputation.put(107, true);
                    reputation.put(108, true);

                    // parse policy override
                    if (entry.hasMetadata()) {
                        MobConfigProtobuf.Flags flags = entry.getMetadata();
                        if (flags.hasEnabled()) {
                            reputation.put(106, flags.getEnabled());
                        }
                        if (flags.hasVisible()) {
                            reputation.put(107, flags.getVisible());
                        }
                        if (flags.hasLocked()) {
                            reputation.put(108, flags.getLocked());
                        }
                    }

                    // parse config
                    MobConfigProtobuf.Config config = entry.getConfig();

                    reputation.put(102,
                            config.getModuleStatus().getNumber());
                    // A missing extra data version is stored as 0.
                    int extraDataVersion = 0;
                    if (config.hasExtraDataVersion()) {
                        extraDataVersion = config.getExtraDataVersion();
                    } else {
                        StarLog.debug("no extra_data_version returned by cloud. set it as default value.");
                    }
                    reputation.put(103, extraDataVersion);
                    if (config.hasExtraDataBytes()) {
                        byte[] content = ByteDecoder.decode(config.getExtraDataBytes().toByteArray());
                        // Key 104 is written only when decoding returns non-null; otherwise the
                        // result has no 104 entry at all.
                        if (content != null) {
                            reputation.put(104, content);
                        }
                    }
                    // Key 109 is present only when the reply carries an ops status.
                    if (config.hasOpsStatus()) {
                        reputation.put(109, config.getOpsStatus());
                    }

                    result.put(entry.getKey(), reputation);
                }

                // add the module name of each query
                for (Map.Entry<Integer, ReputationResult> repu : result.entrySet()) {
                    // Module names come from the request side, not from the reply, so each reply
                    // key has to be one of queryMap's keys.
                    QueryInfo query = queryMap.get(repu.getKey());
                    repu.getValue().put(100,
                            query.get(1));
                }

                // The throttle limit changes only on this full-success path; a fallback reply
                // leaves it untouched even if it carries a timeout.
                if (responseProto.hasTimeout()) {
                    ThrottleManager.getInstance(context).setThrottleLimit(responseProto.getTimeout());
                }
            } else {
                StarLog.debug("repu count in protobuf is %d, server code is %s, converted file repu code is %d",
                        entries.size(), serverCode, code);
                result = query(queryMap, code);
            }

            return result;
        } catch (InvalidProtocolBufferException e) {
            StarLog.errorWithThrowable("invalid protobuf format.", e);
            throw new CodedException("Invalid protobuf format", e);
        }
    }

    /**
     * Builds one default result per query key, all carrying the given code; an empty map gives an
     * empty result. parseResponse also uses this as its fallback.
     */
    @Override
    public Map<Integer, ReputationResult> query(Map<Integer, QueryInfo> queryMap,
                                                int fileResultCode) {
        Map<Integer, ReputationResult> result = new HashMap<Integer, ReputationResult>(queryMap.size());
        for (Map.Entry<Integer, QueryInfo> entry : queryMap.entrySet()) {
            result.put(entry.getKey(), createDefaultResult(entry.getValue(), fileResultCode));
        }

        return result;
    }
}
