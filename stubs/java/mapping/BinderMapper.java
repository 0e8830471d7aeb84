// Stands in for the data-binding runtime's mapper (androidx.databinding.DataBinderMapper; not served by Maven
// Central): the member the app's mapper overrides.
package mapping;

import java.util.List;

public abstract class BinderMapper {
    public abstract List getDependencies();
}
