package com.seldetra.core.android.common.contract

import android.app.Activity
import org.junit.Assert.assertEquals
import org.junit.Test

/** The camera's answer as a contract made again after its activity was recreated receives it. */
class TakePictureRulesTest {
    @Test
    fun resultOnARecreatedContractCarriesNoUri() {
        assertEquals(Pair(true, null), TakePictureWithUriReturnContract().parseResult(Activity.RESULT_OK, null))
    }
}
