package support;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;

import extras.DefaultExtras;

import kotlinsupport.ClassRef;

/** Gets view models from a store by key, creating them through the factory (lifecycle's ViewModelProvider). */
public final class ViewModelResolver {
    public final ViewModelProvider provider;
    public final DefaultExtras extras;

    public ViewModelResolver(ViewModelStore store, ViewModelProvider.Factory factory, DefaultExtras extras) {
        this.provider = new ViewModelProvider(store, factory);
        this.extras = extras;
    }

    @SuppressWarnings("unchecked")
    public ViewModel get(ClassRef classRef, String key) {
        // An instance already stored under key is returned only if it is of this class. Otherwise
        // the factory makes a new one that replaces it.
        return this.provider.get(key, (Class<ViewModel>) classRef.jClass);
    }
}
