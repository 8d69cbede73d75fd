/*
 * Wraps Magento service calls in cold flows that run on Dispatchers.IO. Each flow emits Loading
 * first, then Success or Error. The CMS methods fetch a block or page and either map it with
 * BaseCMSPageMapper or pass the DTO through unchanged. The category loaders read the table behind
 * categoryDao first and emit level-1 rows, or a bundled JSON asset menu when the table is null or
 * empty. Unless fromDB stops them, they then fetch one or two CMS blocks whose content is category
 * JSON and parse it with Moshi. They write the flattened rows through updateMagentoCategories,
 * read the table back and emit it again, so a collector can receive two Success values.
 */
package com.seldetra.core.android.product.repo

import android.content.Context
import com.seldetra.compose.ui.cmsModule.model.CMSBlockListItem
import com.seldetra.core.android.cmsmodule.BaseCMSPageMapper
import com.seldetra.core.android.common.readJSONFromAsset
import com.seldetra.core.android.common.arch.network.BaseResult
import com.seldetra.core.android.common.arch.network.Repository
import com.seldetra.core.android.common.network.errorParser.ErrorHandler
import com.seldetra.core.android.common.network.magento.MagentoService
import com.seldetra.core.android.common.network.model.product.ParseMerchandiseUrlParam
import com.seldetra.core.android.networks.magento.model.cms.MagentoBlueFootDTO
import com.seldetra.core.android.networks.magento.model.cms.MagentoCMSPageDTO
import com.seldetra.core.android.common.persistence.MagentoCategoryDao
import com.seldetra.core.android.product.model.Category
import com.seldetra.core.android.product.model.CategoryResponse
import com.seldetra.core.android.product.model.categoryToMagentoCategories
import com.seldetra.core.android.product.model.magentoCategoryItemToCategory
import com.seldetra.core.android.product.model.magentoCategoryToCategory
import com.seldetra.core.android.product.repo.model.MagentoCategory
import com.squareup.moshi.Moshi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

//CM CATEGORY API

