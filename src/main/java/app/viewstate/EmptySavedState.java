package app.viewstate;

/** The "no parent state" marker (AndroidX AbsSavedState.EMPTY_STATE): a state with no superState. */
public final class EmptySavedState extends SavedStateBase {
}
