/*
 * Mutable data holder pairing a rotation in degrees with a page position.
 */
package com.sollalor.pdf.viewmodel

data class RoateObj(var degrees: Int, var posPage: Int)
