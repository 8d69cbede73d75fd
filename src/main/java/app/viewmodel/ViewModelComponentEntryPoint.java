package app.viewmodel;

import builders.ViewModelComponentBuilder;

import java.util.Map;

interface ViewModelComponentEntryPoint {
    /**
     * Keys are classes with Boolean values, returned alongside the component builder.
     */
    Map<Class<?>, Boolean> getViewModelKeys();
    ViewModelComponentBuilder getViewModelComponentBuilder();
}
