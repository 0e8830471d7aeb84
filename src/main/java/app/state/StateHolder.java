/*
 * Holds one value in a volatile field that stateUpdater can compare-and-set atomically, plus a
 * plain count field.
 */
package app.state;

import base.StateBase;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public final class StateHolder extends StateBase {
   // Updates the "_state" field below by name.
   public static final AtomicReferenceFieldUpdater stateUpdater = AtomicReferenceFieldUpdater.newUpdater(StateHolder.class, Object.class, "_state");
   public int count;
   /**
    * Its name and declared type must match the string and Object.class given to newUpdater, or
    * class initialization fails.
    */
   private volatile Object _state;

   public StateHolder(Object state) {
      this._state = state;
   }
}
