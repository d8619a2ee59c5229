/*
 * Uploads the persisted analytics records to the server and reports one SendResult code per
 * attempt. sendRecords takes a process-wide semaphore and calls buildEnvelope, which loads every
 * stored Record, drops duplicate application-installed events through filterRecord and stamps each
 * record with a client send time. The envelope is then posted whole or in parts through
 * sendEnvelope and executeEnvelope. isAcknowledged checks the last response for the "Receiver-Ack"
 * prefix and getResultCode maps it to a code. Stored records are wiped only on OK or ERROR. The
 * duplicate-install flag in Settings is read while building and reset after OK, ERROR or EMPTY.
 */
package com.avast.android.burger.internal.server;

import android.content.Context;

import androidx.annotation.IntDef;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import com.avast.analytics.sender.proto.Connection;
import com.avast.analytics.sender.proto.Envelope;
import com.avast.analytics.sender.proto.Event;
import com.avast.analytics.sender.proto.Origin;
import com.avast.analytics.sender.proto.Record;
import com.avast.android.burger.BurgerConfig;
import com.avast.android.burger.event.EventUtils;
import com.avast.android.burger.event.LifecycleApplicationInstalledEvent;
import com.avast.android.burger.internal.config.BurgerConfigProvider;
import com.avast.android.burger.internal.storage.PersistedRecordsManager;
import com.avast.android.burger.internal.util.BurgerProtoUtils;
import com.avast.android.burger.settings.Settings;
import com.avast.android.burger.util.LH;
import com.avast.android.utils.io.IOUtils;
import com.avast.android.utils.math.ConvertUtils;

import java.io.IOException;
import java.io.InterruptedIOException;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.net.HttpRetryException;
import java.net.HttpURLConnection;
import java.net.SocketException;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Semaphore;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.HttpException;
import retrofit2.Response;

public final class DataSenderHelper {

    // envelopes bigger than this are split into parts
    private static final int MAX_DATA_PACKET_SIZE = 950000;

    /**
     * Result codes are plain ints checked only by lint through IntDef; with SOURCE retention the
     * annotation leaves nothing at runtime, and since the constants are private, outside callers
     * see only the numeric values returned by sendRecords.
     */
    @IntDef ({NONE, LOCK_BUSY, EMPTY, OK, ERROR, ERROR_SERVER, NOT_ACK, ERROR_NETWORK, ERROR_IO})
    @Retention (RetentionPolicy.SOURCE)
    public @interface SendResult {
    }

    /**
     * No response was received from the server.
     */
    private static final int NONE = 0;

    /**
     * Another sending is in progress.
     */
    private static final int LOCK_BUSY = 1;

    /**
     * Data packet was not sent because the recipient queue was empty.
     */
    private static final int EMPTY = 2;

    /**
     * Data packet is processed, and the data was passed to the server, which returned acknowledge.
     */
    private static final int OK = 3;

    /**
     * Indicates that the server rejected the data packet (HTTP 400).
     */
    private static final int ERROR = 4;

    /**
     * Indicates 5xx HTTP error from the backend server.
     */
    private static final int ERROR_SERVER = 6;

    /**
     * Data packet was passed to remote Burger server, but no acknowledge flag was set
     * in the server's response.
     */
    private static final int NOT_ACK = 7;

    /**
     * Indicates a networking error while sending.
     */
    private static final int ERROR_NETWORK = 8;

    /**
     * Indicates an IO or unexpected error while sending.
     */
    private static final int ERROR_IO = 10;

    /**
     * Lock that prevents concurrent sending of the records.
     */
    private static final Semaphore sendLock = new Semaphore(1);

    /**
     * Supplies the BurgerConfig whose product event type prefix is needed for install-event
     * filtering; a null config disables filtering for that send.
     */
    private final BurgerConfigProvider configProvider;
    /**
     * Holds the duplicate-install flag: a filter is built only while it reads true, and
     * sendRecords sets it to false after OK, ERROR or EMPTY.
     */
    private final Settings settings;
    private final Context context;
    /**
     * Source of the persisted records; its clear runs only after a response mapped to OK or ERROR.
     */
    private final PersistedRecordsManager recordsManager;
    /**
     * Creates the call that posts one envelope; every part of a split envelope goes through it as
     * a separate request.
     */
    private final ServerInterface serverInterface;

