/*
 * Common base for dialog fragments that read their texts and flags from the fragment arguments and
 * report user actions to listeners by request code. Listeners are never registered. getListeners
 * finds them on demand by checking whether the target fragment and the host activity implement a
 * given interface. Every listener call carries requestCode, which readRequestCode fills in; both
 * subclasses here call it first in onCreateDialog. configure lets subclasses take builder values
 * that are not in the arguments, and setupDialog applies the cancel-on-touch-outside flag.
 */
package com.avast.android.ui.dialogs;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.BaseBundle;
import android.view.View;

import androidx.appcompat.app.AppCompatDialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.avast.android.ui.dialogs.builder.BaseDialogBuilder;
import com.avast.android.ui.dialogs.interfaces.ICancelDialogListener;
import com.avast.android.ui.dialogs.interfaces.ICheckedChangeDialogListener;
import com.avast.android.ui.dialogs.interfaces.ICustomViewDialogListener;
import com.avast.android.ui.dialogs.interfaces.INegativeButtonDialogListener;
import com.avast.android.ui.dialogs.interfaces.IPositiveButtonDialogListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public abstract class BaseDialogFragment extends AppCompatDialogFragment {

    /**
     * Identifies this dialog to its listeners. It stays 0 until readRequestCode assigns it.
     */
    protected int requestCode;

    protected List<ICancelDialogListener> getCancelListeners() {
        return getListeners(ICancelDialogListener.class);
    }

    protected List<ICheckedChangeDialogListener> getCheckedChangeListeners() {
        return getListeners(ICheckedChangeDialogListener.class);
    }

    protected CharSequence getMessage() {
        // The argument getters return null when their key is absent from the arguments.
        return getArguments().getCharSequence("message");
    }

    protected CharSequence getMessageDescription() {
        return getArguments().getCharSequence("message_description");
    }

    protected View getCustomView() {
        // Asks each listener in turn and returns the first non-null view. The target fragment wins
        // over the activity because getListeners adds it first. Returns null when no listener
        // supplies a view.
        List<ICustomViewDialogListener> listeners = getCustomViewListeners();
        if (!listeners.isEmpty()) {
            for (ICustomViewDialogListener listener : listeners) {
                View view = listener.onCreateCustomView(requestCode);
                if (view != null) {
                    return view;
                }
            }
        }
        return null;
    }

    protected List<ICustomViewDialogListener> getCustomViewListeners() {
        return getListeners(ICustomViewDialogListener.class);
    }

    // Collects the target fragment and the host activity when they implement the given listener type.
    protected List getListeners(Class cls) {
        Fragment fragment = getTargetFragment();
        // At most two entries are possible. When both the target fragment and the activity
        // implement the type, the fragment comes first.
        List arrayList = new ArrayList(2);
        if (fragment != null && cls.isAssignableFrom(fragment.getClass())) {
            arrayList.add(fragment);
        }
        if (getActivity() != null && cls.isAssignableFrom(getActivity().getClass())) {
            arrayList.add(getActivity());
        }
        // Callers can iterate the list but cannot change it. An empty list means nobody is
        // notified.
        return Collections.unmodifiableList(arrayList);
    }

    protected List<INegativeButtonDialogListener> getNegativeButtonListeners() {
        return getListeners(INegativeButtonDialogListener.class);
    }

    protected CharSequence getNegativeButtonText() {
        return getArguments().getCharSequence("negative_button");
    }

    protected List<IPositiveButtonDialogListener> getPositiveButtonListeners() {
        return getListeners(IPositiveButtonDialogListener.class);
    }

    protected CharSequence getPositiveButtonText() {
        return getArguments().getCharSequence("positive_button");
    }

    protected CharSequence getTitle() {
        return getArguments().getCharSequence("title");
    }

    protected CharSequence getTitleDescription() {
        return getArguments().getCharSequence("title_description");
    }

    /**
     * Receives the builder so a subclass can copy values that are not put into the argument
     * Bundle, such as the views and listener objects the subclasses here keep.
     */
    public abstract void configure(BaseDialogBuilder baseDialogBuilder);

    @Override
    public void onCancel(DialogInterface dialogInterface) {
        // Runs the framework's cancel handling first, then notifies every discovered cancel
        // listener with the request code.
        super.onCancel(dialogInterface);
        for (ICancelDialogListener next : getCancelListeners()) {
            next.onCancelled(this.requestCode);
        }
    }

    @Override
    public void onDestroyView() {
        // For a retained instance, clearing the dismiss message keeps the dialog from being
        // dismissed when its view is destroyed on a configuration change.
        if (getDialog() != null && getRetainInstance()) {
            getDialog().setDismissMessage(null);
        }
        super.onDestroyView();
    }

    protected void readRequestCode() {
        // A target fragment's request code takes priority over the argument. The argument defaults
        // to 0 when its key is absent. With neither a target fragment nor arguments, the field
        // keeps its current value.
        if (getTargetFragment() != null) {
            this.requestCode = getTargetRequestCode();
            return;
        }
        BaseBundle arguments = getArguments();
        if (arguments != null) {
            this.requestCode = arguments.getInt("request_code", 0);
        }
    }

    @Override
    public void setupDialog(Dialog dialog, int i) {
        super.setupDialog(dialog, i);
        BaseBundle arguments = getArguments();
        if (arguments != null) {
            // getBoolean yields false when the key is absent, so without the flag the dialog is
            // not cancelled by a touch outside it.
            dialog.setCanceledOnTouchOutside(arguments.getBoolean("cancelable_oto"));
        }
    }

    public void showDialog(FragmentManager fragmentManager, String str) {
        // Adds this fragment under the given tag through a new transaction on the given manager.
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.add(this, str);
        transaction.commit();
    }
}
