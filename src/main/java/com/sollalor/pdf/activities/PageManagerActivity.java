/*
 * Shows the pages of the current document as a grid and lets the user reorder, delete, add, export
 * and share them, or rename, export, share, inspect and delete the whole document. onCreate takes
 * the document from App, hands the mPages list to the PagesAdapter, and the adapter's ItemCall
 * callback sends tile actions back here. Each rebuild of mPages ends with a placeholder Page whose
 * id is -1, which serves as the add tile. Selection mode is held in the injected ShareViewModel:
 * its long-click flag and its list of checked grid positions drive the toolbar, and the export,
 * share and delete buttons turn those positions into page ids through mPages. New pages come back
 * from the camera, gallery or PDF screens through onActivityResult, are read from
 * BufferedImagesHelper and stored with DatabaseHelper.
 */
package com.sollalor.pdf.activities;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.IdRes;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.FileProvider;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.itextpdf.text.DocumentException;
import com.itextpdf.text.Image;
import com.itextpdf.text.PageSize;
import com.itextpdf.text.pdf.PdfWriter;
import com.sollalor.document.scanner.R;
import com.sollalor.document.scanner.databinding.ActivityPageManagerBinding;
import com.sollalor.pdf.App;
import com.sollalor.pdf.customadapters.ItemCall;
import com.sollalor.pdf.customadapters.PagesAdapter;
import com.sollalor.pdf.localdatabase.Document;
import com.sollalor.pdf.localdatabase.Page;
import com.sollalor.pdf.ultils.DialogKt;
import com.sollalor.pdf.ultils.SaveImageKt;
import com.sollalor.pdf.ultils.ShareFileKt;
import com.sollalor.pdf.utils.AppPDFUtils;
import com.sollalor.pdf.utils.BufferedImagesHelper;
import com.sollalor.pdf.utils.DatabaseHelper;
import com.sollalor.pdf.utils.ExtractImagesListener;
import com.sollalor.pdf.utils.PdfToImages;
import com.sollalor.pdf.utils.SavePDf;
import com.sollalor.pdf.utils.Utils;
import com.sollalor.pdf.viewmodel.ShareViewModel;

import gun0912.tedimagepicker.builder.TedImagePicker;
import gun0912.tedimagepicker.builder.listener.OnMultiSelectedListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

import org.koin.java.KoinJavaComponent;

public class PageManagerActivity extends AppCompatActivity implements LifecycleOwner {

    /**
     * Request codes for startActivityForResult. onActivityResult tells results apart only by these
     * values, so each must stay distinct. PDF_SAVE_CODE is package-private, while the others are
     * private.
     */
    static final int PDF_SAVE_CODE = 11;
    private static final int CAMERA_ROLL_CODE = 2;
    private static final int GALLERY_ROLL_CODE = 5;
    private static final int READ_EXT_STORAGE_CODE = 101;
    private static final int PDF_SELECT_CODE = 103;

    private Context mContext;
    private Document mDocument;
    /**
     * Grid model shared by reference with PagesAdapter, so adapter positions and the checked
     * positions in the view model index straight into it. After each rebuild the last entry is the
     * add tile with id -1, and the real pages come before it.
     */
    private ArrayList<Page> mPages;
    private PagesAdapter mPagesAdapter;
    private RecyclerView mPagesRecyclerView;
    /**
     * Created only when pages are imported from a PDF, and dismissed in that import's updateView.
     */
    private ProgressDialog progressDialog;
    private static final String TAG = PageManagerActivity.class.getName();
    private static final String readExtStoragePermission = Manifest.permission.READ_EXTERNAL_STORAGE;
    /**
     * Koin resolves the ShareViewModel on the first getValue. The same Lazy is passed to the
     * adapter, so this class and the adapter read and write the same LiveData.
     */
    private Lazy<ShareViewModel> viewModel = KoinJavaComponent.inject(ShareViewModel.class);
    /**
     * Built once in setPopUpWindow and shown from the menu icon.
     */
    PopupWindow mypopupWindow;
    ActivityPageManagerBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(PageManagerActivity.this, R.layout.activity_page_manager);
        // The document to manage is read from App's static state and not from the Intent. If there
        // is none, the activity finishes, and the return stops the rest of onCreate, which
        // dereferences mDocument throughout.
        mDocument = App.getCurrentDocument();
        if (mDocument == null) {
            closeActivity("Doc not found");
            return;
        }
        mContext = this;

