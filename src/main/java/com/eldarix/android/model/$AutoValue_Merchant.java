/*
 * Adds Gson reading and writing to the Merchant value type. The constructor passes seven
 * properties unchanged to its parent class, and the nested GsonTypeAdapter maps a Merchant to a
 * JSON object with snake_case keys and back. Writing visits each accessor in a fixed order,
 * writing a key and then the value through a per-type adapter. Reading walks the object's keys,
 * fills a Merchant.Builder and builds only after the object ends. The String, Boolean and Integer
 * adapters come from the shared Gson on first use and are cached in volatile fields, so every
 * later call reuses them.
 */
package com.eldarix.android.model;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import java.io.IOException;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

abstract class $AutoValue_Merchant extends $$AutoValue_Merchant {
  /**
   * Forwards the values in parameter order. Five of the seven are Strings, so a swapped argument
   * here or in a caller still compiles and silently lands in the wrong property.
   */
  public $AutoValue_Merchant(
      String publicApiKey,
      String confirmationUrl,
      String cancelUrl,
      String name,
      Boolean useVcn,
      String caas,
      Integer cardAuthWindow) {
    super(publicApiKey, confirmationUrl, cancelUrl, name, useVcn, caas, cardAuthWindow);
  }

  public static final class GsonTypeAdapter extends TypeAdapter {
    /**
     * Consulted lazily, the first time each value type is needed, rather than in the constructor.
     */
    private final Gson gson;
    /**
     * Caches start empty and are filled on first use. They are volatile so a value stored by one
     * thread is seen by others. Two threads racing on first use may each fetch an adapter, and the
     * last store wins.
     */
    private volatile TypeAdapter booleanAdapter;
    private volatile TypeAdapter integerAdapter;
    private volatile TypeAdapter stringAdapter;

    public GsonTypeAdapter(Gson gson) {
      super(0);
      this.gson = gson;
    }

    @Override
    public void write(JsonWriter jsonWriter, Object object) throws IOException {
      // Untyped entry point. The cast throws ClassCastException for a non-Merchant value, while
      // null passes through to the typed overload.
      write(jsonWriter, (Merchant) object);
    }

