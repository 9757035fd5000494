package app.core;

import callbacks.Callback;

public final class StateHolder {
   public final Callback callback;
   public final boolean cancelled;

   /**
    * The cancelled flag always starts false and, being final, never changes afterwards.
    */
   public StateHolder(Callback callback) {
      this.callback = callback;
      this.cancelled = false;
   }
}
