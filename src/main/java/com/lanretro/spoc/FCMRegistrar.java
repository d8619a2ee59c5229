/*
 * Registers this device's FCM token with the SPOC server and reports the outcome to a callback.
 * register checks, in order, that a FirebaseApp is present, that the spoc.fcm.enabled property
 * parses as true and that Play services report success. It then calls fetchTokenAndRegister, which
 * asks FirebaseMessaging for a token and, on success, runs sendRegistrationToServer in an
 * AsyncTask, mapping its boolean to WORKING or NOT_WORKING. sendRegistrationToServer posts a
 * protobuf registration array built from the token and stores the array's text form in preferences
 * after an HTTP 200, so an identical array later skips the network call. getRegisterStatus
 * separately reads a per-network-type cache and trusts its stored status only for the same network
 * id within one day.
 */
package com.lanretro.spoc;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.FirebaseApp;
import com.google.firebase.messaging.FirebaseMessaging;
import com.lanretro.propertymanager.PropertyManager;
import com.lanretro.spoc.messages.Spoc;
import com.lanretro.symlog.SymLog;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;

class FCMRegistrar {
    private static final String TAG = "FCMRegistrar";

    /**
     * The numeric values 1 to 3 are what getRegisterStatus reads back from the register cache, and
     * valueOf(int) maps them back to constants, throwing IllegalArgumentException for any other
     * number such as 0.
     */
    public enum RegisterStatus {
        WORKING(1),
        NOT_WORKING(2),
        EXPIRED(3);

        public static RegisterStatus valueOf(int value) {
            switch (value) {
                case 1:
                    return WORKING;
                case 2:
                    return NOT_WORKING;
                case 3:
                    return EXPIRED;
                default:
                    throw new IllegalArgumentException("Un-supported status: " + value);
            }
        }

        RegisterStatus(int value) {
            mValue = value;
        }

        public int getValue() {
            return mValue;
        }

        private final int mValue;
    }

    FCMRegistrar(Context context, RegisterManager registerManager, FirebaseApp firebaseApp) {
        mContext = context;
        mRegisterManager = registerManager;
        mUtilities = Provider.getInstance().createUtilities(context);
        mFirebaseApp = firebaseApp;
    }

    /**
     * check if and only if the registration array is different from the one stored the last time
     * registering to server we think it is needed to re-register with the server
     *
     * @param registrationString registration string composed by Registration array
     * @return boolean registration needed or not
     */
    private boolean needsRegistration(String registrationString) {
        // Compares the full toString() text, so any change in the array's content forces a new
        // POST; this preference is written only after a 200 response in sendRegistrationToServer.
        String oldString = mUtilities.getPrefString("server_registration_array");
        if (oldString.equals(registrationString)) {
            SymLog.d(TAG, "No need to re-register");
            return false;
        }
        SymLog.d(TAG, "Need to register");
        return true;
    }

    /**
     * Obtain the register cache from local storage for the active network.
     *
     * @return The register cache of the active network, or null if there is no active network.
     */
    private SpocRegistrarCacheDB.RegisterCache getRegisterCache() {
        // The cache is looked up by ConnectivityManager network type, so Wi-Fi and mobile each
        // keep their own cached status.
        NetworkInfo networkInfo = mUtilities.getActiveNetworkInfo2();
        if (null != networkInfo) {
            return SpocRegistrarCacheDB.getInstance(mContext)
                    .getCache(networkInfo.getType());
        }

        return null;
    }

