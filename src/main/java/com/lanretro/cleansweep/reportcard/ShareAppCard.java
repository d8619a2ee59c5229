/*
 * Report card offering a share link. createView shows the link unless a rate prompt is due. A
 * click opens the share screen through the host and records an analytics event, and destroying the
 * controller also releases the bound view.
 */
package com.lanretro.cleansweep.reportcard;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lanretro.cleansweep.R;
import com.lanretro.cleansweep.app.ShareActivity;
import com.lanretro.cleansweep.framework.rateapp.RateAppStorage;

class ShareAppCard extends ReportCard {
    @Bind(R.id.share_app_link)
    TextView mShareAppLink;


    ShareAppCard(Fragment host) {
        super(host);
    }

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // With a non-null container, inflate attaches the layout and returns the container itself,
        // so the bind searches the whole container for the link.
        View rootView = inflater.inflate(R.layout.report_card_share_app, container);
        ButterKnife.bind(this, rootView);
        if(new RateAppStorage(getContext()).shouldPromptRate()){
            // INVISIBLE keeps the link's space in the layout while it is hidden.
            mShareAppLink.setVisibility(View.INVISIBLE);
        }else{
            mShareAppLink.setVisibility(View.VISIBLE);
        }
        return rootView;
    }

    @OnClick(R.id.share_app_link)
    void shareNortonClean(View view) {
        startActivity(new Intent(getContext(), ShareActivity.class));
        new ShareClickTracker(getContext()).trackShareClick();
    }

    @Override
    protected void destroyController() {
        // After this unbind mShareAppLink is null, so it must not be touched once the controller
        // is destroyed.
        super.destroyController();
        ButterKnife.unbind(this);
    }
}
