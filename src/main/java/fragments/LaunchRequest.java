package fragments;

/** A pending start-for-result of a fragment (androidx FragmentManager internal). */
public final class LaunchRequest {
    /**
     * Looked up in FragmentStore to find the fragment the result goes to.
     */
    public String who;
    public int requestCode;
}