    /**
     * send registration to the SPOC server
     * only update preference and return success in case of updated successfully
     *
     * @param currentNetworkId the FCM token used to build the registration array
     */
    boolean sendRegistrationToServer(String currentNetworkId) {
        // fail early if array could not be built
        Spoc.SpocRegistrationArray spocRegistrationArray =
                mRegisterManager.buildRegistrationArray(mContext, currentNetworkId);
        // A null or empty array returns false, which SpocServerRegister reports to the listener as
        // NOT_WORKING.
        if (spocRegistrationArray == null || spocRegistrationArray.getRegistrationCount() == 0) {
            SymLog.w(TAG, "Register Fcm-Spoc: No entity.");
            return false;
        }
        String str = spocRegistrationArray.toString();
        SymLog.v(TAG, "Registration array:" + str);
        // An unchanged array returns true without contacting the server, so the listener still
        // receives WORKING.
        if (!needsRegistration(str)) {
            return true;
        }

        OutputStream outStream = null;
        HttpURLConnection conn = null;
        boolean ret = false;
        PropertyManager propertyManager = Provider.getInstance().createPropertyManager();
        // The endpoint is the spoc.server property value with "/register" appended.
        String serverUrl = propertyManager.getProperty("spoc.server") + "/register";
        SymLog.d(TAG, "SPOC server:" + serverUrl);

        try {
            conn = mUtilities.openConnection2(serverUrl);
            conn.setRequestMethod("POST");
            conn.setDoOutput(true);
            conn.setUseCaches(false);
            // Only the connect timeout is set, so the read of the response code uses the
            // connection's default read timeout.
            conn.setConnectTimeout(30000);
            conn.setRequestProperty("content-type", "application/x-protobuf");
            conn.setRequestProperty("Accept", "application/x-protobuf");
            String ua = propertyManager.getUserAgent();
            conn.setRequestProperty("User-Agent", ua);
            SymLog.d(TAG, "User-Agent: " + ua);

            outStream = conn.getOutputStream();
            // The body is the binary protobuf encoding, matching the content-type header, while
            // the preference stores the toString() text used for comparison.
            outStream.write(spocRegistrationArray.toByteArray());

            int httpStatus = conn.getResponseCode();
            SymLog.d(TAG, "SPOC response status code: " + httpStatus);

            // Only exactly 200 counts as success; any other status, including other 2xx codes,
            // returns false and leaves the stored array unchanged, so the next call posts again.
            if (httpStatus == 200) {
                ret = true;
                mUtilities.putPrefString("server_registration_array",
                        spocRegistrationArray.toString());
            }
        } catch (MalformedURLException e) {
            SymLog.e(TAG, "sendRegistrationIdToServer MalformedURLException", e);
        } catch (IOException e) {
            SymLog.e(TAG, "sendRegistrationIdToServer IOException", e);
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
            if (outStream != null) {
                // A failure while closing the stream makes the method return false even after a
                // 200 response had already updated the preference.
                try {
                    outStream.close();
                } catch (IOException e) {
                    SymLog.e(TAG, "outStream close IOException", e);
                    ret = false;
                }
            }
        }
        return ret;
    }

    /**
     * The listener gets exactly one callback: NOT_WORKING immediately when the app or messaging
     * instance is missing, NOT_WORKING from the task when the token fetch fails, or the server
     * result from onPostExecute. This method skips the config and Play-services checks that
     * register performs.
     */
    void fetchTokenAndRegister(final FCMOnCompleteListener listener) {
        if (null == mFirebaseApp) {
            SymLog.d(TAG, "FirebaseApp is not set");
            listener.onRegisterStatus(RegisterStatus.NOT_WORKING);
            return;
        }

        FirebaseMessaging messaging = mFirebaseApp.get(FirebaseMessaging.class);
        if (null == messaging) {
            SymLog.d(TAG, "Failed to get firebase messaging.");
            listener.onRegisterStatus(RegisterStatus.NOT_WORKING);
            return;
        }

        Task<String> task = messaging.getToken();
        task.addOnCompleteListener(new OnCompleteListener<String>() {
            @Override
            public void onComplete(@NonNull Task<String> task) {
                if (!task.isSuccessful()) {
                    SymLog.e(TAG, "Task is failed with : ", task.getException());
                    listener.onRegisterStatus(RegisterStatus.NOT_WORKING);
                    return;
                }

                // get FCM token
                String instanceToken = task.getResult();
                SymLog.v(TAG, "Token : " + instanceToken);

                // send the token to SPOC server and callback
                SpocServerRegister serverRegister = new SpocServerRegister(listener);
                // The blocking HTTP call runs in the AsyncTask's background thread; the token
                // arrives there as strings[0].
                serverRegister.execute(instanceToken);
            }
        });
    }

    interface FCMOnCompleteListener {
        void onRegisterStatus(RegisterStatus status);
    }

    /**
     * Non-static so doInBackground can call the enclosing instance's sendRegistrationToServer; the
     * task keeps a reference to that instance until it finishes.
     */
    @SuppressLint("StaticFieldLeak")
    class SpocServerRegister extends AsyncTask<String, Void, Boolean> {
        FCMOnCompleteListener listener;

        SpocServerRegister(FCMOnCompleteListener fcmOnCompleteListener) {
            listener = fcmOnCompleteListener;
        }

        @Override
        protected Boolean doInBackground(String... strings) {
            return sendRegistrationToServer(strings[0]);
        }

        @Override
        protected void onPostExecute(Boolean aBoolean) {
            super.onPostExecute(aBoolean);
            // The argument is the boxed result of a primitive boolean, so it is never null here.
            if (true == aBoolean) {
                listener.onRegisterStatus(RegisterStatus.WORKING);
            } else {
                listener.onRegisterStatus(RegisterStatus.NOT_WORKING);
            }
        }
    }

