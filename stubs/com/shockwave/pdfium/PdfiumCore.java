// Stands in for the native PDF renderer (its library can't load on the JVM), handing the work to Apache PDFBox.
package com.shockwave.pdfium;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.RectF;
import android.os.ParcelFileDescriptor;

import com.shockwave.pdfium.util.Size;

import org.apache.pdfbox.Loader;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDDocumentInformation;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.common.PDRectangle;
import org.apache.pdfbox.pdmodel.interactive.action.PDAction;
import org.apache.pdfbox.pdmodel.interactive.action.PDActionGoTo;
import org.apache.pdfbox.pdmodel.interactive.action.PDActionURI;
import org.apache.pdfbox.pdmodel.interactive.annotation.PDAnnotation;
import org.apache.pdfbox.pdmodel.interactive.annotation.PDAnnotationLink;
import org.apache.pdfbox.pdmodel.interactive.documentnavigation.destination.PDDestination;
import org.apache.pdfbox.pdmodel.interactive.documentnavigation.destination.PDNamedDestination;
import org.apache.pdfbox.pdmodel.interactive.documentnavigation.destination.PDPageDestination;
import org.apache.pdfbox.pdmodel.interactive.documentnavigation.outline.PDDocumentOutline;
import org.apache.pdfbox.pdmodel.interactive.documentnavigation.outline.PDOutlineItem;
import org.apache.pdfbox.pdmodel.interactive.documentnavigation.outline.PDOutlineNode;

