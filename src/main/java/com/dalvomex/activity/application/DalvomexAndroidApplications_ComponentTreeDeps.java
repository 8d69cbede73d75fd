/*
 * Final class with no fields or methods; it declares only its name in this package.
 */
package com.dalvomex.activity.application;

public final class DalvomexAndroidApplications_ComponentTreeDeps {

}
