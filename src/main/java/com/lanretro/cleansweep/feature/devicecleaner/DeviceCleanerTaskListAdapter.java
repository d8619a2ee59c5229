/*
 * Shows the cleaner's task groups as an expandable list. Each CleanItemGrouper.ItemGroup becomes a
 * parent row with its selected and total size and a checkbox, and each of its SelectableItem
 * entries becomes a child row with an icon, a name, a freeable size and a checkbox. Checking a row
 * changes the shared selection objects, asks the library to redraw the group's parent row, and
 * passes the affected task keys to a CategoryListener. A group's primary flag decides whether it
 * starts expanded and follows the user's expand and collapse, which the listener also hears by
 * position.
 */
package com.lanretro.cleansweep.feature.devicecleaner;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lanretro.cleansweep.R;
import com.lanretro.devicecleaner.CleanTask;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

class DeviceCleanerTaskListAdapter extends com.bignerdranch.expandablerecyclerview.Adapter.ExpandableRecyclerAdapter {

    /**
     * The wrapped groups in list order; a group's index here is what the check handlers pass to
     * notifyParentItemChanged.
     */
    private List<CategoryItem> categories;
    /**
     * May be null; each use checks it first.
     */
    private CategoryListener listener = null;

    /**
     * Private, so adapters are built through create, which wraps each group first.
     */
    private DeviceCleanerTaskListAdapter(List<CategoryItem> categories,
            CategoryListener listener) {
        super(categories);
        this.categories = categories;
        this.listener = listener;
    }

    /**
     * Wraps the groups one to one in input order and keeps references to them, so selection
     * changes made by the rows act on the caller's own group objects.
     */
    static DeviceCleanerTaskListAdapter create(List<CleanItemGrouper.ItemGroup> groups,
            CategoryListener listener) {
        List<CategoryItem> category = new ArrayList<CategoryItem>(groups.size());
        for (CleanItemGrouper.ItemGroup group : groups) {
            category.add(new CategoryItem(group));
        }
        return new DeviceCleanerTaskListAdapter(category, listener);
    }

    /**
     * The library calls these four methods to make and fill rows; each one delegates to the typed
     * method below and casts the holder to the class that the matching create method returns.
     */
    @Override
    public com.bignerdranch.expandablerecyclerview.ViewHolder.ParentViewHolder onCreateParentViewHolder(ViewGroup viewGroup) {
        return createCategoryViewHolder(viewGroup);
    }

    @Override
    public com.bignerdranch.expandablerecyclerview.ViewHolder.ChildViewHolder onCreateChildViewHolder(ViewGroup viewGroup) {
        return createTaskViewHolder(viewGroup);
    }

    @Override
    public void onBindParentViewHolder(com.bignerdranch.expandablerecyclerview.ViewHolder.ParentViewHolder holder, int position, com.bignerdranch.expandablerecyclerview.Model.ParentListItem parent) {
        bindCategory((CategoryViewHolder) holder, position, parent);
    }

    @Override
    public void onBindChildViewHolder(com.bignerdranch.expandablerecyclerview.ViewHolder.ChildViewHolder holder, int position, Object child) {
        bindTask((TaskViewHolder) holder, position, child);
    }

    public CategoryViewHolder createCategoryViewHolder(ViewGroup viewGroup) {
        LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
        // Inflated with attachToRoot false, since RecyclerView attaches the row itself.
        View view = inflater.inflate(R.layout.view_devicecleaner_category_itemview, viewGroup,
                false);
        return new CategoryViewHolder(view);
    }

    public TaskViewHolder createTaskViewHolder(ViewGroup viewGroup) {
        LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
        View view = inflater.inflate(R.layout.view_devicecleaner_task_itemview, viewGroup, false);
        return new TaskViewHolder(view);
    }

