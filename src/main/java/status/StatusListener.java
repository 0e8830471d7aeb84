package status;

import events.StatusChange;
import events.StatusItem;

import support.ViewModelResolver;

/** Listener told of an item's start, stop, binding and changes. */
public interface StatusListener {
    void onStart(StatusItem item);

    void onStop(StatusItem item);

    void onBind(ViewModelResolver group);

    void onChange(StatusChange change);
}
