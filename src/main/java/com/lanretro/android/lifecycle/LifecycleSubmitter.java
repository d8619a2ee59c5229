/*
 * Performs one lifecycle submission: it gathers client data, builds an encoded body, sends it over
 * HTTP and records the result in StorageProvider. start fetches data through FetchLifecycleData,
 * whose callback validates the data and calls dispatch. dispatch checks connectivity and picks a
 * send method by kind, and each send method builds payload and calls sendRequest. The instance
 * passes itself to RequestSender as both Volley listeners, and the outcome reaches the registered
 * SubmissionCallback through notifySuccess or notifyFailure. setCallback must be called before
 * start, or outcomes are not reported.
 */
package com.lanretro.android.lifecycle;

import android.content.Context;
import android.text.TextUtils;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.lanretro.maf.ce.ClientEnvironment;
import com.lanretro.symlog.SymLog;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

class LifecycleSubmitter implements Response.ErrorListener, Response.Listener<String>
{
    private Context context;
    /**
     * Set by each send method before sendRequest and read again in onResponse to save the sent
     * body as the new baseline.
     */
    private HeartbeatData payload;
    /**
     * Null until setCallback; while null, completion notices are skipped.
     */
    private SubmissionCallback callback;

    private Submission submission;

    private ClientEnvironment environment;

    LifecycleSubmitter(Context context, ClientEnvironment environment, Submission submission)
    {
        this.environment = environment;
        this.context = context;
        this.submission = submission;
    }

    void setCallback(SubmissionCallback callback)
    {
        this.callback = callback;
    }

    Submission getSubmission()
    {
        return this.submission;
    }

    void start()
    {
        fetchLifecycleData();
    }

    private void fetchLifecycleData()
    {
        // fetch lifecycle data from ce
        FetchLifecycleData fetchLifecycleData = new FetchLifecycleData(submission, this.environment, this.context);
        fetchLifecycleData.fetchData(new LifecycleDataCallback()
        {
            @Override
            public void onDataReady(String mafId, String gaId, String isCustomId, HashMap<String, String> data)
            {
                // Example: an isCustomId of "TRUE" passes the case-insensitive check, while
                // "false", an empty gaId or an empty map leads to notifyFailure without any
                // request, which clears the handler's pending flag.
                if (!TextUtils.isEmpty(gaId) && !TextUtils.isEmpty(isCustomId) && "true".equalsIgnoreCase(isCustomId) && data != null && data.size() != 0)
                    dispatch(mafId, gaId, data);
                else
                    notifyFailure();
            }
        });

    }

    /**
     * The second parameter receives the gaId from onDataReady.
     */
    private void dispatch(String mafId, String guId, Map<String, String> data)
    {
        SymLog.logDebug("LifecycleEvent", "Sender submission - " + this.submission.name());

        // Checked before any body is built; with no network the submission fails at once and
        // nothing is stored.
        boolean available = LifecycleConfig.isNetworkConnected(this.context);
        if (!available)
        {
            SymLog.logDebug("LifecycleEvent", "network is not available");
            notifyFailure();
            return;
        }

        switch (this.submission)
        {
            case SYSTEM_BOOTSTRAP:
            case PRODUCT_BOOTSTRAP:
                sendBootstrap(mafId, guId, data);
                break;
            case SYSTEM_STATE_CHANGE:
            case PRODUCT_STATE_CHANGE:
                sendStateChange(mafId, guId, data);
                break;
            case REFRESH_SYSTEM:
            case REFRESH_PRODUCT:
                sendRefresh(mafId, guId, data);
                break;
            case HEARTBEAT:
                // The arguments go in as (guId, mafId) to parameters named (mafId, guId), and
                // sendHeartbeat reverses them again when building HeartbeatData, so the gaId still
                // comes first, as in the other senders.
                sendHeartbeat(guId, mafId);
                break;
            default:
                break;
        }
    }

