/*
 * Binds cells from the page list given to the constructor and from ShareViewModel, reached through
 * a Lazy on each access. The constructor observes three LiveData for the given owner: a change to
 * the long-click flag or to the checked list rebinds every cell, and a check-all change rewrites
 * the checked list, which then triggers that rebind. Checked entries are adapter positions, not
 * page ids, so they refer to whichever page sits at that index. Page images come from files named
 * by the current document's id and the page id, decoded and cached as in DocumentsAdapter.
 */
package com.sollalor.pdf.customadapters;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.sollalor.document.scanner.databinding.ItemPageBinding;
import com.sollalor.pdf.App;
import com.sollalor.pdf.localdatabase.Document;
import com.sollalor.pdf.localdatabase.Page;
import com.sollalor.pdf.ultils.PopUpKt;
import com.sollalor.pdf.viewmodel.ShareViewModel;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Page cells of the current document, the trailing Page(-1) being the add tile. Selection mode,
 * checked positions and check-all live in the shared view model: a long press enters selection
 * mode, where taps toggle a page's position in listChecked instead of opening the page popup.
 */
public class PagesAdapter extends RecyclerView.Adapter<PagesAdapter.PageViewHolder> {

    private final Context mContext;
    private final ArrayList<Page> mPages;
    private final Lazy<ShareViewModel> viewModel;
    private final ItemCall mItemCall;
    // Decoded page images by file path, kept until invalidateBitmapCache.
    private final HashMap<String, Bitmap> mBitmapCache = new HashMap<>();

