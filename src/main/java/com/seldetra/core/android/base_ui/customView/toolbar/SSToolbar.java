/*
 * A custom toolbar layout that inflates its own binding and shows either a full logo alone or a
 * small logo beside a title. It also hosts the option menu, the back and menu buttons and a
 * wish-list icon. Its main state is a sales-token banner: setupSalesToken or attachToBaseActivity
 * store a timer flag, an expiry string and a short text. showSalesTokenBanner then parses the
 * expiry and runs a one-second CountDownTimer that writes the remaining time into the title. The
 * timer is cancelled on detach and may be restarted on reattach. Clicks reach the ToolbarListener
 * and ToolbarFragmentListener given to attach; either may be null, and each handler checks for
 * that.
 */
package com.seldetra.core.android.base_ui.customView.toolbar;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar.OnMenuItemClickListener;


import com.seldetra.core.android.R;
import com.seldetra.core.android.base_ui.activity.BaseActivity;
import com.seldetra.core.android.base_ui.listener.ToolbarFragmentListener;
import com.seldetra.core.android.base_ui.listener.ToolbarListener;
import com.seldetra.core.android.databinding.SeldetraCustomSsToolbarBinding;
import com.seldetra.core.android.raffle.model.SalesTokenBannerState;
import com.seldetra.core.android.utils.UserStore;
import com.seldetra.core.android.utils.UtilFunction;

import java.util.Locale;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

public class SSToolbar extends RelativeLayout {
    /**
     * Set once in init; every view access goes through it, so no other method may run before init.
     */
    private SeldetraCustomSsToolbarBinding binding;
    /**
     * Null until a countdown starts. onDetachedFromWindow cancels it and sets it back to null.
     * stopSalesTokenTimer cancels it but keeps the reference, which also stops onAttachedToWindow
     * from restarting it.
     */
    private CountDownTimer countDownTimer;
    /**
     * Expiry string in the pattern of getReleaseTimeInputFormatter; null means show the short text
     * with no countdown.
     */
    private String expeditedSalesTokenBannerTime;
    private ToolbarFragmentListener fragmentListener;
    /**
     * When false, a running timer shows the full logo on each tick instead of the time, and title
     * clicks open the home page.
     */
    private boolean needToShowSalesTokenTimer;
    /**
     * When false, getSalesTokenTimeText returns only the short text, with no digits.
     */
    private boolean needToShowTimerValueText;
    private ToolbarListener listener;
    private boolean disableTint;
    /**
     * Optional prefix of the countdown text; null gives no prefix.
     */
    private String salesTokenShortText;

    /**
     * All three constructors assign these same defaults before init, so a new field default has to
     * be added to each of them.
     */
    public SSToolbar(Context context) {
        super(context);
        this.needToShowSalesTokenTimer = false;
        this.expeditedSalesTokenBannerTime = "";
        this.salesTokenShortText = null;
        this.countDownTimer = null;
        this.needToShowTimerValueText = true;
        this.disableTint = false;
        init(null, 0);
    }

    public SSToolbar(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.needToShowSalesTokenTimer = false;
        this.expeditedSalesTokenBannerTime = "";
        this.salesTokenShortText = null;
        this.countDownTimer = null;
        this.needToShowTimerValueText = true;
        this.disableTint = false;
        init(attributeSet, 0);
    }

    public SSToolbar(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        this.needToShowSalesTokenTimer = false;
        this.expeditedSalesTokenBannerTime = "";
        this.salesTokenShortText = null;
        this.countDownTimer = null;
        this.needToShowTimerValueText = true;
        this.disableTint = false;
        init(attributeSet, defStyleAttr);
    }

    /**
     * A fresh formatter is built on each call. The Z part expects a numeric offset such as -0800,
     * and a string that doesn't match throws during parsing, which showSalesTokenBanner catches.
     */
    private static DateTimeFormatter getReleaseTimeInputFormatter() {
        return DateTimeFormat.forPattern("yyyy-MM-dd'T'HH:mm:ssZ");
    }

