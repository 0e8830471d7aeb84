/*
 * This mapper maps no layouts of its own; getDependencies returns a new list whose one entry is
 * the base-adapters mapper, so lookups go there.
 */
package velratec.hackerspywareremoval;

import androidx.databinding.DataBinderMapper;

import android.util.SparseIntArray;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

    static {
        new SparseIntArray(0);
    }

    @Override
    public final List getDependencies() {
        ArrayList dependencies = new ArrayList(1);
        dependencies.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return dependencies;
    }
}
