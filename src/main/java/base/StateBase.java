package base;

/** Base of the shared-state holder (kotlinx.coroutines AbstractSharedFlow); it adds no members here. */
public abstract class StateBase {
}
