/*
 * Value holder pairing a view model factory map with a component builder. Both are stored exactly
 * as passed and never changed.
 */
package app.viewmodel;

import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;

import java.util.Map;

public final class ViewModelFactoryData {
    public final Map factories;
    public final ViewModelComponentBuilder componentBuilder;

    public ViewModelFactoryData(final Map factories, final ViewModelComponentBuilder componentBuilder) {
        this.factories = factories;
        this.componentBuilder = componentBuilder;
    }
}
