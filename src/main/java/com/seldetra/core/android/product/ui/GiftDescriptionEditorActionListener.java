/*
 * Routes IME editor actions from the gift description text fields to static handlers on
 * SectionGiftDescriptionViewHolder. The constructor fixes the holder and a lambdaId.
 * onEditorAction() then picks the handler from that id and passes on the holder, the TextView, the
 * action id and the KeyEvent unchanged.
 */
package com.seldetra.core.android.product.ui;

import android.view.KeyEvent;
import android.widget.TextView;

public final class GiftDescriptionEditorActionListener implements TextView.OnEditorActionListener {
    // Selects which handler onEditorAction() calls.
    public final int lambdaId;
    public final SectionGiftDescriptionViewHolder holder;

    public GiftDescriptionEditorActionListener(SectionGiftDescriptionViewHolder sectionGiftDescriptionViewHolder, int i) {
        this.lambdaId = i;
        this.holder = sectionGiftDescriptionViewHolder;
    }

    @Override // android.widget.TextView.OnEditorActionListener
    public final boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
        SectionGiftDescriptionViewHolder sectionGiftDescriptionViewHolder = this.holder;
        // The handler's boolean is returned as it is, so the handler decides whether the action
        // counts as handled. Id 3 and any value outside 0 to 2, negative values included, reach
        // the fourth handler.
        switch (this.lambdaId) {
            case 0:
                return SectionGiftDescriptionViewHolder.onFirstFieldEditorAction(sectionGiftDescriptionViewHolder, textView, i, keyEvent);
            case 1:
                return SectionGiftDescriptionViewHolder.onSecondFieldEditorAction(sectionGiftDescriptionViewHolder, textView, i, keyEvent);
            case 2:
                return SectionGiftDescriptionViewHolder.onThirdFieldEditorAction(sectionGiftDescriptionViewHolder, textView, i, keyEvent);
            default:
                return SectionGiftDescriptionViewHolder.onFourthFieldEditorAction(sectionGiftDescriptionViewHolder, textView, i, keyEvent);
        }
    }
}
