/*
 * Feeds a RecyclerView with installed-app rows kept in a SortedList whose order follows the
 * current SortMethod, and relays row clicks and swipe-menu actions to the hosting fragment.
 * setSortMethod must run before filter or updateApps, because it creates the list; until then
 * getItemCount reports zero. Each row is an AppListItemSwipeLayout whose swipe callbacks come back
 * to this adapter, which remembers the open row so that starting a swipe on another row closes it
 * first. The fragment is cast to AppClickListener and AppActionListener on clicks, so it has to
 * implement both.
 */
package com.lanretro.cleansweep.feature.appmanager;

import android.content.Context;
import android.support.v7.util.SortedList;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.util.SortedListAdapterCallback;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lanretro.cleansweep.R;
import com.lanretro.cleansweep.util.SizeFormatter;

import java.util.Comparator;
import java.util.List;

class AppListAdapter extends RecyclerView.Adapter<AppListAdapter.AppViewHolder>
        implements AppListItemSwipeLayout.SwipeListener {

    private android.support.v4.app.Fragment fragment;
    private Context context;
    private SortedList<AppItem> sortedList;
    private AppIconHelper iconLoader;
    private SortMethod sortMethod;
    /**
     * The row whose hidden actions are currently revealed, or null. It is set and cleared by the
     * swipe callbacks and read by onSwipeStart.
     */
    private AppListItemSwipeLayout openedLayout;
    /**
     * Asked in bindApp whether each package can be moved, which decides whether the move button is
     * shown.
     */
    AppMoveChecker sdCardChecker;

    @Override
    public AppViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return createAppViewHolder(viewGroup, viewType);
    }

    @Override
    public void onViewRecycled(AppViewHolder holder) {
        recycleViewHolder(holder);
    }

    @Override
    public void onBindViewHolder(AppViewHolder holder, int position) {
        bindAppViewHolder(holder, position);
    }

    /**
     * Each constant selects both the ordering in comparatorFor and the extra text that
     * bindSortInfo puts on the attribute line.
     */
    enum SortMethod {
        NETWORK_USAGE,
        LAST_USAGE,
        APP_SIZE,
        APP_NAME,
        INSTALL_DATE;
    }

    AppListAdapter(android.support.v4.app.Fragment fragment) {
        this.fragment = fragment;
        this.context = this.fragment.getContext();
        this.sdCardChecker = new AppMoveChecker(context);
        this.iconLoader = new AppIconHelper(context);
    }

    /**
     * Builds a new, empty SortedList, so previously added apps are dropped and updateApps has to
     * be called again. notifyDataSetChanged then clears the rows on screen.
     */
    void setSortMethod(SortMethod sortMethod) {
        this.sortMethod = sortMethod;
        // SortedListAdapterCallback forwards the list's insert, remove, move and change events to
        // this adapter as notify calls.
        this.sortedList = new SortedList<AppItem>(AppItem.class, new SortedListAdapterCallback<AppItem>(this) {
            @Override
            public boolean areItemsTheSame(AppItem o, AppItem o2) {
                return sameItem(o, o2);
            }

            @Override
            public boolean areContentsTheSame(AppItem o, AppItem o2) {
                return sameContents(o, o2);
            }

            @Override
            public int compare(AppItem o, AppItem o2) {
                return compareItems(o, o2);
            }

            public int compareItems(AppItem left, AppItem right) {
                // Reads the adapter's sortMethod field on every comparison rather than keeping a
                // comparator, so each compare builds a fresh comparator for the current method.
                return comparatorFor(AppListAdapter.this.sortMethod).compare(left, right);
            }

            public boolean sameItem(AppItem left, AppItem right) {
                // SortedList uses this to decide whether an incoming item is an existing entry;
                // identity rests on the package name alone.
                return TextUtils.equals(left.getPackageName(), right.getPackageName());
            }

            public boolean sameContents(AppItem left, AppItem right) {
                // A false result makes the list report a change, so the row is rebound. Every
                // field shown or sorted on is compared.
                return TextUtils.equals(left.getPackageName(), right.getPackageName())
                        && TextUtils.equals(left.getAppName(), right.getAppName())
                        && left.getAppSize() == right.getAppSize()
                        && left.getTotalDataUsage() == right.getTotalDataUsage()
                        && left.getLastUsed() == right.getLastUsed()
                        && left.getInstallTime() == right.getInstallTime();
            }
        });
        notifyDataSetChanged();
    }

    void filter(String query) {
        // Throws if setSortMethod has not created the list yet.
        checkSortReady();
        // The query is matched against the package name, which is the only field sameItem
        // compares.
        for (int i = 0; i < sortedList.size(); i++) {
            // The match is exact and case-sensitive, so part of a package name removes nothing.
            // The loop stops after the first removal.
            if (TextUtils.equals(sortedList.get(i).getPackageName(), query)) {
                // removeItemAt notifies the adapter through the list callback, so no separate
                // notify call is needed here.
                sortedList.removeItemAt(i);
                break;
            }
        }
    }

    protected void updateApps(List<AppItem> newApps) {
        checkSortReady();
        // The batch collects the callback events from addAll so the adapter is notified when the
        // additions end. Items are merged into the current entries rather than replacing them.
        sortedList.beginBatchedUpdates();
        sortedList.addAll(newApps);
        sortedList.endBatchedUpdates();
    }

    @Override
    public int getItemCount() {
        // sortedList is null before setSortMethod; reporting zero keeps the RecyclerView empty
        // instead of failing on the null list.
        return sortedList == null ? 0 : sortedList.size();
    }

    public void bindAppViewHolder(AppViewHolder holder, int position) {
        holder.bindApp(sortedList.get(position));
    }

    public AppViewHolder createAppViewHolder(ViewGroup parent, int viewType) {
        AppListItemSwipeLayout layout = (AppListItemSwipeLayout) LayoutInflater.from(parent.getContext())
                .inflate(R.layout.app_manager_app_list_item, parent, false);
        return new AppViewHolder(layout);
    }

    @Override
    public void onSwipeOpened(AppListItemSwipeLayout layout) {
        // Only one row is tracked: opening another one overwrites this reference.
        this.openedLayout = layout;
    }

    @Override
    public void onSwipeClosed(AppListItemSwipeLayout layout) {
        this.openedLayout = null;
    }

    /**
     * Returns true when a touch-down on one row closed a different open row. The layout keeps that
     * result as consumedDown, so the same touch is not treated as a tap on the new row.
     */
    @Override
    public boolean onSwipeStart(AppListItemSwipeLayout layout) {
        if (openedLayout != null && openedLayout != layout) {
            openedLayout.close();
            return true;
        }
        return false;
    }

    /**
     * Restores the attribute line, which bindSortInfo may have hidden, and drops the icon so a
     * reused row does not show the previous app's icon.
     */
    public void recycleViewHolder(AppViewHolder holder) {
        super.onViewRecycled(holder);
        holder.mAttribute.setVisibility(View.VISIBLE);
        holder.mAppIcon.setImageDrawable(null);
    }

    /**
     * Guards filter and updateApps, which would otherwise work on a null list.
     */
    private void checkSortReady() {
        if (sortMethod == null || sortedList == null) {
            throw new IllegalStateException("updateSortMethod(Sortmethod) should be called first");
        }
    }

    /**
     * Fills the attribute line with the value behind the current sort: data usage, last-use text
     * or install date. For size and name sorts the line is hidden, since the size line and the app
     * name already show those values.
     */
    private void bindSortInfo(AppItem item, AppCompatTextView tv) {
        switch (sortMethod) {
            case APP_SIZE:
                tv.setVisibility(View.GONE);
                break;
            case NETWORK_USAGE:
                tv.setVisibility(View.VISIBLE);
                // A usage of -1 means it is not known yet, so a placeholder string is shown
                // instead of a formatted size.
                if (item.getTotalDataUsage() == -1) {
                    tv.setText(R.string.app_collecting_data);
                } else {
                    String usage = SizeFormatter.formatSize(context, item.getTotalDataUsage());
                    tv.setText(usage);
                }
                break;
            case LAST_USAGE:
                tv.setVisibility(View.VISIBLE);
                String date = UsageTimeUtils.getLastUsageText(context, item.getLastUsed());
                tv.setText(date);
                break;
            case APP_NAME:
                tv.setVisibility(View.GONE);
                break;
            case INSTALL_DATE:
                tv.setVisibility(View.VISIBLE);
                tv.setText(UsageTimeUtils.formatDate(context, item.getInstallTime()));
                break;
            default:
                break;
        }
    }

    /**
     * Size and data usage sort in descending order, last use and install time in ascending order,
     * and names in case-insensitive alphabetical order. A null sortMethod fails at the switch
     * before reaching default.
     */
    private Comparator<AppItem> comparatorFor(SortMethod sortMethod) {
        Comparator<AppItem> comparator;
        switch (sortMethod) {
            case APP_SIZE:
                comparator = new Comparator<AppItem>() {
                    @Override
                    public int compare(AppItem o1, AppItem o2) {
                        Long value = o1.getAppSize();
                        // Compares right against left to reverse the order. With sizes 10 and 30,
                        // compare(10-item, 30-item) is Long(30).compareTo(10), which is positive,
                        // so the 30 item sorts first.
                        return Long.valueOf(o2.getAppSize()).compareTo(value);
                    }
                };
                break;
            case NETWORK_USAGE:
                comparator = new Comparator<AppItem>() {
                    @Override
                    public int compare(AppItem left, AppItem right) {
                        Long value = left.getTotalDataUsage();
                        return Long.valueOf(right.getTotalDataUsage()).compareTo(value);
                    }
                };
                break;
            case LAST_USAGE:
                comparator = new Comparator<AppItem>() {
                    @Override
                    public int compare(AppItem left, AppItem right) {
                        // Ascending, so the item with the smaller getLastUsed value comes first.
                        return Long.valueOf(left.getLastUsed()).compareTo(right.getLastUsed());
                    }
                };
                break;
            case APP_NAME:
                comparator = new Comparator<AppItem>() {
                    @Override
                    public int compare(AppItem left, AppItem right) {
                        // compareToIgnoreCase places "apple" before "Banana", whereas a
                        // case-sensitive compare would put uppercase first.
                        return left.getAppName().compareToIgnoreCase(right.getAppName());
                    }
                };
                break;
            case INSTALL_DATE:
                comparator = new Comparator<AppItem>() {
                    @Override
                    public int compare(AppItem left, AppItem right) {
                        return Long.valueOf(left.getInstallTime()).compareTo(right.getInstallTime());
                    }
                };
                break;
            default:
                throw new IllegalArgumentException("unknown sort method");
        }
        return comparator;
    }

    /**
     * An inner class, so it reads the adapter's sortedList, fragment, iconLoader, sdCardChecker
     * and context directly.
     */
    final class AppViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @Bind(R.id.app_icon)
        AppCompatImageView mAppIcon;
        @Bind(R.id.app_name)
        AppCompatTextView mAppName;
        @Bind(R.id.app_size)
        AppCompatTextView mAppSize;
        @Bind(R.id.app_attribute)
        AppCompatTextView mAttribute;
        @Bind(R.id.move_to_sdcard)
        ImageButton mMoveToSDCard;
        /**
         * The same view as itemView, kept with its row type so bindApp and the click handlers can
         * close it.
         */
        AppListItemSwipeLayout swipeLayout;
        /**
         * The app last bound by bindApp; the action buttons pass it to the fragment.
         */
        AppItem app;

        AppViewHolder(AppListItemSwipeLayout itemView) {
            super(itemView);
            this.swipeLayout = itemView;
            // Fills the @Bind fields and hooks the @OnClick methods. The layout only stores the
            // listener set below and calls it itself when it detects a tap.
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // getAdapterPosition is NO_POSITION while the row is being removed or updates are
            // pending; such clicks are ignored.
            int pos = getAdapterPosition();
            if (pos == RecyclerView.NO_POSITION) {
                return;
            }
            AppItem item = sortedList.get(pos);
            ((AppClickListener) fragment).onAppClick(item);
        }

        /**
         * Handler called when "Move to SDcard" button is clicked
         */
        @OnClick(R.id.move_to_sdcard)
        public void onMoveToSDCardClicked() {
            ((AppActionListener) fragment).onCancel(app);
            // Closing after the action slides the surface back over the buttons and reports
            // onSwipeClosed to the adapter.
            swipeLayout.close();
        }


        /**
         * Handler called when "Uninstall" button is clicked
         */

        @OnClick(R.id.uninstall)
        public void onUninstallClicked() {
            ((AppActionListener) fragment).onConfirm(app);
            // Same closing step as after the move action.
            swipeLayout.close();
        }

        /**
         * Runs on every bind, including reuse of a holder for a different app. It re-registers the
         * adapter as swipe listener and closes the row so a reused row never appears open.
         */
        void bindApp(AppItem app) {
            this.app = app;
            swipeLayout.setSurfaceViewListener(AppListAdapter.this);
            swipeLayout.close();

            // The icon is fetched at the size given by the list's icon dimension resource.
            mAppIcon.setImageDrawable(iconLoader.getAppIcon(app.getPackageName(), R.dimen.app_manager_list_app_icon_size));
            String appName = app.getAppName();
            mAppName.setText(appName);

            // A size of -1 means unknown, so the size line is hidden instead of showing a
            // formatted negative value.
            if (app.getAppSize() == -1) {
                mAppSize.setVisibility(View.GONE);
            } else {
                String size = SizeFormatter.formatSize(context, app.getAppSize());
                // Visibility must be reset because a reused holder may have hidden this line for
                // an app with an unknown size.
                mAppSize.setVisibility(View.VISIBLE); //set visible
                mAppSize.setText(context.getString(R.string.app_size, size));
            }

            // Both branches set visibility because the holder may come from an app in the other
            // state.
            if (!sdCardChecker.canMoveToSdCard(app.getPackageName())) {
                mMoveToSDCard.setVisibility(View.GONE);
            } else {
                mMoveToSDCard.setVisibility(View.VISIBLE);
            }
            bindSortInfo(app, mAttribute);
        }
    }
}
