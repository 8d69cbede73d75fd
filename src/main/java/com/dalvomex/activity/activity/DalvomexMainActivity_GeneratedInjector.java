/*
 * Declares the hook through which Hilt injects dependencies into DalvomexMainActivity.
 */
package com.dalvomex.activity.activity;

public interface DalvomexMainActivity_GeneratedInjector {
  void injectDalvomexMainActivity(DalvomexMainActivity dalvomexMainActivity);
}
