/*
 * Builds a dialog whose body is a RichDialogContentView with an optional title, message, image,
 * checkbox, positive and negative buttons, and a close button, all driven by the fragment
 * arguments. RichDialogBuilder writes these values into the argument Bundle, while a custom header
 * view reaches this fragment through configure. Each optional element is set only when its
 * argument is non-empty or non-zero. Every user action forwards the request code to the listeners
 * found on the target fragment and the activity. A close-button click is reported to cancel
 * listeners.
 */
package com.avast.android.ui.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentManager;

import com.avast.android.ui.dialogs.builder.BaseDialogBuilder;
import com.avast.android.ui.dialogs.interfaces.ICancelDialogListener;
import com.avast.android.ui.dialogs.interfaces.ICheckedChangeDialogListener;
import com.avast.android.ui.dialogs.interfaces.INegativeButtonDialogListener;
import com.avast.android.ui.dialogs.interfaces.IPositiveButtonDialogListener;
import com.avast.android.ui.dialogs.view.RichDialogContentView;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;

public class RichDialog extends BaseDialogFragment {
    /**
     * Copied from the builder in configure. It stays null when the builder is of another type.
     */
    private View customHeader;

    public static RichDialogBuilder builder(Context context, FragmentManager fragmentManager) {
        return new RichDialogBuilder(context, fragmentManager, RichDialog.class);
    }

    @Override
    public Dialog onCreateDialog(Bundle bundle) {
        readRequestCode();
        // No style is passed here, unlike InAppDialog, so there is no fallback lookup of a theme
        // attribute.
        AlertDialog.Builder builder = new MaterialAlertDialogBuilder(requireContext());
        // The orientation is given to the constructor rather than set later. It comes from the
        // arguments, where the builder writes 1 unless setOrientation changed it.
        RichDialogContentView contentView = new RichDialogContentView(getContext(), getOrientation());
        if (!TextUtils.isEmpty(getTitle())) {
            contentView.setTitle(getTitle());
        }
        if (!TextUtils.isEmpty(getTitleDescription())) {
            contentView.setTitleContentDescription(getTitleDescription());
        }
        if (!TextUtils.isEmpty(getMessage())) {
            contentView.setMessage(getMessage());
        }
        if (!TextUtils.isEmpty(getMessageDescription())) {
            contentView.setMessageContentDescription(getMessageDescription());
        }
        if (isCenterText()) {
            contentView.centerTexts();
        }
        // Zero means unset here, because the builder's image and background color fields start at
        // 0.
        if (getImage() != 0) {
            contentView.setImage(getImage());
        }
        if (getImageBackgroundColor() != 0) {
            contentView.setImageBackgroundColorRes(getImageBackgroundColor());
        }
        if (!TextUtils.isEmpty(getCheckboxText())) {
            contentView.setCheckboxText(getCheckboxText());
            // Checkbox changes do not dismiss the dialog. Each change is forwarded with the new
            // checked state.
            contentView.setOnCheckedChangeListener((buttonView, isChecked) -> {
                for (ICheckedChangeDialogListener next : getCheckedChangeListeners()) {
                    next.onCheckedChanged(requestCode, isChecked);
                }
            });
        }
        if (!TextUtils.isEmpty(getNegativeButtonText())) {
            contentView.setNegativeButtonText(getNegativeButtonText());
            contentView.setOnNegativeButtonClickListener(v -> {
                // The buttons dismiss first and then notify every discovered listener. There is no
                // builder-set listener that takes precedence.
                dismiss();
                for (INegativeButtonDialogListener next : getNegativeButtonListeners()) {
                    next.onNegativeButtonClicked(requestCode);
                }
            });
        }
        if (!TextUtils.isEmpty(getPositiveButtonText())) {
            contentView.setPositiveButtonText(getPositiveButtonText());
            contentView.setOnPositiveButtonClickListener(v -> {
                dismiss();
                for (IPositiveButtonDialogListener next : getPositiveButtonListeners()) {
                    next.onPositiveButtonClicked(requestCode);
                }
            });
        }
        // The click listener is attached even when the close button is hidden. A close click
        // notifies cancel listeners here directly, since dismiss does not run onCancel.
        contentView.setCloseButtonVisible(shouldShowCloseButton());
        contentView.setOnCloseButtonClickListener(v -> {
            dismiss();
            for (ICancelDialogListener next : getCancelListeners()) {
                next.onCancelled(requestCode);
            }
        });
        // Set only when configure received a RichDialogBuilder that held a header.
        if (customHeader != null) {
            contentView.setCustomHeader(customHeader);
        }
        builder.setView(contentView);
        return builder.create();
    }

    @Override
    public void configure(BaseDialogBuilder baseDialogBuilder) {
        // The instanceof check means other builder types are ignored rather than rejected.
        if (baseDialogBuilder instanceof RichDialogBuilder) {
            customHeader = ((RichDialogBuilder) baseDialogBuilder).getCustomHeader();
        }
    }

    private int getOrientation() {
        // getInt returns 0 when the key is absent.
        return getArguments().getInt("orientation");
    }

    private boolean shouldShowCloseButton() {
        // Defaults to false when the key is absent, although the builder writes its
        // showCloseButton field, which starts as true.
        return getArguments().getBoolean("show_close_button");
    }

    protected boolean isCenterText() {
        return getArguments().getBoolean("center_text");
    }

    protected CharSequence getCheckboxText() {
        return getArguments().getCharSequence("checkbox_text");
    }

    protected int getImage() {
        return getArguments().getInt("image");
    }

    protected int getImageBackgroundColor() {
        return getArguments().getInt("image_background_color");
    }

    public static class RichDialogBuilder extends BaseDialogBuilder<RichDialogBuilder> {
        private int negativeTextColor;
        private int positiveTextColor;
        private int image;
        private CharSequence checkboxText;
        private int positiveBackground;
        private int negativeBackground;
        private int imageBackgroundColor;
        /**
         * The default value passed to RichDialogContentView; setOrientation replaces it.
         */
        private int orientation = 1;
        private View customHeader;
        private boolean showCloseButton = true;
        private boolean centerText = false;

        public RichDialogBuilder(Context context, FragmentManager fragmentManager, Class cls) {
            super(context, fragmentManager, cls);
        }

        @Override
        protected Bundle buildArguments() {
            // Every builder field is written, so unset ints arrive as 0 and an unset checkbox text
            // arrives as null; the fragment treats both as absent.
            Bundle bundle = new Bundle();
            bundle.putInt("image", this.image);
            bundle.putInt("image_background_color", this.imageBackgroundColor);
            bundle.putInt("button_positive_background", this.positiveBackground);
            bundle.putInt("button_positive_text_color", this.positiveTextColor);
            bundle.putInt("button_negative_background", this.negativeBackground);
            bundle.putInt("button_negative_text_color", this.negativeTextColor);
            bundle.putInt("orientation", this.orientation);
            bundle.putCharSequence("checkbox_text", this.checkboxText);
            bundle.putBoolean("show_close_button", this.showCloseButton);
            bundle.putBoolean("center_text", this.centerText);
            return bundle;
        }

        @Override
        protected RichDialogBuilder self() {
            return this;
        }

        public RichDialogBuilder setImage(int i) {
            this.image = i;
            // The setters return self(), so chained calls keep the RichDialogBuilder type.
            return self();
        }

        public RichDialogBuilder setOrientation(int i) {
            this.orientation = i;
            return self();
        }

        /**
         * Read by RichDialog.configure to hand the header view to the fragment.
         */
        public View getCustomHeader() {
            return this.customHeader;
        }
    }
}
