/*
 * Mutable data holder pairing a crop type string with a page position.
 */
package com.sollalor.pdf.viewmodel

data class CropObj(var cropType: String, var posPage: Int)
