/*
 * Declares a Koin module that creates ShareViewModel instances through the viewModel factory.
 */
@file:JvmName("KoinModuleKt")

package com.sollalor.pdf.model

import com.sollalor.pdf.viewmodel.ShareViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val viewModelModule = module {
    viewModel { ShareViewModel() }
}
