/*
 * Constructs the app's repositories for Dagger from the network clients, DAOs, config objects,
 * ErrorHandler and AnalyticsHelper bound in other modules. Each provider only forwards its
 * parameters to the repository constructor. Being @Singleton, each repository is created once, and
 * all its injectees share it along with any state it holds. Dagger picks a provider by return
 * type, so each repository type may have only one binding in the graph.
 */
package com.seldetra.core.android.common.di

import com.seldetra.core.android.addressBook.repo.AddressBookRepository
import com.seldetra.core.android.addressBook.repo.LoqateRepository
import com.seldetra.core.android.cart.repo.CartRepository
import com.seldetra.core.android.common.config.MainAppConfig
import com.seldetra.core.android.common.config.ProductConfig
import com.seldetra.core.android.common.config.RaffleConfig
import com.seldetra.core.android.common.network.errorParser.ErrorHandler
import com.seldetra.core.android.common.network.loqate.LoqateClient
import com.seldetra.core.android.common.network.magento.MagentoService
import com.seldetra.core.android.common.network.searchSpring.SearchSpringClient
import com.seldetra.core.android.common.network.turnto.TurnToClient
import com.seldetra.core.android.common.persistence.CountryDao
import com.seldetra.core.android.common.persistence.LoqateRetrieveItemDao
import com.seldetra.core.android.common.persistence.NotificationDao
import com.seldetra.core.android.common.persistence.OnlineProductDao
import com.seldetra.core.android.common.persistence.ProductViewedShortDao
import com.seldetra.core.android.common.persistence.RaffleDao
import com.seldetra.core.android.common.persistence.RaffleEnrolledDao
import com.seldetra.core.android.common.persistence.RafflePushDataDao
import com.seldetra.core.android.common.persistence.SalesTokenDao
import com.seldetra.core.android.common.persistence.SearchHistoryDao
import com.seldetra.core.android.common.persistence.StoreDao
import com.seldetra.core.android.common.persistence.UserDao
import com.seldetra.core.android.notifications.repo.NotificationRepository
import com.seldetra.core.android.profile.repo.ProfileRepository
import com.seldetra.core.android.raffle.repo.RaffleRepository
import com.seldetra.core.android.reviews.repo.ReviewsRepository
import com.seldetra.core.android.search.repo.SearchSpringRepository
import com.seldetra.core.android.store.repo.StoreRepository
import com.seldetra.core.android.trackingOrders.repo.OrderRepository
import com.seldetra.core.android.utils.analytic.AnalyticsHelper
import com.squareup.moshi.Moshi
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
object RepositoryModule {
    /**
     * Arguments are passed positionally, so any change to a repository's constructor must be
     * mirrored in its provider here.
     */
    @Provides
    @Singleton
    fun provideAddressBookRepository(
        magentoService: MagentoService,
        errorHandler: ErrorHandler,
        countryDao: CountryDao
    ): AddressBookRepository {
        return AddressBookRepository(
            magentoService, errorHandler, countryDao
        )
    }

    /**
     * CartRepository is the only repository here that receives ProductConfig.
     */
    @Provides
    @Singleton
    fun provideCartRepository(
        magentoService: MagentoService,
        errorHandler: ErrorHandler,
        productConfig: ProductConfig,
        analyticsHelper: AnalyticsHelper
    ): CartRepository {
        return CartRepository(
            magentoService, errorHandler, productConfig, analyticsHelper
        )
    }

    @Provides
    @Singleton
    fun provideLoqateRepository(
        loqateClient: LoqateClient,
        appConfig: MainAppConfig,
        loqateRetrieveItemDao: LoqateRetrieveItemDao,
        errorHandler: ErrorHandler
    ): LoqateRepository {
        return LoqateRepository(
            loqateClient, appConfig, loqateRetrieveItemDao, errorHandler
        )
    }

