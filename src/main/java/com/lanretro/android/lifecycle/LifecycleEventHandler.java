/*
 * Routes lifecycle submissions to LifecycleSubmitter instances, and sends the needed bootstrap in
 * place of a request while the stored bootstrap timestamps are empty. submit drops a request whose
 * kind is already pending, dispatch chooses which kinds are actually sent, and startSender marks
 * each one pending before starting it. The pending and sender maps are static, so every handler
 * instance shares them. The submitter calls back onSubmissionComplete, which clears the pending
 * flag after success or failure and lets the next request of that kind through. Endpoints are
 * filled once at class load and read directly by the submitters.
 */
package com.lanretro.android.lifecycle;

import android.content.Context;
import android.text.TextUtils;

import com.lanretro.maf.ce.ClientEnvironment;
import com.lanretro.symlog.SymLog;

import java.util.Hashtable;
import java.util.Map;

class LifecycleEventHandler implements SubmissionCallback
{

    private ClientEnvironment environment;

    private Context context;

    /**
     * Endpoint URL per submission kind; package-visible so LifecycleSubmitter reads it directly
     * when sending.
     */
    static Map<Submission, String> endpoints;
    /**
     * True while a sender of that kind is in flight; this map is also the lock used by markPending
     * and isPending.
     */
    private static Map<Submission, Boolean> pending;
    /**
     * Holds the most recent sender started for each kind; a new start replaces the entry rather
     * than queueing.
     */
    private static Map<Submission, LifecycleSubmitter> senders;

    static
    {
        endpoints = new Hashtable();
        pending = new Hashtable();
        senders = new Hashtable();
        // Read only once, when the class is initialised, so later changes to the configured server
        // are not seen here.
        String server = LifecycleConfig.getServer();
        endpoints.clear();
        // A null, empty or all-whitespace server falls back to the built-in URL; either way all
        // seven kinds share one URL.
        if (server != null && server.trim().length() != 0)
        {
            endpoints.put(Submission.SYSTEM_BOOTSTRAP, server);
            endpoints.put(Submission.PRODUCT_BOOTSTRAP, server);
            endpoints.put(Submission.SYSTEM_STATE_CHANGE, server);
            endpoints.put(Submission.PRODUCT_STATE_CHANGE, server);
            endpoints.put(Submission.HEARTBEAT, server);
            endpoints.put(Submission.REFRESH_SYSTEM, server);
            endpoints.put(Submission.REFRESH_PRODUCT, server);
        }
        else
        {
            endpoints.put(Submission.SYSTEM_BOOTSTRAP, "https://hb.lifecycle.example/lifecycle/heartbeat");
            endpoints.put(Submission.PRODUCT_BOOTSTRAP, "https://hb.lifecycle.example/lifecycle/heartbeat");
            endpoints.put(Submission.SYSTEM_STATE_CHANGE, "https://hb.lifecycle.example/lifecycle/heartbeat");
            endpoints.put(Submission.PRODUCT_STATE_CHANGE, "https://hb.lifecycle.example/lifecycle/heartbeat");
            endpoints.put(Submission.HEARTBEAT, "https://hb.lifecycle.example/lifecycle/heartbeat");
            endpoints.put(Submission.REFRESH_SYSTEM, "https://hb.lifecycle.example/lifecycle/heartbeat");
            endpoints.put(Submission.REFRESH_PRODUCT, "https://hb.lifecycle.example/lifecycle/heartbeat");
        }
    }

    LifecycleEventHandler(Context context, ClientEnvironment environment)
    {
        this.environment = environment;
        this.context = context;
    }

    /**
     * Example: two HEARTBEAT calls in a row; the first marks HEARTBEAT pending in startSender, so
     * the second is logged and dropped here until the first completes. Dropped requests are not
     * queued.
     */
    void submit(Submission submission)
    {
        // if the same type of submission is pending, skip this one
        if (isPending(submission))
        {
            SymLog.logDebug("LifecycleEventHandler", "Old submission " + submission.name() + " is pending, skip the new one");
            return;
        }

        dispatch(submission);
    }

