/*
 * Pairs a buffered image with an integer position.
 */
package com.sollalor.pdf.model

import com.sollalor.pdf.utils.BufferedImagesHelper

data class Croper(
    var bufferedImage: BufferedImagesHelper.BufferedImage,
    var pos: Int
)
