/*
 * Gathers dialog settings through chained setters and turns them into a BaseDialogFragment whose
 * arguments Bundle carries those settings. A subclass fixes the fragment class, provides the
 * starting Bundle through buildArguments and returns itself from self(). Both show methods go
 * through createFragment. It instantiates the fragment, attaches the target fragment or request
 * code and passes the builder to configure. It then adds the shared text and flag keys and finally
 * sets cancelability. Setter order rarely matters, except that enabling touch-outside cancelling
 * forces the cancelable flag on.
 */
package com.avast.android.ui.dialogs.builder;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.avast.android.ui.dialogs.BaseDialogFragment;

/**
 * T is the concrete subclass, so every shared setter returns it through self() and a chain can
 * still reach subclass-only setters afterwards.
 */
public abstract class BaseDialogBuilder<T extends BaseDialogBuilder<T>> {

    protected final Context context;
    private final Class dialogClass;
    private final FragmentManager fragmentManager;
    private CharSequence title;
    private CharSequence titleDescription;
    private CharSequence message;
    private CharSequence messageDescription;
    private CharSequence positiveButtonText;
    private CharSequence negativeButtonText;
    private Fragment targetFragment;
    private String tag = "simple_dialog";
    /**
     * Used when neither setTargetFragment nor setRequestCode is called; with no target fragment
     * this value still reaches the arguments under "request_code".
     */
    private int requestCode = -42;
    private boolean cancelable = true;
    private boolean cancelableOnTouchOutside = true;
    private View customView;
    private Bundle extraBundle;

    public BaseDialogBuilder(Context context, FragmentManager fm, Class cls) {
        this.fragmentManager = fm;
        // Only the application context is kept, so the builder never holds on to the caller's
        // Activity; all resource strings are resolved against it.
        this.context = context.getApplicationContext();
        this.dialogClass = cls;
    }

    private BaseDialogFragment createFragment() {
        Bundle arguments = buildArguments();
        // The subclass Bundle is handed to instantiate, and every later put in this method writes
        // into that same Bundle object after the fragment already exists.
        BaseDialogFragment fragment = (BaseDialogFragment) Fragment.instantiate(context, dialogClass.getName(), arguments);

        // Example: setTargetFragment(f, 7) makes the fragment target f with code 7 and writes no
        // "request_code" key; with no target, setRequestCode(7) stores 7 under that key, and with
        // neither call -42 is stored.
        if (targetFragment != null) {
            fragment.setTargetFragment(targetFragment, requestCode);
        } else {
            arguments.putInt("request_code", requestCode);
        }

        // The fragment receives the builder itself, before the shared text keys below are added to
        // the arguments.
        fragment.configure(this);

        arguments.putBoolean("cancelable_oto", cancelableOnTouchOutside);
        arguments.putCharSequence("message", message);
        arguments.putCharSequence("message_description", messageDescription);
        arguments.putCharSequence("title", title);
        arguments.putCharSequence("title_description", titleDescription);
        arguments.putCharSequence("positive_button", positiveButtonText);
        arguments.putCharSequence("negative_button", negativeButtonText);
        if (extraBundle != null) {
            arguments.putBundle("extra_bundle", extraBundle);
        }

        // Applied directly on the fragment rather than through the arguments; the touch-outside
        // flag travels only as the "cancelable_oto" argument.
        fragment.setCancelable(cancelable);

        return fragment;
    }

    protected abstract Bundle buildArguments();

    public View getCustomView() {
        return customView;
    }

    //region Setters
    public T setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
        return self();
    }

    /**
     * Order matters: setCancelable(false) followed by this with true ends with cancelable true,
     * while the reverse order ends with false. Passing false leaves cancelable as it was.
     */
    public T setCancelableOnTouchOutside(boolean cancelableOnTouchOutside) {
        this.cancelableOnTouchOutside = cancelableOnTouchOutside;

        // If an outside touch cancels the dialog, the back button has to cancel it too.
        if (cancelableOnTouchOutside) {
            cancelable = cancelableOnTouchOutside;
        }

        return self();
    }

    public T setCustomView(View customView) {
        this.customView = customView;
        return self();
    }

    public T setMessage(int messageResId) {
        // getText keeps styled spans from the string resource, unlike the getString used by the
        // other resource-id setters.
        this.message = context.getText(messageResId);
        return self();
    }

    public T setTitle(int titleId) {
        this.title = context.getString(titleId);
        return self();
    }

    public T setMessage(CharSequence message) {
        this.message = message;
        return self();
    }

    public T setNegativeButtonText(int negativeButtonTextId) {
        this.negativeButtonText = context.getString(negativeButtonTextId);
        return self();
    }

    public T setNegativeButtonText(CharSequence negativeButtonText) {
        this.negativeButtonText = negativeButtonText;
        return self();
    }

    public T setPositiveButtonText(int positiveButtonTextId) {
        this.positiveButtonText = context.getString(positiveButtonTextId);
        return self();
    }

    public T setPositiveButtonText(CharSequence positiveButtonText) {
        this.positiveButtonText = positiveButtonText;
        return self();
    }

    public T setTag(final String tag) {
        this.tag = tag;
        return self();
    }


    public T setRequestCode(int requestCode) {
        this.requestCode = requestCode;
        return self();
    }

    /**
     * Sets both the target and the code; a later setRequestCode call replaces only the code.
     */
    public T setTargetFragment(Fragment targetFragment, int requestCode) {
        this.targetFragment = targetFragment;
        this.requestCode = requestCode;
        return self();
    }

    public T setTitle(CharSequence title) {
        this.title = title;
        return self();
    }

    /**
     * Subclasses return this, which lets the shared setters hand back the concrete builder type.
     */
    protected abstract T self();

    /**
     * Shows {@link DialogFragment}
     *
     * @return the actual created {@link DialogFragment}
     */
    public DialogFragment show() {
        // Each call builds a new fragment from the builder's current state, so one builder can
        // show the same dialog again.
        DialogFragment dialog = createFragment();
        dialog.show(fragmentManager, tag);
        return dialog;
    }

    /**
     * Shows the dialog through {@link BaseDialogFragment}'s own show method.
     */
    public DialogFragment showAllowingStateLoss() {
        // Built exactly as in show, but the showing is left to BaseDialogFragment.showDialog
        // instead of DialogFragment.show.
        BaseDialogFragment fragment = createFragment();
        fragment.showDialog(fragmentManager, tag);
        return fragment;
    }
    //endregion
}
