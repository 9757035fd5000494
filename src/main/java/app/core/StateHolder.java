/*
 * Holds a fragment lifecycle callback with a cancelled flag that the only constructor always sets
 * to false.
 */
package app.core;

import androidx.fragment.app.FragmentManager.FragmentLifecycleCallbacks;

public final class StateHolder {
   public final FragmentLifecycleCallbacks callback;
   public final boolean cancelled;

   public StateHolder(FragmentLifecycleCallbacks callback) {
      this.callback = callback;
      this.cancelled = false;
   }
}
