/*
 * Binds a redeem screen layout with six buttons, a loading container and a progress bar under a
 * FrameLayout root. inflate creates the tree and passes it to bind, which walks eight IDs in one
 * nested chain and builds the binding only when every lookup succeeds. The first null leaves
 * viewId on that ID and ends in a NullPointerException naming it. The lookup order mixes the
 * buttons with the loading views, so the reported ID follows that order, not the button numbering.
 */
package com.pritario.feature.licensing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pritario.feature.licensing.R;

public final class LicenseFragmentRedeemSubscriptionBinding implements ViewBinding {
    /**
     * Bound from first_redeem_button; idFirst through idSixth map to first_redeem_button through
     * sixth_redeem_button in the same order.
     */
    @NonNull
    public final Button idFirst;
    @NonNull
    public final Button idSecond;
    @NonNull
    private final FrameLayout rootView;
    @NonNull
    public final LinearLayout loadingContainer;
    @NonNull
    public final Button idThird;
    @NonNull
    public final Button idFifth;
    @NonNull
    public final Button idFourth;
    /**
     * Bound from redeem_progress, not from an ID named progress.
     */
    @NonNull
    public final ProgressBar progress;
    @NonNull
    public final Button idSixth;

    private LicenseFragmentRedeemSubscriptionBinding(@NonNull FrameLayout rootView, @NonNull Button idFirst, @NonNull LinearLayout loadingContainer, @NonNull Button idSecond, @NonNull Button idThird, @NonNull Button idFourth, @NonNull ProgressBar progress, @NonNull Button idFifth, @NonNull Button idSixth) {
        this.rootView = rootView;
        this.idFirst = idFirst;
        this.loadingContainer = loadingContainer;
        this.idSecond = idSecond;
        this.idThird = idThird;
        this.idFourth = idFourth;
        this.progress = progress;
        this.idFifth = idFifth;
        this.idSixth = idSixth;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public FrameLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static LicenseFragmentRedeemSubscriptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached, then added to parent only when attachToParent is true, which
        // requires a non-null parent.
        View root = inflater.inflate(R.layout.license_fragment_redeem_subscription, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LicenseFragmentRedeemSubscriptionBinding bind(@NonNull View rootView) {
        // Lookup order: first button, loading_container, second, third and fourth buttons,
        // redeem_progress, then the fifth and sixth buttons. For example, if redeem_progress and
        // fifth_redeem_button are both missing, redeem_progress is reported because it is checked
        // sixth, before the fifth button.
        int viewId = R.id.first_redeem_button;
        Button idFirst = (Button) ViewBindings.findChildViewById(rootView, viewId);
        if (idFirst != null) {
            viewId = R.id.loading_container;
            LinearLayout loadingContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, viewId);
            if (loadingContainer != null) {
                viewId = R.id.second_redeem_button;
                Button idSecond = (Button) ViewBindings.findChildViewById(rootView, viewId);
                if (idSecond != null) {
                    viewId = R.id.third_redeem_button;
                    Button idThird = (Button) ViewBindings.findChildViewById(rootView, viewId);
                    if (idThird != null) {
                        viewId = R.id.fourth_redeem_button;
                        Button idFourth = (Button) ViewBindings.findChildViewById(rootView, viewId);
                        if (idFourth != null) {
                            viewId = R.id.redeem_progress;
                            ProgressBar progress = (ProgressBar) ViewBindings.findChildViewById(rootView, viewId);
                            if (progress != null) {
                                viewId = R.id.fifth_redeem_button;
                                Button idFifth = (Button) ViewBindings.findChildViewById(rootView, viewId);
                                if (idFifth != null) {
                                    viewId = R.id.sixth_redeem_button;
                                    Button idSixth = (Button) ViewBindings.findChildViewById(rootView, viewId);
                                    if (idSixth != null) {
                                        // The constructor takes its arguments in lookup order, so
                                        // loadingContainer sits between idFirst and idSecond and
                                        // progress sits between idFourth and idFifth.
                                        return new LicenseFragmentRedeemSubscriptionBinding((FrameLayout) rootView, idFirst, loadingContainer, idSecond, idThird, idFourth, progress, idFifth, idSixth);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        String resourceName = rootView.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
