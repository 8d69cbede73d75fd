/*
 * Adapts six in-app message fragment callbacks to one Kotlin Function1 type. invoke picks the
 * callback by kind, casts the single argument to the type that callback expects, and passes back
 * whatever it returns.
 */
package com.seldetra.core.android.base_ui.fragment.profile;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class ProfileInvoker implements Function1 {
    public final int kind;
    public final BaseMyAccountInAppMessagesFragment fragment;

    public ProfileInvoker(BaseMyAccountInAppMessagesFragment baseMyAccountInAppMessagesFragment, int i) {
        this.kind = i;
        this.fragment = baseMyAccountInAppMessagesFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                return BaseMyAccountInAppMessagesFragment$onCreateView$1$1$1.handleLink(this.fragment, (String) obj);
            case 1:
                return BaseMyAccountInAppMessagesFragment.openLink(this.fragment, (String) obj);
            case 2:
                // Kind 2 takes a List, while kinds 0, 1 and 3 take a String and kind 4 an Integer.
                return BaseMyAccountInAppMessagesFragment.showMessages(this.fragment, (List) obj);
            case 3:
                return BaseMyAccountInAppMessagesFragment.showError(this.fragment, (String) obj);
            case 4:
                return BaseMyAccountInAppMessagesFragment.showUnreadCount(this.fragment, (Integer) obj);
            default:
                // Every kind above 4 lands here, and a null argument makes the Boolean unboxing
                // throw NullPointerException.
                return BaseMyAccountInAppMessagesFragment.showLoading(this.fragment, ((Boolean) obj).booleanValue());
        }
    }
}