    /**
     * Example: for REFRESH_SYSTEM the fetched map gains BS_DT set to the stored system bootstrap
     * time; the map passed in is modified in place.
     */
    private void sendRefresh(String mafId, String guId, Map<String, String> data)
    {
        SymLog.logDebug("LifecycleEvent", "Send Refresh : " + this.submission.name());
        // add BS_DT or INV_DT
        if (Submission.REFRESH_SYSTEM == this.submission)
            data.put("BS_DT", StorageProvider.loadString(this.context, "BS_Response"));
        else if (Submission.REFRESH_PRODUCT == this.submission)
            data.put("INV_DT", StorageProvider.loadString(this.context, "INV_Response"));

        QueryParams queryParams = new QueryParams(data);
        String endpoint = LifecycleEventHandler.endpoints.get(this.submission);
        this.payload = new HeartbeatData(guId, mafId, this.submission, queryParams);
        boolean usePost = true;
        // Refreshes are POSTed; only the heartbeat uses the non-POST path.
        sendRequest(endpoint, payload.getEncodedBody(), usePost);
    }

    /**
     * Skips an unchanged state: the new encoded body is compared with the last body stored under
     * lastSSR or lastPSR, which bootstrap and state-change responses write.
     */
    private void sendStateChange(String mafId, String guId, Map<String, String> data)
    {
        SymLog.logDebug("LifecycleEvent", "Send State Change : " + this.submission.name());
        // add BS_DT or INV_DT
        String lastDataStored = "";
        if (Submission.SYSTEM_STATE_CHANGE == this.submission)
        {
            // Only the two state-change kinds are routed here by dispatch, so one of these
            // branches always sets the key.
            lastDataStored = "lastSSR";
            data.put("BS_DT", StorageProvider.loadString(this.context, "BS_Response"));
        }
        else if (Submission.PRODUCT_STATE_CHANGE == this.submission)
        {
            lastDataStored = "lastPSR";
            data.put("INV_DT", StorageProvider.loadString(this.context, "INV_Response"));
        }

        QueryParams queryParams = new QueryParams(data);
        String endpoint = LifecycleEventHandler.endpoints.get(this.submission);
        this.payload = new HeartbeatData(guId, mafId, this.submission, queryParams);
        String lastPostStored = StorageProvider.loadString(this.context, lastDataStored);
        SymLog.logDebug("LifecycleEvent", "new psr = " + payload.getEncodedBody());
        SymLog.logDebug("LifecycleEvent", "last psr = " + lastPostStored);
        // On a match nothing is sent, but the state-change timestamp is refreshed and success is
        // reported as if the server had accepted it; with no stored baseline the body is sent.
        if (lastPostStored != null && payload.matches(lastPostStored))
        {
            SymLog.logDebug("LifecycleEvent", "Don't submit -- because there is no state change ");

            String timeStortageKey = "";
            // Any kind other than SYSTEM_STATE_CHANGE uses the product key, which here can only be
            // PRODUCT_STATE_CHANGE.
            if (this.submission == Submission.SYSTEM_STATE_CHANGE)
                timeStortageKey = "lastTimeStampSystemStatechange";
            else
                timeStortageKey = "lastTimeStampProductStateChange";
            StorageProvider.saveLong(this.context, timeStortageKey, System.currentTimeMillis());
            notifySuccess();
            return;
        }

        boolean usePost = true;
        sendRequest(endpoint, payload.getEncodedBody(), usePost);
    }

    private void sendBootstrap(String mafId, String guId, Map<String, String> data)
    {
        SymLog.logDebug("LifecycleEvent", "Send Bootstrap : " + this.submission.name());
        QueryParams queryParams = new QueryParams(data);
        String endpoint = LifecycleEventHandler.endpoints.get(this.submission);
        this.payload = new HeartbeatData(guId, mafId, this.submission, queryParams);
        boolean usePost = true;
        sendRequest(endpoint, payload.getEncodedBody(), usePost);
    }

    /**
     * Unlike the other senders it builds its own map, sending only the two stored bootstrap times
     * as BS_DT and INV_DT.
     */
    private void sendHeartbeat(String mafId, String guId)
    {
        SymLog.logDebug("LifecycleEvent", "Send HeartBeat : " + this.submission.name());
        Map<String, String> data = new HashMap<String, String>();
        String bs = StorageProvider.loadString(this.context, "BS_Response");
        String inv = StorageProvider.loadString(this.context, "INV_Response");
        data.put("BS_DT", bs);
        data.put("INV_DT", inv);

        QueryParams queryParams = new QueryParams(data);
        String endpoint = LifecycleEventHandler.endpoints.get(this.submission);
        this.payload = new HeartbeatData(mafId, guId, this.submission, queryParams);
        // false selects the non-POST request in RequestSender.
        sendRequest(endpoint, payload.getEncodedBody(), false);
    }