    /**
     * Splits the remaining milliseconds into days, hours, minutes and seconds. For example,
     * 90061000 ms gives 1 day and a remainder of 3661000, which prints as "01:01:01:01". 3725000
     * ms is under a day, so it prints as "01:02:05". Each value is prefixed with the short text
     * and a space when that text is set.
     */
    private String getSalesTokenTimeText(long millisUntilFinished) {
        String prefix;
        // This may return null. setToolbarSalesTokenTitle ignores null, so the title then keeps
        // its previous text.
        if (!this.needToShowTimerValueText) {
            return this.salesTokenShortText;
        }
        // %02d only pads, so a countdown of 100 or more days prints three digits for the day
        // field.
        int days = (int) (millisUntilFinished / 86400000);
        int hours = (int) ((millisUntilFinished % 86400000) / 3600000);
        int minutes = (int) ((millisUntilFinished % 3600000) / 60000);
        int seconds = (int) ((millisUntilFinished % 60000) / 1000);
        if (this.salesTokenShortText != null) {
            prefix = this.salesTokenShortText + " ";
        } else {
            prefix = "";
        }
        String timeText = prefix;
        // The day field and its colon are dropped once under one day remains, so the text shrinks
        // from four fields to three.
        if (days > 0) {
            StringBuilder builder = new StringBuilder(prefix);
            // Formatting with Locale.ENGLISH keeps the digits ASCII whatever the device locale is.
            Locale locale = Locale.ENGLISH;
            timeText = builder.append(String.format(locale, "%02d", days)).append(":").append(String.format(locale, "%02d", hours)).append(":").append(String.format(locale, "%02d", minutes)).append(":").append(String.format(locale, "%02d", seconds)).toString();
        } else {
            StringBuilder builder = new StringBuilder(prefix);
            Locale locale = Locale.ENGLISH;
            timeText = builder.append(String.format(locale, "%02d", hours)).append(":").append(String.format(locale, "%02d", minutes)).append(":").append(String.format(locale, "%02d", seconds)).toString();
        }
        return timeText;
    }

    /**
     * Inflates the binding before wiring listeners, because the listeners attach to the bound
     * views. It then reads the styled colours with the defaults white, white, black_logo and gray.
     * The shadow background is only replaced when shadow_bg is given. The view starts in full-logo
     * mode.
     */
    private void init(AttributeSet attributeSet, int defStyleAttr) {
        // The binding is inflated with this view as parent, so the toolbar children live directly
        // inside this RelativeLayout.
        this.binding = SeldetraCustomSsToolbarBinding.inflate(LayoutInflater.from(getContext()), this);
        initListeners();
        TypedArray obtainStyledAttributes = getContext().obtainStyledAttributes(attributeSet, R.styleable.SSToolbar, 0, 0);
        int color = obtainStyledAttributes.getColor(R.styleable.SSToolbar_bg_color, getResources().getColor(R.color.white));
        int color2 = obtainStyledAttributes.getColor(R.styleable.SSToolbar_toolbar_bg_color, getResources().getColor(R.color.white));
        int color3 = obtainStyledAttributes.getColor(R.styleable.SSToolbar_toolbar_text_color, getResources().getColor(R.color.black_logo));
        Drawable drawable = obtainStyledAttributes.getDrawable(R.styleable.SSToolbar_shadow_bg);
        if (drawable != null) {
            this.binding.toolbarShadow.setBackground(drawable);
        }
        int color4 = obtainStyledAttributes.getColor(R.styleable.SSToolbar_divider_color, getResources().getColor(R.color.gray));
        setBackgroundColor(color);
        this.binding.toolbar.setBackgroundColor(color2);
        this.binding.toolbarTitle.setTextColor(color3);
        this.binding.toolbarLine.setBackgroundColor(color4);
        // Recycled only after every attribute is read; reading from the TypedArray after this is
        // not allowed.
        obtainStyledAttributes.recycle();
        showFullLogo(true);
    }

    /**
     * The indices 0, 1 and 2 must match the switch in SSToolbarClickListener; changing one side
     * alone wires a view to the wrong handler.
     */
    private void initListeners() {
        this.binding.mediaImageFull.setOnClickListener(new SSToolbarClickListener(this, 0));
        this.binding.mediaImage.setOnClickListener(new SSToolbarClickListener(this, 1));
        this.binding.toolbarTitle.setOnClickListener(new SSToolbarClickListener(this, 2));
    }

    public void onMediaImageClick(View view) {
        if (this.listener != null) {
            this.listener.actionOpenHomePage();
        }
    }

    public void onMediaImageFullClick(View view) {
        if (this.listener != null) {
            this.listener.actionOpenHomePage();
        }
    }

