package com.seldetra.core.android.base_ui.customView.cardForm;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.compose.ui.platform.ComposeView;

import com.braintreepayments.cardform.OnCardFormFieldFocusedListener;
import com.braintreepayments.cardform.OnCardFormSubmitListener;
import com.braintreepayments.cardform.OnCardFormValidListener;
import com.braintreepayments.cardform.utils.CardType;
import com.braintreepayments.cardform.view.CardEditText;
import com.braintreepayments.cardform.view.CvvEditText;
import com.braintreepayments.cardform.view.ErrorEditText;
import com.braintreepayments.cardform.view.ExpirationDateEditText;
import com.seldetra.core.android.R;
import com.seldetra.core.android.base_ui.listener.CartCheckoutListener;
import com.seldetra.core.android.utils.KotlinUtilKt;

import androidx.appcompat.app.AppCompatActivity;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

public class ExtendCardForm extends RelativeLayout
        implements CardEditText.OnCardTypeChangedListener,
        View.OnFocusChangeListener,
        View.OnClickListener,
        TextView.OnEditorActionListener,
        TextWatcher {
    /**
     * Constant denoting that a field should not be visible at all.
     */
    public static final int FIELD_DISABLED = 0;
    /**
     * Constant denoting that a field should be visible, but that it is not
     * required for payment.
     */
    public static final int FIELD_OPTIONAL = 1;
    /**
     * Constant denoting that a field should be visible, and that it is
     * required for payment.
     */
    public static final int FIELD_REQUIRED = 2;
    private CardEditText mCardNumber;
    private ExpirationDateEditText mExpiration;
    private CvvEditText mCvv;
    /**
     * Rebuilt by setup in the order card, expiration, CVV. The last entry is the one that submits.
     */
    private List<ErrorEditText> mVisibleEditTexts;
    private CardEditText.OnCardTypeChangedListener mOnCardTypeChangedListener;
    private OnCardFormValidListener mOnCardFormValidListener;
    private CartCheckoutListener cartCheckoutListener;
    private OnCardFormFieldFocusedListener mOnCardFormFieldFocusedListener;
    private OnCardFormSubmitListener mOnCardFormSubmitListener;
    private boolean mCardNumberRequired;
    private boolean mExpirationRequired;
    private boolean mCvvRequired;
    private String mActionLabel;
    /**
     * Mirrors the Compose checkbox once it exists, and seeds that checkbox's initial state.
     */
    private boolean mSaveCardCheckBoxChecked = false;
    private boolean mShowSaveForLaterQuestionIcon = false;
    private boolean mShowSaveForLaterBottomTooltip = false;
    private String mSaveForLaterTooltipText = "";
    private FrameLayout checkboxContainer;
    private boolean mShowCVVQuestionIcon = false;
    private String mCVVTooltipText = "";
    private FrameLayout cvvQuestionContainer;
    private boolean mValid = false;
    /**
     * Set by setCartCheckoutListener and passed back to that listener unchanged.
     */
    private int adapterPosition = -1;

    /**
     * @hide
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface FieldStatus {

    }

    /**
     * {@inheritDoc}
     */
    public ExtendCardForm(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    /**
     * {@inheritDoc}
     */
    public ExtendCardForm(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    /**
     * {@inheritDoc}
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public ExtendCardForm(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context, attrs);
    }

    /**
     * Set the action label that the user will see on their keyboard. This label
     * applies to the final field in the form. When the user presses enter, this
     * is equivalent to the user clicking the submit button.
     *
     * @param actionLabel The label to show on the CTA button for the card form.
     * @return The {@link ExtendCardForm} for method chaining.
     */
    public ExtendCardForm actionLabel(String actionLabel) {
        mActionLabel = actionLabel;
        return this;
    }

    /**
     * @inheritDoc
     */
    @Override
    public void afterTextChanged(Editable s) {
        // The form is the TextWatcher of all three fields, so this runs after any edit to any of
        // them. The valid listener fires only when the combined state flips, not on every
        // keystroke.
        boolean isValid = isValid();
        if (mValid != isValid) {
            mValid = isValid;

            if (mOnCardFormValidListener != null) {
                mOnCardFormValidListener.onCardFormValid(mValid);
            }
        }

        // The checkout listener gets the full current values on every edit, whether or not they
        // are valid. The position is -1 if setCartCheckoutListener was never called.
        if (cartCheckoutListener != null) {
            cartCheckoutListener.actionSubmitCardForm(
                    adapterPosition,
                    getCardNumber(),
                    getExpirationMonth(),
                    getExpirationYear(),
                    getCvv(),
                    isSaveCardCheckBoxChecked()
            );
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    /**
     * Set whether or not to validate that the card number is valid.
     *
     * @param cardRequired {@code true} to show the card number & validate on it,
     *                     {@code false} otherwise.
     * @return The {@link ExtendCardForm} for method chaining.
     */
    public ExtendCardForm cardRequired(boolean cardRequired) {
        this.mCardNumberRequired = cardRequired;
        return this;
    }

    public void closeKeyboard() {
        ((InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE)).toggleSoftInput(InputMethodManager.HIDE_IMPLICIT_ONLY, 0);
    }

    public void closeSoftKeyboard() {
        mCardNumber.closeSoftKeyboard();
    }

    /**
     * Set whether or not to validate that the CVV is valid.
     *
     * @param cvvRequired {@code true} to show the CVV & validate on it,
     *                    {@code false} otherwise.
     * @return The {@link ExtendCardForm} for method chaining.
     */
    public ExtendCardForm cvvRequired(boolean cvvRequired) {
        this.mCvvRequired = cvvRequired;
        return this;
    }

    public ExtendCardForm cvvTooltipText(String text) {
        this.mCVVTooltipText = text;
        return this;
    }

    public ExtendCardForm expirationRequired(boolean expirationRequired) {
        this.mExpirationRequired = expirationRequired;
        return this;
    }

    /**
     * @return An instance of the {@link CardEditText} that is used to collect card information from
     * the user.
     */
    public CardEditText getCardEditText() {
        return mCardNumber;
    }

    /**
     * @return The credit card number entered by the user.
     */
    public String getCardNumber() {
        return mCardNumber.getText().toString();
    }

    /**
     * @return The CVV number entered by the user.
     */
    public String getCvv() {
        return mCvv.getText().toString();
    }

    /**
     * Retrieve an instance of {@link CvvEditText}.
     *
     * @return The current {@link EditText} object being used for CVV.
     */
    public CvvEditText getCvvEditText() {
        return mCvv;
    }

    /**
     * Retrieve an instance of {@link ExpirationDateEditText}.
     *
     * @return The current {@link ExpirationDateEditText} object being used for expiration dates.
     */
    public ExpirationDateEditText getExpirationDateEditText() {
        return mExpiration;
    }

    /**
     * @return The expiration month entered by the user.
     */
    public String getExpirationMonth() {
        return mExpiration.getMonth();
    }

    /**
     * @return The expiration year entered by the user.
     */
    public String getExpirationYear() {
        return mExpiration.getYear();
    }

    /**
     * Card scanning is not supported; this does nothing.
     */
    @SuppressLint("DefaultLocale")
    public void handleCardIOResponse(int requestCode, Intent data) {
    }

    /**
     * Card scanning is not supported; this does nothing.
     */
    @Deprecated
    @SuppressLint("DefaultLocale")
    public void handleCardIOResponse(Intent data) {
        handleCardIOResponse(Integer.MIN_VALUE, data);
    }

    /**
     * Return whether or not card scanning is available.
     *
     * @return always false.
     */
    public boolean isCardScanningAvailable() {
        return false;
    }

    public boolean isSaveCardCheckBoxChecked() {
        return mSaveCardCheckBoxChecked;
    }

    /**
     * Verifies that all visible fields are valid.
     *
     * @return {@code true} if all required fields are valid, {@code false} otherwise.
     */
    public boolean isValid() {
        boolean valid = true;

        // Fields that are not required are skipped, so with nothing required the form counts as
        // valid. The card check assigns rather than combines only because it comes first.
        if (mCardNumberRequired) {
            valid = mCardNumber.isValid();
        }

        if (mExpirationRequired) {
            valid = valid && mExpiration.isValid();
        }

        if (mCvvRequired) {
            valid = valid && mCvv.isValid();
        }

        return valid;
    }

    /**
     * Set whether or not to mask the card number once it is entered.
     *
     * @param shouldMask
     * @return The {@link ExtendCardForm} for method chaining.
     */
    public ExtendCardForm maskCardNumber(boolean shouldMask) {
        mCardNumber.setMask(shouldMask);
        return this;
    }

    /**
     * Set whether or not to mask the CVV once it is entered.
     *
     * @param shouldMask
     * @return The {@link ExtendCardForm} for method chaining.
     */
    public ExtendCardForm maskCvv(boolean shouldMask) {
        mCvv.setMask(shouldMask);
        return this;
    }

    /**
     * @inheritDoc
     */
    @Override
    public void onCardTypeChanged(CardType type) {
        // The CVV field learns the new type before any outside listener hears of it, so its
        // validation already follows the detected card type.
        mCvv.setCardType(type);

        if (mOnCardTypeChangedListener != null) {
            mOnCardTypeChangedListener.onCardTypeChanged(type);
        }
    }

    /**
     * @inheritDoc
     */
    @Override
    public void onClick(View v) {
        if (mOnCardFormFieldFocusedListener != null) {
            mOnCardFormFieldFocusedListener.onCardFormFieldFocused(v);
        }
    }

    /**
     * @inheritDoc
     */
    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Consumes only the GO action, and only when a submit listener is set. Returning false
        // lets the system handle the rest, such as NEXT moving focus.
        if (actionId == EditorInfo.IME_ACTION_GO && mOnCardFormSubmitListener != null) {
            mOnCardFormSubmitListener.onCardFormSubmit();
            return true;
        }

        return false;
    }

    /**
     * @inheritDoc
     */
    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // Only gaining focus is reported. onClick reports as well, so tapping a field that already
        // has focus still notifies.
        if (hasFocus && mOnCardFormFieldFocusedListener != null) {
            mOnCardFormFieldFocusedListener.onCardFormFieldFocused(v);
        }
    }

    /**
     * @inheritDoc
     */
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    public ExtendCardForm questionText(String text) {
        this.mSaveForLaterTooltipText = text;
        return this;
    }

    public void requestNumberCardFocus(Activity activity) {
        showKeyboardWithFocus(mCardNumber, activity);
    }

    public ExtendCardForm saveCardCheckBoxChecked(boolean checked) {
        this.mSaveCardCheckBoxChecked = checked;
        return this;
    }

    /**
     * Card scanning is not supported; this does nothing.
     */
    public void scanCard(AppCompatActivity launcher) {
    }

    /**
     * Sets the error on the {@link CardEditText} and requests focus.
     *
     * Does nothing if cards are not required.
     *
     * @param error The error string.
     */
    public void setCardNumberError(String error) {
        // Only a required card number gets the error and focus. Otherwise the call does nothing.
        if (mCardNumberRequired) {
            mCardNumber.setError(error);
            requestEditTextFocus(mCardNumber);
        }
    }

    /**
     * The position is sent back as the first argument of every actionSubmitCardForm call.
     */
    public void setCartCheckoutListener(CartCheckoutListener listener, int position) {
        this.cartCheckoutListener = listener;
        this.adapterPosition = position;
    }

    /**
     * Sets the error on the {@link CvvEditText} and may request focus.
     *
     * Does nothing if CVV is not required.
     *
     * @param error The error string.
     */
    public void setCvvError(String error) {
        if (mCvvRequired) {
            mCvv.setError(error);

            // CVV takes focus only if neither earlier field has it. When errors are set in form
            // order, the first field with an error keeps focus and the keyboard.
            if (!mCardNumber.isFocused() && !mExpiration.isFocused()) {
                requestEditTextFocus(mCvv);
            }
        }
    }

    /**
     * @param enabled Whether or not the user should be able to interact with the form.
     */
    @Override
    public void setEnabled(boolean enabled) {
        // Only the three fields change state. This layout's own enabled flag is not touched.
        mCardNumber.setEnabled(enabled);
        mExpiration.setEnabled(enabled);
        mCvv.setEnabled(enabled);
    }

    /**
     * Sets the error on the {@link ExpirationDateEditText} and may request focus.
     *
     * Does nothing if expiration date is not required.
     *
     * @param error The error string.
     */
    public void setExpirationError(String error) {
        if (mExpirationRequired) {
            mExpiration.setError(error);

            // Expiration takes focus only if the card number does not have it, so a card number
            // error set just before keeps focus.
            if (!mCardNumber.isFocused()) {
                requestEditTextFocus(mExpiration);
            }
        }
    }

    /**
     * @param listener The listener to register for form submission.
     */
    public void setOnCardFormSubmitListener(OnCardFormSubmitListener listener) {
        mOnCardFormSubmitListener = listener;
    }

    /**
     * @param listener The listener to register for valid card form entry.
     */
    public void setOnCardFormValidListener(OnCardFormValidListener listener) {
        mOnCardFormValidListener = listener;
    }

    /**
     * @param listener The {@link CardEditText.OnCardTypeChangedListener} to register for card type changes.
     */
    public void setOnCardTypeChangedListener(CardEditText.OnCardTypeChangedListener listener) {
        mOnCardTypeChangedListener = listener;
    }

    /**
     * @param listener The {@link OnCardFormFieldFocusedListener} to register for field focus changes.
     */
    public void setOnFormFieldFocusedListener(OnCardFormFieldFocusedListener listener) {
        mOnCardFormFieldFocusedListener = listener;
    }

    /**
     * Configure the form visibility based on the current set of field requirements.
     */
    public void setup(Context context) {
        // Must run after the requirement setters. It shows or hides each field and builds
        // mVisibleEditTexts in form order (card, expiration, CVV), and that order decides which
        // field counts as last.
        setFieldVisibility(mCardNumber, mCardNumberRequired);

        setFieldVisibility(mExpiration, mExpirationRequired);
        setFieldVisibility(mCvv, mCvvRequired);
        // Only the last visible field gets the GO action, the action label and this form as its
        // editor listener, so pressing the keyboard action there submits. Earlier fields get NEXT
        // and have their action listener cleared. For example, with CVV not required, the
        // expiration field is last and submits.
        for (int i = 0; i < mVisibleEditTexts.size(); i++) {
            ErrorEditText field = mVisibleEditTexts.get(i);
            if (i == mVisibleEditTexts.size() - 1) {
                field.setImeOptions(EditorInfo.IME_ACTION_GO);
                field.setImeActionLabel(mActionLabel, EditorInfo.IME_ACTION_GO);
                field.setOnEditorActionListener(this);
            } else {
                field.setImeOptions(EditorInfo.IME_ACTION_NEXT);
                field.setImeActionLabel(null, EditorInfo.IME_ACTION_NONE);
                field.setOnEditorActionListener(null);
            }
        }

        setVisibility(VISIBLE);


        // The Compose checkbox is added only when a question icon or a bottom tooltip was
        // requested. Otherwise its container stays empty.
        if (mShowSaveForLaterQuestionIcon || mShowSaveForLaterBottomTooltip) {
            addNewCheckbox(context);
        }

        if (mShowCVVQuestionIcon) {
            addCVVQuestionIcon(context);
        }
    }

    public ExtendCardForm showBottomTooltipn(boolean showBottomTooltipn) {
        this.mShowSaveForLaterBottomTooltip = showBottomTooltipn;
        return this;
    }

    private void addCVVQuestionIcon(Context context) {
        // Only one icon is ever added. The tooltip text is the value at the first setup that shows
        // it.
        if (cvvQuestionContainer.getChildCount() > 0) {
            return;
        }

        ComposeView composeView = KotlinUtilKt.createComposeIconWithTooltip(
                context,
                mCVVTooltipText
        );

        cvvQuestionContainer.addView(composeView);
    }

    private void addNewCheckbox(Context context) {
        // Only one checkbox is ever added. Its checked state, flags and tooltip text are read
        // once, when it is created. Setter calls after the first setup do not change the existing
        // view.
        if (checkboxContainer.getChildCount() > 0) {
            return;
        }
        ComposeView composeView = KotlinUtilKt.createComposeCheckbox(
                context,
                result -> handleSaveCheckboxChecked(result),
                mSaveCardCheckBoxChecked,
                mShowSaveForLaterQuestionIcon,
                mShowSaveForLaterBottomTooltip,
                mSaveForLaterTooltipText,
                "SAVE FOR LATER USE");

        checkboxContainer.addView(composeView);
    }

    /**
     * Stores the new choice and pushes the whole form to the checkout listener, passing the new
     * checked value, just as text edits do.
     */
    private Unit handleSaveCheckboxChecked(Boolean isChecked) {
        mSaveCardCheckBoxChecked = isChecked;

        if (cartCheckoutListener != null) {
            cartCheckoutListener.actionSubmitCardForm(
                    adapterPosition,
                    getCardNumber(),
                    getExpirationMonth(),
                    getExpirationYear(),
                    getCvv(),
                    isChecked
            );
        }

        return null;
    }


    public ExtendCardForm showCVVTooltip(boolean showCVVQuestionIcon) {
        this.mShowCVVQuestionIcon = showCVVQuestionIcon;
        return this;
    }

    /**
     * SHOW_FORCED keeps the keyboard open until it is hidden explicitly.
     */
    public void showKeyboard() {
        ((InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE)).toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
    }

    public ExtendCardForm showQuestionIcon(boolean showQuestionIcon) {
        this.mShowSaveForLaterQuestionIcon = showQuestionIcon;
        return this;
    }

    /**
     * Runs each required field's own validation and swaps its background to black when valid and
     * red when not. Fields that are not required are left untouched.
     */
    public void validate() {
        if (mCardNumberRequired) {
            mCardNumber.validate();
            if (mCardNumber.isValid())
                mCardNumber.setBackgroundResource(R.drawable.et_box_black);
            else
                mCardNumber.setBackgroundResource(R.drawable.et_box_red);
        }

        if (mExpirationRequired) {
            mExpiration.validate();
            if (mExpiration.isValid())
                mExpiration.setBackgroundResource(R.drawable.et_box_black);
            else
                mExpiration.setBackgroundResource(R.drawable.et_box_red);
        }

        if (mCvvRequired) {
            mCvv.validate();
            if (mCvv.isValid())
                mCvv.setBackgroundResource(R.drawable.et_box_black);
            else
                mCvv.setBackgroundResource(R.drawable.et_box_red);
        }
    }

    /**
     * Inflates the form layout and attaches listeners to its fields.
     *
     * @param context
     * @param attrs
     */
    private void init(Context context, AttributeSet attrs) {
        // Starts hidden, so nothing shows before setup decides which fields are visible. Setup
        // makes it visible again.
        setVisibility(GONE);

        // The ids looked up below must exist in this layout. The layout is inflated directly into
        // this RelativeLayout.
        inflate(getContext(), R.layout.extend_card_form_view, this);

        mCardNumber = findViewById(R.id.bt_card_form_card_number);
        mExpiration = findViewById(R.id.bt_card_form_expiration);
        mCvv = findViewById(R.id.bt_card_form_cvv);
        checkboxContainer = findViewById(R.id.checkbox_container);
        cvvQuestionContainer = findViewById(R.id.cvv_icon_container);

        // Stays empty until setup fills it, so the IME options are not set before then.
        mVisibleEditTexts = new ArrayList<>();
        setListeners(mCardNumber);
        setListeners(mExpiration);
        setListeners(mCvv);

        // Card number type detection drives onCardTypeChanged below.
        mCardNumber.setOnCardTypeChangedListener(this);
    }

    /**
     * Focus comes first because the input method is shown for the view that holds focus.
     */
    private void requestEditTextFocus(EditText editText) {
        editText.requestFocus();
        ((InputMethodManager) getContext()
                .getSystemService(Context.INPUT_METHOD_SERVICE))
                .showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
    }

    /**
     * Also hides the wrapping TextInputLayout when there is one, so no empty box or label is left.
     * It keeps mVisibleEditTexts in step with what is shown.
     */
    private void setFieldVisibility(ErrorEditText errorEditText, boolean enabled) {
        setViewVisibility(errorEditText, enabled);

        if (errorEditText.getTextInputLayoutParent() != null) {
            setViewVisibility(errorEditText.getTextInputLayoutParent(), enabled);
        }

        if (enabled) {
            mVisibleEditTexts.add(errorEditText);
        } else {
            mVisibleEditTexts.remove(errorEditText);
        }
    }

    private void setListeners(EditText editText) {
        editText.setOnFocusChangeListener(this);
        editText.setOnClickListener(this);
        editText.addTextChangedListener(this);
    }

    private void setViewVisibility(View view, boolean enabled) {
        view.setVisibility(enabled ? VISIBLE : GONE);
    }

    /**
     * Setting the window's soft input mode to visible keeps the keyboard up when the window
     * regains focus. Any exception is printed and swallowed, so a failure only leaves the keyboard
     * closed.
     */
    public static void showKeyboardWithFocus(View view, Activity activity) {
        try {
            view.requestFocus();
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
            imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
            activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