    /**
     * Wi-Fi uses the Wi-Fi entity id and mobile uses the carrier entity id; no network or any
     * other type returns an empty string, which getRegisterStatus treats as EXPIRED.
     */
    String getActiveNetworkId() {
        NetworkInfo activeNetworkInfo = mUtilities.getActiveNetworkInfo2();
        if (null == activeNetworkInfo) {
            SymLog.d(TAG, "no active network found");
            return "";
        }
        int type = activeNetworkInfo.getType();
        String networkType = activeNetworkInfo.getTypeName();
        SymLog.v(TAG, "network type: " + type + ": " + networkType);
        if (type == ConnectivityManager.TYPE_WIFI) {
            return mUtilities.getWifiEntityId();
        } else if (type == ConnectivityManager.TYPE_MOBILE) {
            return mUtilities.getCarrierEntityId();
        }
        else {
            return "";
        }
    }

    /**
     * Return the current register status.
     *
     * @return The current register status for currently active network.
     */
    RegisterStatus getRegisterStatus() {
        // EXPIRED is returned on every early exit and whenever the cache belongs to another
        // network id or is older than a day.
        RegisterStatus ret = RegisterStatus.EXPIRED;
        SpocRegistrarCacheDB.RegisterCache registerCache = getRegisterCache();
        if (null == registerCache) {
            SymLog.d(TAG, "no register cache found");
            return ret;
        }
        String networkId = getActiveNetworkId();
        if (TextUtils.isEmpty(networkId)) {
            SymLog.d(TAG, "failed to get active network id");
            return ret;
        }
        // 86400000 ms is 24 hours. With lastCheck 1,000 and a current time of 86,400,999, the gap
        // of 86,399,999 passes and the cached status is used; at 86,401,000 it fails and EXPIRED
        // is returned. A lastCheck equal to or later than now also fails.
        String cacheNetworkId = registerCache.getNetworkId();
        long lastCheck = registerCache.getLastCheck();
        // Use current time as UTC time.
        long currentTime = System.currentTimeMillis();
        //Check if last check time is valid, it should be earlier than current time
        //If the last register less than one day, we will use the cached register status
        if (networkId.equals(cacheNetworkId)
                && currentTime > lastCheck
                && (currentTime - lastCheck) < 86400000L) {
            // valueOf throws IllegalArgumentException if the cache holds a status other than 1, 2
            // or 3.
            ret = RegisterStatus.valueOf(registerCache.getStatus());
            SymLog.d(TAG, "The last FCM register status less than one day, use cached status: " + ret);
        }

        return ret;
    }

    /**
     * Return Firebase sender id.
     *
     * @return Firebase sender id, or empty string if firebase app is not initialized.
     */
    String getSenderId() {
        // FirebaseMessagingClient drops any incoming message whose sender id differs from the
        // value returned here.
        if (null == mFirebaseApp) {
            return "";
        }
        return mFirebaseApp.getOptions().getGcmSenderId();
    }

    /**
     * Each gate that fails reports NOT_WORKING once and stops, so the token fetch starts only
     * after all three checks pass.
     */
    void register(FCMOnCompleteListener listener) {
        if (null == mFirebaseApp) {
            SymLog.d(TAG, "FCM is disabled due to null firebase app or empty sender id");
            listener.onRegisterStatus(RegisterStatus.NOT_WORKING);
            return;
        }

        PropertyManager propertyManager = new PropertyManager();
        String isEnabled = propertyManager.getProperty("spoc.fcm.enabled");
        // parseBoolean is true only for "true", ignoring case; a missing property or any other
        // text disables FCM.
        if (!Boolean.parseBoolean(isEnabled)) {
            SymLog.d(TAG, "FCM is disabled by config.");
            listener.onRegisterStatus(RegisterStatus.NOT_WORKING);
            return;
        }

        int errorCode = mUtilities.getPlayServicesStatus();
        if (errorCode != ConnectionResult.SUCCESS) {
            SymLog.d(TAG, "Play services is not available on this device. Error code: "
                    + errorCode);
            listener.onRegisterStatus(RegisterStatus.NOT_WORKING);
            return;
        } else {
            fetchTokenAndRegister(listener);
        }
    }

    /**
     * All set once in the constructor; mFirebaseApp may be null, and every entry point checks for
     * that before using it.
     */
    private final Context mContext;
    private final RegisterManager mRegisterManager;
    private final Utilities mUtilities;
    private final FirebaseApp mFirebaseApp;
}
