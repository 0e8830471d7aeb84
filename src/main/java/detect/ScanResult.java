package detect;

import java.util.List;

/**
 * One app's full-test verdict: the signature entries found and the level they give (3 = threat).
 */
public final class ScanResult {
    public final List matches;
    public final int level;

    /**
     * matches is kept as given; level 3 marks the app a threat.
     */
    public ScanResult(List matches, int level) {
        this.matches = matches;
        this.level = level;
    }
}
