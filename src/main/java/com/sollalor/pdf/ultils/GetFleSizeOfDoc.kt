/*
 * Adds up the sizes of a document's modified page images in the app's files directory. Each page
 * has one JPEG, named from the document id and the page id.
 */
package com.sollalor.pdf.ultils

import com.sollalor.pdf.App
import com.sollalor.pdf.localdatabase.Document
import com.sollalor.pdf.localdatabase.Page
import com.sollalor.pdf.utils.DatabaseHelper
import java.io.File

fun getFleSizeOfDoc(mDocument: Document): Long {

    val pageIds: ArrayList<Long> = ArrayList<Long>();
    val pages = arrayListOf<Page>()
    pages.addAll(DatabaseHelper.getAllPagesOfDocument(mDocument.id))
    for (page in pages) {
        pageIds.add(page.id);
    }
    var sum: Long = 0;
    for (pageId in pageIds) {
        val imageFile =
            String.format("%s_%s_modified_image.jpeg", mDocument.idAsString, pageId);
        // A missing image file adds 0, because File.length() returns 0 for it.
        sum += File(App.getContext().getFilesDir(), imageFile).length();
    }

    return sum;
}
