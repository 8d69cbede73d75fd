/*
 * Same contract as HiltFactoryFactoryOwner: returns a ViewModelFactoryData.
 */
package app.viewmodel;

public interface HiltFactoryFactoryProvider {
    ViewModelFactoryData getHiltInternalFactoryFactory();
}
