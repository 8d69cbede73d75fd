/*
 * Opens the app database through PersistenceModule with a config that names the file test.db. It
 * writes one category through the DAO, reads it back and deletes it.
 */
package com.seldetra.core.android.common.persistence

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.seldetra.core.android.common.config.MainAppConfig
import com.seldetra.core.android.common.di.PersistenceModule
import com.seldetra.core.android.product.repo.model.MagentoCategory
import kotlinx.coroutines.test.runTest
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

@RunWith(AndroidJUnit4::class)
@Config(application = Application::class)
class AppDatabaseTest {
    @Test
    fun categoriesWrittenAreReadBack() = runTest {
        val config = MainAppConfig(false, "http://127.0.0.1/", "", "", "test.db", "", "", false, "", "")
        val db = PersistenceModule.provideAppDatabase(ApplicationProvider.getApplicationContext(), config)
        val dao = PersistenceModule.provideMagentoCategoriesDao(db)
        val shoes = MagentoCategory("u1", 7, "Shoes", null, 2, "shoes", 3, null, "root", "PAGE", 1, "main")
        dao.insertMagentoCategories(listOf(shoes))
        // The list read back must equal the one written, so every field of the category, the null
        // ones included, has to survive the write and the read.
        assertEquals(listOf(shoes), dao.getMagentoCategory())
        // deleteAllCategories reports how many rows it removed; here that is the single category
        // inserted.
        assertEquals(1, dao.deleteAllCategories())
        // Closing the database releases the test's hold on the file.
        db.close()
    }
}
