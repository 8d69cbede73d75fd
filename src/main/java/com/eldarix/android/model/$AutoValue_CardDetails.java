/*
 * Converts CardDetails values to and from JSON as a Gson TypeAdapter nested in the abstract
 * $AutoValue_CardDetails, whose constructor forwards eight fields to $$AutoValue_CardDetails.
 * Seven fields are strings that share one cached adapter, while billing_address holds a
 * CardBillingAddress handled by a second adapter looked up from the same Gson instance, so the
 * nested object's keys are written and read through that adapter rather than here. Field names map
 * to snake_case keys, for example cardholderName to cardholder_name and callbackId to callback_id.
 * Writing always emits all eight keys in constructor order, and reading takes them in any order
 * and ends with CardDetails.Builder.build().
 */
package com.eldarix.android.model;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import java.io.IOException;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

abstract class $AutoValue_CardDetails extends $$AutoValue_CardDetails {

  public $AutoValue_CardDetails(
      String cardholderName,
      String checkoutToken,
      String cvv,
      String expiration,
      String number,
      String callbackId,
      String id,
      CardBillingAddress billingAddress) {
    super(cardholderName, checkoutToken, cvv, expiration, number, callbackId, id, billingAddress);
  }

  public static final class GsonTypeAdapter extends TypeAdapter {

    /**
     * Supplied at construction; both adapter caches below are filled from it with gson.e and never
     * replaced afterwards.
     */
    private final Gson gson;
    /**
     * Kept apart from string_adapter because billing_address is the one field that is not a
     * String, so it needs an adapter for its own type.
     */
    private volatile TypeAdapter cardBillingAddress_adapter;
    /**
     * Shared by all seven string keys; the first one handled, on write or read, fills it for the
     * rest.
     */
    private volatile TypeAdapter string_adapter;

    public GsonTypeAdapter(Gson gson) {
      super(0);
      this.gson = gson;
    }

    @Override
    public void write(JsonWriter jsonWriter, Object object) throws IOException {
      // The cast makes a non-CardDetails argument fail with ClassCastException before any output.
      write(jsonWriter, (CardDetails) object);
    }

    public void write(JsonWriter jsonWriter, CardDetails object) throws IOException {
      // A null CardDetails takes a0() and returns before E() or any key is written.
      if (object == null) {
        jsonWriter.a0();
        return;
      }
      // Every key is written even when its value is null, so a CardDetails with only number set
      // still produces all eight keys, seven of them through the a0() branch.
      jsonWriter.E();
      jsonWriter.Y("cardholder_name");
      if (object.cardholderName() == null) {
        jsonWriter.a0();
      } else {
        // The volatile field is read once into a local so the block works on one value; two
        // threads that both find it null each look it up, and the later store is the one kept.
        TypeAdapter string_adapter = this.string_adapter;
        if (string_adapter == null) {
          this.string_adapter = string_adapter = gson.e(String.class);
        }
        string_adapter.write(jsonWriter, object.cardholderName());
      }
      jsonWriter.Y("checkout_token");
      if (object.checkoutToken() == null) {
        jsonWriter.a0();
      } else {
        TypeAdapter string_adapter = this.string_adapter;
        if (string_adapter == null) {
          this.string_adapter = string_adapter = gson.e(String.class);
        }
        string_adapter.write(jsonWriter, object.checkoutToken());
      }
      jsonWriter.Y("cvv");
      if (object.cvv() == null) {
        jsonWriter.a0();
      } else {
        TypeAdapter string_adapter = this.string_adapter;
        if (string_adapter == null) {
          this.string_adapter = string_adapter = gson.e(String.class);
        }
        string_adapter.write(jsonWriter, object.cvv());
      }
      jsonWriter.Y("expiration");
      if (object.expiration() == null) {
        jsonWriter.a0();
      } else {
        TypeAdapter string_adapter = this.string_adapter;
        if (string_adapter == null) {
          this.string_adapter = string_adapter = gson.e(String.class);
        }
        string_adapter.write(jsonWriter, object.expiration());
      }
      jsonWriter.Y("number");
      if (object.number() == null) {
        jsonWriter.a0();
      } else {
        TypeAdapter string_adapter = this.string_adapter;
        if (string_adapter == null) {
          this.string_adapter = string_adapter = gson.e(String.class);
        }
        string_adapter.write(jsonWriter, object.number());
      }
      jsonWriter.Y("callback_id");
      if (object.callbackId() == null) {
        jsonWriter.a0();
      } else {
        TypeAdapter string_adapter = this.string_adapter;
        if (string_adapter == null) {
          this.string_adapter = string_adapter = gson.e(String.class);
        }
        string_adapter.write(jsonWriter, object.callbackId());
      }
      jsonWriter.Y("id");
      if (object.id() == null) {
        jsonWriter.a0();
      } else {
        TypeAdapter string_adapter = this.string_adapter;
        if (string_adapter == null) {
          this.string_adapter = string_adapter = gson.e(String.class);
        }
        string_adapter.write(jsonWriter, object.id());
      }
      // The nested value is written by the CardBillingAddress adapter right after its key and
      // before T(), which makes billing_address the last key in the output.
      jsonWriter.Y("billing_address");
      if (object.billingAddress() == null) {
        jsonWriter.a0();
      } else {
        TypeAdapter cardBillingAddress_adapter = this.cardBillingAddress_adapter;
        if (cardBillingAddress_adapter == null) {
          this.cardBillingAddress_adapter = cardBillingAddress_adapter = gson.e(CardBillingAddress.class);
        }
        cardBillingAddress_adapter.write(jsonWriter, object.billingAddress());
      }
      jsonWriter.T();
    }