    /**
     * An empty BS_Response or INV_Response means that bootstrap is still needed; this method does
     * not check pending itself, startSender does that for each kind actually sent.
     */
    void dispatch(Submission submission)
    {
        switch (submission)
        {
            case SYSTEM_BOOTSTRAP:
                // An explicit bootstrap request is sent only while still needed and is otherwise
                // ignored.
                if (needsSystemBootstrap(this.context))
                    startSender(new LifecycleSubmitter(this.context, this.environment, submission));
                break;
            case PRODUCT_BOOTSTRAP:
                if (needsProductBootstrap(this.context))
                    startSender(new LifecycleSubmitter(this.context, this.environment, submission));
                break;
            case SYSTEM_STATE_CHANGE:
                // fall through
            case REFRESH_SYSTEM:
                // if not boot strapped, use bootstrap to replace the submit
                if (needsSystemBootstrap(this.context))
                {
                    // Until the system is bootstrapped, a state change or refresh is replaced by
                    // the system bootstrap and is itself dropped, not deferred.
                    startSender(new LifecycleSubmitter(this.context, this.environment, Submission.SYSTEM_BOOTSTRAP));
                }
                else
                    startSender(new LifecycleSubmitter(this.context, this.environment, submission));
                break;
            case PRODUCT_STATE_CHANGE:
                // fall through
            case REFRESH_PRODUCT:
                // Set when any bootstrap was due, even if startSender then skipped it as pending,
                // so the original submission is not sent in that case.
                boolean bootstrapped = false;
                if (needsProductBootstrap(this.context))
                {
                    bootstrapped = true;
                    startSender(new LifecycleSubmitter(this.context, this.environment, Submission.PRODUCT_BOOTSTRAP));
                }

                if (needsSystemBootstrap(this.context))
                {
                    bootstrapped = true;
                    startSender(new LifecycleSubmitter(this.context, this.environment, Submission.SYSTEM_BOOTSTRAP));
                }

                if (!bootstrapped)
                    startSender(new LifecycleSubmitter(this.context, this.environment, submission));
                break;
            // Example: BS_Response empty and INV_Response stored; only SYSTEM_BOOTSTRAP is started
            // and the heartbeat is dropped. HEARTBEAT is never marked pending then, so a later
            // heartbeat still passes submit.
            case HEARTBEAT:
                bootstrapped = false;
                if (needsSystemBootstrap(this.context))
                {
                    bootstrapped = true;
                    startSender(new LifecycleSubmitter(this.context, this.environment, Submission.SYSTEM_BOOTSTRAP));
                }

                if (needsProductBootstrap(this.context))
                {
                    bootstrapped = true;
                    startSender(new LifecycleSubmitter(this.context, this.environment, Submission.PRODUCT_BOOTSTRAP));
                }

                if (!bootstrapped)
                    startSender(new LifecycleSubmitter(this.context, this.environment, submission));
                break;
            default:
                break;
        }
    }

    /**
     * If completion is reported during start, setting the flag after start would overwrite the
     * false written by onSubmissionComplete and leave that kind blocked, so it is set first.
     */
    private void startSender(LifecycleSubmitter sender)
    {
        // skip if a submission of the same type is already pending
        if (isPending(sender.getSubmission())) return;
        markPending(sender.getSubmission(), true, sender);
        sender.setCallback(this);
        sender.start();
    }

    // internal methods
    private static boolean needsProductBootstrap(Context context)
    {
        // A product counts as bootstrapped once LifecycleSubmitter stores the created time from a
        // PRODUCT_BOOTSTRAP response under this key; null or empty means not yet.
        String timestamp = StorageProvider.loadString(context, "INV_Response");
        return TextUtils.isEmpty(timestamp);
    }

    private static boolean needsSystemBootstrap(Context context)
    {
        // Same rule for the system, using the time stored from a SYSTEM_BOOTSTRAP response.
        String timestamp = StorageProvider.loadString(context, "BS_Response");
        return TextUtils.isEmpty(timestamp);
    }

    // synchronized on the pending map
    void markPending(Submission submission, boolean status, LifecycleSubmitter sender)
    {
        // Hashtable locks each call on its own, but this block makes the paired updates of both
        // maps atomic with respect to isPending.
        synchronized (pending)
        {
            if (pending.containsKey(submission))
                pending.remove(submission);

            if (senders.containsKey(submission))
                senders.remove(submission);

            // replace with the latest sender
            senders.put(submission, sender);
            // Stores the given status rather than always true; onSubmissionComplete writes false
            // here and keeps the finished sender.
            pending.put(submission, status);
        }
    }

    boolean isPending(Submission submission)
    {
        synchronized (pending)
        {
            if (pending.containsKey(submission))
            {
                return pending.get(submission).booleanValue();
            }

            return false;
        }
    }

    void clearPending()
    {
        // Resets only the flags; the senders map keeps its last entries.
        pending.clear();
    }

    // implement interface SubmissionCallback to receive the notification
    @Override
    public void onSubmissionComplete(LifecycleSubmitter sender, boolean succeeded)
    {
        // Success and failure both reset the flag to false, so a failed kind can go through on the
        // next submit; nothing is retried automatically here.
        if (succeeded)
        {
            markPending(sender.getSubmission(), false, sender);
        }
        else
        {
            markPending(sender.getSubmission(), false, sender);
        }
    }
}