    public DataSenderHelper(Context context, PersistedRecordsManager recordsManager, ServerInterface serverInterface,
            BurgerConfigProvider configProvider, Settings settings) {
        this.context = context;
        this.recordsManager = recordsManager;
        this.serverInterface = serverInterface;
        this.configProvider = configProvider;
        this.settings = settings;
    }

    /**
     * Sends the queued records to the server backend.
     *
     * @return result of the sending.
     */
    @SendResult
    public int sendRecords() {

        // tryAcquire does not block: if another sendRecords on any instance holds the static
        // permit, this call returns LOCK_BUSY at once and leaves the settings flag untouched.
        if (!sendLock.tryAcquire()) {
            return LOCK_BUSY;
        }

        Envelope envelope = buildEnvelope();
        // A null envelope means no files were loaded; an envelope with zero records means every
        // loaded entry was null. Both paths release the permit before returning EMPTY.
        if (envelope == null || envelope.record.size() <= 0) {
            LH.burgerLogger.debug("Nothing to send");
            sendLock.release();
            settings.setDuplicateInstallRemovalComplete(false);
            return EMPTY;
        }

        // Starts as ERROR_NETWORK so that exceptions not reassigned below, such as timeouts,
        // socket errors and non-5xx HttpException, report a networking failure.
        int result = ERROR_NETWORK;
        Response<String> response = null;
        boolean sent = false;

        // send envelope to Burger backend server
        try {
            // Measures the protobuf-encoded size; for example 1,200,000 bytes exceeds the 950,000
            // limit and is split, while 900,000 bytes goes out as a single request.
            int envelopeSize = envelope.adapter().encodedSize(envelope);
            if (envelopeSize > MAX_DATA_PACKET_SIZE) {
                LH.burgerLogger.debug("Going to split envelope:" + ConvertUtils.formatBytes(envelopeSize));
                // Parts are sent in order; an exception from any part ends the loop, leaves sent
                // false and skips clearing, so the records of earlier parts remain stored and are
                // loaded again by the next attempt.
                response = sendEnvelopeParts(envelope);
            } else {
                response = sendEnvelope(envelope);
            }
            // Reached only when no exception escaped; it tells the finally block to keep the
            // permit until the response has been evaluated.
            sent = true;
        } catch (HttpException e) {
            // in case of 5xx server error we should notify caller
            if (e.code() >= 500 && e.code() < 600) {
                // Example: an HttpException with code 503 gives ERROR_SERVER, while one with 404
                // keeps the ERROR_NETWORK default.
                result = ERROR_SERVER;
                LH.burgerLogger.debug(e, "Attempt to send data to backend failed due to the server error.");
            } else {
                LH.burgerLogger.debug(e, "Attempt to send data to backend failed due to the networking error.");
            }
        } catch (HttpRetryException | InterruptedIOException | SocketException | UnknownHostException e) {
            // handle temporary networking issue
            LH.burgerLogger.debug(e, "Attempt to send data to backend failed due to the networking error.");
        } catch (IOException e) {
            // handle regular IO issue
            LH.burgerLogger.debug(e, "Attempt to send data to backend failed due to the io error.");
            // IO failures outside the temporary-network group above, and any RuntimeException
            // below, both map to ERROR_IO.
            result = ERROR_IO;
        } catch (RuntimeException e) {
            LH.burgerLogger.debug(e, "Attempt to send data to backend failed due to the unexpected error.");
            result = ERROR_IO;
        } finally {
            // on success the lock is held until the response is processed
            if (!sent) {
                // Releases the permit on every exceptional path; without it one failed send would
                // leave the lock taken and every later call would return LOCK_BUSY.
                sendLock.release();
            }
        }

        if (sent) {
            // response has to be acknowledged by the server
            if (response != null) {
                // NONE is the fallback when the ack is present but the status is not 200, 400 or
                // 500.
                result = getResultCode(NONE, response);
                clearRecordsOnResult(result);
            } else {
                // A null response can come from sendEnvelopeParts when the split yields no parts;
                // it is reported as NONE and nothing is cleared.
                result = NONE;
            }
            // Released only after clearRecordsOnResult, so no concurrent send can load the same
            // records before they are deleted.
            sendLock.release();
        }

        // reset the duplicate install removal flag
        if (OK == result || ERROR == result || EMPTY == result) {
            // After the batch was accepted, rejected, or there was nothing to send, the flag goes
            // back to false, which keeps createRecordFilter from building a filter on later sends
            // until the flag is set true again.
            settings.setDuplicateInstallRemovalComplete(false);
        }

        return result;
    }

