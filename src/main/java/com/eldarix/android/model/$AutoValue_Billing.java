/*
 * Converts Billing values to and from JSON as a Gson TypeAdapter nested in the abstract
 * $AutoValue_Billing, whose constructor only forwards the four fields to $$AutoValue_Billing.
 * Writing emits the keys address, name, phone_number and email in that fixed order and hands each
 * non-null value to an adapter for its type, taken from the Gson instance and cached in a volatile
 * field. Reading accepts the keys in any order, passes each known one to a Billing.Builder and
 * returns builder.build(), so the builder alone decides what a finished Billing needs.
 */
package com.eldarix.android.model;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import java.io.IOException;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

abstract class $AutoValue_Billing extends $$AutoValue_Billing {

  public $AutoValue_Billing(
      Address address,
      Name name,
      String phoneNumber,
      String email) {
    super(address, name, phoneNumber, email);
  }

  public static final class GsonTypeAdapter extends TypeAdapter {

    private final Gson gson;
    private volatile TypeAdapter address_adapter;
    private volatile TypeAdapter name_adapter;
    /**
     * Shared by phone_number and email, so whichever of them is handled first fills it for the
     * other.
     */
    private volatile TypeAdapter string_adapter;

    public GsonTypeAdapter(Gson gson) {
      super(0);
      this.gson = gson;
    }

    @Override
    public void write(JsonWriter jsonWriter, Object object) throws IOException {
      // The cast makes a non-Billing argument fail with ClassCastException before anything is
      // written.
      write(jsonWriter, (Billing) object);
    }

    public void write(JsonWriter jsonWriter, Billing object) throws IOException {
      // A null Billing takes the a0() branch and returns before E() or any key is written.
      if (object == null) {
        jsonWriter.a0();
        return;
      }
      jsonWriter.E();
      jsonWriter.Y("address");
      if (object.address() == null) {
        jsonWriter.a0();
      } else {
        // The volatile field is read once into a local so the block uses one value throughout; two
        // threads that both find it null each look it up, and the later store stays.
        TypeAdapter address_adapter = this.address_adapter;
        if (address_adapter == null) {
          this.address_adapter = address_adapter = gson.e(Address.class);
        }
        address_adapter.write(jsonWriter, object.address());
      }
      jsonWriter.Y("name");
      if (object.name() == null) {
        jsonWriter.a0();
      } else {
        TypeAdapter name_adapter = this.name_adapter;
        if (name_adapter == null) {
          this.name_adapter = name_adapter = gson.e(Name.class);
        }
        name_adapter.write(jsonWriter, object.name());
      }
      jsonWriter.Y("phone_number");
      if (object.phoneNumber() == null) {
        jsonWriter.a0();
      } else {
        TypeAdapter string_adapter = this.string_adapter;
        if (string_adapter == null) {
          this.string_adapter = string_adapter = gson.e(String.class);
        }
        string_adapter.write(jsonWriter, object.phoneNumber());
      }
      jsonWriter.Y("email");
      if (object.email() == null) {
        jsonWriter.a0();
      } else {
        TypeAdapter string_adapter = this.string_adapter;
        if (string_adapter == null) {
          this.string_adapter = string_adapter = gson.e(String.class);
        }
        string_adapter.write(jsonWriter, object.email());
      }
      jsonWriter.T();
    }

    @SuppressWarnings("all")
    @Override
    public Billing read(JsonReader jsonReader) throws IOException {
      // 9 is the reader's token code for a JSON null
      if (jsonReader.G0() == 9) {
        jsonReader.C0();
        return null;
      }
      jsonReader.s();
      Billing.Builder builder = Billing.builder();
      while (jsonReader.q0()) {
        String _name = jsonReader.A0();
        // A key whose value is null (token 9) is skipped with C0() and no setter runs, so
        // {"name":null} reaches build() exactly like an object without name.
        if (jsonReader.G0() == 9) {
          jsonReader.C0();
          continue;
        }
        // A repeated key calls its setter once per occurrence, and any key other than these four
        // goes to M0() in the default branch.
        switch (_name) {
          case "address": {
            TypeAdapter address_adapter = this.address_adapter;
            if (address_adapter == null) {
              this.address_adapter = address_adapter = gson.e(Address.class);
            }
            builder.setAddress(
                (Address) address_adapter.read(jsonReader)
            );
            break;
          }
          case "name": {
            TypeAdapter name_adapter = this.name_adapter;
            if (name_adapter == null) {
              this.name_adapter = name_adapter = gson.e(Name.class);
            }
            builder.setName(
                (Name) name_adapter.read(jsonReader)
            );
            break;
          }
          case "phone_number": {
            TypeAdapter string_adapter = this.string_adapter;
            if (string_adapter == null) {
              this.string_adapter = string_adapter = gson.e(String.class);
            }
            builder.setPhoneNumber(
                (String) string_adapter.read(jsonReader)
            );
            break;
          }
          case "email": {
            TypeAdapter string_adapter = this.string_adapter;
            if (string_adapter == null) {
              this.string_adapter = string_adapter = gson.e(String.class);
            }
            builder.setEmail(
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
      // Runs even when no key matched, so {} yields whatever Billing.Builder builds with no setter
      // called.
      return builder.build();
    }

    @Override
    public String toString() {
      return "TypeAdapter(" + "Billing" + ")";
    }
  }
}
