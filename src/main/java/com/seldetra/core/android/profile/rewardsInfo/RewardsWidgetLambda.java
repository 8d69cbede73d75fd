/*
 * Stateless one-argument callback that casts its argument to String, passes it to the onLinkClick
 * handler and returns that handler's result.
 */
package com.seldetra.core.android.profile.rewardsInfo;

import kotlin.jvm.functions.Function1;

public final class RewardsWidgetLambda implements Function1 {
    @Override
    public final Object invoke(Object obj) {
        return RewardsInformationPageKt$RewardsWidgetBlockFullWidthUI$1.onLinkClick((String) obj);
    }
}
