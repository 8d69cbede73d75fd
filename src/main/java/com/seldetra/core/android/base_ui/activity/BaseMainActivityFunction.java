/*
 * Wraps four BaseMainActivity handlers as Kotlin one-argument functions. classId picks the
 * handler, the untyped argument is cast to the type that handler takes, and the handler's return
 * value is passed back.
 */
package com.seldetra.core.android.base_ui.activity;

import com.seldetra.core.android.base_ui.model.ProductItem;
import com.seldetra.core.android.common.network.model.main.RemoteConfigResponse;

import kotlin.jvm.functions.Function1;

public final class BaseMainActivityFunction implements Function1 {
    // Selects which handler invoke forwards its argument to.
    public final int classId;
    public final BaseMainActivity activity;

    public BaseMainActivityFunction(BaseMainActivity baseMainActivity, int i) {
        this.classId = i;
        this.activity = baseMainActivity;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // classId must match the argument type. For example, id 1 expects a Boolean, so passing a
        // RemoteConfigResponse there throws ClassCastException. Any id above 2 is treated as a
        // product item click.
        switch (this.classId) {
            case 0:
                return BaseMainActivity.onRemoteConfigLoaded(this.activity, (RemoteConfigResponse) obj);
            case 1:
                return BaseMainActivity.onStatusChanged(this.activity, (Boolean) obj);
            case 2:
                return BaseMainActivity.onEnabledChanged(this.activity, (Boolean) obj);
            default:
                return BaseMainActivity.onProductItemClick(this.activity, (ProductItem) obj);
        }
    }
}