    public PagesAdapter(Context context, ArrayList<Page> pages, LifecycleOwner lifecycleOwner, Lazy<ShareViewModel> viewModel, ItemCall itemCall) {
        mContext = context;
        mPages = pages;
        this.viewModel = viewModel;
        mItemCall = itemCall;

        // LiveData delivers its current value once the owner is active, so each of these observers
        // can run right after registration.
        viewModel.getValue().isLongClick().observe(lifecycleOwner, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                // Every cell shows or hides its checkbox, so the whole list is rebound.
                notifyDataSetChanged();
            }
        });
        viewModel.getValue().getListChecked().observe(lifecycleOwner, new Observer<ArrayList<Integer>>() {
            @Override
            public void onChanged(ArrayList<Integer> integers) {
                notifyDataSetChanged();
            }
        });
        viewModel.getValue().getCheckAll().observe(lifecycleOwner, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean checked) {
                // All page positions (never the add tile) or none.
                ArrayList<Integer> positions = new ArrayList<>();
                // Null or false gives an empty list, which clears every check, even when delivered
                // at registration.
                if (Boolean.TRUE.equals(checked)) {
                    for (int i = 0; i < mPages.size(); i++) {
                        if (mPages.get(i).getId() != -1L) {
                            positions.add(i);
                        }
                    }
                }
                // Set only when it differs, so the listChecked observer and its full rebind do not
                // run without a change. ArrayList.equals compares in order, so the same positions
                // in another order still count as different.
                if (!positions.equals(viewModel.getValue().getListChecked().getValue())) {
                    viewModel.getValue().getListChecked().setValue(positions);
                }
            }
        });
    }

    public void invalidateBitmapCache() {
        mBitmapCache.clear();
    }

    @NonNull
    @Override
    public PageViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new PageViewHolder(ItemPageBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull PageViewHolder holder, int position) {
        Page page = mPages.get(position);
        ItemPageBinding binding = holder.binding;
        boolean selectionMode = isSelectionMode();

        // Id -1 marks the add tile. Its cell swaps layouts and returns before any page views are
        // bound.
        if (page.getId() == -1L) {
            binding.rlItem.setVisibility(View.GONE);
            binding.lnAddPage.setVisibility(View.VISIBLE);
            // Clears a long-click listener left over from when this holder showed a page.
            binding.getRoot().setOnLongClickListener(null);
            binding.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int pos = holder.getBindingAdapterPosition();
                    // Taps on the add tile are ignored in selection mode.
                    if (pos == RecyclerView.NO_POSITION || isSelectionMode()) return;
                    mItemCall.callback("ADD", pos);
                }
            });
            return;
        }

        binding.lnAddPage.setVisibility(View.GONE);
        binding.rlItem.setVisibility(View.VISIBLE);
        // The number shown is the position plus one.
        binding.itemPageImageIndexTextView.setText(String.valueOf(position + 1));

        // getPageImage decodes on this thread, so the bar is hidden again before the frame is
        // drawn.
        binding.itemPageImageProgressBar.setVisibility(View.VISIBLE);
        binding.itemPageImageView.setImageBitmap(getPageImage(page));
        binding.itemPageImageProgressBar.setVisibility(View.GONE);

        // The box only shows the state; taps on it go to the cell.
        binding.itemPageCheckBox.setClickable(false);
        binding.itemPageCheckBox.setFocusable(false);
        // Visible only in selection mode.
        binding.itemPageCheckBox.setVisibility(selectionMode ? View.VISIBLE : View.GONE);
        ArrayList<Integer> checked = viewModel.getValue().getListChecked().getValue();
        // The checked state is looked up by position.
        binding.itemPageCheckBox.setChecked(checked != null && checked.contains(position));

        binding.getRoot().setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // A long press only turns selection mode on and checks nothing. Returning true
                // consumes it, so no click follows.
                if (!isSelectionMode()) {
                    viewModel.getValue().isLongClick().setValue(true);
                }
                return true;
            }
        });
        binding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int pos = holder.getBindingAdapterPosition();
                if (pos == RecyclerView.NO_POSITION) return;
                if (isSelectionMode()) {
                    // Edits a copy and sets it as a new value, so the view model's previous list
                    // object is left unchanged.
                    ArrayList<Integer> current = viewModel.getValue().getListChecked().getValue();
                    ArrayList<Integer> list = current == null ? new ArrayList<>() : new ArrayList<>(current);
                    if (list.contains(pos)) {
                        // Boxed so that the element equal to pos is removed, not the element at
                        // index pos.
                        list.remove(Integer.valueOf(pos));
                    } else {
                        list.add(pos);
                    }
                    viewModel.getValue().getListChecked().setValue(list);
                } else {
                    // Outside selection mode, the popup's result goes to the callback with the
                    // position read at tap time.
                    PopUpKt.ShowFilePopupDocManager(mContext, v, new Function1<String, Unit>() {
                        @Override
                        public Unit invoke(String type) {
                            mItemCall.callback(type, pos);
                            return Unit.INSTANCE;
                        }
                    });
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mPages.size();
    }

    /**
     * A null flag counts as off.
     */
    private boolean isSelectionMode() {
        return Boolean.TRUE.equals(viewModel.getValue().isLongClick().getValue());
    }

    private Bitmap getPageImage(Page page) {
        Document doc = App.getCurrentDocument();
        // With no current document, no file can be named, so the cell shows no image.
        if (doc == null) return null;
        // The same naming as the document thumbnails, with this page's id in place of the first
        // page's.
        File file = new File(App.getDir(), String.format("%s_%s_modified_image.jpeg", doc.getIdAsString(), page.getId()));
        String key = file.getAbsolutePath();
        Bitmap bitmap = mBitmapCache.get(key);
        if (bitmap == null) {
            // Uses the decoder and size from DocumentsAdapter, so page cells get the same
            // subsampling.
            bitmap = DocumentsAdapter.decodeThumbnail(file, DocumentsAdapter.THUMBNAIL_SIZE);
            if (bitmap != null) {
                mBitmapCache.put(key, bitmap);
            }
        }
        return bitmap;
    }

    static class PageViewHolder extends RecyclerView.ViewHolder {
        final ItemPageBinding binding;

        PageViewHolder(ItemPageBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
