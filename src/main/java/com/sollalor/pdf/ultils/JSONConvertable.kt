/*
 * Serializes the implementing object to a JSON string with gson.
 */
package com.sollalor.pdf.ultils

interface JSONConvertable {
    fun toJSON(): String {
        return gson.toJson(this)
    }
}
