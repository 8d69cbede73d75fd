/*
 * Builds a checkout payment picker in Jetpack Compose: a modal bottom sheet lists saved cards and
 * payment methods, and an embedded Android card form appears under the selected item of UNKNOWN
 * type. showPaymentMethodSheet owns the selection state and passes it to showPaymentMethods, which
 * draws each row through showSavedCardRow or showPaymentMethodRow and reports taps back through
 * callbacks. Card data travels from the CardFormView listener up through onValidateCard into the
 * sheet's state, then back down as cardFormData, which resets the save-for-later flag. The final
 * choice leaves through onResult, onSavedCardResult or onDismissRequest.
 */
package app.checkout

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.RadioButton
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import app.compose.tooltip.CheckboxWithLinkRow
import components.HeadingText
import app.compose.tooltip.LabeledButton
import components.AppText
import coil.compose.AsyncImage
import com.seldetra.core.android.R
import com.seldetra.core.android.base_ui.model.PaymentMethodItem
import com.seldetra.core.android.base_ui.model.checkout.CardFormData
import com.seldetra.core.android.base_ui.model.quiz.SubscriptionCardsDTO
import com.seldetra.core.android.checkout.CheckoutUIDivider
import com.seldetra.core.android.utils.payments.ExtendPaymentMethodType

/**
 * Draws the picker body from the values it is given and holds only two pieces of its own state:
 * the save-for-later flag and the last valid card. Selections are not applied here. Taps are
 * passed out as an item index or a saved card, and the caller must pass back the new selection for
 * the radio buttons to change.
 */
@Composable
fun showPaymentMethods(
    items: List<PaymentMethodItem>,
    savedCards: List<SubscriptionCardsDTO>?,
    selectedPaymentMethod: PaymentMethodItem?,
    selectedSavedCard: SubscriptionCardsDTO? = null,
    cardFormData: CardFormData? = null,
    onItemSelected: (Int) -> Unit,
    onSavedCardSelected: (SubscriptionCardsDTO) -> Unit,
    onCloseClick: () -> Unit,
    onValidateCard: (CardFormData) -> Unit,
    onAddCard: () -> Unit,
    showSaveForLater: Boolean,
    cardSaveText: String = "",
    descriptionText: String = "",
) {
    val titleText = "PAYMENT METHOD"
    // The colour follows the system dark-mode setting rather than the MaterialTheme scheme: white
    // in dark mode, black otherwise.
    val textColor = if (isSystemInDarkTheme()) Color.White else Color.Black
    // Keyed on cardFormData, so a new cardFormData object creates a fresh state seeded from its
    // saveForLate flag, which is false when the data is null.
    val saveForLater = remember(cardFormData) {
        mutableStateOf(cardFormData?.saveForLate ?: false)
    }
    // The AndroidView factory runs once and its listener closure would keep the first state
    // object. Going through this wrapper lets the listener read whichever saveForLater state is
    // current after cardFormData has replaced it.
    val latestSaveForLater = rememberUpdatedState(saveForLater)

    // Card details last entered in the card form
    val enteredCard = remember {
        // Unkeyed, so it survives recomposition. It stays null until the form reports a valid
        // card, and that null check gates the Add Card button.
        mutableStateOf<CardFormData?>(null)
    }

    Box(modifier = Modifier.fillMaxWidth()) {
        IconButton(
            onClick = onCloseClick,
            modifier = Modifier.align(Alignment.TopEnd),
        ) {
            Icon(imageVector = Icons.Default.Close, contentDescription = null)
        }

        Column(modifier = Modifier.fillMaxWidth().padding(16.dp)) {
            // Main Title
            HeadingText(
                text = titleText,
                fontSize = 20.sp,
                color = textColor,
            )

            Spacer(modifier = Modifier.height(16.dp))

            // Saved Cards Section
            if (!savedCards.isNullOrEmpty()) {
                HeadingText(
                    text = "SAVED CARDS",
                    fontSize = 16.sp,
                    color = textColor
                )
                Spacer(modifier = Modifier.height(8.dp))
                // Unlike the method list below, a divider follows every saved card, including the
                // last one.
                savedCards.forEach { card ->
                    val cardSelectTrigger: () -> Unit = remember(card, onSavedCardSelected) {
                        {
                            onSavedCardSelected(card)
                        }
                    }
                    showSavedCardRow(
                        savedCard = card,
                        selectedSavedCard = selectedSavedCard,
                        onSelected = cardSelectTrigger,
                    )
                    CheckoutUIDivider(ratio = 1.dp)
                }
                Spacer(modifier = Modifier.height(16.dp))
            }

            // Available Payment Methods Section
            if (items.isNotEmpty()) {
                // The sub-heading appears only when the saved-card section is shown above it.
                // Otherwise the main title covers the list.
                if (!savedCards.isNullOrEmpty()) {
                    HeadingText(
                        text = "PAYMENT METHODS",
                        fontSize = 16.sp,
                        color = textColor
                    )
                    Spacer(modifier = Modifier.height(8.dp))
                }

                items.forEachIndexed { index, item ->
                    Column {
                        // onItemSelected receives the position in items, not the item itself. The
                        // sheet maps it back with items[index].
                        val itemSelectTrigger: () -> Unit = remember(index, onItemSelected) {
                            {
                                onItemSelected(index)
                            }
                        }

                        showPaymentMethodRow(
                            paymentMethodItem = item,
                            selectedPaymentMethod = selectedPaymentMethod,
                            onSelected = itemSelectTrigger,
                        )

                        // The form appears only when this row's type is UNKNOWN and the current
                        // selection's type is also UNKNOWN. A null selection shows no form.
                        if (item.type == ExtendPaymentMethodType.UNKNOWN && selectedPaymentMethod?.type == ExtendPaymentMethodType.UNKNOWN) {
                            // New card entry form
                            AndroidView(
                                factory = { context ->
                                    CardFormView(context).apply {
                                        // This runs only when the view is created. Later
                                        // cardFormData values are not pushed into the existing
                                        // view, because no update block is given.
                                        setCardFormData(cardFormData)
                                        // Every valid card is stamped with the current checkbox
                                        // value before it is stored locally and forwarded, so the
                                        // reported data always carries the save flag.
                                        setOnCardValidListener { data ->
                                            val result = data.copy(saveForLate = latestSaveForLater.value.value)
                                            enteredCard.value = result
                                            onValidateCard(result)
                                        }
                                        // The done action calls onAddCard directly and does not
                                        // check enteredCard the way the Add Card button does.
                                        setOnDoneListener { onAddCard() }
                                    }
                                },
                                modifier = Modifier.fillMaxWidth().wrapContentHeight(),
                            )

                            // Toggling the flag re-sends the last valid card with the new value,
                            // so the caller sees the change without re-entering the card. Nothing
                            // is sent if no valid card exists yet.
                            if (showSaveForLater) {
                                CheckboxWithLinkRow(
                                    text = "SAVE FOR LATER USE",
                                    checked = saveForLater.value,
                                    onCheckedChange = { checked ->
                                        saveForLater.value = checked
                                        enteredCard.value?.let { onValidateCard(it.copy(saveForLate = checked)) }
                                    },
                                    linkText = "",
                                    showLink = false,
                                    onOpenLink = {},
                                )
                            }

                            // The button is always enabled but does nothing until enteredCard
                            // holds a valid card.
                            LabeledButton(
                                modifier = Modifier.fillMaxWidth(),
                                text = "Add Card",
                                onClick = {
                                    if (enteredCard.value != null) {
                                        onAddCard()
                                    }
                                },
                                enabled = true,
                            )
                        }
                    }

                    // Dividers go only between items. With three items, they follow indexes 0 and
                    // 1 and none follows the last.
                    if (index < items.size - 1) {
                        CheckoutUIDivider(ratio = 1.dp)
                    }
                }
            }

            Spacer(modifier = Modifier.height(10.dp))
        }
    }
}

