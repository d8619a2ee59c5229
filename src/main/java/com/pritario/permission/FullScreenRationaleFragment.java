/*
 * Full-screen rationale page built entirely from fragment arguments. Its buttons hand control to
 * the fragment registered under the tag "PermissionRationaleFragmentTag" in the same fragment
 * manager. The primary button asks that fragment to show the permission request with finishOnGrant
 * set to true. The close button completes the rationale as not granted.
 */
package com.pritario.permission;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.avast.android.ui.view.PageSpec2;

public class FullScreenRationaleFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        // Arguments are required; without them the first getString call fails.
        Bundle bundle = this.getArguments();
        View view = layoutInflater.inflate(R.layout.fragment_full_screen_rationale, viewGroup, false);
        PageSpec2 authPageSpec = (PageSpec2) view.findViewById(R.id.page_spec);
        // When no action bar text is supplied, the action bar is hidden instead of showing an
        // empty title.
        if (bundle.getString("pa_fullscreen_action_bar_text") != null) {
            authPageSpec.setActionBarTitleText(bundle.getString("pa_fullscreen_action_bar_text"));
        } else {
            authPageSpec.setActionBarVisibility(false);
        }
        authPageSpec.setIcon(ContextCompat.getDrawable(this.getContext(), bundle.getInt("pa_fullscreen_icon_resid")));
        authPageSpec.setTitle(bundle.getCharSequence("pa_title_id"));
        authPageSpec.setSubTitle(bundle.getCharSequence("pa_description"));
        authPageSpec.setPrimaryButtonText(bundle.getString("pa_fullscreen_action_button_text"));
        // The tagged fragment is looked up at click time, so it must still be in the fragment
        // manager when either button is pressed; the cast expects a
        // PermissionRationaleMainFragment.
        authPageSpec.setPrimaryButtonOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((PermissionRationaleMainFragment) FullScreenRationaleFragment.this.getFragmentManager().findFragmentByTag("PermissionRationaleFragmentTag")).showRationaleDialog(true);
            }
        });
        authPageSpec.setModalCloseButtonOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((PermissionRationaleMainFragment) FullScreenRationaleFragment.this.getFragmentManager().findFragmentByTag("PermissionRationaleFragmentTag")).completeRationale(false, null);
            }
        });
        return view;
    }

}