        // Set up Pages grid
        mPages = new ArrayList<>();
        // The adapter reports each tile action as a string plus its grid position. Moves and
        // deletes change the database, while every other value opens the add-page chooser.
        mPagesAdapter = new PagesAdapter(this, mPages, this, viewModel, new ItemCall() {
            @Override
            public void callback(String data, Integer position) {
                switch (data) {
                    case "NEXT":
                        // Swaps the page one step later in the stored order, e.g. position 2 gives
                        // shiftPage(doc, 2, 3). The grid is then rebuilt from the database in its
                        // new order, and the add tile is appended again because the query returns
                        // only real pages.
                        DatabaseHelper.shiftPage(mDocument, position, position + 1);
                        mPages.clear();
                        mPages.addAll(DatabaseHelper.getAllPagesOfDocument(mDocument.getId()));
                        mPages.add(new Page(-1L));
                        // Cached bitmaps are dropped before the full refresh, since every tile may
                        // now show a different page than before.
                        mPagesAdapter.invalidateBitmapCache();
                        mPagesAdapter.notifyDataSetChanged();
                        break;
                    case "PREVIOS":
                        // Mirror of NEXT: position 2 gives shiftPage(doc, 2, 1), followed by the
                        // same reload, add-tile append and cache reset.
                        DatabaseHelper.shiftPage(mDocument, position, position - 1);
                        mPages.clear();
                        mPages.addAll(DatabaseHelper.getAllPagesOfDocument(mDocument.getId()));
                        mPages.add(new Page(-1L));
                        mPagesAdapter.invalidateBitmapCache();
                        mPagesAdapter.notifyDataSetChanged();
                        break;
                    case "NOMAL":
                        break;
                    // Deletion happens only after the user confirms. The grid is not rebuilt here,
                    // so it is left to the live page observer set up in autoUpdatePages.
                    case "DELETE":
                        DialogKt.dialogDelete(PageManagerActivity.this, new Function0<Unit>() {
                            @Override
                            public Unit invoke() {
                                DatabaseHelper.deletePage(mPages.get(position).getId(), mDocument.getId());
                                return null;
                            }
                        });
                        break;
                    // Any other value, such as a tap on the add tile, asks where new pages should
                    // come from. Each source is started for a result that onActivityResult turns
                    // into pages.
                    default:
                        DialogKt.showDialogDocsCreateFrom(PageManagerActivity.this, new Function1<String, Unit>() {
                            @Override
                            public Unit invoke(String type) {
                                switch (type) {

                                    case "PDF": {
                                        Intent intent = new Intent(mContext, PDFSelectActivity.class);
                                        startActivityForResult(intent, PDF_SELECT_CODE);
                                    }
                                    break;
                                    case "CAMERA": {
                                        Intent intent = new Intent(mContext, CameraActivity.class);
                                        startActivityForResult(intent, CAMERA_ROLL_CODE);
                                    }
                                    break;
                                    case "GALLERY": {
                                        // The gallery route first checks the read-storage
                                        // permission and may wait for onRequestPermissionsResult
                                        // before the picker opens.
                                        openGalleryWithPermissions();
                                    }
                                    break;
                                }
                                return null;
                            }
                        });
                        break;
                }
            }
        });
        // The adapter must be attached before the live observer in autoUpdatePages can notify it.
        // All listeners are bound after the views exist, and the popup is built last because only
        // a click can reach it.
        mPagesRecyclerView = findViewById(R.id.pages_recycler_view);
        setupRecyclerView();
        autoUpdatePages();
        initViewModel();
        initView();
        onClick();
        setPopUpWindow();

    }

    /**
     * Binds the toolbar. Export, share and delete act on the checked grid positions held in the
     * view model, while back and menu depend on whether selection mode is on.
     */
    private void onClick() {
        binding.imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Outside selection mode, back leaves the screen. Inside it, back only leaves
                // selection mode: the normal toolbar and the document title come back, and the
                // checked list is reset to empty so the observers see no selection.
                if (!viewModel.getValue().isLongClick().getValue()) {
                    finish();
                } else {
                    binding.checkAll.setVisibility(View.GONE);
                    binding.txtAll.setVisibility(View.GONE);
                    binding.lnCheckBoxed.setVisibility(View.GONE);
                    binding.imgMenu.setVisibility(View.VISIBLE);
                    binding.txtTitle.setText(mDocument.getName());
                    viewModel.getValue().isLongClick().setValue(false);
                    viewModel.getValue().getListChecked().setValue(new ArrayList<>());
                }
            }
        });
        binding.icExport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<Long> listIdPage = new ArrayList<>();
                ArrayList<Integer> listPosPage = viewModel.getValue().getListChecked().getValue();
                // Nothing is checked, so the user gets a message and no export dialog opens.
                if (listPosPage.size() <= 0) {
                    Toast.makeText(PageManagerActivity.this, "Please select at least 1 page to take the following action", Toast.LENGTH_LONG).show();
                    return;
                } else {
                    // Sorting the positions in place puts the ids in grid order. For example,
                    // checked [3, 0, 2] becomes [0, 2, 3] and yields the ids of mPages entries 0,
                    // 2 and 3, so exported pages follow the grid.
                    Collections.sort(listPosPage);
                    for (Integer pos : listPosPage) {
                        listIdPage.add(mPages.get(pos).getId());
                    }
                    saveDocument(mDocument, listIdPage);
                }
            }
        });
        binding.icShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<Long> listIdPage = new ArrayList<>();
                ArrayList<Integer> listPosPage = viewModel.getValue().getListChecked().getValue();
                if (listPosPage.size() <= 0) {
                    Toast.makeText(PageManagerActivity.this, "Please select at least 1 page to take the following action", Toast.LENGTH_LONG).show();
                    return;
                } else {
                    Collections.sort(listPosPage);
                    for (Integer pos : listPosPage) {
                        listIdPage.add(mPages.get(pos).getId());
                    }
                    // A non-empty id list makes onClickShare use its selected-pages variants. It
                    // receives a copy, so later changes to listIdPage do not reach it.
                    onClickShare(new ArrayList<>(listIdPage));
                }
            }
        });
        binding.icDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<Long> pageIds = new ArrayList<>();
                ArrayList<Integer> listPosPage = viewModel.getValue().getListChecked().getValue();
                if (listPosPage.size() <= 0) {
                    Toast.makeText(PageManagerActivity.this, "Please select at least 1 page to take the following action", Toast.LENGTH_LONG).show();
                    return;
                } else {
                    // Positions are turned into ids only once the user confirms. All ids are
                    // collected before any delete, so every position is read against the same
                    // mPages contents.
                    DialogKt.dialogDelete(PageManagerActivity.this, new Function0<Unit>() {
                        @Override
                        public Unit invoke() {
                            Collections.sort(listPosPage);
                            for (Integer pos : listPosPage) {
                                pageIds.add(mPages.get(pos).getId());
                            }
                            for (Long id : pageIds) {
                                DatabaseHelper.deletePage(id, mDocument.getId());
                            }
                            // The document is reloaded after the deletions, and App is given the
                            // new copy, so later reads of the current document reflect the stored
                            // state. Clearing the checked list updates the title count.
                            mDocument = DatabaseHelper.getDocumentById(mDocument.getId());
                            App.setCurrentDocument(mDocument);
                            viewModel.getValue().getListChecked().setValue(new ArrayList<>());
                            return null;
                        }
                    });

                }
            }
        });
        binding.imgMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the document menu below the icon, shifted 300 pixels to the left and not
                // moved vertically.
                mypopupWindow.showAsDropDown(v, -300, 0);
            }
        });
        // Only the check-all flag in the view model is set here. This class does not change the
        // checked list itself in response.
        binding.checkAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (binding.checkAll.isChecked()) {
                    viewModel.getValue().getCheckAll().setValue(true);
                } else {
                    viewModel.getValue().getCheckAll().setValue(false);

                }
            }
        });

    }

    /**
     * Selection widgets start hidden and are shown by the long-click observer. The title shows the
     * document name until then.
     */
    private void initView() {
        binding.lnCheckBoxed.setVisibility(View.GONE);
        binding.checkAll.setVisibility(View.GONE);
        binding.txtAll.setVisibility(View.GONE);
        binding.txtTitle.setText(mDocument.getName());
    }

    /**
     * Both observers are bound to this activity's lifecycle, so they stop when it is destroyed.
     */
    private void initViewModel() {
        viewModel.getValue().isLongClick().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                // Only the switch into selection mode is handled here. Leaving it is done by
                // imgBack and onBackPressed, which restore the widgets themselves.
                if (viewModel.getValue().isLongClick().getValue()) {
                    binding.lnCheckBoxed.setVisibility(View.VISIBLE);
                    binding.checkAll.setVisibility(View.VISIBLE);
                    binding.txtAll.setVisibility(View.VISIBLE);
                    binding.imgMenu.setVisibility(View.GONE);
                    binding.txtTitle.setText("0 selected");
                }
            }
        });
        viewModel.getValue().getListChecked().observe(this, new Observer<ArrayList<Integer>>() {
            @Override
            public void onChanged(ArrayList<Integer> integers) {
                if (viewModel.getValue().isLongClick().getValue()) {
                    binding.txtTitle.setText(integers.size() + " selected");
                }
                // mPages includes the add tile, so all pages are checked when the count equals
                // size minus one. With 5 pages, mPages has 6 entries and 5 checked positions tick
                // the box. This runs in and out of selection mode.
                if (integers.size() == mPages.size() - 1) {
                    binding.checkAll.setChecked(true);
                } else {
                    binding.checkAll.setChecked(false);
                }
            }
        });
    }

    /**
     * Inflates the document menu without a parent. The fourth PopupWindow argument makes the
     * window focusable. Each item dismisses the popup and acts on mDocument as a whole.
     */
    void setPopUpWindow() {
        LayoutInflater inflater = (LayoutInflater) getApplicationContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View customView = inflater.inflate(R.layout.pop_up_page_maneger, null);
        mypopupWindow = new PopupWindow(customView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        TextView export = customView.findViewById(R.id.export);
        export.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mypopupWindow.dismiss();
                onClickSaveButton();
            }
        });
        TextView rename = customView.findViewById(R.id.rename);
        rename.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mypopupWindow.dismiss();
                // The new name is written to the database and shown in the title. The document is
                // then reloaded and stored back in App, so both copies carry the new name.
                DialogKt.dialogRename(PageManagerActivity.this, mDocument.getName(), new Function1<String, Unit>() {
                    @Override
                    public Unit invoke(String newName) {
                        DatabaseHelper.updateDocumentName(mDocument.getId(), newName);
                        binding.txtTitle.setText(newName);
                        mDocument = DatabaseHelper.getDocumentById(mDocument.getId());
                        App.setCurrentDocument(mDocument);
                        return null;
                    }
                });
            }
        });
        TextView share = customView.findViewById(R.id.share);
        share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty id list tells onClickShare to share every page of the document.
                onClickShare(new ArrayList<>());
                mypopupWindow.dismiss();
            }
        });
        TextView detail = customView.findViewById(R.id.detail);
        detail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogKt.dialogDetail(PageManagerActivity.this, mDocument);
                mypopupWindow.dismiss();
            }
        });
        TextView delete = customView.findViewById(R.id.delete);
        delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // After confirmation the document is deleted and the activity finishes. The
                // dismiss comes first so the popup is not left showing over a finishing activity.
                DialogKt.dialogDelete(PageManagerActivity.this, new Function0<Unit>() {
                    @Override
                    public Unit invoke() {
                        DatabaseHelper.deleteDocument(mDocument.getId());
                        mypopupWindow.dismiss();
                        finish();
                        return null;
                    }
                });
            }
        });
    }


    /**
     * Exports the whole document through saveDocument on every SDK level.
     */
    private void onClickSaveButton() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            saveDocument(mDocument);
        } else {
            saveDocument(mDocument);
        }
    }

    /**
     * The export dialog reports the chosen format and a path. JPG saves every page in the grid.
     * For PDF, the dialog is dismissed only on a successful save, so it stays open after a
     * failure.
     */
    private void saveDocument(Document doc) {
        DialogKt.dialogExportAs(PageManagerActivity.this, new Function3<Dialog, String, String, Unit>() {

            @Override
            public Unit invoke(Dialog dialog, String type, String path) {
                switch (type) {
                    case "JPG":
                        // The pages without the add tile that ends mPages.
                        SaveImageKt.saveImage(PageManagerActivity.this, new ArrayList<>(mPages.subList(0, mPages.size() - 1)), doc);
                        break;
                    case "PDF":
                        new SavePDf().savePdf(PageManagerActivity.this, doc, path, new SavePDf.CallSavePdf() {
                            @Override
                            public void SaveSucc() {
                                dialog.dismiss();
                            }

                            @Override
                            public void SaveFail() {

                            }
                        });

                        break;
                }
                return null;
            }
        });
    }

    /**
     * Exports only the given page ids, which the toolbar passes in grid order. Unlike the
     * whole-document export, the PDF branch also catches exceptions and shows a message.
     */
    private void saveDocument(Document doc, List<Long> listPageId) {
        DialogKt.dialogExportAs(PageManagerActivity.this, new Function3<Dialog, String, String, Unit>() {
            @Override
            public Unit invoke(Dialog dialog, String type, String path) {
                switch (type) {
                    case "JPG":
                        SaveImageKt.saveImageid(PageManagerActivity.this, listPageId, doc);
                        break;
                    case "PDF":
                        // Any exception from the id-based PDF save is reported as a failed save.
                        try {
                            new SavePDf().savePdf(PageManagerActivity.this, doc, path, listPageId, new SavePDf.CallSavePdf() {
                                @Override
                                public void SaveSucc() {
                                    dialog.dismiss();
                                }

                                @Override
                                public void SaveFail() {

                                }
                            });
                        } catch (Exception e) {
                            e.printStackTrace();
                            Toast.makeText(PageManagerActivity.this, "Fail to save file", Toast.LENGTH_LONG).show();
                        }
                        break;
                }
                return null;
            }
        });
    }

    /**
     * Tells the RecyclerView that its own size does not change with the adapter's content, so data
     * updates need no layout pass for the view itself.
     */
    private void setupRecyclerView() {
        mPagesRecyclerView.setHasFixedSize(true);
        mPagesRecyclerView.setAdapter(mPagesAdapter);
    }

    private void closeActivity(String msg) {
        finish();
    }

    /**
     * The grid is reloaded from the database on every resume, so pages changed on other screens
     * show up. The null check covers the early return in onCreate, where the adapter is never
     * created and the activity is already finishing.
     */
    @Override
    protected void onResume() {
        super.onResume();

        if (mPagesAdapter != null) {
            mPages.clear();
            mPages.addAll(DatabaseHelper.getAllPagesOfDocument(mDocument.getId()));
            mPages.add(new Page(-1L));
            mPagesAdapter.invalidateBitmapCache();
            mPagesAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Each of the three share formats has a whole-document variant and a selected-pages variant,
     * chosen by whether pageIds is empty.
     */
    private void onClickShare(ArrayList<Long> pageIds) {
        // An empty pageIds means share the whole document; otherwise only the given page ids, in
        // the given order.
        FileOptionsDialogFragment shareOptionsDialog = new FileOptionsDialogFragment(getString(R.string.share_prefix), new FileOptionsDialogFragment.OnButtonClickListener() {
            @Override
            public void onButtonClick(@IdRes int buttonId) {
                switch (buttonId) {
                    case R.id.dialog_file_options_jpeg_button:
                        if (pageIds.size() != 0) {
                            onClickShareJpegCheck(pageIds);
                        } else {
                            onClickShareJpeg();
                        }
                        break;
                    case R.id.dialog_file_options_pdf_button:
                        if (pageIds.size() != 0) {
                            onClickSharePdfCheck(pageIds);
                        } else {
                            onClickSharePdf();
                        }
                        break;
                    case R.id.dialog_file_options_long_image_button:
                        if (pageIds.size() != 0) {
                            onClickShareLongImageCheck(pageIds);
                        } else {
                            onClickShareLongImage();
                        }
                        break;
                    default:
                        break;
                }
            }
        }, true, true);
        shareOptionsDialog.show(getSupportFragmentManager(), "FileOptionsDialog");
    }

    /**
     * Builds one combined image from the given page ids of this document and hands that file to
     * the share helper.
     */
    private void onClickShareLongImageCheck(ArrayList<Long> pageIds) {
        try {
            // A failure while building or sharing the long image gets a message instead of the
            // share sheet.
            File outputFile = AppPDFUtils.createLongImage(pageIds, mDocument.getId());
            ShareFileKt.ShareFile(PageManagerActivity.this, outputFile);
        } catch (Exception e) {
            Utils.showToast(mContext, "Fail to share file", Toast.LENGTH_SHORT);
        }
    }

    /**
     * Same as the selected variant, but AppPDFUtils gets only the document id and so works on the
     * whole document.
     */
    private void onClickShareLongImage() {
        try {
            File outputFile = AppPDFUtils.createLongImage(mDocument.getId());
            ShareFileKt.ShareFile(PageManagerActivity.this, outputFile);
        } catch (Exception e) {
            Utils.showToast(mContext, "Fail to share file", Toast.LENGTH_SHORT);
        }
    }

    /**
     * Shares the modified JPEG of every page, in the document's stored page order. No file is
     * opened here; only content URIs are built, and the read grant lets the receiving app open
     * them.
     */
    private void onClickShareJpeg() {
        Intent shareIntent = new Intent();
        shareIntent.setAction(Intent.ACTION_SEND_MULTIPLE);
        shareIntent.setType("image/jpeg");

        ArrayList<Uri> uris = new ArrayList<>();

        for (long pageId : mDocument.getPageIds()) {
            // File names join the document id and the page id. A document whose id string is "7"
            // with page 12 gives "7_12_modified_image.jpeg" inside App.getDir().
            String imageFileName = String.format("%s_%s_modified_image.jpeg", mDocument.getIdAsString(), pageId);
            File imageFile = new File(App.getDir(), imageFileName);

            // The authority must match a FileProvider declared for the app.
            // FileProvider.getUriForFile throws IllegalArgumentException for a file outside its
            // configured paths.
            Uri uri = FileProvider.getUriForFile(App.getContext(), "com.sollalor.document.scanner.provider", imageFile);
            uris.add(uri);
        }
        shareIntent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris);
        shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        mContext.startActivity(shareIntent);
    }

    /**
     * Same as onClickShareJpeg, but only for the given ids, in the order the list holds them.
     */
    private void onClickShareJpegCheck(ArrayList<Long> listIdPage) {
        Intent shareIntent = new Intent();
        shareIntent.setAction(Intent.ACTION_SEND_MULTIPLE);
        shareIntent.setType("image/jpeg");
        ArrayList<Uri> uris = new ArrayList<>();
        for (long pageId : listIdPage) {
            String imageFileName = String.format("%s_%s_modified_image.jpeg", mDocument.getIdAsString(), pageId);
            File imageFile = new File(App.getDir(), imageFileName);
            Uri uri = FileProvider.getUriForFile(App.getContext(), "com.sollalor.document.scanner.provider", imageFile);
            uris.add(uri);
        }
        shareIntent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris);
        shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        mContext.startActivity(shareIntent);
    }

    /**
     * Builds a PDF of the given pages in the cache directory, named after the document, and shares
     * it. Each page's modified JPEG fills one PDF page, scaled to fit inside the margins.
     */
    private void onClickSharePdfCheck(ArrayList<Long> listIdPage) {
        com.itextpdf.text.Document document = new com.itextpdf.text.Document();
        String outputFilePath = App.getContext().getCacheDir().toString() + "/" + mDocument.getName() + ".pdf";

        try {
            // iText needs the writer attached to the Document before open() so that page content
            // goes to the file.
            PdfWriter.getInstance(document, new FileOutputStream(outputFilePath));
            document.open();

            for (long pageId : listIdPage) {
                String imageFileName = String.format("%s_%s_modified_image.jpeg", mDocument.getIdAsString(), pageId);
                String imageFilePath = App.getDir().toString() + "/" + imageFileName;

                Image image = Image.getInstance(imageFilePath);

                // The ratios measure how much the image must shrink to fit the usable width and
                // height, and the smaller one keeps the whole image inside. With iText's default
                // A4 page of 595 by 842 points and 36-point margins, the usable area is 523 by
                // 770. An image of 1000 by 2000 gives ratios 0.523 and 0.385, so it is scaled to
                // 38.5 percent.
                float widthRatio = (document.getPageSize().getWidth() - document.leftMargin() - document.rightMargin()) / image.getWidth();
                float heightRatio = (document.getPageSize().getHeight() - document.topMargin() - document.bottomMargin()) / image.getHeight();
                float scalePercent = Math.min(widthRatio, heightRatio) * 100f;
                image.scalePercent(scalePercent);

                // Centres the scaled image on an A4 page. The 385 by 770 example lands at x = (595
                // - 385) / 2 = 105 and y = (842 - 770) / 2 = 36.
                image.setAbsolutePosition((PageSize.A4.getWidth() - image.getScaledWidth()) / 2, (PageSize.A4.getHeight() - image.getScaledHeight()) / 2);
                image.setAlignment(Image.ALIGN_CENTER);

                // iText ignores newPage on a page that is still empty, so the first image goes on
                // page one and each later image starts a new page.
                document.newPage();
                document.add(image);
            }

            // Closing finishes the PDF file, so this must happen before the file is shared.
            document.close();

            File file = new File(outputFilePath);
            Uri contentUri = FileProvider.getUriForFile(App.getContext(), "com.sollalor.document.scanner.provider", file);

            if (contentUri != null) {
                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.putExtra(Intent.EXTRA_STREAM, contentUri);
                shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                shareIntent.setType("application/pdf");
                mContext.startActivity(shareIntent);
            }
        } catch (DocumentException | IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Same as onClickSharePdfCheck, but it takes every page id from the document, in stored order.
     */
    private void onClickSharePdf() {
        com.itextpdf.text.Document document = new com.itextpdf.text.Document();
        String outputFilePath = App.getContext().getCacheDir().toString() + "/" + mDocument.getName() + ".pdf";

        try {
            PdfWriter.getInstance(document, new FileOutputStream(outputFilePath));
            document.open();

            for (long pageId : mDocument.getPageIds()) {
                String imageFileName = String.format("%s_%s_modified_image.jpeg", mDocument.getIdAsString(), pageId);
                String imageFilePath = App.getDir().toString() + "/" + imageFileName;

                Image image = Image.getInstance(imageFilePath);

                float widthRatio = (document.getPageSize().getWidth() - document.leftMargin() - document.rightMargin()) / image.getWidth();
                float heightRatio = (document.getPageSize().getHeight() - document.topMargin() - document.bottomMargin()) / image.getHeight();
                float scalePercent = Math.min(widthRatio, heightRatio) * 100f;
                image.scalePercent(scalePercent);

                image.setAbsolutePosition((PageSize.A4.getWidth() - image.getScaledWidth()) / 2, (PageSize.A4.getHeight() - image.getScaledHeight()) / 2);
                image.setAlignment(Image.ALIGN_CENTER);

                document.newPage();
                document.add(image);
            }

            document.close();

            File file = new File(outputFilePath);
            Uri contentUri = FileProvider.getUriForFile(App.getContext(), "com.sollalor.document.scanner.provider", file);

            if (contentUri != null) {
                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.putExtra(Intent.EXTRA_STREAM, contentUri);
                shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                shareIntent.setType("application/pdf");
                mContext.startActivity(shareIntent);
            }
        } catch (DocumentException | IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Runtime permission requests exist only from Android M on. Below that, the permission is
     * granted at install, so the gallery opens at once.
     */
    private void openGalleryWithPermissions() {
        if ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) && (!Utils.isPermissionGranted(readExtStoragePermission))) {
            String[] perms = new String[]{readExtStoragePermission};
            ActivityCompat.requestPermissions(this, perms, READ_EXT_STORAGE_CODE);
        } else {
            openGallery();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // A read grant (asked by openGalleryWithPermissions) goes on to the gallery.
        if (requestCode == READ_EXT_STORAGE_CODE) {
            if (grantResults.length != 0 && grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                Utils.showToast(mContext, "Need Permissions for reading files", Toast.LENGTH_SHORT, Gravity.CENTER);
            } else {
                openGallery();
            }
        }
    }

    /**
     * Lets the user pick several images and decodes them into bitmaps in an App.ProcessGalleryUris
     * task. When that finishes with at least one bitmap, the shared buffer is cleared and filled
     * before CapturedImagesActivity opens, because that screen and onActivityResult read the same
     * buffer.
     */
    private void openGallery() {
        TedImagePicker.with(this).startMultiImage(new OnMultiSelectedListener() {
            @Override
            public void onSelected(List<? extends Uri> list) {
                new App.ProcessGalleryUris(PageManagerActivity.this, list, getContentResolver(), new App.ProcessGalleryUris.OnProcessGalleryDoneListener() {

                    @Override
                    public void onProcessGalleryDone(List<Bitmap> images) {
                        if (images.size() > 0) {
                            BufferedImagesHelper.clearBufferedImages();
                            for (Bitmap image : images) {
                                // The same bitmap is passed as both arguments.
                                BufferedImagesHelper.addImageToBuffer(image, image);
                            }

                            Intent intent = new Intent(mContext, CapturedImagesActivity.class);
                            startActivityForResult(intent, GALLERY_ROLL_CODE);
                        }
                    }
                }).execute();
                for (Uri uri : list) {
                }
            }

        });
    }


    /**
     * Handles three kinds of result: writing a PDF to a chosen Uri, storing pages from the camera
     * or gallery flow, and importing pages from a selected PDF.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == PDF_SAVE_CODE) {
            if (resultCode == Activity.RESULT_OK && data != null) {

                Uri uri = data.getData();

                // Ids are taken in grid order, so the PDF pages follow the order shown, and the
                // add tile with id -1 is skipped. An empty document writes nothing.
                List<Long> pageIds = new ArrayList<>();
                // Ids are taken in grid order, so the PDF pages follow the order shown. The add
                // tile (id -1) is no page.
                for (Page page : mPages) {
                    if (page.getId() != -1L) pageIds.add(page.getId());
                }

                if (uri != null && pageIds != null && pageIds.size() > 0) {

                    ParcelFileDescriptor pfd = null;
                    try {
                        // Opens the chosen Uri for writing through the content resolver. A null
                        // descriptor ends the save without a message.
                        pfd = mContext.getContentResolver().openFileDescriptor(uri, "w");

                        if (pfd == null) {
                            return;
                        }

                        FileOutputStream fileOutputStream = new FileOutputStream(pfd.getFileDescriptor());
                        com.itextpdf.text.Document document = new com.itextpdf.text.Document();
                        PdfWriter.getInstance(document, fileOutputStream);
                        document.open();

                        for (long pageId : pageIds) {
                            String imageFileName = String.format("%s_%s_modified_image.jpeg", mDocument.getIdAsString(), pageId);
                            // Images here are read from the context's files directory.
                            String imageFilePath = App.getContext().getFilesDir().toString() + "/" + imageFileName;

                            Image image = Image.getInstance(imageFilePath);

                            // The same fit-inside-margins scaling as in the share PDFs: the
                            // smaller of the width and height ratios, times 100, becomes the scale
                            // percentage.
                            float widthRatio = (document.getPageSize().getWidth() - document.leftMargin() - document.rightMargin()) / image.getWidth();
                            float heightRatio = (document.getPageSize().getHeight() - document.topMargin() - document.bottomMargin()) / image.getHeight();
                            float scalePercent = Math.min(widthRatio, heightRatio) * 100f;
                            image.scalePercent(scalePercent);

                            image.setAbsolutePosition((PageSize.A4.getWidth() - image.getScaledWidth()) / 2, (PageSize.A4.getHeight() - image.getScaledHeight()) / 2);
                            image.setAlignment(Image.ALIGN_CENTER);

                            document.newPage();
                            document.add(image);
                        }

                        document.close();
                        fileOutputStream.close();
                    } catch (IOException | DocumentException e) {
                        e.printStackTrace();
                        Utils.showToast(mContext, "Fail to save file", Toast.LENGTH_LONG);
                        // On failure a message is shown and the return skips the success message,
                        // while the finally block still closes the descriptor.
                        return;
                    } finally {
                        // Closing the descriptor also ends the stream written on it.
                        try {
                            if (pfd != null) pfd.close();
                        } catch (IOException ignored) {
                        }
                    }

                    Utils.showToast(mContext, "saved PDF", Toast.LENGTH_SHORT);
                }
            }
        }

        // Both flows leave their results in BufferedImagesHelper, and each buffered image becomes
        // one page with its original path, modified path and crop corners. Results other than OK
        // add nothing.
        if ((requestCode == CAMERA_ROLL_CODE) || (requestCode == GALLERY_ROLL_CODE)) {
            if (resultCode == Activity.RESULT_OK) {
                for (BufferedImagesHelper.BufferedImage bufferedImage : BufferedImagesHelper.getBufferedImages()) {
                    DatabaseHelper.createPage(mDocument, bufferedImage.getOriginalImagePath(), bufferedImage.getModifiedImagePath(), bufferedImage.getCorners());
                }
            }
        }
        if (requestCode == PDF_SELECT_CODE) {
            if (resultCode == Activity.RESULT_OK) {
                // A modal progress dialog blocks input while the PDF is turned into images, and it
                // cannot be cancelled by the user.
                progressDialog = new ProgressDialog(this);
                progressDialog.setCancelable(false);
                progressDialog.setMessage("Loading...");
                progressDialog.setTitle("Add Page from PDF");
                progressDialog.show();
                // The selected PDF is passed through a static field of PDFSelectActivity and not
                // through the result Intent. Execution is asynchronous, so the pages are stored
                // later in updateView.
                new PdfToImages(this, PDFSelectActivity.PDF_SELECTED, new ExtractImagesListener() {
                    @Override
                    public void extractionStarted() {

                    }

                    @Override
                    public void resetView() {

                    }

                    @SuppressLint("SetTextI18n")
                    @Override
                    public void updateProgress(String progressVal) {
                        // Shows the progress text reported by the extractor while pages are
                        // produced.
                        progressDialog.setMessage("High quality page output : " + progressVal + "....");
                    }

                    @SuppressLint("WrongConstant")
                    @Override
                    public void updateView(int imagesCount, ArrayList<String> outputFilePaths) {
                        // Pages are added from the shared image buffer, not from outputFilePaths.
                        for (BufferedImagesHelper.BufferedImage bufferedImage : BufferedImagesHelper.getBufferedImages()) {
                            DatabaseHelper.createPage(mDocument, bufferedImage.getOriginalImagePath(), bufferedImage.getModifiedImagePath(), bufferedImage.getCorners());
                        }
                        // Checked before dismissing so that a dialog already gone is not dismissed
                        // again.
                        if (progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                    }
                }).execute();

            }
        }
    }

    /**
     * Mirrors the back icon. In selection mode, back only leaves selection mode and clears the
     * checked positions, and the activity stays open.
     */
    @Override
    public void onBackPressed() {
        if (!viewModel.getValue().isLongClick().getValue()) {
            finish();
        } else {
            binding.checkAll.setVisibility(View.GONE);
            binding.txtAll.setVisibility(View.GONE);
            binding.lnCheckBoxed.setVisibility(View.GONE);
            binding.imgMenu.setVisibility(View.VISIBLE);
            binding.txtTitle.setText(mDocument.getName());
            viewModel.getValue().isLongClick().setValue(false);
            viewModel.getValue().getListChecked().setValue(new ArrayList<>());
        }
    }

    /**
     * Rebuilds the grid whenever the stored pages of this document change. The query's pages are
     * put in a map by id and then read back in mDocument.getPageIds() order, so the grid follows
     * the document's stored order whatever order the query returns. Pages not in that id list are
     * left out.
     */
    private void autoUpdatePages() {
        Observer<List<Page>> updatePagesObserver = new Observer<List<Page>>() {
            @Override
            public void onChanged(List<Page> pages) {
                if (pages != null && pages.size() > 0) {
                    HashMap<Long, Page> linkedPages = new HashMap<>();
                    for (Page p : pages) {
                        linkedPages.put(p.getId(), p);
                    }
                    mPages.clear();
                    // For example, page ids [9, 4, 7] with a live list of [4, 7, 9] give mPages
                    // [9, 4, 7, add tile].
                    for (long pId : mDocument.getPageIds()) {
                        if (linkedPages.containsKey(pId)) {
                            mPages.add(linkedPages.get(pId));
                        }
                    }
                    mPages.add(new Page(-1L));
                    mPagesAdapter.notifyDataSetChanged();
                } else {
                    // Empty Doc
                    DatabaseHelper.deleteDocument(mDocument.getId());
                    App.setCurrentDocument(null);
                    App.setCurrentPage(null);
                    Utils.showToast(mContext, "Entire Document is deleted", Toast.LENGTH_SHORT, Gravity.CENTER);
                    closeActivity("Empty Doc");
                }
            }
        };
        // The observer is tied to this activity's lifecycle.
        DatabaseHelper.getAllPagesOfDocumentLive(mDocument.getId(), this, updatePagesObserver);
    }
}
