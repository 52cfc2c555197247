// Stands in for the native PDF renderer's size type; the renderer's work is handed to PDFBox.
package com.shockwave.pdfium.util;

/**
 * Unlike the library's SizeF, equals and hashCode are not overridden.
 */
public class SizeF {
    private final float width;
    private final float height;

    public SizeF(float width, float height) {
        this.width = width;
        this.height = height;
    }

    public float getWidth() {
        return width;
    }

    public float getHeight() {
        return height;
    }

    public Size toSize() {
        return new Size((int) width, (int) height);
    }
}
