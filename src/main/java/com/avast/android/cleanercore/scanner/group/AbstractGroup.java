/*
 * Common contract for scanner result groups: item storage, totals, counts and removal are left to
 * subclasses. Open no-op hooks receive items, apps and fixed directories during the scan, and a
 * post-evaluation call afterwards.
 */
package com.avast.android.cleanercore.scanner.group;

import com.avast.android.cleanercore.scanner.PostEvaluationProgressCallback;
import com.avast.android.cleanercore.scanner.Scanner;
import com.avast.android.cleanercore.scanner.internal.StorageModel;
import com.avast.android.cleanercore.scanner.model.AppItem;
import com.avast.android.cleanercore.scanner.model.DirectoryItem;
import com.avast.android.cleanercore.scanner.model.IGroupItem;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Base of every scanner group; its getters are read as properties (items, totalSize, weight) too.
 */
public abstract class AbstractGroup {
    public float getWeight() {
        return 0f;
    }

    public abstract String getGroupName();

    public abstract Scanner.PostEvaluateType getPostEvaluateType();

    public abstract long getSizeExcluding(int stateToExcludeFlag);

    public boolean acceptsApp(AppItem app) {
        return false;
    }

    public abstract boolean containsItem(IGroupItem item);

    public abstract Set<IGroupItem> getItems();

    public abstract int getItemCount();

    public abstract void removeItem(IGroupItem item);

    public abstract int getCountExcluding(int stateToExcludeFlag);

    public abstract long getTotalSize();

    public void onItemAdded(IGroupItem groupItem) {
    }

    public void onAppAdded(AppItem app) {
    }

    public void onFixedDirectory(DirectoryItem fixedDir) {
    }

    public void onPostEvaluate(PostEvaluationProgressCallback progressCallback) {
    }

    /**
     * Must be assigned before it is read; reading it earlier gives null.
     */
    private StorageModel storageModel;

    public StorageModel getStorageModel() {
        return storageModel;
    }

    public void setStorageModel(StorageModel storageModel) {
        this.storageModel = storageModel;
    }

    /**
     * Works on the snapshot from getItems and keeps, in a new set, only the items whose given
     * state flag is not locked.
     */
    public Set<IGroupItem> getItemsExcluding(int stateToExcludeFlag) {
        Set<IGroupItem> result = new LinkedHashSet<>();
        for (IGroupItem item : getItems()) {
            if (!item.isStateFlagLocked(stateToExcludeFlag)) {
                result.add(item);
            }
        }
        return result;
    }
}
