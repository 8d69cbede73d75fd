package com.eldarix.android.model;

import im.l_2;
import im.y_2;

import java.io.IOException;

import pm.b_2;
import pm.c_2;

abstract class $AutoValue_Name extends $$AutoValue_Name {
  public $AutoValue_Name(
      String full) {
    super(full);
  }

  /**
   * Serializer for Name, which has the single field "full".
   */
  public static final class GsonTypeAdapter extends y_2 {
    private final l_2 gson;
    private volatile y_2 stringAdapter;

    public GsonTypeAdapter(l_2 gson) {
      super(0);
      this.gson = gson;
    }

    @Override
    public void write(c_2 jsonWriter, Object object) throws IOException {
      write(jsonWriter, (Name) object);
    }

    public void write(c_2 jsonWriter, Name object) throws IOException {
      if (object == null) {
        jsonWriter.a0();
        return;
      }
      jsonWriter.E();
      // The key is passed before the null check, so it is handled for every Name, even when full()
      // is null.
      jsonWriter.Y("full");
      if (object.full() == null) {
        jsonWriter.a0();
      } else {
        y_2 stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          this.stringAdapter = stringAdapter = this.gson.e(String.class);
        }
        stringAdapter.write(jsonWriter, object.full());
      }
      jsonWriter.T();
    }

    @Override
    public Name read(b_2 jsonReader) throws IOException {
      // 9 is the JSON null token
      if (jsonReader.G0() == 9) {
        jsonReader.C0();
        return null;
      }
      jsonReader.s();
      Name.Builder builder = Name.builder();
      while (jsonReader.q0()) {
        String _name = jsonReader.A0();
        // A null value is consumed and setFull is skipped, so the builder's prior state stands.
        if (jsonReader.G0() == 9) {
          jsonReader.C0();
          continue;
        }
        switch (_name) {
          case "full": {
            y_2 stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              this.stringAdapter = stringAdapter = this.gson.e(String.class);
            }
            builder.setFull((String) stringAdapter.read(jsonReader));
            break;
          }
          // Other keys end here and never reach the builder.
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
