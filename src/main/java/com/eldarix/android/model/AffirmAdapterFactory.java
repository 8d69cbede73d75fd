/*
 * Provides the TypeAdapterFactory for these model types. Each call to create() returns a new
 * AutoValueGson_AffirmAdapterFactory, which supplies the per-type create(Gson, TypeToken).
 */
package com.eldarix.android.model;

import com.google.gson.reflect.TypeToken;
import com.ryanharter.auto.value.gson.GsonTypeAdapterFactory;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;

@GsonTypeAdapterFactory
public abstract class AffirmAdapterFactory implements TypeAdapterFactory {

  public static TypeAdapterFactory create() {
    return new AutoValueGson_AffirmAdapterFactory();
  }

  @Override
  public abstract TypeAdapter create(Gson gson, TypeToken type);
}
