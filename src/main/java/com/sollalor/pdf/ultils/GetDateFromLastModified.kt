/*
 * Formats a file's last-modified time as month/day/year in the default locale.
 */
package com.sollalor.pdf.ultils

import java.io.File
import java.text.SimpleDateFormat

fun getDateFromLastModified(file: File): String {
    val dateFormat = SimpleDateFormat("MM/dd/yyyy");
    return dateFormat.format(file.lastModified());
}
