package com.seldetra.core.android.common.di

import dagger.Module

/**
 * Service Module
 */
@Module
object ServiceModule
