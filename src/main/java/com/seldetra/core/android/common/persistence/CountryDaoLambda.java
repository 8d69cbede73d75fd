/*
 * Binds a country DAO and a country list into a Kotlin function that, given a SQLiteConnection,
 * writes the list on it by insert or by replace.
 */
package com.seldetra.core.android.common.persistence;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class CountryDaoLambda implements Function1 {
    public final int functionId;
    public final CountryDao_Impl dao;
    public final List countries;

    public CountryDaoLambda(CountryDao_Impl dao, List countries, int functionId) {
        this.functionId = functionId;
        this.dao = dao;
        this.countries = countries;
    }

    @Override
    public final Object invoke(Object object) {
        // Case 0 has no body, so it falls out of the switch to the insert call below; every other
        // id takes default and replaces instead.
        switch (this.functionId) {
            default: {
                return CountryDao_Impl.replaceCountriesOnConnection(this.dao, this.countries, (androidx.sqlite.SQLiteConnection)object);
            }
            case 0: 
        }
        return CountryDao_Impl.insertCountriesOnConnection(this.dao, this.countries, (androidx.sqlite.SQLiteConnection)object);
    }
}