    /**
     * While the sales-token flag is on, a title click asks the listener for the large banner
     * instead of the home page. Nothing happens before attach has supplied a listener.
     */
    public void onToolbarTitleClick(View view) {
        if (this.listener == null) {
            return;
        }
        if (this.needToShowSalesTokenTimer) {
            this.listener.handleSalesTokenBannerState(SalesTokenBannerState.SHOW_LARGE_BANNER, true);
        } else {
            this.listener.actionOpenHomePage();
        }
    }

    /**
     * Switches between the two logo modes. In full mode only the large logo shows; otherwise the
     * small logo and the title show together.
     */
    private void showFullLogo(boolean showFull) {
        if (showFull) {
            this.binding.mediaImageFull.setVisibility(View.VISIBLE);
            this.binding.mediaImage.setVisibility(View.GONE);
            this.binding.toolbarTitle.setVisibility(View.GONE);
            return;
        }
        this.binding.mediaImageFull.setVisibility(View.GONE);
        this.binding.mediaImage.setVisibility(View.VISIBLE);
        this.binding.toolbarTitle.setVisibility(View.VISIBLE);
    }

    /**
     * Cancels any previous timer first, so two countdowns never write the title at once.
     * remainingMillis is the parsed expiry minus now, both as epoch milliseconds. For example, an
     * expiry 90 seconds ahead gives 90000 and ninety one-second ticks.
     */
    private void showSalesTokenBanner() {
        long remainingMillis;
        if (this.countDownTimer != null) {
            this.countDownTimer.cancel();
        }
        try {
            remainingMillis = getReleaseTimeInputFormatter().withLocale(Locale.US).withZone(DateTimeZone.forID("America/Los_Angeles")).parseDateTime(this.expeditedSalesTokenBannerTime).getMillis() - DateTime.now(DateTimeZone.forID("America/Los_Angeles")).getMillis();
        } catch (Exception unused) {
            showFullLogo(true);
            remainingMillis = 0;
        }
        // Only a future expiry starts a countdown; zero or a past time shows the full logo.
        if (remainingMillis > 0) {
            showFullLogo(false);
            // Clears the title so stale text isn't shown before the first tick writes the time.
            setToolbarSalesTokenTitle("");
            this.countDownTimer = new CountDownTimer(remainingMillis, 1000) {
                @Override
                public void onFinish() {
                    SSToolbar.this.stopSalesTokenTimer();
                    if (SSToolbar.this.listener != null) {
                        SSToolbar.this.listener.removeSalesToken(false);
                    }
                }

                @Override
                public void onTick(long millisUntilFinished) {
                    // The flag is read again on every tick, so a change made while the timer runs
                    // takes effect within one second.
                    if (SSToolbar.this.needToShowSalesTokenTimer) {
                        SSToolbar.this.setToolbarSalesTokenTitle(SSToolbar.this.getSalesTokenTimeText(millisUntilFinished));
                    } else {
                        SSToolbar.this.showFullLogo(true);
                    }
                }
            };
            this.countDownTimer.start();
            return;
        }
        showFullLogo(true);
    }

