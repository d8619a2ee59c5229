/*
 * An ActionRow on the action_row_loading layout whose footer container holds a progress bar and a
 * repeat-action button. Progress and the repeat action exclude each other, and the container stays
 * shown while either is on. The subtitle is made visible at bind time, and setSubtitle only
 * changes its text.
 */
package com.avast.android.ui.view.list;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.Nullable;

import com.avast.android.ui.R;

public class ActionRowLoading extends ActionRow {

    protected ViewGroup progressContainer;
    protected ProgressBar progressBar;
    protected ImageView repeatActionButton;

    private boolean repeatActionVisible;
    private boolean progressVisible;
    private OnClickListener repeatActionListener;

    protected ActionRowLoading() {
        super(null);
    }

    public ActionRowLoading(Context context) {
        super(context);
    }

    public ActionRowLoading(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    private void updateContainerVisibility() {
        // 8 is GONE, so the container hides only when both flags are false.
        this.progressContainer.setVisibility(!this.repeatActionVisible && !this.progressVisible ?
                8 : VISIBLE);
    }

    @Override // com.avast.android.ui.view.list.ActionRow
    protected int getLayoutResId() {
        return R.layout.action_row_loading;
    }

    /**
     * Showing progress first turns the repeat action off. That call passes false, so it never
     * calls back here and there is no loop. The container is updated after the bar.
     */
    public final void setProgressVisible(boolean visible) {
        this.progressVisible = visible;
        if (visible) {
            this.setRepeatActionVisible(false);
        }
        this.progressBar.setVisibility(visible ? VISIBLE : GONE);
        this.updateContainerVisibility();
    }

    public final void setRepeatActionClickListener(@Nullable OnClickListener onClickListener) {
        this.repeatActionListener = onClickListener;
    }

    /**
     * Same pattern in reverse: showing the repeat action first hides progress through a false call
     * that does not come back.
     */
    public final void setRepeatActionVisible(boolean visible) {
        this.repeatActionVisible = visible;
        if (visible) {
            this.setProgressVisible(false);
        }
        this.repeatActionButton.setVisibility(this.repeatActionVisible ? VISIBLE : GONE);
        this.updateContainerVisibility();
    }

    @Override // com.avast.android.ui.view.list.ActionRow
    public void setSubtitle(@Nullable CharSequence charSequence) {
        this.subtitle.setText(charSequence);
    }

    @Override // com.avast.android.ui.view.list.ActionRow
    protected void initLayout(Context context) {
        super.initLayout(context);
        // This is the same footer_container view that super.initLayout stored in footerContainer.
        this.progressContainer = this.findViewById(R.id.footer_container);
        this.progressBar = this.findViewById(R.id.progress_bar);
        this.repeatActionButton = this.findViewById(R.id.repeat_action);
        // The listener forwards to the field, so setRepeatActionClickListener can replace or clear
        // it later without touching the button.
        this.repeatActionButton.setOnClickListener(view -> {
            if (this.repeatActionListener != null) {
                this.repeatActionListener.onClick(view);
            }
        });
        this.subtitle.setVisibility(VISIBLE);
    }

    @Override // com.avast.android.ui.view.list.ActionRow
    protected void updateSpacer() {
        // Unlike ActionRow, counts contentGroup children whatever their visibility and ignores
        // actions.
        if (this.progressContainer.getVisibility() == VISIBLE || this.contentGroup.getChildCount() > 0) {
            this.spacer.setVisibility(GONE);
        } else {
            this.spacer.setVisibility(VISIBLE);
        }
    }
}
