/*
 * Converts an RCAccount to and from a ten-key snake_case JSON object using Moshi. fromJson walks
 * the object once. It sends each key through the options table to a delegate adapter for that
 * key's type and clears one mask bit per key seen. The mask then decides between the plain
 * constructor and the defaults constructor, which is found by reflection once and cached in
 * constructorRef. toJson writes all ten keys in options order.
 */
package com.seldetra.core.android.common.network.model.main

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class RCAccountJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RCAccount>() {
    /**
     * Key order is the contract with fromJson: selectName returns a key's index in this list, that
     * index picks the when branch, and branch n clears mask bit n. Inserting or reordering a key
     * means renumbering the branches, the bits and the final mask check together.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("is_loyalty_enabled"
            , "is_coupons_enabled"
            , "loyalty_activation_delay"
            , "newsletter_account"
            , "newsletter_checkout"
            , "newsletter_signup"
            , "terms_signin"
            , "terms_signup"
            , "terms_order"
            , "guest_content")

    /**
     * Delegates are shared by fields of the same type, so this one also reads is_coupons_enabled;
     * the last argument names a field only for Moshi's error messages.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
            emptySet(), "isLoyaltyEnabled")

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
            emptySet(), "loyaltyActivationDelay")

    private val nullableRCNewsletterAccountAdapter: JsonAdapter<RCNewsletterAccount?> =
            moshi.adapter(RCNewsletterAccount::class.java, emptySet(), "newsletterAccount")

    private val nullableRCNewsletterCheckoutAdapter: JsonAdapter<RCNewsletterCheckout?> =
            moshi.adapter(RCNewsletterCheckout::class.java, emptySet(), "newsletterCheckout")

    private val nullableRCNewsletterSignupAdapter: JsonAdapter<RCNewsletterSignup?> =
            moshi.adapter(RCNewsletterSignup::class.java, emptySet(), "newsletterSignup")

    /**
     * Serves all three terms_* keys.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "termsSignin")

    private val nullableRCAccountGuestContentAdapter: JsonAdapter<RCAccountGuestContent?> =
            moshi.adapter(RCAccountGuestContent::class.java, emptySet(), "guestContent")

    @Volatile
    private var constructorRef: Constructor<RCAccount>? = null

    /**
     * Capacity 31 is the exact length: 21 characters of prefix, 9 for the class name and 1 for the
     * closing parenthesis.
     */
    override fun toString(): String = buildString(31) {
            append("GeneratedJsonAdapter(").append("RCAccount").append(')')
    }

    override fun fromJson(reader: JsonReader): RCAccount {
            var isLoyaltyEnabled: Boolean? = null
            var isCouponsEnabled: Boolean? = null
            var loyaltyActivationDelay: Int? = null
            var newsletterAccount: RCNewsletterAccount? = null
            var newsletterCheckout: RCNewsletterCheckout? = null
            var newsletterSignup: RCNewsletterSignup? = null
            var termsSignin: String? = null
            var termsSignup: String? = null
            var termsOrder: String? = null
            var guestContent: RCAccountGuestContent? = null
            // All 32 bits start set; any of the low ten bits still set after the loop marks a key
            // that never appeared in the JSON.
            var mask: Int = -1

            reader.beginObject()
            while (reader.hasNext()) {
                when (reader.selectName(options)) {
                    0 -> {
                            // A key present with a JSON null still clears its bit, so the field
                            // becomes null instead of taking the constructor default. A repeated
                            // key overwrites the earlier value and clears a bit that is already
                            // clear.
                            isLoyaltyEnabled = nullableBooleanAdapter.fromJson(reader)
                            mask = mask and 0x00000001.inv()
                    }

                    1 -> {
                            isCouponsEnabled = nullableBooleanAdapter.fromJson(reader)
                            mask = mask and 0x00000002.inv()
                    }

                    2 -> {
                            loyaltyActivationDelay = nullableIntAdapter.fromJson(reader)
                            mask = mask and 0x00000004.inv()
                    }

                    3 -> {
                            newsletterAccount = nullableRCNewsletterAccountAdapter.fromJson(reader)
                            mask = mask and 0x00000008.inv()
                    }

                    4 -> {
                            newsletterCheckout = nullableRCNewsletterCheckoutAdapter.fromJson(reader)
                            mask = mask and 0x00000010.inv()
                    }

                    5 -> {
                            newsletterSignup = nullableRCNewsletterSignupAdapter.fromJson(reader)
                            mask = mask and 0x00000020.inv()
                    }

                    6 -> {
                            termsSignin = nullableStringAdapter.fromJson(reader)
                            mask = mask and 0x00000040.inv()
                    }

                    7 -> {
                            termsSignup = nullableStringAdapter.fromJson(reader)
                            mask = mask and 0x00000080.inv()
                    }

                    8 -> {
                        termsOrder = nullableStringAdapter.fromJson(reader)
                        mask = mask and 0x00000100.inv()
                    }

                    9 -> {
                        guestContent = nullableRCAccountGuestContentAdapter.fromJson(reader)
                        mask = mask and 0x00000200.inv()
                    }

                    -1 -> {
                        // Unknown name, skip it.
                        reader.skipName()
                        // Both the name and its value must be consumed, or the next selectName
                        // would read the unknown value as a key.
                        reader.skipValue()
                    }
                }
            }
            reader.endObject()

            // 0xfffffc00 is -1 with the low ten bits cleared, reached only when every key was
            // read. Example: JSON carrying only is_loyalty_enabled and terms_order leaves mask at
            // 0xfffffefe (bits 0 and 8 cleared), so the else branch runs.
            return if (mask == 0xfffffc00.toInt()) {
                    // All parameters with defaults are set, invoke the constructor directly
                    RCAccount(isLoyaltyEnabled = isLoyaltyEnabled,
                            isCouponsEnabled = isCouponsEnabled,
                            loyaltyActivationDelay = loyaltyActivationDelay,
                            newsletterAccount = newsletterAccount,
                            newsletterCheckout = newsletterCheckout,
                            newsletterSignup = newsletterSignup,
                            termsSignin = termsSignin,
                            termsSignup = termsSignup,
                            termsOrder = termsOrder,
                            guestContent = guestContent)
            } else {
                    // Otherwise go through the synthetic defaults constructor, looked up once and cached
                    val localConstructor: Constructor<RCAccount> = this.constructorRef ?:
                            RCAccount::class.java.getDeclaredConstructor(Boolean::class.javaObjectType,
                            Boolean::class.javaObjectType,
                            Int::class.javaObjectType,
                            RCNewsletterAccount::class.java,
                            RCNewsletterCheckout::class.java,
                            RCNewsletterSignup::class.java,
                            String::class.java,
                            String::class.java,
                            String::class.java,
                            RCAccountGuestContent::class.java,
                            Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                            .also {
                            this.constructorRef = it }

                    // The mask is passed unchanged. The defaults constructor applies the class's
                    // own default for each parameter whose bit is still set and ignores the null
                    // passed for it. The trailing null fills the DefaultConstructorMarker
                    // parameter.
                    localConstructor.newInstance(isLoyaltyEnabled,
                            isCouponsEnabled,
                            loyaltyActivationDelay,
                            newsletterAccount,
                            newsletterCheckout,
                            newsletterSignup,
                            termsSignin,
                            termsSignup,
                            termsOrder,
                            guestContent,
                            mask,
                            null)
            }
    }

    override fun toJson(writer: JsonWriter, value: RCAccount?) {
            // A null RCAccount is rejected rather than written; callers who need JSON null must
            // use this adapter's nullSafe() wrapper.
            value ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")

            // Every key is written, even for null fields. Whether a null field appears as its name
            // plus a JSON null depends on the writer's serializeNulls setting, since Moshi
            // otherwise drops the pending name.
            writer.beginObject()
            writer.name("is_loyalty_enabled")
            nullableBooleanAdapter.toJson(writer, value.isLoyaltyEnabled)
            writer.name("is_coupons_enabled")
            nullableBooleanAdapter.toJson(writer, value.isCouponsEnabled)
            writer.name("loyalty_activation_delay")
            nullableIntAdapter.toJson(writer, value.loyaltyActivationDelay)
            writer.name("newsletter_account")
            nullableRCNewsletterAccountAdapter.toJson(writer, value.newsletterAccount)
            writer.name("newsletter_checkout")
            nullableRCNewsletterCheckoutAdapter.toJson(writer, value.newsletterCheckout)
            writer.name("newsletter_signup")
            nullableRCNewsletterSignupAdapter.toJson(writer, value.newsletterSignup)
            writer.name("terms_signin")
            nullableStringAdapter.toJson(writer, value.termsSignin)
            writer.name("terms_signup")
            nullableStringAdapter.toJson(writer, value.termsSignup)
            writer.name("terms_order")
            nullableStringAdapter.toJson(writer, value.termsOrder)
            writer.name("guest_content")
            nullableRCAccountGuestContentAdapter.toJson(writer, value.guestContent)
            writer.endObject()
    }
}