class CategoryRepository(
    private val categoryDao: MagentoCategoryDao,
    private val magentoService: MagentoService,
    private val moshi: Moshi,
    private val context : Context,
    private val errorHandler: ErrorHandler
) : Repository {

    /**
     * A non-null body is emitted as Success, and a non-null errorBody is emitted as Error. If both
     * were null, collectors would see only Loading.
     */
    fun getCMSBlockByIdentifier(identifier: String): Flow<BaseResult<List<CMSBlockListItem>>> {
        return flow {
            try {
                emit(BaseResult.Loading(null))
                val cmsResponse = magentoService.getCMSBlockByIdentifier(identifier)
                cmsResponse.body()?.also {
                    // A new mapper is built on each call, and apply turns the block DTO into the
                    // list of CMSBlockListItem.
                    val cmsBaseMapper = BaseCMSPageMapper()
                    val cmsPage = cmsBaseMapper.apply(it)
                    emit(BaseResult.Success(cmsPage))
                }

                if (cmsResponse.errorBody() != null)
                    // When parseError yields a null message, the Error carries an empty string.
                    emit(BaseResult.Error(null, errorHandler.parseError(cmsResponse).message?: ""))
            } catch (e: Exception) {
                // Any exception from the service call, the mapper or parseError ends the flow with
                // this Error; "Network Error" is used when the exception has no message.
                emit(BaseResult.Error(e, e.message ?: "Network Error"))

            }
        }.flowOn(Dispatchers.IO)
    }

    /**
     * Emits only the raw content text of the block, with no mapping.
     */
    fun getCMSBlockContentByIdentifier(identifier: String): Flow<BaseResult<String>> {
        return flow {
            try {
                emit(BaseResult.Loading(null))
                var content : String? = null
                val cmsResponse = magentoService.getCMSBlockByIdentifier(identifier)
                cmsResponse.body()?.also {
                    // A block whose content field is null is emitted as an empty string rather
                    // than skipped.
                    content = it.content?:""
                    emit(BaseResult.Success(content))
                }

                if (cmsResponse.errorBody() != null)
                    emit(BaseResult.Error(null, errorHandler.parseError(cmsResponse).message?: ""))
            } catch (e: Exception) {
                emit(BaseResult.Error(e, e.message ?: "Network Error"))

            }
        }.flowOn(Dispatchers.IO)
    }

    /**
     * Same emission pattern as getCMSBlockByIdentifier, but the block is looked up through
     * getCmsPageByCategoryId.
     */
    fun getCMSBlockByCategoryId(categoryId: String): Flow<BaseResult<List<CMSBlockListItem>>> {
        return flow {
            try {
                emit(BaseResult.Loading(null))
                val cmsResponse = magentoService.getCmsPageByCategoryId(categoryId)
                cmsResponse.body()?.also {
                    val cmsBaseMapper = BaseCMSPageMapper()
                    val cmsPage = cmsBaseMapper.apply(it)
                    emit(BaseResult.Success(cmsPage))
                }

                if (cmsResponse.errorBody() != null)
                    emit(BaseResult.Error(null, errorHandler.parseError(cmsResponse).message?: ""))
            } catch (e: Exception) {
                emit(BaseResult.Error(e, e.message ?: "Network Error"))

            }
        }.flowOn(Dispatchers.IO)
    }

    /**
     * The page DTO is emitted unmapped, so callers read its fields directly.
     */
    fun getCMSPageByUrlKey(key: String): Flow<BaseResult<MagentoCMSPageDTO>> {
        return flow {
            try {
                emit(BaseResult.Loading(null))
                val cmsResponse = magentoService.getCmsPageByKey(key)
                cmsResponse.body()?.also {
                    emit(BaseResult.Success(it))
                }

                if (cmsResponse.errorBody() != null)
                    emit(BaseResult.Error(null, errorHandler.parseError(cmsResponse).message?: ""))
            } catch (e: Exception) {
                emit(BaseResult.Error(e, e.message ?: "Network Error"))

            }
        }.flowOn(Dispatchers.IO)
    }

    /**
     * Looks up the page by id instead of URL key; the rest matches getCMSPageByUrlKey.
     */
    fun getCmsPageById(cmsPageId: String): Flow<BaseResult<MagentoCMSPageDTO>> {
        return flow {
            try {
                emit(BaseResult.Loading(null))
                val cmsResponse = magentoService.getCmsPageById(cmsPageId)
                cmsResponse.body()?.also {
                    emit(BaseResult.Success(it))
                }

                if (cmsResponse.errorBody() != null)
                    emit(BaseResult.Error(null, errorHandler.parseError(cmsResponse).message?: ""))
            } catch (e: Exception) {
                emit(BaseResult.Error(e, e.message ?: "Network Error"))

            }
        }.flowOn(Dispatchers.IO)
    }

    fun parseMerchandisingUrl(link: String): Flow<BaseResult<List<MagentoBlueFootDTO>>> {
        // The request parameter is built once, outside the flow, so every collection of the
        // returned flow sends the same object.
        val param = ParseMerchandiseUrlParam(link)

        return flow {
            try {
                emit(BaseResult.Loading(null))
                val merchandisingResponse = magentoService.parseMerchandisingUrl(param)
                merchandisingResponse.body()?.also {
                    emit(BaseResult.Success(it))
                }

                // An error response is emitted as Error with the message from errorHandler.
                if (merchandisingResponse.errorBody() != null)
                    emit(BaseResult.Error(null, errorHandler.parseError(merchandisingResponse).message?: ""))
            } catch (e: Exception) {
                emit(BaseResult.Error(e, e.message ?: "Network Error"))

            }
        }.flowOn(Dispatchers.IO)
    }


    /**
     * The cached table is served first, and the remote "categories-dalvomex" block then refreshes
     * it. With fromDB=false the remote step always runs.
     */
    fun loadCategoriesDALVOMEX(fromDB: Boolean): Flow<BaseResult<List<Category>>> {
        return flow {
            try {
                emit(BaseResult.Loading(null))

                //LEFT MENU: FROM LOCAL DB
                val magentoCategoryEntity = categoryDao.getMagentoCategory()

                // isNullOrEmpty sends both a null result and an empty list to the asset menu.
                if (magentoCategoryEntity.isNullOrEmpty()) {
                    //DEFAULT LEFT MENU: FROM DEFAULT JSON FILE
                    emit(BaseResult.Success(loadDefaultMenuDALVOMEX()))

                } else {
                    // The DALVOMEX menu takes every level-1 entry with no type filter, unlike the
                    // other two loaders.
                    val data = magentoCategoryEntity.filter { it.level == 1 }.map {
                        // magentoCategoryToCategory receives the full row list alongside each
                        // level-1 row.
                        magentoCategoryToCategory(
                            magentoCategoryEntity,
                            it
                        )
                    }

                    emit(BaseResult.Success(data))
                }

                // This condition checks for null, not emptiness. With fromDB=true and an empty
                // list, the asset menu is emitted and the flow stops here. Only a null DAO result
                // lets a fromDB call reach the network.
                if (fromDB && magentoCategoryEntity != null) return@flow

                //LEFT MENU: FROM REMOTE API
                val menuResponse = magentoService.getCMSBlockByIdentifier("categories-dalvomex")

                // Collects the flattened rows from the block before the single DAO write.
                val magentoCategories = ArrayList<MagentoCategory>()

                if (menuResponse.body() != null) {

                    // The block content is parsed as CategoryResponse JSON. A parse exception
                    // reaches the catch, so the flow emits Error before the DAO write.
                    val adapter = moshi.adapter(CategoryResponse::class.java)

                    (adapter.fromJson(menuResponse.body()?.content ?: "")?.data ?: emptyList()).map {
                        // Each top-level item becomes a Category, and categoryToMagentoCategories
                        // then expands it into rows for the table.
                        magentoCategoryItemToCategory(
                            it
                        )
                    }.forEach { parentItem ->
                        magentoCategories.addAll(
                            categoryToMagentoCategories(
                                parentItem
                            )
                        )
                    }
                }

                // The parsed error is discarded and nothing is emitted for it. The flow goes on to
                // write the list, which is empty in this case.
                if (menuResponse.errorBody() != null)
                    errorHandler.parseError(menuResponse)

                // The DALVOMEX table content is rebuilt only from the single "categories-dalvomex"
                // block.
                categoryDao.updateMagentoCategories(magentoCategories)

                // The table is read back after the write, so the second Success reflects what the
                // DAO holds rather than the parsed list.
                val magentoCategoryRemoteEntity = categoryDao.getMagentoCategory()

                // If the table is null or empty after the write, no second Success follows.
                if (!magentoCategoryRemoteEntity.isNullOrEmpty()) {
                    val data = magentoCategoryRemoteEntity.filter { it.level == 1 }.map {
                        magentoCategoryToCategory(
                            magentoCategoryRemoteEntity,
                            it
                        )
                    }

                    emit(BaseResult.Success(data))
                }

                menuResponse.errorBody()

            } catch (e: Exception) {
                // Exceptions from the DAO, the network or Moshi all end here, after any Success
                // already emitted.
                emit(BaseResult.Error(e, e.message ?: "Network Error"))
            }
        }.flowOn(Dispatchers.IO)

    }

    /**
     * Like loadCategoriesDALVOMEX, but rows must also match categoryType, and the remote step
     * merges the athletic and fashion blocks.
     */
    fun loadCategoriesSeldetra(fromDB: Boolean, categoryType: String): Flow<BaseResult<List<Category>>> {
        return flow {
            try {
                emit(BaseResult.Loading(null))

                //LEFT MENU: FROM LOCAL DB
                val magentoCategoryEntity = categoryDao.getMagentoCategory()

                // The asset fallback receives categoryType as its mode, and that mode match is
                // case-sensitive.
                if (magentoCategoryEntity.isNullOrEmpty()) {
                    //DEFAULT LEFT MENU: FROM DEFAULT JSON FILE
                    emit(BaseResult.Success(loadDefaultMenuSeldetra(categoryType)))

                } else {
                    val data = magentoCategoryEntity.filter {
                        // equals with ignoreCase true means a categoryType of "Athletic" still
                        // matches rows stored as "athletic".
                        it.level == 1 && it.categoryType.equals(
                            categoryType,
                            true
                        )
                    }.map {
                        magentoCategoryToCategory(
                            magentoCategoryEntity,
                            it
                        )
                    }

                    emit(BaseResult.Success(data))
                }

                // A cached null stops nothing here. A cached empty list stops the flow after the
                // asset menu when fromDB is true.
                if (fromDB && magentoCategoryEntity != null) return@flow

                //LEFT MENU: FROM REMOTE API
                //Update Athletic & Fashion data
                val menuAthleticResponse =
                    magentoService.getCMSBlockByIdentifier("categories-athletic")

                // Both requests finish before either body is parsed. If the second one throws, the
                // catch runs and no rows are written.
                val menuFashionResponse =
                    magentoService.getCMSBlockByIdentifier("categories-fashion")

                // Rows from both blocks share one list, so a single updateMagentoCategories call
                // covers athletic and fashion together.
                val magentoCategories = ArrayList<MagentoCategory>()

                // A missing athletic body adds nothing, and the fashion rows are still written.
                if (menuAthleticResponse.body() != null) {

                    val adapter = moshi.adapter(CategoryResponse::class.java)

                    (adapter.fromJson(menuAthleticResponse.body()?.content ?: "")?.data ?: emptyList()).map {
                        magentoCategoryItemToCategory(
                            it
                        )
                    }.forEach { parentItem ->
                        magentoCategories.addAll(
                            categoryToMagentoCategories(
                                parentItem
                            )
                        )
                    }
                }

                // The athletic error is parsed and dropped, and the fashion block is still
                // processed.
                if (menuAthleticResponse.errorBody() != null)
                    errorHandler.parseError(menuAthleticResponse)

                // Parsed the same way as the athletic block and appended to the same list.
                if (menuFashionResponse.body() != null) {

                    val adapter = moshi.adapter(CategoryResponse::class.java)

                    (adapter.fromJson(menuFashionResponse.body()?.content ?: "")?.data ?: emptyList()).map {
                        magentoCategoryItemToCategory(
                            it
                        )
                    }.forEach { parentItem ->
                        magentoCategories.addAll(
                            categoryToMagentoCategories(
                                parentItem
                            )
                        )
                    }
                }

                // The fashion error is also dropped, without emitting anything.
                if (menuFashionResponse.errorBody() != null)
                    errorHandler.parseError(menuFashionResponse)

                // Written even when both blocks failed, in which case the list is empty.
                categoryDao.updateMagentoCategories(magentoCategories)

                // The read-back table holds rows of every type, and the filter below keeps only
                // level-1 rows of the requested categoryType.
                val magentoCategoryRemoteEntity = categoryDao.getMagentoCategory()

                if (!magentoCategoryRemoteEntity.isNullOrEmpty()) {
                    val data = magentoCategoryRemoteEntity.filter {
                        it.level == 1 && it.categoryType.equals(
                            categoryType,
                            true
                        )
                    }.map {
                        magentoCategoryToCategory(
                            magentoCategoryRemoteEntity,
                            it
                        )
                    }

                    // This second Success may hold an empty list when no stored row matches
                    // categoryType.
                    emit(BaseResult.Success(data))


                }

                menuAthleticResponse.errorBody()

                menuFashionResponse.errorBody()

            } catch (e: Exception) {
                emit(BaseResult.Error(e, e.message ?: "Network Error"))
            }
        }.flowOn(Dispatchers.IO)

    }


    /**
     * Mirrors loadCategoriesSeldetra, with the karmaloop and kazbah blocks and the matching asset
     * files.
     */
    fun loadCategoriesKarmaloop(fromDB: Boolean, categoryType: String): Flow<BaseResult<List<Category>>> {
        return flow {
            try {
                emit(BaseResult.Loading(null))

                //LEFT MENU: FROM LOCAL DB
                val magentoCategoryEntity = categoryDao.getMagentoCategory()

                // Falls back to the karmaloop or kazbah asset selected by categoryType.
                if (magentoCategoryEntity.isNullOrEmpty()) {
                    //DEFAULT LEFT MENU: FROM DEFAULT JSON FILE
                    emit(BaseResult.Success(loadDefaultMenuKarmaloop(categoryType)))

                } else {
                    val data = magentoCategoryEntity.filter {
                        // This filter is case-insensitive, while the asset fallback mode matches
                        // only the exact strings "karmaloop" and "kazbah".
                        it.level == 1 && it.categoryType.equals(
                            categoryType,
                            true
                        )
                    }.map {
                        magentoCategoryToCategory(
                            magentoCategoryEntity,
                            it
                        )
                    }

                    emit(BaseResult.Success(data))
                }

                // Same early exit as the other loaders: it applies when fromDB is true and the
                // cached list is non-null, even if empty.
                if (fromDB && magentoCategoryEntity != null) return@flow

                //LEFT MENU: FROM REMOTE API
                //Update Karmaloop & Kazbah data
                val menuKarmaloopResponse =
                    magentoService.getCMSBlockByIdentifier("categories-karmaloop")

                // Fetched right after the karmaloop block, before any parsing.
                val menuKazbahResponse =
                    magentoService.getCMSBlockByIdentifier("categories-kazbah")

                // The same single-write merge as in loadCategoriesSeldetra applies, here for the
                // karmaloop and kazbah blocks.
                val magentoCategories = ArrayList<MagentoCategory>()

                if (menuKarmaloopResponse.body() != null) {

                    val adapter = moshi.adapter(CategoryResponse::class.java)

                    (adapter.fromJson(menuKarmaloopResponse.body()?.content ?: "")?.data ?: emptyList()).map {
                        magentoCategoryItemToCategory(
                            it
                        )
                    }.forEach { parentItem ->
                        magentoCategories.addAll(
                            categoryToMagentoCategories(
                                parentItem
                            )
                        )
                    }
                }

                // The karmaloop error is dropped, and kazbah parsing continues.
                if (menuKarmaloopResponse.errorBody() != null)
                    errorHandler.parseError(menuKarmaloopResponse)

                // Kazbah rows are appended after any karmaloop rows in the shared list.
                if (menuKazbahResponse.body() != null) {

                    val adapter = moshi.adapter(CategoryResponse::class.java)

                    (adapter.fromJson(menuKazbahResponse.body()?.content ?: "")?.data ?: emptyList()).map {
                        magentoCategoryItemToCategory(
                            it
                        )
                    }.forEach { parentItem ->
                        magentoCategories.addAll(
                            categoryToMagentoCategories(
                                parentItem
                            )
                        )
                    }
                }

                // The kazbah error is parsed for nothing and is not emitted.
                if (menuKazbahResponse.errorBody() != null)
                    errorHandler.parseError(menuKazbahResponse)

                // One write for both blocks, as in the Seldetra loader.
                categoryDao.updateMagentoCategories(magentoCategories)

                // Re-read so that the emitted list comes from the stored rows.
                val magentoCategoryRemoteEntity = categoryDao.getMagentoCategory()

                if (!magentoCategoryRemoteEntity.isNullOrEmpty()) {
                    val data = magentoCategoryRemoteEntity.filter {
                        it.level == 1 && it.categoryType.equals(
                            categoryType,
                            true
                        )
                    }.map {
                        magentoCategoryToCategory(
                            magentoCategoryRemoteEntity,
                            it
                        )
                    }

                    // Emitted only when the table is non-empty after the write.
                    emit(BaseResult.Success(data))

                }

                menuKarmaloopResponse.errorBody()

                menuKazbahResponse.errorBody()

            } catch (e: Exception) {
                // A failure at any step, including after the first Success, ends the flow with
                // this Error.
                emit(BaseResult.Error(e, e.message ?: "Network Error"))
            }
        }.flowOn(Dispatchers.IO)
    }

    /**
     * Both assets are read and parsed on every call, whatever the mode, and only one result is
     * kept.
     */
    private fun loadDefaultMenuSeldetra(mode: String?): List<Category> {
        val defaultCategories = ArrayList<Category>()

        // A null asset string becomes "" before parsing, and Moshi's handling of that input
        // decides whether this call throws.
        val jsonFileString1 = readJSONFromAsset("menu_athletic.json", context)
        val jsonFileString2 = readJSONFromAsset("menu_fashion.json", context)

        val adapter = moshi.adapter(CategoryResponse::class.java)

        // A null data field leaves athleticMenu null, which adds nothing below.
        val athleticMenu = adapter
            .fromJson(jsonFileString1 ?: "")?.data?.map {
                magentoCategoryItemToCategory(
                    it
                )
            }

        val fashionMenu = adapter
            .fromJson(jsonFileString2 ?: "")?.data?.map {
                magentoCategoryItemToCategory(
                    it
                )
            }

        // Only the exact lowercase strings select a menu. For example, "Athletic", "sport" or null
        // all return an empty list.
        when (mode) {
            "athletic" -> {
                athleticMenu?.let { defaultCategories.addAll(it) }
            }
            "fashion" -> {
                fashionMenu?.let { defaultCategories.addAll(it) }
            }
        }

        return defaultCategories
    }

    /**
     * Same structure as loadDefaultMenuSeldetra, for the karmaloop and kazbah assets.
     */
    private fun loadDefaultMenuKarmaloop(mode: String): List<Category> {
        val defaultCategories = ArrayList<Category>()

        val jsonFileString1 = readJSONFromAsset("menu_karmaloop.json", context)
        val jsonFileString2 = readJSONFromAsset("menu_kazbah.json", context)

        val adapter = moshi.adapter(CategoryResponse::class.java)

        // Both menus are parsed before mode is checked, so a malformed kazbah asset also affects a
        // "karmaloop" request.
        val karmaloopMenu = adapter
            .fromJson(jsonFileString1?:"")?.data?.map {
                magentoCategoryItemToCategory(it)
            }

        val kazbahMenu = adapter
            .fromJson(jsonFileString2?:"")?.data?.map {
                magentoCategoryItemToCategory(it)
            }

        // Any mode other than "karmaloop" or "kazbah", including case variants, yields an empty
        // list.
        when (mode) {
            "karmaloop" -> {
                karmaloopMenu?.let { defaultCategories.addAll(it) }
            }
            "kazbah" -> {
                kazbahMenu?.let { defaultCategories.addAll(it) }
            }
        }

        return defaultCategories
    }

    /**
     * Takes no mode and returns the whole parsed asset menu.
     */
    private fun loadDefaultMenuDALVOMEX(): List<Category> {
        val defaultCategories = ArrayList<Category>()

        val jsonFileString = readJSONFromAsset("menu_dalvomex.json", context)

        val adapter = moshi.adapter(CategoryResponse::class.java)

        val dalvomexMenu = adapter
            .fromJson(jsonFileString ?: "")?.data?.map {
                magentoCategoryItemToCategory(
                    it
                )
            }

        // A missing data field leaves the list empty, which the loader still emits as Success.
        dalvomexMenu?.let { defaultCategories.addAll(it) }

        return defaultCategories
    }
}
