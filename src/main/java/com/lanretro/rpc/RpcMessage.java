/*
 * Builds and reads the Android Messages that carry RPC traffic between a client and RpcService. A
 * command has what 1 and the caller's response id in arg1. Its Bundle holds the API name, a
 * PendingIntent whose creator package identifies the caller, and the arguments as a JSON array
 * string, and replyTo carries the Messenger for answers. A response has what 2, echoes the
 * command's arg1, puts the result code in arg2, and holds a JSON data string and a done flag.
 * Readers treat a missing Bundle or key as null or as the default.
 */
package com.lanretro.rpc;

import android.app.PendingIntent;
import android.os.Bundle;
import android.os.Message;
import android.os.Messenger;
import android.os.Parcelable;
import android.os.RemoteException;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.lanretro.symlog.SymLog;

/**
 * Internal class containing helpers to construct/parse message
 * according to the wire protocol.
 */
class RpcMessage {
    private static final String TAG = "rpc.RpcMessage";

    static final String NAME = "name";
    static final String DONE = "done";
    static final String ARGS = "args";
    static final String PI = "pi";
    static final String DATA = "data";

    /**
     * A response without a Bundle or without the done key counts as final.
     */
    static boolean isDone(Message msg) {
        return getBooleanData(msg, DONE, true);
    }

    static boolean getBooleanData(Message msg, String key, boolean defaultValue) {
        return msg.getData() != null ? msg.getData().getBoolean(key, defaultValue) : defaultValue;
    }

    /**
     * Returns null when the command carries no PendingIntent, and the trust check never accepts a
     * null package.
     */
    static String getCreatorPackage(Message msg) {
        PendingIntent pi = (PendingIntent) getParcelableData(msg, PI);
        return pi == null ? null : pi.getCreatorPackage();
    }

    /**
     * Any argument that is not null, a Number, Boolean, Character, String, JsonObject or JsonArray
     * is logged and left out, so later arguments move down one index; for example (1, someObject,
     * "x") arrives as [1,"x"].
     */
    static Message obtainMessage(PendingIntent packageKey,
                                 Messenger reply, int responseId,
                                 String name, Object... args) {

        // what 1: command
        Message msg = Message.obtain(null, 1, responseId, 0);
        Bundle data = new Bundle();
        data.putString(NAME, name);
        data.putParcelable(PI, packageKey);
        JsonArray jsonArray = new JsonArray();
        for (Object arg : args) {
            if (arg == null) {
                // Gson stores a null element as JSON null, so the argument keeps its position.
                jsonArray.add((JsonElement) arg);
            } else if (arg instanceof Number) {
                jsonArray.add((Number) arg);
            } else if (arg instanceof Boolean) {
                jsonArray.add((Boolean) arg);
            } else if (arg instanceof Character) {
                jsonArray.add((Character) arg);
            } else if (arg instanceof String) {
                jsonArray.add((String) arg);
            } else if (arg instanceof JsonObject) {
                jsonArray.add((JsonObject) arg);
            } else if (arg instanceof JsonArray) {
                jsonArray.add((JsonArray) arg);
            } else {
                SymLog.w(TAG, "obtainMessage: unknown arg type " + arg);
            }
        }

        // A Bundle cannot hold Gson objects, so the arguments travel as text and getApiArgs parses
        // them back.
        data.putString(ARGS, jsonArray.toString());
        msg.setData(data);
        msg.replyTo = reply;
        return msg;
    }

    /**
     * Copying origin.arg1 lets the client match the answer to its command; for example a command
     * sent with responseId 7 that names an unknown API gets arg1 7 and arg2 -2.
     */
    static Message createResponse(Message origin, int resultCode, JsonElement data, boolean done) {
        // what 2: result
        Message msg = Message.obtain(null, 2, origin.arg1, resultCode);

        Bundle bundle = new Bundle();
        // A null result is stored as a null string, which getApiData turns back into null.
        bundle.putString(DATA, data != null ? data.toString() : null);
        bundle.putBoolean(DONE, done);
        msg.setData(bundle);

        return msg;
    }

    /**
     * A RemoteException, such as one caused by the client's process having died, is logged and
     * reported as false instead of thrown.
     */
    static boolean send(Messenger messenger, Message msg) {
        try {
            messenger.send(msg);
            return true;
        } catch (RemoteException e) {
            SymLog.w(TAG, "send: error sending message " + e);
            return false;
        }
    }

    static boolean sendResponse(Message msg, int resultCode, JsonElement data, boolean done) {
        return send(msg.replyTo, createResponse(msg, resultCode, data, done));
    }

    /**
     * Returns null when the key is absent, the text is not valid JSON, or it is not an array;
     * RpcService answers that null with result -3.
     */
    static JsonArray getApiArgs(Message msg) {
        String jsonString = getStringData(msg, ARGS);

        if (jsonString != null) {
            try {
                JsonElement jsonElement = new JsonParser().parse(jsonString);
                if (jsonElement.isJsonArray()) {
                    return jsonElement.getAsJsonArray();
                } else {
                    SymLog.e(TAG, "getApiArgs: args not json array");
                }
            } catch (JsonParseException e) {
                SymLog.e(TAG, "getApiArgs: invalid args");
            }
        }

        return null;
    }

    static String getApiName(Message msg) {
        return getStringData(msg, NAME);
    }

    static int getArg1(Message msg) {
        return msg.arg1;
    }

    static int getArg2(Message msg) {
        return msg.arg2;
    }

    static Parcelable getParcelableData(Message msg, String name) {
        return msg.getData() != null ? msg.getData().getParcelable(name) : null;
    }

    /**
     * Accepts any JSON value, unlike getApiArgs; text that does not parse gives null.
     */
    static JsonElement getApiData(Message msg) {
        String jsonString = getStringData(msg, DATA);
        if (jsonString != null) {
            try {
                JsonElement jsonElement = new JsonParser().parse(jsonString);
                return jsonElement;
            } catch (JsonParseException e) {
                SymLog.e(TAG, "callApi: invalid data");
            }
        }

        return null;
    }

    static String getStringData(Message msg, String name) {
        return msg.getData() != null ? msg.getData().getString(name) : null;
    }
}
