package com.seldetra.core.android.newReleases.main;

/**
 * inject casts the fragment's component to this type to fill the fragment's fields.
 */
public interface NewReleasesMainV2Fragment_GeneratedInjector {
  void injectNewReleasesMainV2Fragment(NewReleasesMainV2Fragment newReleasesMainV2Fragment);
}
