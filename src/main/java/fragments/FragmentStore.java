package fragments;

import androidx.fragment.app.Fragment;

import java.util.HashMap;

/** The fragments of a FragmentManager by their internal "who" id (androidx internal). */
public final class FragmentStore {
    public final HashMap<String, Fragment> active = new HashMap<>();

    public Fragment findFragment(String who) {
        // Returns null when no active fragment has that id.
        return active.get(who);
    }
}