    public void write(JsonWriter jsonWriter, Merchant object) throws IOException {
      // A null Merchant takes this branch and returns before any key is written.
      if (object == null) {
        jsonWriter.a0();
        return;
      }
      jsonWriter.E();
      // The JSON key names differ from the accessor names; for example confirmationUrl is written
      // as user_confirmation_url. read matches the same strings, so renaming a key on one side
      // only breaks round trips.
      jsonWriter.Y("public_api_key");
      // A null property takes the writer's own branch and never reaches a value adapter, so the
      // adapters only ever receive non-null values.
      if (object.publicApiKey() == null) {
        jsonWriter.a0();
      } else {
        // Reads the volatile field once into a local. On the first call it fetches the adapter and
        // stores it in both the field and the local.
        TypeAdapter stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          this.stringAdapter = stringAdapter = this.gson.e(String.class);
        }
        stringAdapter.write(jsonWriter, object.publicApiKey());
      }
      jsonWriter.Y("user_confirmation_url");
      if (object.confirmationUrl() == null) {
        jsonWriter.a0();
      } else {
        TypeAdapter stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          this.stringAdapter = stringAdapter = this.gson.e(String.class);
        }
        stringAdapter.write(jsonWriter, object.confirmationUrl());
      }
      jsonWriter.Y("user_cancel_url");
      if (object.cancelUrl() == null) {
        jsonWriter.a0();
      } else {
        TypeAdapter stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          this.stringAdapter = stringAdapter = this.gson.e(String.class);
        }
        stringAdapter.write(jsonWriter, object.cancelUrl());
      }
      jsonWriter.Y("name");
      if (object.name() == null) {
        jsonWriter.a0();
      } else {
        TypeAdapter stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          this.stringAdapter = stringAdapter = this.gson.e(String.class);
        }
        stringAdapter.write(jsonWriter, object.name());
      }
      jsonWriter.Y("use_vcn");
      if (object.useVcn() == null) {
        jsonWriter.a0();
      } else {
        // useVcn is a boxed Boolean and uses its own cache, which is separate from the String one.
        TypeAdapter booleanAdapter = this.booleanAdapter;
        if (booleanAdapter == null) {
          this.booleanAdapter = booleanAdapter = this.gson.e(Boolean.class);
        }
        booleanAdapter.write(jsonWriter, object.useVcn());
      }
      jsonWriter.Y("caas");
      if (object.caas() == null) {
        jsonWriter.a0();
      } else {
        TypeAdapter stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          this.stringAdapter = stringAdapter = this.gson.e(String.class);
        }
        stringAdapter.write(jsonWriter, object.caas());
      }
      jsonWriter.Y("card_auth_window");
      if (object.cardAuthWindow() == null) {
        jsonWriter.a0();
      } else {
        // cardAuthWindow is a boxed Integer and uses its own cache in the same way.
        TypeAdapter integerAdapter = this.integerAdapter;
        if (integerAdapter == null) {
          this.integerAdapter = integerAdapter = this.gson.e(Integer.class);
        }
        integerAdapter.write(jsonWriter, object.cardAuthWindow());
      }
      jsonWriter.T();
    }

    @Override
    public Merchant read(JsonReader jsonReader) throws IOException {
      // 9 is the JSON null token
      if (jsonReader.G0() == 9) {
        jsonReader.C0();
        return null;
      }
      jsonReader.s();
      Merchant.Builder builder = Merchant.builder();
      // Keys may arrive in any order. A repeated key calls the same setter again, so its last
      // value wins.
      while (jsonReader.q0()) {
        String _name = jsonReader.A0();
        // A key whose value is the null token is consumed and skipped. The builder property stays
        // unset rather than being set to null, so build() decides whether that is acceptable.
        if (jsonReader.G0() == 9) {
          jsonReader.C0();
          continue;
        }
        // Key matching is exact and case-sensitive. For example "Name" does not reach the name
        // case.
        switch (_name) {
          case "public_api_key": {
            TypeAdapter stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              this.stringAdapter = stringAdapter = this.gson.e(String.class);
            }
            builder.setPublicApiKey((String) stringAdapter.read(jsonReader));
            break;
          }
          case "user_confirmation_url": {
            TypeAdapter stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              this.stringAdapter = stringAdapter = this.gson.e(String.class);
            }
            builder.setConfirmationUrl((String) stringAdapter.read(jsonReader));
            break;
          }
          case "user_cancel_url": {
            TypeAdapter stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              this.stringAdapter = stringAdapter = this.gson.e(String.class);
            }
            builder.setCancelUrl((String) stringAdapter.read(jsonReader));
            break;
          }
          case "name": {
            TypeAdapter stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              this.stringAdapter = stringAdapter = this.gson.e(String.class);
            }
            builder.setName((String) stringAdapter.read(jsonReader));
            break;
          }
          case "use_vcn": {
            TypeAdapter booleanAdapter = this.booleanAdapter;
            if (booleanAdapter == null) {
              this.booleanAdapter = booleanAdapter = this.gson.e(Boolean.class);
            }
            builder.setUseVcn((Boolean) booleanAdapter.read(jsonReader));
            break;
          }
          case "caas": {
            TypeAdapter stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              this.stringAdapter = stringAdapter = this.gson.e(String.class);
            }
            builder.setCaas((String) stringAdapter.read(jsonReader));
            break;
          }
          case "card_auth_window": {
            TypeAdapter integerAdapter = this.integerAdapter;
            if (integerAdapter == null) {
              this.integerAdapter = integerAdapter = this.gson.e(Integer.class);
            }
            builder.setCardAuthWindow((Integer) integerAdapter.read(jsonReader));
            break;
          }
          // Any key not listed above lands here, and the read carries on instead of failing.
          default: {
            jsonReader.M0();
          }
        }
      }
      jsonReader.T();
      // build() runs only after every key has been handled, so any check in Merchant.Builder sees
      // the full set of keys that were present.
      return builder.build();
    }

    @Override
    public String toString() {
      return "TypeAdapter(Merchant)";
    }
  }
}