    /**
     * Gets send result code based on server response.
     */
    @SendResult
    @VisibleForTesting
    int getResultCode(@SendResult int defaultResult, Response<String> response) {
        // Acknowledgement is checked first, so a 200 response without the Receiver-Ack prefix
        // still yields NOT_ACK. With the prefix, 200 gives OK, 400 ERROR, 500 ERROR_SERVER, and
        // any other status, such as 503, gives defaultResult.
        @SendResult
        int result;

        // required acknowledge is not present
        if (!isAcknowledged(response)) {
            result = NOT_ACK;
        } else {
            switch (response.code()) {
                case HttpURLConnection.HTTP_OK:
                    result = OK;
                    break;
                case HttpURLConnection.HTTP_BAD_REQUEST:
                    result = ERROR;
                    break;
                case HttpURLConnection.HTTP_INTERNAL_ERROR:
                    result = ERROR_SERVER;
                    break;
                default:
                    LH.burgerLogger.debug("Required payload is present, but undefined status code");
                    // sendRecords passes NONE here, so an acknowledged but unexpected status
                    // leaves the records stored.
                    result = defaultResult;
                    LH.burgerLogger
                            .verbose("Invalid response: " + response.body() + ", status code: " + response.code());
                    break;
            }
        }

        return result;
    }

    /**
     * OK and ERROR both delete every stored record; NOT_ACK, ERROR_SERVER and NONE leave them for
     * the next sendRecords.
     */
    private void clearRecordsOnResult(int result) {
        // clear records from disk when the server accepted or rejected them
        switch (result) {
            case ERROR:
            case OK:
                recordsManager.clear(context);
                break;
            default:
                break;
        }
    }

    /**
     * Sends envelope parts one by one to Burger backend server.
     *
     * @return Server response from the last call.
     */
    private Response<String> sendEnvelopeParts(Envelope envelope) throws IOException {
        // BurgerProtoUtils.splitEnvelope decides the part boundaries; only the final part's
        // response is returned, so status codes of earlier parts are not inspected.
        List<Envelope> parts = BurgerProtoUtils.splitEnvelope(envelope);
        Response<String> response = null;
        for (Envelope part : parts) {
            response = sendEnvelope(part);
        }
        return response;
    }

    /**
     * Checks whether if we received acknowledge message from the server.
     *
     * @return true, if we do received it, false otherwise.
     */
    private boolean isAcknowledged(Response<String> response) {

        String responseString = null;

        // Successful responses carry the ack in the body; otherwise it may be in the error body,
        // which is read only when its declared length is under 1024 bytes. OkHttp reports -1 for
        // an unknown length, which also passes.
        if (response.isSuccessful()) {
            responseString = response.body();
        } else {
            ResponseBody errorBody = response.errorBody();
            if (errorBody != null) {
                try {
                    // read the error body only if it is small
                    if (errorBody.contentLength() < 1024) {
                        responseString = errorBody.string();
                    }
                } catch (IOException e) {
                    LH.burgerLogger.error(e, "Unable to parse server error response");
                } finally {
                    // The error body is closed on every path, including when it was too large to
                    // read or reading failed.
                    IOUtils.closeQuietly(errorBody);
                }
            }
        }

        // Example: a body starting "Receiver-Ack" counts as acknowledged; a body of "OK" or a null
        // body does not.
        return responseString != null && responseString.startsWith("Receiver-Ack");
    }