    /**
     * A parent item that is not a CategoryItem leaves the row unbound. The title fills the
     * category format string with the package name, then the selected size, then the total size,
     * each formatted by CleanerActivityBase.formatSize.
     */
    public void bindCategory(CategoryViewHolder bvh, int category, com.bignerdranch.expandablerecyclerview.Model.ParentListItem c) {
        if (!(c instanceof CategoryItem)) {
            return;
        }
        Context context = bvh.itemView.getContext();
        final CleanItemGrouper.ItemGroup cat = ((CategoryItem) c).category;
        String selected = CleanerActivityBase.formatSize(context, cat.getSelectedSize());
        String total = CleanerActivityBase.formatSize(context, cat.getTotalSize());
        String category_str = String.format(
                bvh.itemView.getResources().getString(R.string.device_cleaner_category_title),
                cat.getPackageName(), selected, total);
        bvh.categoryName.setText(category_str);
        bvh.categoryCheckbox.setChecked(cat.hasSelected());
        // A click listener rather than a change listener, so setChecked during binding does not
        // fire onCategoryChecked; it is replaced on every bind so a recycled row acts on the group
        // it now shows.
        bvh.categoryCheckbox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (v instanceof CheckBox) {
                    onCategoryChecked(cat, ((CheckBox) v).isChecked());
                }
            }
        });

        // The arrow follows the primary flag, which the expand and collapse handlers keep up to
        // date.
        bvh.expandArrow.setImageResource(
                cat.isPrimary() ? R.drawable.ic_expand : R.drawable.ic_collapse);
    }

    public void bindTask(TaskViewHolder svh, int category, Object obj) {
        // A child that is not a SelectableItem leaves the row unbound.
        if (!(obj instanceof CleanItemGrouper.SelectableItem)) {
            return;
        }
        final CleanItemGrouper.SelectableItem selectable = (CleanItemGrouper.SelectableItem) obj;
        Context context = svh.itemView.getContext();

        // The divider is hidden under the last task of a group: a null or a ParentWrapper from getListItem for
        // the next position means no task row follows this one.
        Object category_next = getListItem(category + 1);
        boolean last_of_category =
                category_next == null || category_next instanceof com.bignerdranch.expandablerecyclerview.Model.ParentWrapper ? true : false;
        svh.divider.setVisibility(last_of_category ? View.GONE : View.VISIBLE);
        // Picasso from PicassoProvider loads the task's image into a square of the icon-size
        // dimension, scaled to fit inside it, and shows ic_misc until the image arrives.
        PicassoProvider.getPicasso(svh.taskDrawable.getContext())
                .load(selectable.item.getDrawable())
                .resize((int) context.getResources()
                                .getDimension(R.dimen.device_cleaner_list_task_icon_size),
                        (int) context.getResources()
                                .getDimension(R.dimen.device_cleaner_list_task_icon_size))
                .placeholder(R.drawable.ic_misc)
                .centerInside()
                .into(svh.taskDrawable);
        svh.taskName.setText(selectable.item.getTaskName());
        svh.taskFreeableDiskSpace.setText(
                CleanerActivityBase.formatSize(context, selectable.item.getFreeableSize()));
        svh.taskSelected.setChecked(selectable.isSelected());
        // As with categories, a click listener reset on every bind ties a recycled row to the item
        // it now shows.
        svh.taskSelected.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (v instanceof CheckBox) {
                    onTaskChecked(selectable, ((CheckBox) v).isChecked());
                }
            }
        });
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        super.onViewRecycled(holder);
        // Only task rows carry an icon; clearing it drops the old image from the recycled row.
        if (holder instanceof TaskViewHolder) {
            TaskViewHolder taskHolder = (TaskViewHolder) holder;
            taskHolder.taskDrawable.setImageDrawable(null);
        }

    }

    /**
     * After the library expands the row, the group at that position is marked primary, so its
     * arrow and isInitiallyExpanded agree with what is shown; the listener then hears the
     * position.
     */
    @Override
    public void onParentListItemExpanded(int index) {
        super.onParentListItemExpanded(index);

        Object category = getListItem(index);
        if (category instanceof com.bignerdranch.expandablerecyclerview.Model.ParentWrapper) {
            ((CategoryItem) ((com.bignerdranch.expandablerecyclerview.Model.ParentWrapper) category).getParentListItem()).category.setPrimary(true);
        }
        if (listener != null) {
            listener.onItemAttached(index);
        }
    }

    /**
     * Same order as onParentListItemExpanded: superclass, primary flag, then onItemDetached.
     */
    @Override
    public void onParentListItemCollapsed(int index) {
        super.onParentListItemCollapsed(index);
        // An item that is not a ParentWrapper leaves the primary flag as it was, but the listener
        // is still told.
        Object category = getListItem(index);
        if (category instanceof com.bignerdranch.expandablerecyclerview.Model.ParentWrapper) {
            ((CategoryItem) ((com.bignerdranch.expandablerecyclerview.Model.ParentWrapper) category).getParentListItem()).category.setPrimary(false);
        }
        if (listener != null) {
            listener.onItemDetached(index);
        }
    }

    /**
     * Selects or clears every item of the group, then passes notifyParentItemChanged the group's position matched by
     * package name; the first match wins and notifyParentItemChanged is skipped when none matches. The listener gets
     * every key in the group, even items whose state did not change.
     */
    private void onCategoryChecked(CleanItemGrouper.ItemGroup cat, boolean checked) {
        cat.setAllSelected(checked);

        int index = 0;
        for (CategoryItem category : categories) {
            if (category.category.getPackageName().equals(cat.getPackageName())) {
                notifyParentItemChanged(index);
                break;
            }
            index++;
        }

        if (listener != null) {
            List<CleanTask.TaskKey> taskKeys = new ArrayList<CleanTask.TaskKey>();
            for (CleanItemGrouper.SelectableItem sel_item : cat.getItemList()) {
                taskKeys.add(sel_item.item.getKey());
            }
            listener.onTasksChecked(taskKeys, checked);
        }
    }

    /**
     * The owning group is found by comparing the item's component name with each group's package
     * name; without a match notifyParentItemChanged is not called, but the listener still hears the single key.
     */
    private void onTaskChecked(CleanItemGrouper.SelectableItem selectable, boolean checked) {
        selectable.setSelected(checked);

        // Example: an item whose component name equals the third group's package name makes
        // notifyParentItemChanged(2) redraw that group's title and checkbox.
        String categoryName = selectable.item.getComponentName();
        int index = 0;
        for (CategoryItem category : categories) {
            if (category.category.getPackageName().equals(categoryName)) {
                notifyParentItemChanged(index);
                break;
            }
            index++;
        }

        if (listener != null) {
            listener.onTasksChecked(Collections.singleton(selectable.item.getKey()), checked);
        }
    }

    /**
     * getChildItemList returns the group's item list as stored, isInitiallyExpanded its primary flag.
     */
    private static class CategoryItem implements com.bignerdranch.expandablerecyclerview.Model.ParentListItem {
        private final CleanItemGrouper.ItemGroup category;

        CategoryItem(CleanItemGrouper.ItemGroup category) {
            this.category = category;
        }

        @Override
        public List<CleanItemGrouper.SelectableItem> getChildItemList() {
            return this.category.getItemList();
        }

        @Override
        public boolean isInitiallyExpanded() {
            return this.category.isPrimary();
        }
    }

    static class TaskViewHolder extends com.bignerdranch.expandablerecyclerview.ViewHolder.ChildViewHolder {
        @Bind(R.id.task_divider)
        View divider;

        @Bind(R.id.taskDrawable)
        ImageView taskDrawable;

        @Bind(R.id.taskName)
        TextView taskName;

        @Bind(R.id.taskFreeableDiskSpace)
        TextView taskFreeableDiskSpace;

        @Bind(R.id.taskSelected)
        CheckBox taskSelected;

        TaskViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Built the same way as TaskViewHolder, with its three views bound in the constructor.
     */
    static class CategoryViewHolder extends com.bignerdranch.expandablerecyclerview.ViewHolder.ParentViewHolder {

        @Bind(R.id.categoryName)
        TextView categoryName;

        @Bind(R.id.categoryCheckbox)
        CheckBox categoryCheckbox;

        @Bind(R.id.expandArrow)
        ImageView expandArrow;

        CategoryViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Receives check changes as task keys with their new state, and expand or collapse as list
     * positions.
     */
    public interface CategoryListener {
        void onTasksChecked(Collection<CleanTask.TaskKey> taskKeys, boolean checked);

        void onItemAttached(int index);

        void onItemDetached(int index);
    }
}
