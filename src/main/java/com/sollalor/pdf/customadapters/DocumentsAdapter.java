/*
 * Binds each Document from the list given to the constructor, which is held as is, so changes to
 * that list appear only after a notify call. Each thumbnail is read from the first page's modified
 * image file in App.getDir(), decoded at a reduced size and cached by path. The cache is cleared
 * only by invalidateBitmapCache, so after an image file is rewritten that method must run before
 * the rows rebind. Click handlers read the holder's position when tapped instead of capturing the
 * bound position.
 */
package com.sollalor.pdf.customadapters;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.sollalor.document.scanner.databinding.ItemDocumentBinding;
import com.sollalor.pdf.App;
import com.sollalor.pdf.activities.PageManagerActivity;
import com.sollalor.pdf.localdatabase.Document;
import com.sollalor.pdf.ultils.PopUpKt;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Document rows: name, page count, creation time and the first page as thumbnail. A tap opens the
 * document in the page manager; the option icon's popup reports its action with the row index.
 */
public class DocumentsAdapter extends RecyclerView.Adapter<DocumentsAdapter.DocumentViewHolder> {

    /**
     * Smallest side length kept when subsampling. PagesAdapter uses it as well.
     */
    static final int THUMBNAIL_SIZE = 300;

    private final Context mContext;
    private final ArrayList<Document> mDocuments;
    private final ItemCall mItemCall;
    // Decoded thumbnails by file path, kept until invalidateBitmapCache.
    private final HashMap<String, Bitmap> mBitmapCache = new HashMap<>();

    public DocumentsAdapter(Context context, ArrayList<Document> documents, ItemCall itemCall) {
        mContext = context;
        mDocuments = documents;
        mItemCall = itemCall;
    }

    public void invalidateBitmapCache() {
        mBitmapCache.clear();
    }

    @NonNull
    @Override
    public DocumentViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new DocumentViewHolder(ItemDocumentBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull DocumentViewHolder holder, int position) {
        Document doc = mDocuments.get(position);
        ItemDocumentBinding binding = holder.binding;
        List<Long> pageIds = doc.getPageIds();
        // A null page list counts as no pages, which also skips the thumbnail.
        int numPages = pageIds == null ? 0 : pageIds.size();

        binding.itemDocumentNameTextView.setText(doc.getName());
        // Gives, for example, "1 page" or "0 pages".
        binding.itemDocumentNumPagesTextView.setText(numPages + (numPages == 1 ? " page" : " pages"));
        binding.itemDocumentTimestampTextView.setText(doc.getCreatedAt());
        // This list never shows the checkbox.
        binding.itemDocumentCheckBox.setVisibility(View.GONE);

        Bitmap thumbnail = null;
        if (numPages > 0) {
            // The file is named by the document id and the id of its first page.
            File file = new File(App.getDir(), String.format("%s_%s_modified_image.jpeg", doc.getIdAsString(), pageIds.get(0)));
            thumbnail = getThumbnail(file);
        }
        // A null bitmap clears any thumbnail left on a recycled holder.
        binding.itemDocumentThumbnailImageView.setImageBitmap(thumbnail);

        binding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Read at tap time because rows may have moved since binding. NO_POSITION means
                // the row is being removed or a layout is pending.
                int pos = holder.getBindingAdapterPosition();
                if (pos == RecyclerView.NO_POSITION) return;
                // The document is stored in App before the activity starts; the intent itself
                // carries no extras.
                App.setCurrentDocument(mDocuments.get(pos));
                mContext.startActivity(new Intent(mContext, PageManagerActivity.class));
            }
        });
        binding.imgOption.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int pos = holder.getBindingAdapterPosition();
                if (pos == RecyclerView.NO_POSITION) return;
                // The popup sends "" when it closes; only chosen actions are passed on.
                PopUpKt.ShowFilePopupItemMain(mContext, v, new Function1<String, Unit>() {
                    @Override
                    public Unit invoke(String type) {
                        if (!type.isEmpty()) {
                            mItemCall.callback(type, pos);
                        }
                        return Unit.INSTANCE;
                    }
                });
            }
        });
    }

    @Override
    public int getItemCount() {
        return mDocuments.size();
    }

    private Bitmap getThumbnail(File file) {
        String key = file.getAbsolutePath();
        Bitmap bitmap = mBitmapCache.get(key);
        // Failed decodes are not cached, so a missing file is looked for again on every bind.
        if (bitmap == null) {
            bitmap = decodeThumbnail(file, THUMBNAIL_SIZE);
            if (bitmap != null) {
                mBitmapCache.put(key, bitmap);
            }
        }
        return bitmap;
    }

    /**
     * Decodes the image file halved as often as both sides stay at least reqSize. Null when the
     * file is missing or not an image.
     */
    static Bitmap decodeThumbnail(File file, int reqSize) {
        if (!file.exists()) return null;
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first pass reads only the dimensions and allocates no pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getAbsolutePath(), options);
        if (options.outWidth <= 0 || options.outHeight <= 0) return null;
        int sampleSize = 1;
        // Example: a 4000x3000 file with reqSize 300 halves to 2000x1500, 1000x750 and 500x375,
        // all with both sides at least 300. The next step, 250x187, fails, so sampleSize is 8. An
        // image already smaller than reqSize keeps sampleSize 1.
        while (options.outWidth / (sampleSize * 2) >= reqSize && options.outHeight / (sampleSize * 2) >= reqSize) {
            sampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sampleSize;
        // The second pass decodes the pixels at that sample size. It can still return null if
        // decoding fails.
        return BitmapFactory.decodeFile(file.getAbsolutePath(), options);
    }

    static class DocumentViewHolder extends RecyclerView.ViewHolder {
        final ItemDocumentBinding binding;

        DocumentViewHolder(ItemDocumentBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
