// Stands in for the data-binding runtime's base adapters mapper (not served by Maven Central).
package androidx.databinding.library.baseAdapters;

import java.util.ArrayList;
import java.util.List;

import androidx.databinding.DataBinderMapper;

public class DataBinderMapperImpl extends DataBinderMapper {
    @Override
    public List getDependencies() {
        return new ArrayList();
    }
}
