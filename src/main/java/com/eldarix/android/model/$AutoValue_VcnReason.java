/*
 * Adds Gson reading and writing to the VcnReason value type, which has two String properties under
 * the keys reason and checkout_token. Both properties share one String adapter, which is fetched
 * from the Gson instance on first use and then cached in a volatile field. The writer writes the
 * two keys in a fixed order. The reader accepts them in any order, skips null values and unknown
 * keys, and builds through VcnReason.builder() once the object ends.
 */
package com.eldarix.android.model;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import java.io.IOException;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

abstract class $AutoValue_VcnReason extends $$AutoValue_VcnReason {
  public $AutoValue_VcnReason(
      String reason,
      String checkoutToken) {
    // Both parameters are Strings, so callers that swap reason and checkoutToken still compile.
    super(reason, checkoutToken);
  }

  public static final class GsonTypeAdapter extends TypeAdapter {
    private final Gson gson;
    /**
     * The single cache serves both properties. Whichever property is handled first fetches the
     * adapter.
     */
    private volatile TypeAdapter stringAdapter;

    public GsonTypeAdapter(Gson gson) {
      super(0);
      this.gson = gson;
    }

    @Override
    public void write(JsonWriter jsonWriter, Object object) throws IOException {
      write(jsonWriter, (VcnReason) object);
    }

    public void write(JsonWriter jsonWriter, VcnReason object) throws IOException {
      // A null VcnReason returns before any key is written.
      if (object == null) {
        jsonWriter.a0();
        return;
      }
      jsonWriter.E();
      jsonWriter.Y("reason");
      if (object.reason() == null) {
        jsonWriter.a0();
      } else {
        TypeAdapter stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          this.stringAdapter = stringAdapter = this.gson.e(String.class);
        }
        stringAdapter.write(jsonWriter, object.reason());
      }
      // The accessor checkoutToken is written under the key checkout_token. read must use the same
      // key for a round trip to keep the value.
      jsonWriter.Y("checkout_token");
      if (object.checkoutToken() == null) {
        jsonWriter.a0();
      } else {
        TypeAdapter stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          this.stringAdapter = stringAdapter = this.gson.e(String.class);
        }
        stringAdapter.write(jsonWriter, object.checkoutToken());
      }
      jsonWriter.T();
    }

    @Override
    public VcnReason read(JsonReader jsonReader) throws IOException {
      // 9 is the JSON null token
      if (jsonReader.G0() == 9) {
        jsonReader.C0();
        return null;
      }
      jsonReader.s();
      VcnReason.Builder builder = VcnReason.builder();
      while (jsonReader.q0()) {
        String _name = jsonReader.A0();
        // A null value leaves that property unset on the builder instead of set to null.
        if (jsonReader.G0() == 9) {
          jsonReader.C0();
          continue;
        }
        switch (_name) {
          case "reason": {
            TypeAdapter stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              this.stringAdapter = stringAdapter = this.gson.e(String.class);
            }
            builder.setReason((String) stringAdapter.read(jsonReader));
            break;
          }
          case "checkout_token": {
            TypeAdapter stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              this.stringAdapter = stringAdapter = this.gson.e(String.class);
            }
            builder.setCheckoutToken((String) stringAdapter.read(jsonReader));
            break;
          }
          // Keys other than reason and checkout_token fall here, and reading continues with the
          // next key.
          default: {
            jsonReader.M0();
          }
        }
      }
      jsonReader.T();
      // The value is built once, after the object's last key has been handled.
      return builder.build();
    }

    @Override
    public String toString() {
      return "TypeAdapter(VcnReason)";
    }
  }
}
