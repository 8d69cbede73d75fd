// Stand-in for the pay-over-time SDK facade com.eldarix.android.Affirm (and its promotion button), which no
// registry serves; written from the app's call sites. No checkout is ever started: startCheckout reports a
// cancel to the calling activity, handleCheckoutData claims no result, and promotions show nothing.
package com.eldarix.android

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.util.AttributeSet
import android.widget.TextView
import com.eldarix.android.model.Checkout
import com.eldarix.android.model.PromoPageType
import java.math.BigDecimal

object Affirm {
    interface CheckoutCallbacks {
        fun onAffirmCheckoutCancelled()
        fun onAffirmCheckoutError(error: String?)
        fun onAffirmCheckoutSuccess(confirmToken: String)
    }

    @JvmStatic
    fun startCheckout(activity: Activity, checkout: Checkout, useVcn: Boolean) {
        (activity as? CheckoutCallbacks)?.onAffirmCheckoutCancelled()
    }

    @JvmStatic
    fun handleCheckoutData(callbacks: CheckoutCallbacks, requestCode: Int, resultCode: Int, data: Intent?): Boolean = false

    @JvmStatic
    fun showProductModal(activity: Activity, amount: BigDecimal, modalId: String?) {
    }

    @JvmStatic
    fun configureWithAmount(button: AffirmPromotionButton, promoId: String?, pageType: PromoPageType?, amount: BigDecimal, showCta: Boolean) {
    }
}

enum class AffirmColor { AFFIRM_COLOR_TYPE_WHITE, AFFIRM_COLOR_TYPE_BLACK }

enum class AffirmLogoType { AFFIRM_DISPLAY_TYPE_LOGO }

class AffirmPromotionButton @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : TextView(context, attrs) {
    fun configWithLocalStyling(color: AffirmColor, logo: AffirmLogoType, typeface: Typeface?, textColorRes: Int, textSizeRes: Int) {
    }
}
