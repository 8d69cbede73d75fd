/*
 * Adds Gson reading and writing to the Name value type, which has one property, full, stored under
 * the JSON key "full". The writer writes that single key, or takes the null branch. The reader
 * skips null values and unknown keys and builds a Name through Name.builder() once the object
 * ends. The String adapter is fetched from the Gson instance on first use and cached in a volatile
 * field.
 */
package com.eldarix.android.model;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import java.io.IOException;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

abstract class $AutoValue_Name extends $$AutoValue_Name {
  public $AutoValue_Name(
      String full) {
    super(full);
  }

  public static final class GsonTypeAdapter extends TypeAdapter {
    private final Gson gson;
    private volatile TypeAdapter stringAdapter;

    public GsonTypeAdapter(Gson gson) {
      super(0);
      this.gson = gson;
    }

    @Override
    public void write(JsonWriter jsonWriter, Object object) throws IOException {
      write(jsonWriter, (Name) object);
    }

    public void write(JsonWriter jsonWriter, Name object) throws IOException {
      if (object == null) {
        jsonWriter.a0();
        return;
      }
      jsonWriter.E();
      jsonWriter.Y("full");
      // A null full never reaches the String adapter.
      if (object.full() == null) {
        jsonWriter.a0();
      } else {
        TypeAdapter stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          this.stringAdapter = stringAdapter = this.gson.e(String.class);
        }
        stringAdapter.write(jsonWriter, object.full());
      }
      jsonWriter.T();
    }

    @Override
    public Name read(JsonReader jsonReader) throws IOException {
      // 9 is the JSON null token
      if (jsonReader.G0() == 9) {
        jsonReader.C0();
        return null;
      }
      jsonReader.s();
      Name.Builder builder = Name.builder();
      // Only "full" is read. A repeated "full" key overwrites the earlier value.
      while (jsonReader.q0()) {
        String _name = jsonReader.A0();
        // A null value leaves full unset on the builder instead of setting it to null.
        if (jsonReader.G0() == 9) {
          jsonReader.C0();
          continue;
        }
        switch (_name) {
          case "full": {
            TypeAdapter stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              this.stringAdapter = stringAdapter = this.gson.e(String.class);
            }
            builder.setFull((String) stringAdapter.read(jsonReader));
            break;
          }
          // Keys other than "full" fall here, and reading goes on with the next key.
          default: {
            jsonReader.M0();
          }
        }
      }
      jsonReader.T();
      return builder.build();
    }

    @Override
    public String toString() {
      return "TypeAdapter(Name)";
    }
  }
}