@Composable
fun showPaymentMethodRow(
    paymentMethodItem: PaymentMethodItem,
    selectedPaymentMethod: PaymentMethodItem?,
    onSelected: () -> Unit,
) {
    // Rows match on the type's canonicalName, not on object identity. If both types are null, both
    // names are null and compare equal, so such a row counts as selected whenever any selection
    // with a null type exists.
    val isSelected = selectedPaymentMethod != null && selectedPaymentMethod.type?.canonicalName == paymentMethodItem.type?.canonicalName
    val textColor = if (isSystemInDarkTheme()) Color.White else Color.Black

    // The whole row and the radio button both call onSelected, so a tap anywhere on the row
    // selects it.
    Row(
        modifier = Modifier.fillMaxWidth().clickable(onClick = onSelected),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        RadioButton(
            selected = isSelected,
            onClick = onSelected,
            modifier = Modifier.offset(x = (-14).dp),
        )

        Image(
            painter = painterResource(paymentMethodItem.type?.drawable ?: R.drawable.ic_storecredit),
            contentDescription = null,
            modifier = Modifier.size(32.dp).padding(end = 8.dp).offset(x = (-14).dp),
        )

        // The selected row is set in HeadingText and the others in AppText. The size, colour and
        // offset are the same in both.
        if (isSelected) {
            HeadingText(
                modifier = Modifier.weight(1f).offset(x = (-14).dp),
                text = paymentMethodItem.type?.canonicalName ?: "",
                fontSize = 16.sp,
                color = textColor,
            )
        } else {
            AppText(
                modifier = Modifier.weight(1f).offset(x = (-14).dp),
                text = paymentMethodItem.type?.canonicalName ?: "",
                fontSize = 16.sp,
                color = textColor,
            )
        }
    }
}

