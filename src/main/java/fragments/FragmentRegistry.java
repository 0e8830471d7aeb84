package fragments;

import java.util.ArrayDeque;

/** The parts of an androidx FragmentManager that InputContentHolder.onActivityResult reads. */
public final class FragmentRegistry {
    /**
     * Pending launches in order; each ties a request code to a fragment's who.
     */
    public final ArrayDeque<LaunchRequest> launchedFragments = new ArrayDeque<>();
    public FragmentStore fragmentStore;
}
