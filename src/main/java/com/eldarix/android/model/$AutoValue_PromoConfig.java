/*
 * An immutable PromoConfig with a required boolean promoPrequalEnabled and an optional promoStyle
 * that may be null. The accessors carry the Gson key names promo_prequal_enabled and promo_style.
 * equals and hashCode treat a null promoStyle as a value of its own. The Builder tracks whether
 * the boolean was ever set, and build() throws if it was not.
 */
package com.eldarix.android.model;

import com.google.gson.annotations.SerializedName;

abstract class $AutoValue_PromoConfig extends PromoConfig {

  private final boolean promoPrequalEnabled;
  private final String promoStyle;

  public $AutoValue_PromoConfig(
      boolean promoPrequalEnabled,
      String promoStyle) {
    this.promoPrequalEnabled = promoPrequalEnabled;
    this.promoStyle = promoStyle;
  }

  @Override
  @SerializedName("promo_prequal_enabled")
  public boolean promoPrequalEnabled() {
    return promoPrequalEnabled;
  }

  @Override
  @SerializedName("promo_style")
  public String promoStyle() {
    return promoStyle;
  }

  @Override
  public String toString() {
    return "PromoConfig{"
        + "promoPrequalEnabled=" + promoPrequalEnabled + ", "
        + "promoStyle=" + promoStyle
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof PromoConfig) {
      PromoConfig that = (PromoConfig) o;
      // The promoStyle comparison is null-safe: two configs that both have a null style are equal.
      return (this.promoPrequalEnabled == that.promoPrequalEnabled())
          && ((this.promoStyle == null) ? (that.promoStyle() == null) : this.promoStyle.equals(that.promoStyle()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    // 1231 and 1237 are the hash codes that Boolean uses for true and false.
    h$ ^= promoPrequalEnabled  ? 1231 : 1237;
    h$ *= 1000003;
    // A null promoStyle adds 0, which matches the null case in equals.
    h$ ^= (promoStyle == null) ? 0 : promoStyle.hashCode();
    return h$;
  }

  @Override
  public PromoConfig.Builder toBuilder() {
    return new $AutoValue_PromoConfig.Builder(this);
  }

  public static class Builder extends PromoConfig.Builder {
    /**
     * Boxed so that "never set" (null) can be told apart from false. The primitive setter can
     * never store null.
     */
    private Boolean promoPrequalEnabled;
    private String promoStyle;
    public Builder() {
    }
    private Builder(PromoConfig source) {
      // Autoboxes the source's boolean, so a builder copied from an existing config always passes
      // build().
      this.promoPrequalEnabled = source.promoPrequalEnabled();
      this.promoStyle = source.promoStyle();
    }
    @Override
    public PromoConfig.Builder setPromoPrequalEnabled(boolean promoPrequalEnabled) {
      this.promoPrequalEnabled = promoPrequalEnabled;
      return this;
    }
    @Override
    public PromoConfig.Builder setPromoStyle(String promoStyle) {
      this.promoStyle = promoStyle;
      return this;
    }
    @Override
    public PromoConfig build() {
      String missing = "";
      // Only promoPrequalEnabled is required. A builder with just that set builds a config whose
      // promoStyle is null.
      if (this.promoPrequalEnabled == null) {
        missing += " promoPrequalEnabled";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_PromoConfig(
          this.promoPrequalEnabled,
          this.promoStyle);
    }
  }

}