    /**
     * The call passes the DAOs ahead of the service, in the order the NotificationRepository
     * constructor takes them, not the order of this parameter list; any reordering must follow the
     * constructor.
     */
    @Provides
    @Singleton
    fun provideNotificationRepository(
        magentoService: MagentoService,
        errorHandler: ErrorHandler,
        analyticsHelper: AnalyticsHelper,
        notificationDao: NotificationDao,
        salesTokenDao: SalesTokenDao,
        productDao: OnlineProductDao,
        rafflePushDataDao: RafflePushDataDao,
        raffleEnrolledDao: RaffleEnrolledDao
    ): NotificationRepository {
        return NotificationRepository(
            notificationDao, salesTokenDao, productDao, magentoService,
            errorHandler, analyticsHelper, rafflePushDataDao, raffleEnrolledDao
        )
    }

    @Provides
    @Singleton
    fun provideOrderRepository(
        magentoService: MagentoService,
        appConfig: MainAppConfig,
        errorHandler: ErrorHandler
    ): OrderRepository {
        return OrderRepository(
            magentoService, appConfig, errorHandler
        )
    }

    @Provides
    @Singleton
    fun provideProfileRepository(
        magentoService: MagentoService,
        appConfig: MainAppConfig,
        errorHandler: ErrorHandler,
        userDao: UserDao,
        analyticsHelper: AnalyticsHelper
    ): ProfileRepository {
        return ProfileRepository(
            magentoService, appConfig, errorHandler, userDao, analyticsHelper
        )
    }

    /**
     * RaffleRepository takes ten dependencies, and the call below reorders them to match its
     * constructor: the DAOs first, then the service, error handler, analytics and RaffleConfig.
     */
    @Provides
    @Singleton
    fun provideRaffleRepository(
        magentoService: MagentoService, errorHandler: ErrorHandler,
        analyticsHelper: AnalyticsHelper, raffleDao: RaffleDao,
        raffleEnrolledDao: RaffleEnrolledDao, storeDao: StoreDao,
        raffleConfig: RaffleConfig, onlineProductDao: OnlineProductDao,
        rafflePushDataDao: RafflePushDataDao, salesTokenDao: SalesTokenDao
    ): RaffleRepository {
        return RaffleRepository(
            storeDao, raffleDao, raffleEnrolledDao, rafflePushDataDao,
            onlineProductDao, salesTokenDao, magentoService, errorHandler,
            analyticsHelper, raffleConfig
        )
    }

    /**
     * The client is nullable because SearchSpringModule yields null when the stored search URL
     * can't build a Retrofit. The repository receives that null as it is, and this parameter must
     * be nullable for Dagger to inject a nullable binding.
     */
    @Provides
    @Singleton
    fun provideSearchSpringRepository(
        client: SearchSpringClient?, searchHistoryDao: SearchHistoryDao,
        viewedShortDao: ProductViewedShortDao
    ): SearchSpringRepository {
        return SearchSpringRepository(
            client, searchHistoryDao, viewedShortDao
        )
    }

    /**
     * StoreDao goes first, before the service, matching the StoreRepository constructor.
     */
    @Provides
    @Singleton
    fun provideStoreRepository(
        magentoService: MagentoService, errorHandler: ErrorHandler,
        analyticsHelper: AnalyticsHelper, storeDao: StoreDao
    ): StoreRepository {
        return StoreRepository(
            storeDao, magentoService, errorHandler, analyticsHelper
        )
    }

    /**
     * Although named for TurnTo, this is bound by its return type, ReviewsRepository.
     * TurnToClient, MainAppConfig, Moshi and ErrorHandler are forwarded in that order.
     */
    @Provides
    @Singleton
    fun provideTurnToReviewRepository(
        turnToClient: TurnToClient,
        appConfig: MainAppConfig,
        moshi: Moshi,
        errorHandler: ErrorHandler
    ): ReviewsRepository {
        return ReviewsRepository(
            turnToClient, appConfig, moshi, errorHandler
        )
    }
}
