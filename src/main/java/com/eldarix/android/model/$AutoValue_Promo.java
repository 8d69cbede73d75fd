/*
 * An immutable Promo whose three properties, ala, htmlAla and promoConfig, must all be non-null.
 * Both the constructor and every Builder setter reject null with a NullPointerException. build()
 * reports all the properties that were never set in one IllegalStateException. equals and hashCode
 * cover all three properties, and the @SerializedName tags give the Gson key names html_ala and
 * config.
 */
package com.eldarix.android.model;

import com.google.gson.annotations.SerializedName;

abstract class $AutoValue_Promo extends Promo {

  private final String ala;
  private final String htmlAla;
  private final PromoConfig promoConfig;

  public $AutoValue_Promo(
      String ala,
      String htmlAla,
      PromoConfig promoConfig) {
    // Each argument is checked in order, so with several nulls the message names only the first
    // one.
    if (ala == null) {
      throw new NullPointerException("Null ala");
    } else {
      this.ala = ala;
    }
    if (htmlAla == null) {
      throw new NullPointerException("Null htmlAla");
    } else {
      this.htmlAla = htmlAla;
    }
    if (promoConfig == null) {
      throw new NullPointerException("Null promoConfig");
    } else {
      this.promoConfig = promoConfig;
    }
  }

  @Override
  public String ala() {
    return ala;
  }

  @Override
  @SerializedName("html_ala")
  public String htmlAla() {
    return htmlAla;
  }

  @Override
  @SerializedName("config")
  public PromoConfig promoConfig() {
    return promoConfig;
  }

  @Override
  public String toString() {
    return "Promo{"
        + "ala=" + ala + ", "
        + "htmlAla=" + htmlAla + ", "
        + "promoConfig=" + promoConfig
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Accepts any Promo, not just this class, and compares through the accessors. The fields are
    // known to be non-null, so equals needs no null guard.
    if (o instanceof Promo) {
      Promo that = (Promo) o;
      return (this.ala.equals(that.ala()))
          && (this.htmlAla.equals(that.htmlAla()))
          && (this.promoConfig.equals(that.promoConfig()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    // For each property in turn, the hash is multiplied by 1000003 and then XORed with that
    // property's hash. Changing the property order changes the resulting value.
    h$ *= 1000003;
    h$ ^= ala.hashCode();
    h$ *= 1000003;
    h$ ^= htmlAla.hashCode();
    h$ *= 1000003;
    h$ ^= promoConfig.hashCode();
    return h$;
  }

  @Override
  public Promo.Builder toBuilder() {
    return new $AutoValue_Promo.Builder(this);
  }

  public static class Builder extends Promo.Builder {
    private String ala;
    private String htmlAla;
    private PromoConfig promoConfig;
    public Builder() {
    }
    /**
     * Used by toBuilder to copy all three values so that one or more can be replaced.
     */
    private Builder(Promo source) {
      this.ala = source.ala();
      this.htmlAla = source.htmlAla();
      this.promoConfig = source.promoConfig();
    }
    @Override
    public Promo.Builder setAla(String ala) {
      // A null is rejected here at once, rather than later in build().
      if (ala == null) {
        throw new NullPointerException("Null ala");
      }
      this.ala = ala;
      return this;
    }
    @Override
    public Promo.Builder setHtmlAla(String htmlAla) {
      if (htmlAla == null) {
        throw new NullPointerException("Null htmlAla");
      }
      this.htmlAla = htmlAla;
      return this;
    }
    @Override
    public Promo.Builder setPromoConfig(PromoConfig promoConfig) {
      if (promoConfig == null) {
        throw new NullPointerException("Null promoConfig");
      }
      this.promoConfig = promoConfig;
      return this;
    }
    @Override
    public Promo build() {
      // Every missing name is appended with a leading space. For example, a builder with only ala
      // set gives " htmlAla promoConfig", and the exception reads "Missing required properties:
      // htmlAla promoConfig".
      String missing = "";
      if (this.ala == null) {
        missing += " ala";
      }
      if (this.htmlAla == null) {
        missing += " htmlAla";
      }
      if (this.promoConfig == null) {
        missing += " promoConfig";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_Promo(
          this.ala,
          this.htmlAla,
          this.promoConfig);
    }
  }

}
