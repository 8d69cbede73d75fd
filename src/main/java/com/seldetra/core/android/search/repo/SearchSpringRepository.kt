/*
 * Builds search-service requests from the user's stored settings, the query and the locally
 * recorded viewed products, and stores search history in a local DAO. Every network call reads
 * site id, shopper id and base URLs from UserStore, then adds a comma-joined list of viewed SKUs.
 * The request then goes either as a hand-built URL string (search, filters, recommend) or as an
 * options map (autocomplete, trending, suggest). The suspend methods return the body or null. The
 * Flow methods emit Loading, then Success or Error, and run their work on Dispatchers.IO.
 */
package com.seldetra.core.android.search.repo

import android.net.Uri
import com.seldetra.core.android.common.arch.network.BaseResult
import com.seldetra.core.android.common.arch.network.Repository
import com.seldetra.core.android.common.network.searchSpring.SearchSpringClient
import com.seldetra.core.android.common.persistence.ProductViewedShortDao
import com.seldetra.core.android.common.persistence.SearchHistoryDao
import com.seldetra.core.android.networks.searchspring.SPRecommendResponseItem
import com.seldetra.core.android.networks.searchspring.SPSearchResponse
import com.seldetra.core.android.networks.searchspring.SPSuggestResponse
import com.seldetra.core.android.networks.searchspring.SPTrendingResponse
import com.seldetra.core.android.search.model.SearchHistory
import com.seldetra.core.android.utils.UserStore
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import org.joda.time.DateTime

/**
 * Holds no mutable state of its own; each call re-reads UserStore and the viewed-products DAO, so
 * changes there are picked up on the next request. When spClient is null, the suspend calls return
 * null and the flow calls emit only Loading.
 */
