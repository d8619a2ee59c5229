/*
 * A RecyclerView that hides itself and shows a TextView when its adapter has no items. setAdapter
 * moves a data observer from the old adapter to the new one. After that, only full onChanged
 * notifications, not item-range ones, re-check the empty state.
 */
package com.lanretro.cleansweep.feature.appmanager;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

class AppManagerRecyclerView
  extends RecyclerView
{
  /**
   * The observer's onChanged() callback re-evaluates the empty state.
   */
  private final AdapterDataObserver adapterObserver = new AdapterDataObserver()
  {
    @Override
    public void onChanged()
    {
      super.onChanged();
      AppManagerRecyclerView.this.updateEmptyState();
    }
  };
  private TextView emptyView;
  
  public AppManagerRecyclerView(Context context)
  {
    super(context);
  }
  
  public AppManagerRecyclerView(Context context, AttributeSet attrs)
  {
    super(context, attrs);
  }
  
  public AppManagerRecyclerView(Context context, AttributeSet attrs, int defStyle)
  {
    super(context, attrs, defStyle);
  }
  
  @Override
  public void setAdapter(Adapter adapter)
  {
    // This runs before super.setAdapter, while getAdapter still returns the old adapter, so the
    // old one stops calling back into this view.
    if (getAdapter() != null) {
      getAdapter().unregisterAdapterDataObserver(adapterObserver);
    }
    if (adapter != null) {
      adapter.registerAdapterDataObserver(adapterObserver);
    }
    super.setAdapter(adapter);
    // This runs after super so the count comes from the new adapter; a null adapter leaves
    // visibility unchanged.
    updateEmptyState();
  }
  
  public void setEmptyView(TextView view)
  {
    // Setting the view does not refresh visibility by itself.
    emptyView = view;
  }
  
  final void updateEmptyState()
  {
    if ((emptyView != null) && (getAdapter() != null))
    {
      int j;
      if (getAdapter().getItemCount() == 0) {
        j = 1;
      } else {
        j = 0;
      }
      // Exactly one of the two is visible: the empty view when getItemCount() returns 0, and the list
      // otherwise.
      emptyView.setVisibility(j != 0 ? View.VISIBLE : View.GONE);
      setVisibility(j == 0 ? View.VISIBLE : View.GONE);
    }
  }
  
  public void setEmptyText(String text)
  {
    // Text set before setEmptyView is dropped.
    if (emptyView != null) {
      emptyView.setText(text);
    }
  }
}
