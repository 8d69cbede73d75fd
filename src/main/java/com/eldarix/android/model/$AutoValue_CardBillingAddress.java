/*
 * Converts CardBillingAddress values to and from JSON as a Gson TypeAdapter nested in the abstract
 * $AutoValue_CardBillingAddress, whose constructor just passes the five strings up to
 * $$AutoValue_CardBillingAddress. All five fields are strings, so one cached adapter, fetched from
 * the Gson instance the first time any field needs it, serves every key. Writing emits line1,
 * line2, city, state and zipcode in that order, with null fields taking the a0() branch. Reading
 * accepts the keys in any order and assembles the result through CardBillingAddress.Builder.
 */
package com.eldarix.android.model;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import java.io.IOException;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

abstract class $AutoValue_CardBillingAddress extends $$AutoValue_CardBillingAddress {

  public $AutoValue_CardBillingAddress(
      String line1,
      String line2,
      String city,
      String state,
      String zipcode) {
    super(line1, line2, city, state, zipcode);
  }

  public static final class GsonTypeAdapter extends TypeAdapter {

    private final Gson gson;
    /**
     * Starts null and is filled by the first field that needs it, on either a write or a read;
     * every later field on this adapter reuses the same instance.
     */
    private volatile TypeAdapter string_adapter;

    public GsonTypeAdapter(Gson gson) {
      super(0);
      this.gson = gson;
    }

    @Override
    public void write(JsonWriter jsonWriter, Object object) throws IOException {
      // The cast makes a non-CardBillingAddress argument fail with ClassCastException before any
      // output.
      write(jsonWriter, (CardBillingAddress) object);
    }

    public void write(JsonWriter jsonWriter, CardBillingAddress object) throws IOException {
      // A null address takes a0() and returns; a present one always gets all five keys, null
      // fields included, so the set of keys written never depends on which fields are filled.
      if (object == null) {
        jsonWriter.a0();
        return;
      }
      jsonWriter.E();
      jsonWriter.Y("line1");
      if (object.line1() == null) {
        jsonWriter.a0();
      } else {
        // Reading the volatile field once into a local keeps this block on one value; if two
        // threads both see null, each looks it up and the later store stays in the field.
        TypeAdapter string_adapter = this.string_adapter;
        if (string_adapter == null) {
          this.string_adapter = string_adapter = gson.e(String.class);
        }
        string_adapter.write(jsonWriter, object.line1());
      }
      jsonWriter.Y("line2");
      if (object.line2() == null) {
        jsonWriter.a0();
      } else {
        TypeAdapter string_adapter = this.string_adapter;
        if (string_adapter == null) {
          this.string_adapter = string_adapter = gson.e(String.class);
        }
        string_adapter.write(jsonWriter, object.line2());
      }
      jsonWriter.Y("city");
      if (object.city() == null) {
        jsonWriter.a0();
      } else {
        TypeAdapter string_adapter = this.string_adapter;
        if (string_adapter == null) {
          this.string_adapter = string_adapter = gson.e(String.class);
        }
        string_adapter.write(jsonWriter, object.city());
      }
      jsonWriter.Y("state");
      if (object.state() == null) {
        jsonWriter.a0();
      } else {
        TypeAdapter string_adapter = this.string_adapter;
        if (string_adapter == null) {
          this.string_adapter = string_adapter = gson.e(String.class);
        }
        string_adapter.write(jsonWriter, object.state());
      }
      jsonWriter.Y("zipcode");
      if (object.zipcode() == null) {
        jsonWriter.a0();
      } else {
        TypeAdapter string_adapter = this.string_adapter;
        if (string_adapter == null) {
          this.string_adapter = string_adapter = gson.e(String.class);
        }
        string_adapter.write(jsonWriter, object.zipcode());
      }
      jsonWriter.T();
    }

    @SuppressWarnings("all")
    @Override
    public CardBillingAddress read(JsonReader jsonReader) throws IOException {
      // 9 is the reader's token code for a JSON null
      if (jsonReader.G0() == 9) {
        jsonReader.C0();
        return null;
      }
      jsonReader.s();
      CardBillingAddress.Builder builder = CardBillingAddress.builder();
      // For {"line1":"1 Main","extra":5,"city":null}, line1 reaches setLine1, extra falls to the
      // default branch and M0(), and city, whose value is null, is skipped with C0(), so setCity
      // never runs.
      while (jsonReader.q0()) {
        String _name = jsonReader.A0();
        if (jsonReader.G0() == 9) {
          jsonReader.C0();
          continue;
        }
        // Keys may arrive in any order, and a key that appears twice calls its setter twice.
        switch (_name) {
          case "line1": {
            TypeAdapter string_adapter = this.string_adapter;
            if (string_adapter == null) {
              this.string_adapter = string_adapter = gson.e(String.class);
            }
            builder.setLine1(
                (String) string_adapter.read(jsonReader)
            );
            break;
          }
          case "line2": {
            TypeAdapter string_adapter = this.string_adapter;
            if (string_adapter == null) {
              this.string_adapter = string_adapter = gson.e(String.class);
            }
            builder.setLine2(
                (String) string_adapter.read(jsonReader)
            );
            break;
          }
          case "city": {
            TypeAdapter string_adapter = this.string_adapter;
            if (string_adapter == null) {
              this.string_adapter = string_adapter = gson.e(String.class);
            }
            builder.setCity(
                (String) string_adapter.read(jsonReader)
            );
            break;
          }
          case "state": {
            TypeAdapter string_adapter = this.string_adapter;
            if (string_adapter == null) {
              this.string_adapter = string_adapter = gson.e(String.class);
            }
            builder.setState(
                (String) string_adapter.read(jsonReader)
            );
            break;
          }
          case "zipcode": {
            TypeAdapter string_adapter = this.string_adapter;
            if (string_adapter == null) {
              this.string_adapter = string_adapter = gson.e(String.class);
            }
            builder.setZipcode(
                (String) string_adapter.read(jsonReader)
            );
            break;
          }
          default: {
            jsonReader.M0();
          }
        }
      }
      jsonReader.T();
      // Only the setters for known keys with non-null values have run by now; what build() does
      // with fields never set is up to CardBillingAddress.Builder.
      return builder.build();
    }

    @Override
    public String toString() {
      // Gives "TypeAdapter(CardBillingAddress)".
      return "TypeAdapter(" + "CardBillingAddress" + ")";
    }
  }
}