class SearchSpringRepository(
    private val spClient: SearchSpringClient?,
    private val searchHistoryDao: SearchHistoryDao,
    private val viewedProductDao: ProductViewedShortDao
) : Repository {

    /**
     * Returns the parsed body, or null when the client is absent, the body is null or anything in
     * building or sending the request throws. It runs on the caller's dispatcher, including the
     * DAO read, because no dispatcher switch happens here.
     */
    suspend fun makeSearch(
        term: String,
        page: Int,
        resultsPerPage: Int,
        filter: Map<String, List<String>> = emptyMap()
    ): SPSearchResponse? {

        val siteId = UserStore.getSearchSpringSiteId()
        val searchUrl = UserStore.getSearchSpringSearchUrl()
        val shopper = UserStore.getUserId()
        val userId = UserStore.getSearchSpringSiteId()
        // The term is URI-encoded, but searchUrl is used as a prefix as-is, so it must already end
        // with a slash for the path to join correctly.
        var search =
            "${searchUrl}search/search.json?q=${Uri.encode(term)}&resultsFormat=native&intellisuggest=0&resultsPerPage=${resultsPerPage}&siteId=$siteId&page=$page"

        // Each value in each list becomes its own repeated parameter, with the value encoded and
        // the key not. For example, {"filter.color": ["red", "blue"]} appends
        // "&filter.color=red&filter.color=blue". An empty map adds nothing.
        filter.forEach { category ->
            category.value.forEach { filter ->
                search += "&${category.key}=${Uri.encode(filter)}"
            }
        }

        // A blank or missing shopper id is left out entirely rather than sent empty.
        if (!shopper.isNullOrBlank()) {
            search += "&shopper=$shopper"
        }

        search += "&userId=$userId"

        // Last viewed items
        val viewedProducts = viewedProductDao.getProductViewedShort()

        // An empty viewed list skips the parameter, so no empty "lastViewed=" is sent.
        if (viewedProducts.isNotEmpty()) {
            var lastViewed: String = ""

            // Joins SKUs in DAO order with commas. For example, SKUs A1, B2, C3 give "A1,B2,C3".
            // They are appended to the URL without encoding.
            viewedProducts.forEachIndexed { index, item ->
                if (index == 0) {
                    lastViewed += item.sku
                } else {
                    lastViewed += "," + item.sku
                }
            }

            search += "&lastViewed=$lastViewed"
        }

        // Every exception is swallowed here, so callers cannot tell a network failure from an
        // empty response.
        return try {
            spClient?.spMakeSearch(search)?.body()
        } catch (e: Exception) {
            null
        }
    }

    /**
     * Same parameters as makeSearch, but passed as a map to the client instead of a hand-built
     * URL, so the term is not encoded here. Returns null on a missing client, a null body or any
     * exception.
     */
    suspend fun makeAutocomplete(
        term: String,
        page: Int,
        resultsPerPage: Int
    ): SPSearchResponse? {
        val siteId = UserStore.getSearchSpringSiteId()
        val shopper = UserStore.getUserId()
        val userId = UserStore.getSearchSpringSiteId()

        val options = mutableMapOf(
            "q" to term,
            "resultsFormat" to "native",
            "intellisuggest" to "0",
            "resultsPerPage" to resultsPerPage.toString(),
            "siteId" to siteId,
            "page" to page.toString(),
            "userId" to userId
        )

        // Unlike the URL-building methods, this checks only for null or empty, so a
        // whitespace-only shopper id is still sent.
        if (!shopper.isNullOrEmpty()) {
            options["shopper"] = shopper
        }


        // Last viewed items
        val viewedProducts = viewedProductDao.getProductViewedShort()

        // The viewed SKUs are comma-joined exactly as in makeSearch and stored under "lastViewed".
        if (viewedProducts.isNotEmpty()) {
            var lastViewed: String = ""

            viewedProducts.forEachIndexed { index, item ->
                if (index == 0) {
                    lastViewed += item.sku
                } else {
                    lastViewed += "," + item.sku
                }
            }

            options["lastViewed"] = lastViewed
        }

        return try {
            spClient?.spMakeAutocomplete(options)?.body()
        } catch (e: Exception) {
            null
        }
    }

    /**
     * Flow form of makeAutocomplete. Nothing runs until collection, and then all UserStore and DAO
     * reads happen on Dispatchers.IO.
     */
    fun makeAutocompleteFlow(
        query: String,
        page: Int,
        pageSize: Int
    ): Flow<BaseResult<SPSearchResponse>> {
        return flow {

            try {
                val siteId = UserStore.getSearchSpringSiteId()
                val shopper = UserStore.getUserId()
                val userId = UserStore.getSearchSpringSiteId()

                val options = mutableMapOf(
                    "q" to query,
                    "resultsFormat" to "native",
                    "intellisuggest" to "0",
                    "resultsPerPage" to pageSize.toString(),
                    "siteId" to siteId,
                    "page" to page.toString(),
                    "userId" to userId
                )

                if (!shopper.isNullOrEmpty()) {
                    options["shopper"] = shopper
                }

                // Last viewed items
                val viewedProducts = viewedProductDao.getProductViewedShort()

                if (viewedProducts.isNotEmpty()) {
                    var lastViewed: String = ""

                    viewedProducts.forEachIndexed { index, item ->
                        if (index == 0) {
                            lastViewed += item.sku
                        } else {
                            lastViewed += "," + item.sku
                        }
                    }

                    options["lastViewed"] = lastViewed
                }

                // Loading is emitted only after the options are built. An exception while reading
                // UserStore or the DAO therefore produces Error with no Loading before it.
                emit(BaseResult.Loading())

                // The result is checked for a body and an error body separately. A response with a
                // body yields Success, one with an error body yields a fixed "Network Error", and
                // one with neither leaves the collector with only Loading.
                spClient?.spMakeAutocomplete(options)?.let { result ->

                    if (result.body() != null) {
                        result.body()?.let { response ->
                            emit(BaseResult.Success(response))
                        }
                    }
                    if (result.errorBody() != null) {
                        emit(BaseResult.Error(message = "Network Error"))
                    }
                }

            } catch (e: Exception) {
                // Thrown exceptions are turned into Error carrying the exception. When the
                // exception has no message, the same fixed text is used.
                emit(BaseResult.Error(e, e.message ?: "Network Error"))
            }

        }.flowOn(Dispatchers.IO)
    }

    /**
     * The history record, including its createAt timestamp, is built when this function is called,
     * not when the flow is collected. A flow collected later, or more than once, reuses that
     * timestamp. Without a stored email, the record is filed under "Guest".
     */
    fun saveSearchHistoryItem(searchTerm: String): Flow<BaseResult<Boolean>> {
        val user = UserStore.getUserEmail() ?: "Guest"
        val history = SearchHistory(
            createAt = DateTime.now().toString(),
            bodyText = searchTerm,
            email = user
        )

        return flow {
            // Deleting by term before inserting keeps the term to a single entry, so repeating a
            // search moves it to the newest timestamp rather than duplicating it. Reversing the
            // order would delete the new row.
            searchHistoryDao.deleteSearchHistoryItem(searchTerm)

            searchHistoryDao.insertSearchHistoryItem(history)

            // Always emits true once both DAO calls return. A DAO exception is not caught here and
            // reaches the collector.
            emit(BaseResult.Success(true))
        }.flowOn(Dispatchers.IO)
    }

    /**
     * Emits the Int the DAO's delete returns, with no Loading step and no exception handling.
     */
    fun removeSearchHistoryItem(searchTerm: String): Flow<BaseResult<Int>> {
        return flow {
            emit(BaseResult.Success(searchHistoryDao.deleteSearchHistoryItem(searchTerm)))
        }.flowOn(Dispatchers.IO)
    }

    /**
     * A null result from the DAO becomes an empty list, so collectors always receive a non-null
     * list.
     */
    fun loadSearchHistory(): Flow<BaseResult<List<SearchHistory>>> {
        return flow {
            emit(BaseResult.Success(searchHistoryDao.getLastSearchHistoryItems() ?: listOf()))
        }.flowOn(Dispatchers.IO)
    }

    /**
     * Builds the same URL as makeSearch, but fixes resultsPerPage at 0 and page at 1, so only the
     * query and the sort and filter parameters vary between calls.
     */
    fun loadSearchFiltersSorting(
        query: String,
        sortFilterParam: Map<String, List<String>> = emptyMap()
    ): Flow<BaseResult<SPSearchResponse>> {
        return flow {

            try {
                val siteId = UserStore.getSearchSpringSiteId()
                val searchUrl = UserStore.getSearchSpringSearchUrl()
                val shopper = UserStore.getUserId()
                val userId = UserStore.getSearchSpringSiteId()
                var search =
                    "${searchUrl}search/search.json?q=${Uri.encode(query)}&resultsFormat=native&intellisuggest=0&resultsPerPage=0&siteId=${siteId}&page=1"

                // Each selected value is appended as a repeated key. For example, {"sort.price":
                // ["asc"]} adds "&sort.price=asc".
                sortFilterParam.forEach { category ->
                    category.value.forEach { filter ->
                        search += "&${category.key}=${Uri.encode(filter)}"
                    }
                }

                if (!shopper.isNullOrBlank()) {
                    search += "&shopper=$shopper"
                }

                search += "&userId=$userId"

                // Last viewed items
                val viewedProducts = viewedProductDao.getProductViewedShort()

                if (viewedProducts.isNotEmpty()) {
                    var lastViewed: String = ""

                    viewedProducts.forEachIndexed { index, item ->
                        if (index == 0) {
                            lastViewed += item.sku
                        } else {
                            lastViewed += "," + item.sku
                        }
                    }

                    search += "&lastViewed=$lastViewed"
                }

                // The Loading, Success and Error sequence and the exception handling follow
                // makeAutocompleteFlow.
                emit(BaseResult.Loading())

                spClient?.spMakeSearch(search)?.let { result ->

                    if (result.body() != null) {
                        result.body()?.let { response ->
                            emit(BaseResult.Success(response))
                        }
                    }

                    if (result.errorBody() != null) {
                        emit(BaseResult.Error(message = "Network Error"))
                    }

                }

            } catch (e: Exception) {
                emit(BaseResult.Error(e, e.message ?: "Network Error"))
            }
        }.flowOn(Dispatchers.IO)
    }

    /**
     * Requests trending terms, with no query parameter. The limit is sent as a string, and the
     * remaining options match autocomplete.
     */
    fun loadTrending(limit: Int): Flow<BaseResult<SPTrendingResponse>> {
        return flow {

            try {
                val siteId = UserStore.getSearchSpringSiteId()
                val shopper = UserStore.getUserId()
                val userId = UserStore.getSearchSpringSiteId()

                val options = mutableMapOf(
                    "resultsFormat" to "native",
                    "intellisuggest" to "0",
                    "siteId" to siteId,
                    "limit" to limit.toString(),
                    "userId" to userId
                )

                if (!shopper.isNullOrEmpty()) {
                    options["shopper"] = shopper
                }


                // Last viewed items
                val viewedProducts = viewedProductDao.getProductViewedShort()

                // Viewed SKUs are comma-joined into "lastViewed" just as in the other requests,
                // and an empty list omits the key.
                if (viewedProducts.isNotEmpty()) {
                    var lastViewed: String = ""

                    viewedProducts.forEachIndexed { index, item ->
                        if (index == 0) {
                            lastViewed += item.sku
                        } else {
                            lastViewed += "," + item.sku
                        }
                    }

                    options["lastViewed"] = lastViewed
                }

                emit(BaseResult.Loading())

                // Same body and error-body handling as the other flows; a response with neither
                // emits nothing after Loading.
                spClient?.getSpTrending(options)?.let { result ->
                    if (result.body() != null) {
                        result.body()?.let { response ->
                            emit(BaseResult.Success(response))
                        }
                    }

                    if (result.errorBody() != null) {
                        emit(BaseResult.Error(message = "Network Error"))
                    }

                }
            } catch (e: Exception) {
                emit(BaseResult.Error(e, e.message ?: "Network Error"))
            }
        }.flowOn(Dispatchers.IO)
    }

    /**
     * The query goes under "query" rather than "q". The suggestion and product counts are sent as
     * strings alongside the shared site, shopper and user parameters.
     */
    fun loadSuggest(
        query: String,
        suggestCount: Int,
        productCount: Int
    ): Flow<BaseResult<SPSuggestResponse>> {
        return flow {

            try {
                val siteId = UserStore.getSearchSpringSiteId()
                val shopper = UserStore.getUserId()
                val userId = UserStore.getSearchSpringSiteId()

                val options = mutableMapOf(
                    "query" to query,
                    "resultsFormat" to "native",
                    "intellisuggest" to "0",
                    "suggestionCount" to suggestCount.toString(),
                    "siteId" to siteId,
                    "productCount" to productCount.toString(),
                    "userId" to userId
                )

                if (!shopper.isNullOrEmpty()) {
                    options["shopper"] = shopper
                }

                // Last viewed items
                val viewedProducts = viewedProductDao.getProductViewedShort()

                if (viewedProducts.isNotEmpty()) {
                    var lastViewed: String = ""

                    viewedProducts.forEachIndexed { index, item ->
                        if (index == 0) {
                            lastViewed += item.sku
                        } else {
                            lastViewed += "," + item.sku
                        }
                    }

                    options["lastViewed"] = lastViewed
                }

                // Emission order and error handling match the other flows: Loading, then Success
                // or a fixed-text Error, or an Error built from the exception.
                emit(BaseResult.Loading())

                spClient?.getSpSuggest(options)?.let { result ->
                    if (result.body() != null) {
                        result.body()?.let { response ->
                            emit(BaseResult.Success(response))
                        }
                    }

                    if (result.errorBody() != null) {
                        emit(BaseResult.Error(message = "Network Error"))
                    }

                }

            } catch (e: Exception) {
                emit(BaseResult.Error(e, e.message ?: "Network Error"))
            }
        }.flowOn(Dispatchers.IO)
    }

    /**
     * Builds a URL against a separate recommend base URL from UserStore and emits the list of
     * recommendation items for a single SKU.
     */
    fun loadRecommend(sku: String): Flow<BaseResult<List<SPRecommendResponseItem>>> {
        return flow {

            try {
                val siteId = UserStore.getSearchSpringSiteId()
                val shopper = UserStore.getUserId()
                val userId = UserStore.getSearchSpringSiteId()
                val tag = UserStore.getSearchSpringRecommendTag()

                // The tag is inserted without encoding, while limits, language and intellisuggest
                // are fixed in the string. The base URL, like searchUrl, must end with a slash.
                var suggest =
                    "${UserStore.getSearchSpringRecommendUrl()}recommend?tags=$tag&limits=10&language=en&intellisuggest=0"

                // Only the SKU is encoded. Shopper, userId and lastViewed are appended as-is, as
                // in makeSearch.
                suggest += "&product=${Uri.encode(sku)}"

                if (!shopper.isNullOrBlank()) {
                    suggest += "&shopper=$shopper"
                }

                suggest += "&userId=$userId"

                // Last viewed items
                val viewedProducts = viewedProductDao.getProductViewedShort()

                if (viewedProducts.isNotEmpty()) {
                    var lastViewed: String = ""

                    viewedProducts.forEachIndexed { index, item ->
                        if (index == 0) {
                            lastViewed += item.sku
                        } else {
                            lastViewed += "," + item.sku
                        }
                    }

                    suggest += "&lastViewed=$lastViewed"
                }

                // From here on, emission and error handling follow the other flow methods.
                emit(BaseResult.Loading())

                spClient?.getSPRecommend(suggest)?.let { result ->
                    if (result.body() != null) {
                        result.body()?.let { response ->
                            emit(BaseResult.Success(response))
                        }
                    }

                    if (result.errorBody() != null) {
                        emit(BaseResult.Error(message = "Network Error"))
                    }

                }

            } catch (e: Exception) {
                emit(BaseResult.Error(e, e.message ?: "Network Error"))
            }
        }.flowOn(Dispatchers.IO)
    }
}
