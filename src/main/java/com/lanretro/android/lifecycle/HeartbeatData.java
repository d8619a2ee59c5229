/*
 * Builds the URL-encoded heartbeat body for one submission and later checks whether a received
 * body describes the same heartbeat. The constructor encodes once: the caller's QueryParams come
 * first, then fixed version, GUID, upper-cased user ID, operation ID and platform fields. matches
 * reverses this with parseQuery, compares the fixed fields exactly, strips them, and leaves the
 * rest to QueryParams.equals.
 */
package com.lanretro.android.lifecycle;

import android.text.TextUtils;

import com.lanretro.symlog.SymLog;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.http.NameValuePair;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.message.BasicNameValuePair;

class HeartbeatData {
    private static final String VERSION = "HBVER";
    private static final String GUID = "EPGUID";
    private static final String USER_ID = "USERID";
    private static final String OPERATION = "OPID";
    private static final String PLATFORM = "platform";
    private static final String VERSION_VALUE = "4.9";
    private static final String PLATFORM_VALUE = "android";

    private String guid;
    private String userId;
    private Submission operation;
    private QueryParams params;
    private String encodedBody;

    HeartbeatData(String guid, String userId, Submission operation, QueryParams params){
        this.guid = guid;
        this.userId = userId;
        this.operation = operation;
        this.params = params;
        encodedBody = buildEncodedBody();
    }

    /**
     * On an IOException this returns the empty string set above. A null params, userId or
     * operation throws instead, because none of them is checked.
     */
    private String buildEncodedBody() {
        InputStream inputStream = null;
        BufferedReader reader = null;
        String output = "";
        try {
            List<NameValuePair> nameValuePairs = params.toNameValuePairs();
            nameValuePairs.add(new BasicNameValuePair(VERSION , VERSION_VALUE));
            nameValuePairs.add(new BasicNameValuePair(GUID , guid));
            // matches applies the same upper-casing, so a user ID given here in any case matches a
            // body built from it.
            nameValuePairs.add(new BasicNameValuePair(USER_ID , userId.toUpperCase()));
            nameValuePairs.add(new BasicNameValuePair(OPERATION ,
                    String.valueOf(operation.getOperationId())));
            nameValuePairs.add(new BasicNameValuePair(PLATFORM, PLATFORM_VALUE));

            // The entity percent-encodes each name and value in UTF-8 and joins the pairs with &.
            // Encoding leaves no line breaks, so one readLine captures the whole body.
            UrlEncodedFormEntity formEntity = new UrlEncodedFormEntity(nameValuePairs , "UTF-8");
            inputStream = formEntity.getContent();
            reader = new BufferedReader(new InputStreamReader(inputStream));
            output = reader.readLine();
            SymLog.logDebug("PendingTask", "create Persistent Data outputs: " +
                    output);
        } catch (IOException ex) {
            SymLog.logDebug("PendingTask", "IOException : " +
                    ex.getMessage() + " in create Persistent Data : " + operation.name());
        } finally {
            try {
                if(reader != null){
                    reader.close();
                }
                if(inputStream != null){
                    inputStream.close();
                }
            } catch (IOException ex) {
                SymLog.logDebug("PendingTask", "IOException : " +
                        ex.getMessage() + " in create Persistent Data : " + operation.name());
            }
        }
        return output;
    }

    String getEncodedBody(){
        return encodedBody;
    }

    /**
     * A null body parses to an empty map, so the user ID comparison fails.
     */
    boolean matches(String actualBody){
        Map<String, String> actualParams = parseQuery(actualBody);
        String actualGuid = actualParams.get(GUID);
        String actualUserId = actualParams.get(USER_ID);
        String actualOperationIdStr = actualParams.get(OPERATION);
        String actualPlatform = actualParams.get(PLATFORM);
        String actualVersion = actualParams.get(VERSION);
        boolean result = TextUtils.equals(actualGuid, guid) &&
                TextUtils.equals(actualUserId, userId.toUpperCase()) &&
                TextUtils.equals(actualOperationIdStr,
                        String.valueOf(operation.getOperationId())) &&
                TextUtils.equals(actualPlatform, PLATFORM_VALUE) &&
                TextUtils.equals(actualVersion, VERSION_VALUE);
        if(result == false){
            return false;
        } else {
            // The fixed fields are removed so that only caller-supplied parameters reach
            // QueryParams.equals, which also requires equal sizes.
            actualParams.remove(GUID);
            actualParams.remove(USER_ID);
            actualParams.remove(OPERATION);
            actualParams.remove(PLATFORM);
            actualParams.remove(VERSION);
            QueryParams actualQP = new QueryParams(actualParams);
            result = actualQP.equals(params);
        }
        return result;
    }

    /**
     * Splits on & and then on =, URL-decoding values but not keys. Example: a=1&b=x%20y&c gives
     * a→1, b→"x y" and c→"". In a=b=c only b is kept. A repeated key keeps its last value, and an
     * empty body gives one entry with an empty key.
     */
    static Map<String, String> parseQuery(String body) {
        Map<String, String> params;
        if (body == null) {
            params = new HashMap<String, String>();
        } else {
            String[] kvPairs = body.split("&");
            params = new HashMap<String,String>();
            String[] kv;
            for (String kvPair : kvPairs) {
                kv = kvPair.split("=");
                // String.split drops trailing empty strings, so a bare "=" pair yields an empty
                // array and is skipped here.
                if(kv == null || kv.length < 1) {
                    continue;
                }
                String key = kv[0];
                String value = kv.length == 1? "" : kv[1];
                try{
                    // If the decoding fails, the raw value is kept.
                    value = URLDecoder.decode(value, "UTF-8");
                }catch(UnsupportedEncodingException ex){
                    //ignore for UnsupportedEncodingException
                }
                params.put(key, value);
            }
        }
        return params;
    }
}