    /**
     * Constructs {@link Envelope} from the persisted records. Returns <code>null</code>
     * when there are no persisted records.
     */
    @Nullable
    private Envelope buildEnvelope() {
        Envelope.Builder envelopeBuilder = new Envelope.Builder();
        // Records are reloaded from disk on every send, so anything persisted before this point is
        // included.
        List<Record> persistedRecords = recordsManager.loadRecords(context);

        if (persistedRecords.isEmpty()) {
            return null;
        }

        // One timestamp in seconds serves both as every record's send_time and as the base of the
        // install-event threshold.
        long currentTimeSeconds = System.currentTimeMillis() / 1000;
        RecordInstallEventFilter filter = createRecordFilter(currentTimeSeconds);
        // Null entries are skipped, so indices in this list trail those in persistedRecords by
        // removedRecords.
        List<Record> records = new ArrayList<>(persistedRecords.size());
        int removedRecords = 0;

        for (int i = 0; i < persistedRecords.size(); i++) {
            Record record = persistedRecords.get(i);
            // Counts skipped nulls so filterRecord can turn an index in persistedRecords into an
            // index in records.
            if (record == null) {
                removedRecords++;
                continue;
            }

            // filter ApplicationInstalled events if a filter was created
            if (filter != null) {
                // The filter carries state across records, so records must be visited in list
                // order for the earliest-install tracking to hold.
                record = filterRecord(filter, records, i, removedRecords, record);
            }

            // set send time
            records.add(withConnection(record, currentTimeSeconds));
        }

        envelopeBuilder.record(records);
        return envelopeBuilder.build();
    }

    @Nullable
    private RecordInstallEventFilter createRecordFilter(long currentTimeSeconds) {
        // Filtering runs only while the settings flag reads true.
        if (!settings.isDuplicateInstallRemovalComplete()) {
            return null;
        }

        BurgerConfig config = configProvider.getConfig();
        // config not provided yet -> don't try to filter
        if (config == null) {
            return null;
        }

        // A prefix of 0 is treated as not configured yet.
        int eventTypePrefix = config.getProductEventTypePrefix();
        if (eventTypePrefix == 0) {
            // prefix not provided yet -> don't try to filter
            return null;
        }

        // A new filter is built for each send, so held indices never carry over between sends.
        return new RecordInstallEventFilter(eventTypePrefix, currentTimeSeconds);
    }

    /**
     * Copies the record with a connection that keeps any existing connection fields but sets
     * origin CLIENT and send_time; a record without a connection gets a fresh one. The loaded
     * record itself is not changed.
     */
    private Record withConnection(Record record, long currentTime) {
        Record.Builder recordBuilder = record.newBuilder();
        Connection.Builder connectionBuilder =
                recordBuilder.connection == null ? new Connection.Builder() : recordBuilder.connection.newBuilder();
        recordBuilder.connection(connectionBuilder.origin(Origin.CLIENT).send_time(currentTime).build());
        return recordBuilder.build();
    }

    /**
     * Verbose logging of counts and the JSON form runs only when the events logger's minLevel is
     * exactly 2; the envelope is posted by executeEnvelope either way.
     */
    @VisibleForTesting
    Response<String> sendEnvelope(Envelope envelope) throws IOException {
        // 2 is the verbose logging level
        if (LH.burgerEventsLogger.minLevel == 2) {
            int count = 0;
            for (Record record : envelope.record) {
                if (record == null) {
                    continue;
                }

                // Null records are skipped when summing events, although envelope.record.size() in
                // the message counts every entry.
                count += record.event.size();
            }

            LH.burgerLogger.verbose(
                    "Sending queue. Envelope size: " + ConvertUtils.formatBytes(envelope.adapter().encodedSize(envelope))
                            + ", records:" + envelope.record.size() + ", total events:" + count + ", envelope:");
            LH.burgerEventsLogger.verbose(EventUtils.envelopeToJson(envelope));
        }

        return executeEnvelope(envelope);
    }

