/*
 * A JobIntentService whose work queue survives the SecurityException that the platform's job
 * parameters can throw when the work of a stopped job is dequeued: such work ends the queue instead
 * of crashing the service. It lives in androidx.core.app because dequeueWork is package-private.
 */
package androidx.core.app;

public abstract class AvastSafeJobIntentService extends JobIntentService {

    @Override
    GenericWorkItem dequeueWork() {
        try {
            return super.dequeueWork();
        } catch (SecurityException e) {
            return null;
        }
    }
}
