package com.eldarix.android.model;

import com.google.gson.reflect.TypeToken;
import com.ryanharter.auto.value.gson.GsonTypeAdapterFactory;

import im.l_2;
import im.y_2;
import im.z_2;

/**
 * create() returns the generated AutoValueGson_AffirmAdapterFactory, which implements the abstract
 * create.
 */
@GsonTypeAdapterFactory
public abstract class AffirmAdapterFactory implements z_2 {

  public static z_2 create() {
    return new AutoValueGson_AffirmAdapterFactory();
  }

  @Override
  public abstract y_2 create(l_2 gson, TypeToken type);
}
