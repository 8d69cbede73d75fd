/*
 * Chooses how a view model is built. Classes present as keys in viewModelFactories go to a
 * ViewModelComponentFactory made from the component builder; all other classes go to the delegate
 * factory. The map's values are never read, only its keys.
 */
package app.viewmodel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.CreationExtras;

import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;

import java.util.Map;

import keys.ExtrasKey;

public final class HiltViewModelFactory implements ViewModelProvider.Factory {
    public final ViewModelComponentFactory assistedFactory;
    public final ViewModelProvider.Factory delegateFactory;
    public final Map viewModelFactories;
    public static final ExtrasKey initialSize =
        new ExtrasKey(13);

    /**
     * Stores the map and the delegate as given. assistedFactory is built once here and shared by
     * every create call.
     */
    public HiltViewModelFactory(final Map viewModelFactories, final ViewModelProvider.Factory delegateFactory,final ViewModelComponentBuilder builder) {
        this.viewModelFactories = viewModelFactories;
        this.delegateFactory = delegateFactory;
        assistedFactory = new ViewModelComponentFactory(0,builder);
    }

    @Override
    public final ViewModel create(final Class modelClass) {
        if (viewModelFactories.containsKey(modelClass)) {
            assistedFactory.create(modelClass);
            throw null;
        }
        // A class absent from the map is created by the delegate without creation extras.
        ViewModel factory = delegateFactory.create(modelClass);
        return factory;
    }

    @Override
    public final ViewModel create(final Class modelClass, final CreationExtras extras) {
        // Routing depends only on key presence, so a key mapped to any value, including false,
        // still takes the component path.
        if (viewModelFactories.containsKey(modelClass))
        {
            final ViewModelComponentFactory factory = this.assistedFactory;
            // Classes in the map are built through the component factory with the caller's
            // creation extras.
            return factory.create(modelClass,extras);
        } else {
            final ViewModelProvider.Factory factory = this.delegateFactory;
            // Other classes pass to the delegate unchanged, extras included.
            return factory.create(modelClass, extras);
        }
    }
}