    /**
     * Returns the record without duplicate ApplicationInstalled events. Only the earliest install
     * event that is not later than the current time is kept; install events found earlier in
     * previous records are removed from {@code filteredRecords}.
     */
    Record filterRecord(RecordInstallEventFilter filter, List<Record> filteredRecords,
            int index, int removedRecords, Record record) {
        // Trace with threshold 1001: an install at 1001 is queued for removal; one at 990 is held,
        // with the threshold set to 990; a later one at 980 queues the 990 event for removal and
        // becomes the held one; one at 995 is then removed. Records without events are returned
        // unchanged.
        List<Event> persistedEvents = record.event;
        if (persistedEvents == null || persistedEvents.isEmpty()) {
            return record;
        }

        List<Event> eventsToRemove = null;

        // process internal data packet
        for (int i = 0; i < persistedEvents.size(); i++) {
            Event event = persistedEvents.get(i);

            // keep events other than install event untouched
            if (!filter.installedEvent.isSameType(event)) {
                // The match test comes from the LifecycleApplicationInstalledEvent built with the
                // product prefix.
                continue;
            }

            // getting here means we have install event to process
            if (event.time >= filter.timeThreshold) {
                // install event has greater timestamp than it should have -> remove it from record
                if (eventsToRemove == null) {
                    eventsToRemove = new ArrayList<>();
                }
                eventsToRemove.add(event);
            } else {
                // install event has correct timestamp -> hold on to this variant of event until
                // other install event is found

                // mark previous install event for removal
                if (filter.recordIndex != -1 && filter.eventIndex != -1) {

                    // declare event for removal
                    if (index > filter.recordIndex) {
                        // replace record with removed unwanted event with copy
                        int prevRecordIndex = filter.recordIndex - removedRecords;
                        // The held event lies in an earlier record already placed in
                        // filteredRecords; its position there is recordIndex minus the nulls
                        // skipped, and the event at eventIndex is dropped from a rebuilt copy.
                        // Example: held at recordIndex 3 with one null skipped gives
                        // filteredRecords index 2.
                        Record.Builder prevRecordBuilder = filteredRecords.get(prevRecordIndex).newBuilder();
                        prevRecordBuilder.event.remove(filter.eventIndex);
                        filteredRecords.set(prevRecordIndex, prevRecordBuilder.build());
                    } else {
                        // event to remove is in current record -> just remove it from the event list
                        if (eventsToRemove == null) {
                            eventsToRemove = new ArrayList<>();
                        }

                        // The held event is in this same record, so it is queued with the other
                        // removals.
                        eventsToRemove.add(persistedEvents.get(filter.eventIndex));
                    }
                }

                // The new earliest install becomes the threshold, so any later install with the
                // same or a later time is removed.
                filter.timeThreshold = event.time;
                filter.recordIndex = index;
                filter.eventIndex = i;
            }
        }

        if (eventsToRemove != null) {
            // removeAll drops every event equal to a queued one; if nothing was removed, the
            // original record instance is returned.
            List<Event> eventList = new ArrayList<>(persistedEvents);
            // return a copy of the record without the removed events
            if (eventList.removeAll(eventsToRemove)) {
                return record.newBuilder().event(eventList).build();
            }
        }

        return record;
    }

    private Response<String> executeEnvelope(Envelope envelope) throws IOException {
        Call<String> call = serverInterface.postEnvelope(envelope);
        // execute runs the request synchronously on the calling thread.
        return call.execute();
    }

    @VisibleForTesting
    static final class RecordInstallEventFilter {
        /**
         * Template event used only for its matches test.
         */
        final LifecycleApplicationInstalledEvent installedEvent;

        /**
         * Install events with a time at or above this value are removed; it starts at the current
         * seconds plus 1 and only decreases as earlier installs are found.
         */
        long timeThreshold;
        /**
         * -1 means no install event is held yet.
         */
        int recordIndex = -1;
        int eventIndex = -1;

        RecordInstallEventFilter(int eventTypePrefix, long currentTimeSeconds) {
            // Example: at current time 1000 the threshold is 1001, so an install stamped 1000 is
            // kept and one stamped 1001 is removed.
            installedEvent = new LifecycleApplicationInstalledEvent(eventTypePrefix, "");
            // install events later than the current time are removed
            timeThreshold = currentTimeSeconds + 1;
        }
    }
}
