/*
 * A collapsible help card that inflates with a title, content text and an arrow. Tapping the card
 * toggles between a collapsed look (content gone, gray title, down arrow, plain background) and an
 * expanded look (content visible, blue title, up arrow, blue background). The collapse state is
 * saved under EXTRA_COLLAPSE_STATE and applied again when the view is recreated.
 */
package com.lanretro.cleansweep.framework;

import android.os.Bundle;
import android.support.v4.content.res.ResourcesCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lanretro.cleansweep.R;

public class BaseHelpFragment extends FrameworkFragment {

  @Bind(R.id.help_title) TextView mTitleView;

  @Bind(R.id.help_content) TextView mContentView;

  @Bind(R.id.help_arrow) ImageView mHelpArrowView;

  private RelativeLayout rootLayout;

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_help_item, container, false);

    // The fields must be bound before setCollapsed() below reads them.
    ButterKnife.bind(this, view);

    // The layout root must be a RelativeLayout for this cast, and rootLayout has to be set before
    // setCollapsed() runs.
    rootLayout = (RelativeLayout) view;
    // Starts with the collapsed background; without saved state, the content's visibility comes
    // from the layout itself.
    rootLayout.setBackgroundResource(R.drawable.general_button_state_change);

    if (savedInstanceState != null && savedInstanceState.containsKey("EXTRA_COLLAPSE_STATE")) {
      // Gets the last known collapse state and use it as initial state
      setCollapsed(savedInstanceState.getBoolean("EXTRA_COLLAPSE_STATE"));
    }

    return view;
  }

  protected void setTitle(String title) {
    mTitleView.setText(title);
  }

  protected void setContent(String content) {
    mContentView.setText(content);
  }

  @Override
  public void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    setHasOptionsMenu(true);
  }

  @OnClick(R.id.help_layout) public void onClick(View view) {
    // Passes the current shown state as the new collapsed flag, so the state flips: shown content
    // becomes GONE and hidden content becomes VISIBLE.
    setCollapsed(isContentShown());
  }

  protected boolean isContentShown() {
    return mContentView.getVisibility() != View.GONE;
  }

  /**
   * Sets visibility and color based on collapse parameter.
   */
  private void setCollapsed(boolean collapsed) {
    // Sets visibility of component
    mContentView.setVisibility(collapsed ? View.GONE : View.VISIBLE);
    mTitleView.setTextColor(
        collapsed ? ResourcesCompat.getColor(getResources(), R.color.gray12, null)
            : ResourcesCompat.getColor(getResources(), R.color.blue1, null));
    mHelpArrowView.setImageDrawable(collapsed ?
        ResourcesCompat.getDrawable(getResources(), R.drawable.ic_arrow_down, null)
        : ResourcesCompat.getDrawable(getResources(), R.drawable.ic_arrow_up, null));
    rootLayout.setBackgroundResource(collapsed
        ? R.drawable.general_button_state_change
        : R.drawable.blue_button_state_change);
  }

  @Override
  public void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    // Stores true when the content is GONE, which is the same collapsed flag that onCreateView
    // passes back to setCollapsed().
    outState.putBoolean("EXTRA_COLLAPSE_STATE", mContentView.getVisibility() == View.GONE);
  }
}