import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class PdfiumCore {
    private static final Object lock = new Object();

    static {
        // PDFBox draws through java.awt; there is no display here.
        System.setProperty("java.awt.headless", "true");
    }

    private final int mCurrentDpi;

    public PdfiumCore(Context ctx) {
        mCurrentDpi = ctx.getResources().getDisplayMetrics().densityDpi;
    }

    public PdfDocument newDocument(ParcelFileDescriptor fd) throws IOException {
        return newDocument(fd, null);
    }

    // The descriptor stays open (closing a stream on it would close it); closeDocument closes it.
    public PdfDocument newDocument(ParcelFileDescriptor fd, String password) throws IOException {
        // Reads the whole file into memory for PDFBox, where the library passes the descriptor's
        // number to its native code.
        byte[] data = new FileInputStream(fd.getFileDescriptor()).readAllBytes();
        return new PdfDocument(load(data, password), fd);
    }

    public PdfDocument newDocument(byte[] data, String password) throws IOException {
        return new PdfDocument(load(data, password), null);
    }

    private static PDDocument load(byte[] data, String password) throws IOException {
        synchronized (lock) {
            return Loader.loadPDF(data, password == null ? "" : password);
        }
    }

    public int getPageCount(PdfDocument doc) {
        synchronized (lock) {
            return doc.document.getNumberOfPages();
        }
    }

    // The page index stands for the native page handle.
    public long openPage(PdfDocument doc, int pageIndex) {
        synchronized (lock) {
            // Unlike the library, no page is opened or cached here; the lookup only makes an
            // out-of-range index throw.
            doc.document.getPage(pageIndex);
            return pageIndex;
        }
    }

    public int getPageWidthPoint(PdfDocument doc, int index) {
        synchronized (lock) {
            return (int) displayWidth(doc.document.getPage(index));
        }
    }

    public int getPageHeightPoint(PdfDocument doc, int index) {
        synchronized (lock) {
            return (int) displayHeight(doc.document.getPage(index));
        }
    }

    // Pixels at the screen density, like the native one.
    public Size getPageSize(PdfDocument doc, int index) {
        synchronized (lock) {
            PDPage page = doc.document.getPage(index);
            return new Size((int) (displayWidth(page) * mCurrentDpi / 72),
                    (int) (displayHeight(page) * mCurrentDpi / 72));
        }
    }

    public void renderPageBitmap(PdfDocument doc, Bitmap bitmap, int pageIndex,
                                 int startX, int startY, int drawSizeX, int drawSizeY) {
        renderPageBitmap(doc, bitmap, pageIndex, startX, startY, drawSizeX, drawSizeY, false);
    }

    // Draws the page scaled to drawSizeX x drawSizeY with its top-left corner at (startX, startY)
    // of the bitmap; only the part inside the bitmap is drawn, on white.
    public void renderPageBitmap(PdfDocument doc, Bitmap bitmap, int pageIndex,
                                 int startX, int startY, int drawSizeX, int drawSizeY,
                                 boolean renderAnnot) {
        if (doc == null) { // the viewer closed the document while this render was queued
            return;
        }
        int left = Math.max(0, startX);
        int top = Math.max(0, startY);
        int right = Math.min(bitmap.getWidth(), startX + drawSizeX);
        int bottom = Math.min(bitmap.getHeight(), startY + drawSizeY);
        if (right <= left || bottom <= top) {
            return;
        }
        int width = right - left;
        int height = bottom - top;
        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB);
        Graphics2D g = image.createGraphics();
        try {
            g.setBackground(java.awt.Color.WHITE);
            g.clearRect(0, 0, width, height);
            g.translate(startX - left, startY - top);
            synchronized (lock) {
                PDPage page = doc.document.getPage(pageIndex);
                doc.renderer.setAnnotationsFilter(annotation -> renderAnnot);
                doc.renderer.renderPageToGraphics(pageIndex, g,
                        drawSizeX / displayWidth(page), drawSizeY / displayHeight(page));
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            g.dispose();
        }
        int[] pixels = image.getRGB(0, 0, width, height, null, 0, width);
        bitmap.setPixels(pixels, 0, width, left, top, width, height);
    }

    public PdfDocument.Meta getDocumentMeta(PdfDocument doc) {
        synchronized (lock) {
            PDDocumentInformation info = doc.document.getDocumentInformation();
            PdfDocument.Meta meta = new PdfDocument.Meta();
            meta.title = info.getTitle();
            meta.author = info.getAuthor();
            meta.subject = info.getSubject();
            meta.keywords = info.getKeywords();
            meta.creator = info.getCreator();
            meta.producer = info.getProducer();
            meta.creationDate = info.getCustomMetadataValue("CreationDate");
            meta.modDate = info.getCustomMetadataValue("ModDate");
            return meta;
        }
    }

    public List<PdfDocument.Bookmark> getTableOfContents(PdfDocument doc) {
        synchronized (lock) {
            List<PdfDocument.Bookmark> topLevel = new ArrayList<>();
            PDDocumentOutline outline = doc.document.getDocumentCatalog().getDocumentOutline();
            if (outline != null) {
                addBookmarks(doc.document, outline, topLevel);
            }
            return topLevel;
        }
    }

    private static void addBookmarks(PDDocument document, PDOutlineNode node, List<PdfDocument.Bookmark> tree) {
        for (PDOutlineItem item : node.children()) {
            PdfDocument.Bookmark bookmark = new PdfDocument.Bookmark();
            bookmark.title = item.getTitle();
            bookmark.pageIdx = -1;
            try {
                PDPage page = item.findDestinationPage(document);
                if (page != null) {
                    bookmark.pageIdx = document.getPages().indexOf(page);
                }
            } catch (IOException ignored) {
            }
            tree.add(bookmark);
            addBookmarks(document, item, bookmark.getChildren());
        }
    }

    // Links with a page destination or a URI; bounds in page coordinates (top above bottom).
    public List<PdfDocument.Link> getPageLinks(PdfDocument doc, int pageIndex) {
        synchronized (lock) {
            List<PdfDocument.Link> links = new ArrayList<>();
            try {
                for (PDAnnotation annotation : doc.document.getPage(pageIndex).getAnnotations()) {
                    if (!(annotation instanceof PDAnnotationLink)) {
                        continue;
                    }
                    PDAnnotationLink link = (PDAnnotationLink) annotation;
                    PDRectangle rect = link.getRectangle();
                    if (rect == null) {
                        continue;
                    }
                    PDAction action = link.getAction();
                    String uri = action instanceof PDActionURI ? ((PDActionURI) action).getURI() : null;
                    Integer destPage = destinationPage(doc.document, link, action);
                    if (destPage != null || uri != null) {
                        links.add(new PdfDocument.Link(new RectF(rect.getLowerLeftX(), rect.getUpperRightY(),
                                rect.getUpperRightX(), rect.getLowerLeftY()), destPage, uri));
                    }
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
            return links;
        }
    }

    private static Integer destinationPage(PDDocument document, PDAnnotationLink link, PDAction action) {
        try {
            PDDestination dest = link.getDestination();
            if (dest == null && action instanceof PDActionGoTo) {
                dest = ((PDActionGoTo) action).getDestination();
            }
            if (dest instanceof PDNamedDestination) {
                dest = document.getDocumentCatalog().findNamedDestinationPage((PDNamedDestination) dest);
            }
            if (dest instanceof PDPageDestination) {
                int index = ((PDPageDestination) dest).retrievePageNumber();
                return index < 0 ? null : index;
            }
        } catch (IOException ignored) {
        }
        return null;
    }

    // Maps a rectangle in page coordinates to the device area (startX, startY, sizeX, sizeY);
    // rotate counts extra quarter turns clockwise.
    public RectF mapRectToDevice(PdfDocument doc, int pageIndex, int startX, int startY, int sizeX,
                                 int sizeY, int rotate, RectF coords) {
        synchronized (lock) {
            PDPage page = doc.document.getPage(pageIndex);
            PDRectangle box = page.getCropBox();
            int turns = (rotation(page) / 90 + rotate) % 4;
            float[] p1 = toDevice(box, turns, startX, startY, sizeX, sizeY, coords.left, coords.top);
            float[] p2 = toDevice(box, turns, startX, startY, sizeX, sizeY, coords.right, coords.bottom);
            return new RectF(Math.min(p1[0], p2[0]), Math.min(p1[1], p2[1]),
                    Math.max(p1[0], p2[0]), Math.max(p1[1], p2[1]));
        }
    }

    private static float[] toDevice(PDRectangle box, int turns, int startX, int startY, int sizeX, int sizeY,
                                    float x, float y) {
        float u = (x - box.getLowerLeftX()) / box.getWidth();
        float v = (y - box.getLowerLeftY()) / box.getHeight();
        float dx;
        float dy;
        switch (turns) {
            case 1:
                dx = v;
                dy = u;
                break;
            case 2:
                dx = 1 - u;
                dy = v;
                break;
            case 3:
                dx = 1 - v;
                dy = 1 - u;
                break;
            default:
                dx = u;
                dy = 1 - v;
        }
        return new float[]{startX + dx * sizeX, startY + dy * sizeY};
    }

    public void closeDocument(PdfDocument doc) {
        synchronized (lock) {
            try {
                doc.document.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        if (doc.parcelFileDescriptor != null) {
            try {
                doc.parcelFileDescriptor.close();
            } catch (IOException ignored) {
            }
        }
    }

    private static int rotation(PDPage page) {
        int r = page.getRotation() % 360;
        return r < 0 ? r + 360 : r;
    }

    private static float displayWidth(PDPage page) {
        PDRectangle box = page.getCropBox();
        return rotation(page) % 180 == 0 ? box.getWidth() : box.getHeight();
    }

    private static float displayHeight(PDPage page) {
        PDRectangle box = page.getCropBox();
        return rotation(page) % 180 == 0 ? box.getHeight() : box.getWidth();
    }
}
