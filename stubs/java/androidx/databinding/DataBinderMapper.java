// Stands in for the data-binding runtime's mapper (androidx.databinding.DataBinderMapper; not served by Maven
// Central): the member the app's mapper overrides.
package androidx.databinding;

import java.util.List;

public abstract class DataBinderMapper {
    public abstract List getDependencies();
}