    /**
     * Returns the time attribute of the single "created" element found anywhere under the root. It
     * returns null when there are zero or several such elements or parsing fails; for example, one
     * created element with time X yields X, and two yield null.
     */
    private String parseCreatedTime(String input)
    {
        String createdTime = null;
        try
        {
            DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
            // refuse DTDs so that external entities in the response are never resolved
            try
            {
                // Parsers that do not know this feature throw here; that is ignored, and parsing
                // goes on with entity reference expansion turned off.
                factory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
            }
            catch (ParserConfigurationException ignored)
            {
            }
            factory.setExpandEntityReferences(false);
            DocumentBuilder dbf = factory.newDocumentBuilder();
            // The string is turned into bytes with the platform default charset.
            InputStream is = new ByteArrayInputStream(input.getBytes());
            Document doc = dbf.parse(is);
            Element root = doc.getDocumentElement();
            NodeList cc = root.getElementsByTagName("created");
            int len = cc.getLength();
            if (len == 1)
            {
                Element createdElem = (Element) cc.item(0);
                createdTime = createdElem.getAttribute("time");
            }
        }
        catch (Exception e)
        {
            // Any failure, including a null input or a body that is not XML, is logged and gives a
            // null result.
            SymLog.logError("LifecycleEvent", "send System Bootstrap error " + e.getMessage());
        }

        return createdTime;
    }

    /**
     * A null or empty body fails at once without touching the network.
     */
    void sendRequest(String endpoint, String data, boolean usePost)
    {
        if (TextUtils.isEmpty(data))
        {
            SymLog.logDebug("LifecycleEvent", "Data empty. Skip sending request. : " + this.submission.name());
            notifyFailure();
            return;
        }

        // This instance serves as both the success and the error listener.
        RequestSender.sendRequest(this.context, endpoint, data, usePost, this, this);
    }

    @Override
    public void onResponse(String response)
    {
        switch (this.submission)
        {
            case SYSTEM_BOOTSTRAP:
            {
                String createdTime = parseCreatedTime(response);
                if (createdTime != null)
                    StorageProvider.saveString(this.context, "BS_Response", createdTime);
                // The bootstrap body becomes the baseline that sendStateChange compares against,
                // so an identical first state change is not sent.
                StorageProvider.saveString(this.context, "lastSSR", payload.getEncodedBody());
                break;
            }
            case PRODUCT_BOOTSTRAP:
            {
                String createdTime = parseCreatedTime(response);
                if (createdTime != null)
                    StorageProvider.saveString(this.context, "INV_Response", createdTime);
                StorageProvider.saveString(this.context, "lastPSR", payload.getEncodedBody());
                break;
            }
            // Saving the sent body moves the baseline forward, so only later differences cause a
            // request.
            case SYSTEM_STATE_CHANGE:
                StorageProvider.saveLong(this.context, "lastTimeStampSystemStatechange", System.currentTimeMillis());
                StorageProvider.saveString(this.context, "lastSSR", payload.getEncodedBody());
                break;

            case PRODUCT_STATE_CHANGE:
                StorageProvider.saveLong(this.context, "lastTimeStampProductStateChange", System.currentTimeMillis());
                StorageProvider.saveString(this.context, "lastPSR", payload.getEncodedBody());
                break;

            // Refreshes and heartbeats record only when they succeeded and leave the baselines
            // unchanged.
            case REFRESH_SYSTEM:
                StorageProvider.saveLong(this.context, "lastTimeStampRefreshSystem", System.currentTimeMillis());
                break;

            case REFRESH_PRODUCT:
                StorageProvider.saveLong(this.context, "lastTimeStampRefreshProduct", System.currentTimeMillis());
                break;

            case HEARTBEAT:
                StorageProvider.saveLong(this.context, "lastTimeStampHeartbeat", System.currentTimeMillis());
                break;
            default:
                break;
        }

        notifySuccess();
    }

    @Override
    public void onErrorResponse(VolleyError error)
    {
        // The error details are not inspected; any Volley error counts as a failure.
        notifyFailure();
    }

    private void notifySuccess()
    {
        if (this.callback != null)
            this.callback.onSubmissionComplete(this, true);
    }

    final void notifyFailure()
    {
        if (this.callback != null)
            this.callback.onSubmissionComplete(this, false);
    }
}
