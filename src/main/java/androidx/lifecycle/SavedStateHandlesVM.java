package androidx.lifecycle;

/**
 * lifecycle-viewmodel-savedstate's SavedStateHandlesVM (lifecycle 2.5 and later; this build has
 * 2.3.1): the view model that ThreatScanTask's default mode looks up under the key
 * "androidx.lifecycle.internal.SavedStateHandlesVM".
 */
public final class SavedStateHandlesVM extends ViewModel {
}
