/*
 * Callbacks through which a PDF image extraction task reports its start, progress, results and
 * reset.
 */
package com.sollalor.pdf.utils;

import java.util.ArrayList;

public interface ExtractImagesListener {
    void extractionStarted();
    void updateView(int imagesCount, ArrayList<String> outputFilePaths);
    void resetView();
    void updateProgress(String progress);
}
