package events;

/** Library-internal callback implemented by InputContentHolder (clearState, ViewModelStore.clear). */
public interface MenuEvents {
    /**
     * Called with no arguments; what gets cleared is up to the implementer.
     */
    void clearState();
}
