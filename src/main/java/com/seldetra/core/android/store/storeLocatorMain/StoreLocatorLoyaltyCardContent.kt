/*
 * Shows the loyalty card in an animated-visibility area of the store locator, inside a box whose
 * pointer input goes to a drag handler. The drag handler shares the caller's drag-offset and
 * card-visibility state. On each recomposition the composable reads the filter, balance, barcode,
 * image and status states and passes their values to LoyaltyCardUI.
 */
package com.seldetra.core.android.store.storeLocatorMain

import android.graphics.Bitmap

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.unit.dp

import com.seldetra.core.android.common.config.UIConfig
import com.seldetra.core.android.loyaltyCardV2.loyaltyCardMain.LoyaltyCardUI
import com.seldetra.core.android.profile.model.LoyaltyCardStatus

@Composable
internal fun AnimatedVisibilityScope.StoreLocatorLoyaltyCardContent(
    dragOffsetDelegate: MutableState<Float>,
    isLoyaltyCardVisibleDelegate: MutableState<Boolean>,
    onOpenLoyaltyCartDetail: () -> Unit,
    uiConfig: UIConfig,
    isFilterSelectionDelegate: State<Boolean?>,
    balanceTextDelegate: State<String?>,
    barcodeTextDelegate: State<String?>,
    barcodeImageDelegate: State<Bitmap?>,
    loyaltyCardStatusDelegate: State<LoyaltyCardStatus?>
) {
    // The remember has no keys, so the handler keeps the two state holders from the first
    // composition. It is the only writer to them shown here, through the pointer input below.
    val dragHandler = remember {
        LoyaltyCardDragHandler(
            dragOffset = dragOffsetDelegate,
            isLoyaltyCardVisible = isLoyaltyCardVisibleDelegate
        )
    }

    Box(
        modifier = Modifier
            .pointerInput(Unit, dragHandler),
        contentAlignment = Alignment.TopStart,
        content = {
            if(isFilterSelectionDelegate.value != true){
                // The card is hidden only while the filter-selection flag is true; null or false
                // shows it. Null balance and barcode text become empty strings, a null status
                // becomes IN_ACTIVATING, and the card is always drawn with isForShare set.
                LoyaltyCardUI(
                    modifier = Modifier
                        .padding(8.dp),
                    onClickItem = onOpenLoyaltyCartDetail,
                    logoUrlSmall = uiConfig.appLogoSmall,
                    logoUrlLarge = uiConfig.appLogoLarge,
                    balance = balanceTextDelegate.value?:"",
                    barcodeText = barcodeTextDelegate.value?: "",
                    barcodeImage = barcodeImageDelegate.value,
                    loyaltyCardStatus = loyaltyCardStatusDelegate.value
                        ?:LoyaltyCardStatus.IN_ACTIVATING,
                    isForShare = true
                )
            }
        }
    )
}
