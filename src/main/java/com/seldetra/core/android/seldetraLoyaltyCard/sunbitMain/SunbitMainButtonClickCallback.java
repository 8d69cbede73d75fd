/*
 * Packs an HTML text view click listener and a button model into a no-argument Kotlin function
 * that forwards the click to the earn or info handler of the Sunbit main page.
 */
package com.seldetra.core.android.seldetraLoyaltyCard.sunbitMain;

import com.seldetra.core.android.base_ui.customView.htmlTextView.ClickableHtmlTextViewListener;
import com.seldetra.core.android.common.network.model.main.RCSunbitMainEarnButton;
import com.seldetra.core.android.common.network.model.main.RCSunbitMainInfoButton;

import kotlin.jvm.functions.Function0;

// Handles a click on an earn button (case 0) or an info button (otherwise).
public final class SunbitMainButtonClickCallback implements Function0 {
    /**
     * Holds either an RCSunbitMainEarnButton or an RCSunbitMainInfoButton, and its type must match
     * caseIndex or the cast in invoke throws ClassCastException.
     */
    public final Object buttonModel;
    public final int caseIndex;
    public final ClickableHtmlTextViewListener listener;

    public SunbitMainButtonClickCallback(ClickableHtmlTextViewListener clickableHtmlTextViewListener, Object obj, int caseIndex) {
        this.caseIndex = caseIndex;
        this.listener = clickableHtmlTextViewListener;
        this.buttonModel = obj;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int index = this.caseIndex;
        ClickableHtmlTextViewListener clickableHtmlTextViewListener = this.listener;
        Object obj = this.buttonModel;
        // Any index other than 0, such as 1 or -1, takes the info path, so a wrong index shows up
        // only as a cast failure.
        switch (index) {
            case 0:
                return SunbitMainPageKt$SunbitMainPage$1$1$2$1$2.onEarnButtonClick(clickableHtmlTextViewListener, (RCSunbitMainEarnButton) obj);
            default:
                return SunbitMainPageKt$SunbitMainPage$1$1$2$1$2.onInfoButtonClick(clickableHtmlTextViewListener, (RCSunbitMainInfoButton) obj);
        }
    }
}
