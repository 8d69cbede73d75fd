/*
 * Zero-argument action bound to one SPResult and a callback, forwarding both to a SKU handler in
 * SPSearchPageKt$SPSearchPage$1$8$1$1. The constructor's parameter order picks the handler:
 * (callback, result) sets value 0 and calls selectSkuAction, while (result, callback) sets value 1
 * and calls selectResultSku.
 */
package com.seldetra.core.android.search.page;

import com.seldetra.core.android.networks.searchspring.SPResult;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class PageResultAction implements Function0<Object>
{
    public final int value;
    public final SPResult result;
    public final Function1 callback;

    public PageResultAction(final Function1 callback, final SPResult result) {
        this.value = 0;
        this.callback = callback;
        this.result = result;
    }
    
    public PageResultAction(final SPResult result, final Function1 callback) {
        this.value = 1;
        this.result = result;
        this.callback = callback;
    }
    
    public final Object invoke() {
        switch (this.value) {
            default: {
                return SPSearchPageKt$SPSearchPage$1$8$1$1.selectResultSku(this.result, this.callback);
            }
            case 0: {
                return SPSearchPageKt$SPSearchPage$1$8$1$1.selectSkuAction(this.result, this.callback);
            }
        }
    }
}
