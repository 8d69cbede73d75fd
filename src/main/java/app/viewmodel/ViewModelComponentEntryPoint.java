/*
 * Exposes the view model key map and the component builder that view model creation needs.
 */
package app.viewmodel;

import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;

import java.util.Map;

interface ViewModelComponentEntryPoint {
    Map<Class<?>, Boolean> getViewModelKeys();
    ViewModelComponentBuilder getViewModelComponentBuilder();
}
