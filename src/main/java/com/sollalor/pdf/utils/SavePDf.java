package com.sollalor.pdf.utils;

import android.app.Activity;
import android.os.Environment;
import android.widget.Toast;

import com.itextpdf.text.DocumentException;
import com.itextpdf.text.Image;
import com.itextpdf.text.PageSize;
import com.itextpdf.text.pdf.PdfWriter;
import com.sollalor.pdf.App;
import com.sollalor.pdf.localdatabase.Document;
import com.sollalor.pdf.model.Exported;
import com.sollalor.pdf.model.PdfScanner;
import com.sollalor.pdf.ultils.SharPDataFromJavaKt;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Builds PDFs from each page's modified JPEG under App.getDir() and writes them to the public
 * Downloads folder. Results are reported through CallSavePdf.
 */
public class SavePDf {

    /**
     * Exports every page of the document in getPageIds() order. The output is named name plus
     * ".pdf".
     */
    public void savePdf(Activity ac, Document document, String name, CallSavePdf call) {
        String fileName = name + ".pdf";
        String path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).toString();
        File file = new File(path, fileName);
        OutputStream fos = null;
        try {
            if (refuseExported(ac, file, call)) return;
            // FileOutputStream truncates any existing file with this name before any page is
            // written.
            fos = new FileOutputStream(file);
            com.itextpdf.text.Document pdfDocument = new com.itextpdf.text.Document();
            PdfWriter.getInstance(pdfDocument, fos);
            pdfDocument.open();
            for (Long id : document.getPageIds()) {
                Image image = Image.getInstance(App.getDir().toString() + "/" + String.format("%s_%s_modified_image.jpeg", document.getIdAsString(), id));
                // Takes the smaller of the height and width ratios so the image fits inside the
                // margins in both directions while keeping its aspect ratio. The ratio is
                // multiplied by 100 because scalePercent takes a percentage. For example, on the
                // default A4 page (595x842 with 36pt margins, so 523x770 usable), a 1000x2000
                // image gets min(0.385, 0.523) = 38.5%, which gives 385x770.
                image.scalePercent(Math.min(
                        (pdfDocument.getPageSize().getHeight() - pdfDocument.topMargin() - pdfDocument.bottomMargin()) / image.getHeight(),
                        (pdfDocument.getPageSize().getWidth() - pdfDocument.leftMargin() - pdfDocument.rightMargin()) / image.getWidth()) * 100);
                // Centres the image on an A4 page. This only matches the scaling above while the
                // document keeps the default A4 size. With the example, x = (595-385)/2 = 105 and
                // y = (842-770)/2 = 36.
                image.setAbsolutePosition(
                        (PageSize.A4.getWidth() - image.getScaledWidth()) / 2f,
                        (PageSize.A4.getHeight() - image.getScaledHeight()) / 2f);
                image.setAlignment(Image.MIDDLE);
                // iText ignores newPage on a page that is still empty, so the first image does not
                // leave a blank leading page.
                pdfDocument.newPage();
                pdfDocument.add(image);
            }
            // The document must be closed before setExported so the exported file is complete.
            pdfDocument.close();
            fos.close();
            PdfScanner.INSTANCE.setExported(ac, file, new Function0<Unit>() {
                        @Override
                        public Unit invoke() {
                            call.SaveSucc();
                            Utils.showToast(ac, "Saved in the downloads directory", Toast.LENGTH_SHORT);
                            return null;
                        }
                    },
                    new Function0<Unit>() {
                        @Override
                        public Unit invoke() {
                            call.SaveFail();
                            Utils.showToast(ac, "Filename already exists. Please specify a different name.", Toast.LENGTH_SHORT);
                            return null;
                        }
                    });


        } catch (IOException | DocumentException e) {
            discard(fos, file);
            call.SaveFail();
            Utils.showToast(ac, "Fail to save file", Toast.LENGTH_LONG);
            e.printStackTrace();
        }
    }


    /**
     * Same as the export above, but only for the given page ids, in the order of the list.
     */
    public void savePdf(Activity ac, Document document, String name, List<Long> selectedPagesIdsOrderedList, CallSavePdf call) {
        String fileName = name + ".pdf";
        String path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).toString();
        File file = new File(path, fileName);
        OutputStream fos = null;
        try {
            if (refuseExported(ac, file, call)) return;
            fos = new FileOutputStream(file);
            com.itextpdf.text.Document pdfDocument = new com.itextpdf.text.Document();
            PdfWriter.getInstance(pdfDocument, fos);
            pdfDocument.open();
            for (Long id : selectedPagesIdsOrderedList) {
                Image image = Image.getInstance(App.getDir().toString() + "/" + String.format("%s_%s_modified_image.jpeg", document.getIdAsString(), id));
                image.scalePercent(Math.min(
                        (pdfDocument.getPageSize().getHeight() - pdfDocument.topMargin() - pdfDocument.bottomMargin()) / image.getHeight(),
                        (pdfDocument.getPageSize().getWidth() - pdfDocument.leftMargin() - pdfDocument.rightMargin()) / image.getWidth()) * 100);
                image.setAbsolutePosition(
                        (PageSize.A4.getWidth() - image.getScaledWidth()) / 2f,
                        (PageSize.A4.getHeight() - image.getScaledHeight()) / 2f);
                image.setAlignment(Image.MIDDLE);
                pdfDocument.newPage();
                pdfDocument.add(image);
            }
            pdfDocument.close();
            fos.close();
            PdfScanner.INSTANCE.setExported(ac, file, new Function0<Unit>() {
                        @Override
                        public Unit invoke() {
                            call.SaveSucc();
                            Utils.showToast(ac, "Saved in the downloads directory", Toast.LENGTH_SHORT);
                            return null;
                        }
                    },
                    new Function0<Unit>() {
                        @Override
                        public Unit invoke() {
                            call.SaveFail();
                            Utils.showToast(ac, "Filename already exists. Please specify a different name.", Toast.LENGTH_LONG);
                            return null;
                        }
                    });
        } catch (IOException | DocumentException e) {
            e.printStackTrace();
            discard(fos, file);
            call.SaveFail();
            Utils.showToast(ac, "Fail to save file", Toast.LENGTH_LONG);
        }
    }

    /**
     * Exports a single page. The output file is named after the document itself.
     */
    public void savePdfPageId(Activity ac, Document document, Long pageId, CallSavePdf call) {
        String fileName = document.getName() + ".pdf";
        String path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).toString();
        File file = new File(path, fileName);
        OutputStream fos = null;
        try {
            if (refuseExported(ac, file, call)) return;
            fos = new FileOutputStream(file);
            com.itextpdf.text.Document pdfDocument = new com.itextpdf.text.Document();
            PdfWriter.getInstance(pdfDocument, fos);
            pdfDocument.open();
            Image image = Image.getInstance(App.getDir().toString() + "/" + String.format("%s_%s_modified_image.jpeg", document.getIdAsString(), pageId));
            image.scalePercent(Math.min(
                    (pdfDocument.getPageSize().getHeight() - pdfDocument.topMargin() - pdfDocument.bottomMargin()) / image.getHeight(),
                    (pdfDocument.getPageSize().getWidth() - pdfDocument.leftMargin() - pdfDocument.rightMargin()) / image.getWidth()) * 100);
            image.setAbsolutePosition(
                    (PageSize.A4.getWidth() - image.getScaledWidth()) / 2f,
                    (PageSize.A4.getHeight() - image.getScaledHeight()) / 2f);
            image.setAlignment(Image.MIDDLE);
            pdfDocument.newPage();
            pdfDocument.add(image);
            pdfDocument.close();
            fos.close();
            PdfScanner.INSTANCE.setExported(ac, file, new Function0<Unit>() {
                        @Override
                        public Unit invoke() {
                            call.SaveSucc();
                            Utils.showToast(ac, "Saved in the downloads directory", Toast.LENGTH_SHORT);
                            return null;
                        }
                    },
                    new Function0<Unit>() {
                        @Override
                        public Unit invoke() {
                            call.SaveFail();
                            Utils.showToast(ac, "Filename already exists. Please specify a different name.", Toast.LENGTH_SHORT);
                            return null;
                        }
                    });
        } catch (IOException | DocumentException e) {
            e.printStackTrace();
            discard(fos, file);
            call.SaveFail();
            Utils.showToast(ac, "Fail to save file", Toast.LENGTH_LONG);
        }
    }


    /**
     * A name already in the exported list is refused before anything is written, so the exported
     * file keeps its content.
     */
    private static boolean refuseExported(Activity ac, File file, CallSavePdf call) {
        for (Exported exported : SharPDataFromJavaKt.getListExport(ac)) {
            if (new File(exported.getFilePath()).getName().equals(file.getName())) {
                call.SaveFail();
                Utils.showToast(ac, "Filename already exists. Please specify a different name.", Toast.LENGTH_SHORT);
                return true;
            }
        }
        return false;
    }

    /**
     * Closes the stream of a failed export and removes the partial file it wrote. Nothing is
     * removed when the file was never opened for writing.
     */
    private static void discard(OutputStream fos, File file) {
        if (fos == null) return;
        try {
            fos.close();
        } catch (IOException ignored) {
        }
        file.delete();
    }

    /**
     * Callbacks a caller receives once an export attempt finishes.
     */
    public interface CallSavePdf {
        void SaveSucc();

        void SaveFail();
    }
}
