/*
 * Mutable data holder pairing a filter position with a page position.
 */
package com.sollalor.pdf.viewmodel

data class FiilterObj(var posFilter: Int, var posPage: Int)
