/*
 * Binds the share link into ShareAppCard and routes its clicks to shareNortonClean.
 */
package com.lanretro.cleansweep.reportcard;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lanretro.cleansweep.R;

public class ShareAppCard$$ViewBinder<T extends ShareAppCard> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.share_app_link, "field 'mShareAppLink' and method 'shareNortonClean'");
        target.mShareAppLink = finder.castView(view, R.id.share_app_link, "field 'mShareAppLink'");
        // DebouncingOnClickListener ignores clicks that arrive in quick succession; unbind clears
        // only the field and leaves this listener on the view.
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.shareNortonClean(clickedView);
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.mShareAppLink = null;
    }
}
