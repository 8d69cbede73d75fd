/*
 * Declares the Room data access contract for the countries and available_region tables: bulk
 * inserts that replace clashing rows, full-table reads, a read pairing each country with its
 * regions, and full-table deletes.
 */
package com.seldetra.core.android.common.persistence

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.seldetra.core.android.addressBook.model.AvailableRegion
import com.seldetra.core.android.addressBook.model.Countries
import com.seldetra.core.android.addressBook.model.CountryWithRegions

@Dao
interface CountryDao {

    /**
     * A row whose key already exists is overwritten instead of raising a conflict.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertCountries(categories: List<Countries>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAvailableRegions(categories: List<AvailableRegion>)

    // Find countries with their regions
    @Transaction
    @Query("SELECT * FROM countries")
    suspend fun getCountriesWithRegions(): List<CountryWithRegions>

    @Query("SELECT * FROM countries")
    suspend fun getCountries(): List<Countries>

    @Query("SELECT * FROM available_region")
    suspend fun getAvailableRegions(): List<AvailableRegion>

    /**
     * Returns how many rows were removed; region rows are left alone.
     */
    @Query("DELETE FROM countries")
    suspend fun deleteAllCountries(): Int

    @Query("DELETE FROM available_region")
    suspend fun deleteAllRegions(): Int
}
