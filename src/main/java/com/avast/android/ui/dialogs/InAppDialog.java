/*
 * Builds an alert-style dialog whose whole body is an InAppDialogContentView, filled from the
 * fragment arguments with a title, a message, up to three buttons and an optional custom view.
 * InAppDialogBuilder writes the neutral text, style and button orientation into the arguments. It
 * also holds the custom view and the direct listeners, which configure copies into this fragment.
 * In onCreateDialog a button is created only when its text is non-empty. A click dismisses the
 * dialog and then notifies either the listener set on the builder or, when none was set, every
 * matching listener found on the target fragment and the activity.
 */
package com.avast.android.ui.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentManager;

import com.avast.android.ui.R;
import com.avast.android.ui.dialogs.builder.BaseDialogBuilder;
import com.avast.android.ui.dialogs.interfaces.INegativeButtonDialogListener;
import com.avast.android.ui.dialogs.interfaces.INeutralButtonDialogListener;
import com.avast.android.ui.dialogs.interfaces.IPositiveButtonDialogListener;
import com.avast.android.ui.dialogs.view.InAppDialogContentView;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import java.util.List;

public class InAppDialog extends BaseDialogFragment {

    /**
     * Stored in the arguments by ordinal and mapped back in getButtonsContainerOrientation, so
     * reordering the constants changes how stored arguments are read.
     */
    public enum Orientation {
        DEFAULT, HORIZONTAL, VERTICAL
    }

    /**
     * These four fields are copied from the builder by configure. They are plain fields, not
     * argument entries.
     */
    private View customView;
    private INeutralButtonDialogListener neutralListener;
    private IPositiveButtonDialogListener positiveListener;
    private INegativeButtonDialogListener negativeListener;

    public static InAppDialogBuilder builder(Context context, FragmentManager fragmentManager) {
        return new InAppDialogBuilder(context, fragmentManager, InAppDialog.class);
    }

    private int resolveDialogStyle(Context context, int i, int i2) {
        // Reads the single attribute i2 from style resource i of the context's theme. The value
        // read is a resource ID.
        TypedArray obtainStyledAttributes = context.getTheme().obtainStyledAttributes(i, new int[] { i2 });
        // Falls back to R.style.styleDefault when the attribute is not set. The TypedArray is
        // recycled before returning because such arrays are pooled.
        int resourceId = obtainStyledAttributes.getResourceId(0, R.style.styleDefault);
        obtainStyledAttributes.recycle();
        return resourceId;
    }

    @Override
    public Dialog onCreateDialog(Bundle bundle) {
        // Sets requestCode before any button can be clicked, because every callback below reads
        // it.
        readRequestCode();
        int style = getStyle();
        // A style of 0 means the arguments gave none, so the style is resolved from the theme
        // attribute attrDialogStyle instead.
        if (style == 0) {
            style = resolveDialogStyle(getContext(), getTheme(), R.attr.attrDialogStyle);
        }

        AlertDialog.Builder builder = new MaterialAlertDialogBuilder(getContext(), style);
        InAppDialogContentView contentView = new InAppDialogContentView(getContext());
        contentView.setTitle(getTitle());
        // Title and message are set even when null, but their content descriptions are set only
        // when non-empty.
        if (!TextUtils.isEmpty(getTitleDescription())) {
            contentView.setTitleContentDescription(getTitleDescription());
        }
        contentView.setMessage(getMessage());
        if (!TextUtils.isEmpty(getMessageDescription())) {
            contentView.setMessageContentDescription(getMessageDescription());
        }

        if (!TextUtils.isEmpty(getPositiveButtonText())) {
            // A listener set on the builder replaces the discovered listeners entirely. In both
            // paths dismiss is requested before the callback runs.
            contentView.setPositiveButton(getPositiveButtonText(), v -> {
                if (null != positiveListener) {
                    dismiss();
                    positiveListener.onPositiveButtonClicked(requestCode);
                } else {
                    dismiss();
                    for (IPositiveButtonDialogListener next : getPositiveButtonListeners()) {
                        next.onPositiveButtonClicked(requestCode);
                    }
                }
            });
        }

        if (!TextUtils.isEmpty(getNegativeButtonText())) {
            // Same precedence as the positive button: the builder's negative listener if present,
            // otherwise all discovered ones.
            contentView.setNegativeButton(getNegativeButtonText(), v -> {
                if (null != negativeListener) {
                    dismiss();
                    negativeListener.onNegativeButtonClicked(requestCode);
                } else {
                    dismiss();
                    for (INegativeButtonDialogListener next : getNegativeButtonListeners()) {
                        next.onNegativeButtonClicked(requestCode);
                    }
                }
            });
        }

        if (!TextUtils.isEmpty(getNeutralButtonText())) {
            // Neutral clicks follow the same rule, falling back to the neutral listeners found by
            // getNeutralButtonListeners.
            contentView.setNeutralButton(getNeutralButtonText(), v -> {
                if (null != neutralListener) {
                    dismiss();
                    neutralListener.onNeutralButtonClicked(requestCode);
                } else {
                    dismiss();
                    for (INeutralButtonDialogListener next : getNeutralButtonListeners()) {
                        next.onNeutralButtonClicked(requestCode);
                    }
                }
            });
        }

        // The value is read from the arguments; an ordinal that matches no constant falls back to
        // DEFAULT.
        contentView.setButtonsContainerOrientation(getButtonsContainerOrientation());
        // A view passed through the builder wins over one supplied by the listeners.
        if (customView == null) {
            // The result is stored in the field, so a dialog created again on the same fragment
            // reuses the view instead of asking the listeners again.
            customView = getCustomView();
        }
        if (customView != null) {
            contentView.setCustomView(customView);
        }
        builder.setView(contentView);
        return builder.create();
    }