    @SuppressWarnings("all")
    @Override
    public CardDetails read(JsonReader jsonReader) throws IOException {
      // 9 is the reader's token code for a JSON null
      if (jsonReader.G0() == 9) {
        jsonReader.C0();
        return null;
      }
      jsonReader.s();
      CardDetails.Builder builder = CardDetails.builder();
      while (jsonReader.q0()) {
        String _name = jsonReader.A0();
        // A key whose value is null is skipped with C0() and no setter runs, so {"cvv":null}
        // reaches build() just like an object without cvv.
        if (jsonReader.G0() == 9) {
          jsonReader.C0();
          continue;
        }
        // Keys may arrive in any order, and a key that appears twice calls its setter once per
        // occurrence.
        switch (_name) {
          case "cardholder_name": {
            TypeAdapter string_adapter = this.string_adapter;
            if (string_adapter == null) {
              this.string_adapter = string_adapter = gson.e(String.class);
            }
            builder.setCardholderName(
                (String) string_adapter.read(jsonReader)
            );
            break;
          }
          case "checkout_token": {
            TypeAdapter string_adapter = this.string_adapter;
            if (string_adapter == null) {
              this.string_adapter = string_adapter = gson.e(String.class);
            }
            builder.setCheckoutToken(
                (String) string_adapter.read(jsonReader)
            );
            break;
          }
          case "cvv": {
            TypeAdapter string_adapter = this.string_adapter;
            if (string_adapter == null) {
              this.string_adapter = string_adapter = gson.e(String.class);
            }
            builder.setCvv(
                (String) string_adapter.read(jsonReader)
            );
            break;
          }
          case "expiration": {
            TypeAdapter string_adapter = this.string_adapter;
            if (string_adapter == null) {
              this.string_adapter = string_adapter = gson.e(String.class);
            }
            builder.setExpiration(
                (String) string_adapter.read(jsonReader)
            );
            break;
          }
          case "number": {
            TypeAdapter string_adapter = this.string_adapter;
            if (string_adapter == null) {
              this.string_adapter = string_adapter = gson.e(String.class);
            }
            builder.setNumber(
                (String) string_adapter.read(jsonReader)
            );
            break;
          }
          case "callback_id": {
            TypeAdapter string_adapter = this.string_adapter;
            if (string_adapter == null) {
              this.string_adapter = string_adapter = gson.e(String.class);
            }
            builder.setCallbackId(
                (String) string_adapter.read(jsonReader)
            );
            break;
          }
          case "id": {
            TypeAdapter string_adapter = this.string_adapter;
            if (string_adapter == null) {
              this.string_adapter = string_adapter = gson.e(String.class);
            }
            builder.setId(
                (String) string_adapter.read(jsonReader)
            );
            break;
          }
          // Whatever the nested adapter returns for this value is passed to setBillingAddress; a
          // null value never gets here, because it was skipped above.
          case "billing_address": {
            TypeAdapter cardBillingAddress_adapter = this.cardBillingAddress_adapter;
            if (cardBillingAddress_adapter == null) {
              this.cardBillingAddress_adapter = cardBillingAddress_adapter = gson.e(CardBillingAddress.class);
            }
            builder.setBillingAddress(
                (CardBillingAddress) cardBillingAddress_adapter.read(jsonReader)
            );
            break;
          }
          // Keys other than these eight end up here and go to M0(), so unknown entries never reach
          // the builder.
          default: {
            jsonReader.M0();
          }
        }
      }
      jsonReader.T();
      // Runs even when no key matched, so {} yields whatever CardDetails.Builder builds with no
      // setter called.
      return builder.build();
    }

    @Override
    public String toString() {
      // Gives "TypeAdapter(CardDetails)".
      return "TypeAdapter(" + "CardDetails" + ")";
    }
  }
}