@Composable
fun showSavedCardRow(
    savedCard: SubscriptionCardsDTO,
    selectedSavedCard: SubscriptionCardsDTO?,
    onSelected: () -> Unit,
) {
    // Saved cards match on config.publicHash. When both hashes are null they compare equal, so a
    // non-null selection without a hash marks every card that also lacks one.
    val isSelected = selectedSavedCard != null && selectedSavedCard.config?.publicHash == savedCard.config?.publicHash
    val textColor = if (isSystemInDarkTheme()) Color.White else Color.Black

    // The label joins the details type, three groups of four bullet characters and maskedCC. For
    // example, type T and maskedCC 4242 give "T •••• •••• •••• 4242". A missing config or details
    // gives "Saved Card".
    val cardType = savedCard.config?.details?.let {
        "${it.type ?: ""} \u2022\u2022\u2022\u2022 \u2022\u2022\u2022\u2022 \u2022\u2022\u2022\u2022 ${it.maskedCC ?: ""}"
    } ?: "Saved Card"

    Row(
        modifier = Modifier.fillMaxWidth().clickable(onClick = onSelected),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        RadioButton(
            selected = isSelected,
            onClick = onSelected,
            modifier = Modifier.offset(x = (-14).dp),
        )

        val imageUrl = savedCard.config?.details?.imageUrl
        // Coil loads the card image from the URL and shows the store-credit drawable as a
        // placeholder while it loads.
        AsyncImage(
            model = imageUrl,
            contentDescription = null,
            modifier = Modifier.size(32.dp).padding(end = 8.dp).offset(x = (-14).dp),
            placeholder = painterResource(R.drawable.ic_storecredit),
        )

        if (isSelected) {
            HeadingText(
                modifier = Modifier.weight(1f).offset(x = (-14).dp),
                text = cardType,
                fontSize = 16.sp,
                color = textColor,
            )
        } else {
            AppText(
                modifier = Modifier.weight(1f).offset(x = (-14).dp),
                text = cardType,
                fontSize = 16.sp,
                color = textColor,
            )
        }
    }
}

/**
 * Wraps showPaymentMethods in a modal sheet and keeps the working selection locally, so choices
 * made inside the sheet do not change the caller's values until a result callback fires. A saved
 * card is reported as soon as it is tapped, while a payment method is reported only when the card
 * form's add action calls onResult.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun showPaymentMethodSheet(
    items: List<PaymentMethodItem>,
    savedCards: List<SubscriptionCardsDTO>?,
    showSaveForLater: Boolean,
    selectedPaymentMethod: PaymentMethodItem?,
    cardFormData: CardFormData?,
    onDismissRequest: () -> Unit,
    onResult: (PaymentMethodItem?) -> Unit,
    onValidateCard: (CardFormData) -> Unit = {},
    onSavedCardResult: (SubscriptionCardsDTO) -> Unit = {},
) {
    // skipPartiallyExpanded makes the sheet open fully expanded, with no half-height stop.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    // Keyed on the incoming cardFormData, so a new value from the caller replaces any card held
    // locally. Each validated card is written here and flows back down as cardFormData, which
    // recreates the child's saveForLater state with the card's saveForLate value.
    val currentCardData = remember(cardFormData) {
        mutableStateOf(cardFormData)
    }
    // Keyed on selectedPaymentMethod, so the local choice resets whenever the caller passes a
    // different selection.
    val currentSelectedCard = remember(selectedPaymentMethod) {
        mutableStateOf(selectedPaymentMethod)
    }
    // Unkeyed. It starts with no saved card chosen and keeps a tapped card across recompositions.
    val newSelectedCard = remember {
        mutableStateOf<SubscriptionCardsDTO?>(null)
    }

    // A swipe, a scrim tap or the back button first reports onResult(null) and then calls
    // onDismissRequest, in that order.
    ModalBottomSheet(
        onDismissRequest = {
            onResult(null)
            onDismissRequest()
        },
        sheetState = sheetState,
        shape = RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp),
        containerColor = MaterialTheme.colorScheme.surface,
        dragHandle = { BottomSheetDefaults.DragHandle() },
    ) {
        // A payment method and a saved card are mutually exclusive: choosing one clears the other.
        // The close button calls onDismissRequest directly, without onResult(null). onResult
        // receives only the selected item, which is null while a saved card is chosen; a chosen
        // saved card goes to onSavedCardResult.
        showPaymentMethods(
            items = items,
            savedCards = savedCards,
            selectedPaymentMethod = currentSelectedCard.value,
            selectedSavedCard = newSelectedCard.value,
            cardFormData = currentCardData.value,
            onItemSelected = { index ->
                currentSelectedCard.value = items[index]
                newSelectedCard.value = null
            },
            onSavedCardSelected = { card ->
                newSelectedCard.value = card
                currentSelectedCard.value = null
                onSavedCardResult(card)
            },
            onCloseClick = onDismissRequest,
            onValidateCard = { data ->
                currentCardData.value = data
                onValidateCard(data)
            },
            onAddCard = {
                onResult(currentSelectedCard.value)
            },
            showSaveForLater = showSaveForLater,
        )
    }
}
