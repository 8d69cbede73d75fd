/*
 * Single inject method for the application object; SingletonC implements it, and the base
 * application calls it after a cast.
 */
package com.dalvomex.activity.application;

public interface DalvomexAndroidApplications_GeneratedInjector {
    void injectDalvomexAndroidApplications(DalvomexAndroidApplications dalvomexAndroidApplications);

}
