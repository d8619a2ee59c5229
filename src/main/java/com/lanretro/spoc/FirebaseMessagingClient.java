/*
 * Handles incoming FCM messages and token changes for SPOC. onMessageReceived drops a message
 * unless SPOC is initialized, its sender id matches the registrar's, and its data carries a
 * non-empty entity and an integer channel. An optional payload is stripped of whitespace and
 * Base64-decoded, then the bump is logged and forwarded through sendInternalBump. onTokenChanged
 * reruns fetchTokenAndRegister with a listener that ignores the result, so a new token is sent to
 * the server without the config and Play-services checks that register performs.
 */
package com.lanretro.spoc;

import android.text.TextUtils;
import android.util.Base64;

import androidx.annotation.NonNull;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.pritario.fcm.FirebaseMessagingListener;
import com.pritario.remotelog.RemoteLog;
import com.lanretro.symlog.FlowLog;
import com.lanretro.symlog.SymLog;

public class FirebaseMessagingClient implements FirebaseMessagingListener {
    private static final String ENTITY_ID = "entity";
    private static final String CHANNEL = "channel";
    private static final String PAYLOAD = "payload";
    private static final String TAG = "FCMClient";

    @Override
    public void onMessageReceived(
            @NonNull FirebaseMessagingService firebaseMessagingService,
            @NonNull final RemoteMessage remoteMessage) {

        if (!SPOC.getInstance().isInitialized()) {
            SymLog.d(TAG, "FCM client receives remote message but SPOC is not initialized");
            return;
        }

        String senderId = SPOC.getInstance().fcmRegistrar.getSenderId();
        // TextUtils.equals compares null-safely, and two nulls count as equal.
        if (!TextUtils.equals(senderId, remoteMessage.getSenderId())) {
            SymLog.d(TAG, "FCM client receives remote message from different sender");
            return;
        }

        if (remoteMessage.getData().isEmpty()) {
            SymLog.d(TAG, "FCM client receive empty data.");
            return;
        }

        final String entity = remoteMessage.getData().get(ENTITY_ID);
        if (TextUtils.isEmpty(entity)) {
            SymLog.w(TAG, "FCM message discarded, entity is empty.");
            return;
        }

        final String channel = remoteMessage.getData().get(CHANNEL);
        if (TextUtils.isEmpty(channel)) {
            SymLog.w(TAG, "FCM message discard, channel is empty.");
            return;
        }

        SymLog.d(TAG, "FCM client receive bump message, entity:channel = " + entity + ":" + channel);

        int intChannel;
        try {
            // The channel must be a decimal int; "12" becomes 12, while "12a" or a value outside
            // the int range drops the whole message.
            intChannel = Integer.parseInt(channel);
        } catch (NumberFormatException ne) {
            SymLog.w(TAG, "Invalid FCM message, parse channel to int failed: " + channel);
            return;
        }

        // The payload stays null when the field is absent or empty, and the bump is still
        // forwarded with null.
        byte[] payload = null;
        final String payloadInTransport = remoteMessage.getData().get(PAYLOAD);
        if (!TextUtils.isEmpty(payloadInTransport)) {
            SymLog.d(TAG, "get valid payload");

            String payloadStr = new Utilities(firebaseMessagingService.getApplicationContext())
                    .removeWhitespace(payloadInTransport);
            SymLog.d(TAG, "after delete blank chars, payload: " + payloadStr);

            try {
                // A decoding failure is logged locally and remotely, and the message is dropped
                // rather than forwarded without its payload.
                payload = Base64.decode(payloadStr, Base64.DEFAULT);
            } catch (Exception exception) {
                SymLog.e(TAG, "failed to decode payload: " + exception.getMessage(), exception);
                RemoteLog.Companion.getInstance().logThrowable(exception);
                return;
            }
        }

        // log FCM bump received
        FlowLog.log(
                FlowLog.Entity.BACKEND_SPOC,                            /* From entity */
                FlowLog.Entity.NMS_SPOC,                                /* To entity */
                "FCM bump received",                                            /* Message */
                "channel:" + channel + ", " + "entity:" + entity,               /* Payload */
                FlowLog.ResponseType.SUCCESS
        );

        Utilities utilities = Provider.getInstance().createUtilities(
                firebaseMessagingService.getApplicationContext());
        // Forwards the entity and the parsed channel together with the decoded payload bytes, or
        // null when there was no payload.
        utilities.sendInternalBump(3, entity, intChannel, -1, payload);
    }

    @Override
    public void onTokenChanged(@NonNull FirebaseMessagingService firebaseMessagingService) {
        // Before SPOC is initialized, a token change is ignored entirely: nothing is registered or
        // logged.
        if (SPOC.getInstance().isInitialized()) {
            // The registration runs asynchronously and its status is discarded, so the flow log
            // below records SUCCESS before the server call has finished.
            SPOC.getInstance().fcmRegistrar.fetchTokenAndRegister(new FCMRegistrar.FCMOnCompleteListener() {
                @Override
                public void onRegisterStatus(FCMRegistrar.RegisterStatus status) {
                }
            });

            // Log FCM token change.
            FlowLog.log(
                    FlowLog.Entity.BACKEND_SPOC,                    /* From entity */
                    FlowLog.Entity.NMS_SPOC,                        /* To entity */
                    "FCM onTokenChanged",                                   /* Message */
                    null,                                                   /* Payload */
                    FlowLog.ResponseType.SUCCESS
            );
        }
    }
}
