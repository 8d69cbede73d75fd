/*
 * Provides two raw view model maps, a plain one and an assisted one.
 */
package app.viewmodel;

import java.util.Map;

public interface HiltViewModelMaps {
    Map getHiltViewModelMap();
    Map getHiltViewModelAssistedMap();
}