    /**
     * Either listener may be null. Until this is called, every click handler does nothing.
     */
    public void attach(ToolbarListener listener, ToolbarFragmentListener fragmentListener) {
        this.listener = listener;
        this.fragmentListener = fragmentListener;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Restarts only when no timer object exists, which is the case after onDetachedFromWindow
        // has cleared it. The timer flag must be on and the expiry non-null, and the remaining
        // time is computed again from now.
        if (this.countDownTimer == null && this.needToShowSalesTokenTimer && this.expeditedSalesTokenBannerTime != null) {
            showSalesTokenBanner();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // The reference is set to null as well as cancelled, so the next attach can start a fresh
        // countdown instead of finding a stale timer.
        if (this.countDownTimer != null) {
            this.countDownTimer.cancel();
            this.countDownTimer = null;
        }
        super.onDetachedFromWindow();
    }

    /**
     * Raffle push tokens take priority over the online product list, and only the first token is
     * used. The countdown flag is on only for SHOW_SMALL_BANNER. When neither branch matches, or
     * the activity is null, the current banner state is left unchanged.
     */
    public void attachToBaseActivity(BaseActivity activity) {
        if (activity != null) {
            if (activity.getSalesTokenBannerState() != null && activity.getRafflePushSalesTokens() != null && !activity.getRafflePushSalesTokens().isEmpty()) {
                this.needToShowTimerValueText = true;
                setupSalesToken(activity.getSalesTokenBannerState() == SalesTokenBannerState.SHOW_SMALL_BANNER, activity.getRafflePushSalesTokens().get(0).getExpirationDate(), activity.getRafflePushSalesTokens().get(0).getSalesTokenPushMessageShort());
            } else if (activity.getSalesTokenBannerState() != null && activity.getActiveOnlineProductList() != null && !activity.getActiveOnlineProductList().isEmpty()) {
                // Online products have no expiry. The time is passed as null so the short message
                // shows without a countdown. The raffle branch above sets this flag back to true.
                this.needToShowTimerValueText = false;
                setupSalesToken(activity.getSalesTokenBannerState() == SalesTokenBannerState.SHOW_SMALL_BANNER, null, UserStore.getBubbleShortMessage());
            }
        }
    }

    /**
     * Uses colorAccent as the unselected tint and red as the selected tint; the longer overload
     * takes the unselected colour before the selected one.
     */
    public void changeWishListButton(boolean selected, int menuItemId, int selectedIconRes, int unselectedIconRes) {
        changeWishListButton(selected, menuItemId, selectedIconRes, unselectedIconRes, R.color.colorAccent, R.color.red);
    }

    public MenuItem findItem(int menuItemId) {
        return this.binding.toolbar.getMenu().findItem(menuItemId);
    }

    public void removeOptionMenu() {
        this.binding.toolbar.getMenu().clear();
    }

    public void setDisableTint(boolean disableTint) {
        this.disableTint = disableTint;
    }

    public void setLogoImage(int imageRes) {
        this.binding.mediaImage.setImageResource(imageRes);
        this.binding.mediaImageFull.setImageResource(imageRes);
    }

    /**
     * Clears both image tints so the loaded image keeps its own colours. Integer.MIN_VALUE is
     * Glide's original-size value, so only the height is constrained: 15 dp for the small logo and
     * 30 dp for the full logo.
     */
    public void setLogoImageSpecial(String imageUrl, int placeholderRes) {
        this.binding.mediaImage.setImageTintList(null);
        this.binding.mediaImageFull.setImageTintList(null);
        com.bumptech.glide.Glide.with(this).load(imageUrl).placeholder(placeholderRes).error(placeholderRes).override(Integer.MIN_VALUE, UtilFunction.dpToPx(15.0f, getContext())).fitCenter().into(this.binding.mediaImage);
        com.bumptech.glide.Glide.with(this).load(imageUrl).placeholder(placeholderRes).error(placeholderRes).override(Integer.MIN_VALUE, UtilFunction.dpToPx(30.0f, getContext())).fitCenter().into(this.binding.mediaImageFull);
    }

    /**
     * A null title is ignored. A non-null one also replaces the text colour set from
     * toolbar_text_color in init, and later calls do not restore it.
     */
    public void setToolbarSalesTokenTitle(String title) {
        if (title != null) {
            this.binding.toolbarTitle.setTextColor(-7829368);
            this.binding.toolbarTitle.setText(title);
        }
    }

    /**
     * Clears the menu before inflating, because inflateMenu adds items and would otherwise stack a
     * second copy.
     */
    public void setupOptionMenu(int menuRes, OnMenuItemClickListener menuItemClickListener) {
        this.binding.toolbar.getMenu().clear();
        this.binding.toolbar.inflateMenu(menuRes);
        this.binding.toolbar.setOnMenuItemClickListener(menuItemClickListener);
    }

    /**
     * There are three outcomes. With the flag off, any timer stops and the full logo shows. With
     * the flag on and an expiry, a countdown starts. With the flag on and a null expiry, the small
     * logo shows with the static short text.
     */
    public void setupSalesToken(boolean needToShowSalesTokenTimer, String expeditedSalesTokenBannerTime, String salesTokenShortText) {
        this.needToShowSalesTokenTimer = needToShowSalesTokenTimer;
        this.expeditedSalesTokenBannerTime = expeditedSalesTokenBannerTime;
        this.salesTokenShortText = salesTokenShortText;
        if (needToShowSalesTokenTimer) {
            if (this.expeditedSalesTokenBannerTime != null) {
                showSalesTokenBanner();
            } else {
                showFullLogo(false);
                setToolbarSalesTokenTitle(salesTokenShortText);
            }
        } else {
            stopSalesTokenTimer();
        }
    }

    /**
     * Drops the navigation icon, then zeroes the margins of the full logo and the title by
     * rebuilding their layout params as LinearLayout.LayoutParams. Hiding the button later does
     * not restore those margins.
     */
    public void showBackButton(boolean show, int iconRes) {
        this.binding.toolbar.setNavigationIcon(null);
        if (show) {
            ViewGroup.MarginLayoutParams marginLayoutParams = new ViewGroup.MarginLayoutParams(this.binding.mediaImageFull.getLayoutParams());
            marginLayoutParams.setMargins(0, 0, 0, 0);
            this.binding.mediaImageFull.setLayoutParams(new LinearLayout.LayoutParams(marginLayoutParams));
            ViewGroup.MarginLayoutParams marginLayoutParams2 = new ViewGroup.MarginLayoutParams(this.binding.toolbarTitle.getLayoutParams());
            marginLayoutParams2.setMargins(0, 0, 0, 0);
            this.binding.toolbarTitle.setLayoutParams(new LinearLayout.LayoutParams(marginLayoutParams2));
            this.binding.backButton.setVisibility(View.VISIBLE);
            this.binding.backButton.setImageResource(iconRes);
            this.binding.backButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (SSToolbar.this.fragmentListener != null) {
                        SSToolbar.this.fragmentListener.actionBackScreen();
                    }
                }
            });
            return;
        }
        this.binding.backButton.setVisibility(View.GONE);
    }

    /**
     * Uses the same margin reset as showBackButton, and hiding the button likewise leaves the
     * margins at zero. The click goes to the ToolbarListener's menu action.
     */
    public void showMenuButton(boolean show, int iconRes) {
        this.binding.toolbar.setNavigationIcon(null);
        if (show) {
            this.binding.menuButton.setVisibility(View.VISIBLE);
            ViewGroup.MarginLayoutParams marginLayoutParams = new ViewGroup.MarginLayoutParams(this.binding.mediaImageFull.getLayoutParams());
            marginLayoutParams.setMargins(0, 0, 0, 0);
            this.binding.mediaImageFull.setLayoutParams(new LinearLayout.LayoutParams(marginLayoutParams));
            ViewGroup.MarginLayoutParams marginLayoutParams2 = new ViewGroup.MarginLayoutParams(this.binding.toolbarTitle.getLayoutParams());
            marginLayoutParams2.setMargins(0, 0, 0, 0);
            this.binding.toolbarTitle.setLayoutParams(new LinearLayout.LayoutParams(marginLayoutParams2));
            this.binding.menuButton.setImageResource(iconRes);
            this.binding.menuButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (SSToolbar.this.listener != null) {
                        SSToolbar.this.listener.actionOpenMenu();
                    }
                }
            });
            return;
        }
        this.binding.menuButton.setVisibility(View.GONE);
    }

    public void showShadow(boolean showShadow, boolean showLine) {
        if (showShadow) {
            this.binding.toolbarShadow.setVisibility(View.VISIBLE);
        } else {
            this.binding.toolbarShadow.setVisibility(View.GONE);
        }
        if (showLine) {
            this.binding.toolbarLine.setVisibility(View.VISIBLE);
        } else {
            this.binding.toolbarLine.setVisibility(View.GONE);
        }
    }

    /**
     * Cancels without clearing the reference, so onAttachedToWindow will not restart this
     * countdown; setupSalesToken or attachToBaseActivity must be called again.
     */
    public void stopSalesTokenTimer() {
        if (this.countDownTimer != null) {
            this.countDownTimer.cancel();
        }
        showFullLogo(true);
    }

    /**
     * Does nothing when the menu has no item with that id. Otherwise it chooses the tint colour
     * from selected and applies it through the SupportMenuItem interface when the item implements
     * it. It then sets the matching icon.
     */
    public void changeWishListButton(boolean selected, int menuItemId, int selectedIconRes, int unselectedIconRes, int unselectedColorRes, int selectedColorRes) {
        MenuItem findItem = this.binding.toolbar.getMenu().findItem(menuItemId);
        if (findItem != null) {
            ColorStateList valueOf = ColorStateList.valueOf(getContext().getColor(selected ? selectedColorRes : unselectedColorRes));
            if (findItem instanceof androidx.core.internal.view.SupportMenuItem) {
                ((androidx.core.internal.view.SupportMenuItem) findItem).setIconTintList(valueOf);
            } else {
                findItem.setIconTintList(valueOf);
            }
            if (!selected) {
                // The parameter is reused to hold whichever icon applies, so the next line always
                // sets the chosen one.
                selectedIconRes = unselectedIconRes;
            }
            findItem.setIcon(selectedIconRes);
        }
    }
}
