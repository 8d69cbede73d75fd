/*
 * Shows a static not-found screen: the activity only sets the activity_base_not_found layout and
 * has no other logic.
 */
package com.seldetra.core.android.base_ui.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.seldetra.core.android.R

class BaseWeb404Page : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_base_not_found)
    }
}
