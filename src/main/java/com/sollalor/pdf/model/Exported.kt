/*
 * Holds one exported file's path and is marked JSONConvertable.
 */
package com.sollalor.pdf.model

import com.sollalor.pdf.ultils.JSONConvertable

data class Exported(
    var filePath:String
) : JSONConvertable
