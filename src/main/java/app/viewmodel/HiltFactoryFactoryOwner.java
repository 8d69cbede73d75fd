/*
 * Supplies the ViewModelFactoryData used to build view model factories.
 */
package app.viewmodel;

public interface HiltFactoryFactoryOwner {
    ViewModelFactoryData getHiltInternalFactoryFactory();
}