    @Override
    public void configure(BaseDialogBuilder baseDialogBuilder) {
        // The cast is unchecked, so passing any other builder type throws ClassCastException.
        InAppDialogBuilder inAppDialogBuilder = (InAppDialogBuilder) baseDialogBuilder;
        this.customView = inAppDialogBuilder.getCustomView();
        this.neutralListener = inAppDialogBuilder.getNeutralListener();
        this.positiveListener = inAppDialogBuilder.getPositiveListener();
        this.negativeListener = inAppDialogBuilder.getNegativeListener();
    }

    protected Orientation getButtonsContainerOrientation() {
        Bundle arguments = getArguments();
        Orientation orientation = Orientation.DEFAULT;
        // When the key is absent, DEFAULT's ordinal 0 is used. For example, 1 maps to HORIZONTAL,
        // 2 to VERTICAL, and any other value such as 5 to DEFAULT.
        int i = arguments.getInt("buttons_container_orientation", orientation.ordinal());
        Orientation orientation2 = Orientation.HORIZONTAL;
        if (i == orientation2.ordinal()) {
            return orientation2;
        }
        Orientation orientation3 = Orientation.VERTICAL;
        return i == orientation3.ordinal() ? orientation3 : orientation;
    }

    protected List<INeutralButtonDialogListener> getNeutralButtonListeners() {
        return getListeners(INeutralButtonDialogListener.class);
    }

    protected CharSequence getNeutralButtonText() {
        return getArguments().getCharSequence("neutral_button");
    }

    protected int getStyle() {
        // 0 means no explicit style and makes onCreateDialog resolve one from the theme.
        return getArguments().getInt("style", 0);
    }

    public static class InAppDialogBuilder extends BaseDialogBuilder<InAppDialogBuilder> {
        private CharSequence neutralButtonText;
        private int style;
        /**
         * Starts as DEFAULT, so an unset orientation is written as ordinal 0.
         */
        private Orientation orientation = Orientation.DEFAULT;
        private INeutralButtonDialogListener neutralListener;
        private IPositiveButtonDialogListener positiveListener;
        private INegativeButtonDialogListener negativeListener;

        public InAppDialogBuilder(Context context, FragmentManager fragmentManager, Class cls) {
            super(context, fragmentManager, cls);
        }

        @Override
        protected Bundle buildArguments() {
            // Writes the neutral text, style and orientation ordinal under the keys the fragment's
            // getters read. A null neutral text makes onCreateDialog skip the neutral button.
            Bundle bundle = new Bundle();
            bundle.putCharSequence("neutral_button", this.neutralButtonText);
            bundle.putInt("style", this.style);
            bundle.putInt("buttons_container_orientation", this.orientation.ordinal());
            return bundle;
        }

        @Override
        protected InAppDialogBuilder self() {
            // Returns the concrete type, so chained calls keep InAppDialogBuilder's own methods.
            return this;
        }

        public InAppDialogBuilder setNegativeListener(INegativeButtonDialogListener listener) {
            this.negativeListener = listener;
            return this;
        }

        public InAppDialogBuilder setNeutralButton(int i) {
            // Resolves the string at once with the builder's context, so i must be a string
            // resource ID.
            this.neutralButtonText = this.context.getString(i);
            return this;
        }

        public InAppDialogBuilder setPositiveListener(IPositiveButtonDialogListener iPositiveButtonDialogListener) {
            this.positiveListener = iPositiveButtonDialogListener;
            return this;
        }

        /**
         * These package-private getters are read by InAppDialog.configure.
         */
        INegativeButtonDialogListener getNegativeListener() {
            return this.negativeListener;
        }

        INeutralButtonDialogListener getNeutralListener() {
            return this.neutralListener;
        }

        IPositiveButtonDialogListener getPositiveListener() {
            return this.positiveListener;
        }
    }
}
