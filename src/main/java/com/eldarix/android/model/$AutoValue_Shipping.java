/*
 * Adds Gson reading and writing to the Shipping value type, which has an address, a name, a phone
 * number and an email under the keys address, name, phone_number and email. The two nested objects
 * are passed to whatever adapters the shared Gson returns for Address.class and Name.class. The
 * two strings share one cached String adapter. Reading fills a Shipping.Builder key by key, skips
 * null values and unlisted keys, and builds once the object ends. Each adapter is fetched on first
 * use and kept in a volatile field.
 */
package com.eldarix.android.model;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import java.io.IOException;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

abstract class $AutoValue_Shipping extends $$AutoValue_Shipping {
  public $AutoValue_Shipping(
      Address address,
      Name name,
      String phoneNumber,
      String email) {
    // Forwards the four values in order. phoneNumber and email are both Strings, so swapping them
    // still compiles.
    super(address, name, phoneNumber, email);
  }

  public static final class GsonTypeAdapter extends TypeAdapter {
    private final Gson gson;
    /**
     * There is one cache for each distinct value type. Address and Name each get their own cache,
     * and the two String properties share a single one.
     */
    private volatile TypeAdapter addressAdapter;
    private volatile TypeAdapter nameAdapter;
    private volatile TypeAdapter stringAdapter;

    public GsonTypeAdapter(Gson gson) {
      super(0);
      this.gson = gson;
    }

    @Override
    public void write(JsonWriter jsonWriter, Object object) throws IOException {
      write(jsonWriter, (Shipping) object);
    }

    public void write(JsonWriter jsonWriter, Shipping object) throws IOException {
      if (object == null) {
        jsonWriter.a0();
        return;
      }
      jsonWriter.E();
      jsonWriter.Y("address");
      if (object.address() == null) {
        jsonWriter.a0();
      } else {
        TypeAdapter addressAdapter = this.addressAdapter;
        if (addressAdapter == null) {
          this.addressAdapter = addressAdapter = this.gson.e(Address.class);
        }
        // The nested Address object is written through the Gson-supplied adapter inside the
        // current Shipping object.
        addressAdapter.write(jsonWriter, object.address());
      }
      jsonWriter.Y("name");
      if (object.name() == null) {
        jsonWriter.a0();
      } else {
        TypeAdapter nameAdapter = this.nameAdapter;
        if (nameAdapter == null) {
          this.nameAdapter = nameAdapter = this.gson.e(Name.class);
        }
        // A Name object is written the same way, nested inside the Shipping object.
        nameAdapter.write(jsonWriter, object.name());
      }
      jsonWriter.Y("phone_number");
      if (object.phoneNumber() == null) {
        jsonWriter.a0();
      } else {
        TypeAdapter stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          this.stringAdapter = stringAdapter = this.gson.e(String.class);
        }
        stringAdapter.write(jsonWriter, object.phoneNumber());
      }
      jsonWriter.Y("email");
      if (object.email() == null) {
        jsonWriter.a0();
      } else {
        // Reuses the adapter cached while writing phone_number, if that one was present.
        TypeAdapter stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          this.stringAdapter = stringAdapter = this.gson.e(String.class);
        }
        stringAdapter.write(jsonWriter, object.email());
      }
      jsonWriter.T();
    }

    @Override
    public Shipping read(JsonReader jsonReader) throws IOException {
      // 9 is the JSON null token
      if (jsonReader.G0() == 9) {
        jsonReader.C0();
        return null;
      }
      jsonReader.s();
      Shipping.Builder builder = Shipping.builder();
      while (jsonReader.q0()) {
        String _name = jsonReader.A0();
        // A null value leaves that property unset on the builder, so Shipping.Builder decides
        // whether it is required.
        if (jsonReader.G0() == 9) {
          jsonReader.C0();
          continue;
        }
        switch (_name) {
          case "address": {
            TypeAdapter addressAdapter = this.addressAdapter;
            if (addressAdapter == null) {
              this.addressAdapter = addressAdapter = this.gson.e(Address.class);
            }
            // The nested Address adapter reads the whole sub-object before the loop moves on to
            // the next key.
            builder.setAddress((Address) addressAdapter.read(jsonReader));
            break;
          }
          case "name": {
            TypeAdapter nameAdapter = this.nameAdapter;
            if (nameAdapter == null) {
              this.nameAdapter = nameAdapter = this.gson.e(Name.class);
            }
            builder.setName((Name) nameAdapter.read(jsonReader));
            break;
          }
          case "phone_number": {
            TypeAdapter stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              this.stringAdapter = stringAdapter = this.gson.e(String.class);
            }
            builder.setPhoneNumber((String) stringAdapter.read(jsonReader));
            break;
          }
          case "email": {
            TypeAdapter stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              this.stringAdapter = stringAdapter = this.gson.e(String.class);
            }
            builder.setEmail((String) stringAdapter.read(jsonReader));
            break;
          }
          // Unlisted keys fall here, and the loop goes on to the next key instead of failing.
          default: {
            jsonReader.M0();
          }
        }
      }
      jsonReader.T();
      // The value is built only after all keys are handled. A repeated key keeps its last value.
      return builder.build();
    }

    @Override
    public String toString() {
      return "TypeAdapter(Shipping)";
    }
  }
}
