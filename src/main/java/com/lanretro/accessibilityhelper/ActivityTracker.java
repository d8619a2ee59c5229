/*
 * Decides whether an accessibility event means the user moved to a different screen. Window-state
 * events record which component owns each window id in a small LRU cache. Each relevant event then
 * asks the provider for the active window and looks up both it and the last seen window. The
 * tracker stores the new id and reports a change when the two components differ.
 */
package com.lanretro.accessibilityhelper;

import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.util.LruCache;
import android.view.accessibility.AccessibilityEvent;

import com.lanretro.symlog.SymLog;

@Deprecated
public class ActivityTracker {
   /**
    * Stands in for windows with no recorded component, so two unknown windows compare as equal and
    * do not count as a change.
    */
   private static final ComponentName emptyComponent = new ComponentName("", "");
   private Context context;
   private ActivityTracker.ActiveWindowProvider windowProvider;
   /**
    * Maps window id to ComponentName and keeps only the 10 most recently used ids; evicted windows
    * fall back to emptyComponent.
    */
   private LruCache windowComponents;
   /**
    * Set to -1 before any event, so the first lookup gives emptyComponent.
    */
   private int lastWindowId;

   public ActivityTracker(Context context, ActivityTracker.ActiveWindowProvider windowProvider) {
      this.windowComponents = new LruCache(10);
      this.lastWindowId = -1;
      this.context = context.getApplicationContext();
      this.windowProvider = windowProvider;
   }

   private boolean hasActivityChanged() {
      int currentWindowId = this.windowProvider.getActiveWindowId();
      ComponentName lastComponent = this.getComponentForWindow(this.lastWindowId);
      ComponentName currentComponent = this.getComponentForWindow(currentWindowId);
      // Updated before comparing so the next call measures from this window. Example: last window
      // -1 (the empty component) and active window 5, recorded as an activity, give different
      // components, so the result is true.
      this.lastWindowId = currentWindowId;
      return !currentComponent.equals(lastComponent);
   }

   private void recordWindow(AccessibilityEvent event) {
      ComponentName curComponent;
      curComponent = new ComponentName(event.getPackageName() != null ? event.getPackageName().toString() : "", event.getClassName() != null ? event.getClassName().toString() : "");

      // Only activities and dialogs keep their class name; other windows are stored by package alone.
      if (!this.isActivity(curComponent) && !this.isDialogClass(curComponent.getClassName())) {
         this.windowComponents.put(event.getWindowId(), new ComponentName(curComponent.getPackageName(), ""));
      } else {
         this.windowComponents.put(event.getWindowId(), curComponent);
      }

   }

   private ComponentName getComponentForWindow(int windowId) {
      ComponentName component = (ComponentName)this.windowComponents.get(windowId);
      return component != null ? component : emptyComponent;
   }

   public ComponentName getCurrentComponent() {
      return this.getComponentForWindow(this.lastWindowId);
   }

   boolean isActivity(ComponentName component) {
      try {
         this.context.getPackageManager().getActivityInfo(component, 0);
         return true;
      } catch (PackageManager.NameNotFoundException e) {
         SymLog.i("ActivityTracker", component.toString() + " is not a activity.");
         return false;
      }
   }

   boolean isDialogClass(String className) {
      try {
         // Class.forName resolves through this code's own class loader, so a class it cannot load
         // is logged and counted as not a dialog.
         Class<?> curClass = Class.forName(className);
         return DialogInterface.class.isAssignableFrom(curClass);
      } catch (ClassNotFoundException | NoClassDefFoundError e) {
         SymLog.i("ActivityTracker", className + " is not a dialog.");
         return false;
      }
   }

   public boolean onAccessibilityEvent(AccessibilityEvent event) {
      switch (event.getEventType()) {
         case AccessibilityEvent.TYPE_VIEW_CLICKED:
         case AccessibilityEvent.TYPE_VIEW_FOCUSED:
         case AccessibilityEvent.TYPE_VIEW_SCROLLED:
            // View events from the window already seen cannot change the screen, so the provider
            // is not queried.
            if (event.getWindowId() == this.lastWindowId) {
               return false;
            }
            return this.hasActivityChanged();
         case AccessibilityEvent.TYPE_WINDOW_STATE_CHANGED:
            this.recordWindow(event);
            return this.hasActivityChanged();
         case AccessibilityEvent.TYPE_WINDOWS_CHANGED:
            return this.hasActivityChanged();
      }
      return false;
   }

   public interface ActiveWindowProvider {
      int getActiveWindowId();
   }
}
