/*
 * Declares the hook through which Hilt injects dependencies into DalvomexLoginActivity.
 */
package com.dalvomex.activity.activity;

public interface DalvomexLoginActivity_GeneratedInjector {
  void injectDalvomexLoginActivity(DalvomexLoginActivity dalvomexLoginActivity);
}
