package sync;

/**
 * Keeps the pager's fragments' maximum lifecycle in step with the current page (ViewPager2
 * FragmentStateAdapter's lifecycle enforcer); the member CallbackDispatcher kind 1 calls.
 */
public interface SyncController {
    /**
     * dataSetChanged is true when called after the adapter's data changed.
     */
    void setActive(boolean dataSetChanged);
}
