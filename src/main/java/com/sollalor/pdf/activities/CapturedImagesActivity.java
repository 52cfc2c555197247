/*
 * Shows the captured pages in a ViewPager and lets the user crop, rotate, filter, delete or accept
 * them. The page list lives in the static BufferedImagesHelper store, and the activity and its
 * page adapter share one ShareViewModel through the same Koin Lazy. onClick enters an edit mode by
 * setting editTye and swapping the visible toolbars, then posts crop, rotate and filter requests
 * tagged with the current page index. The tick commits the mode, and back or img_back leaves it.
 * Cropping runs CropImages, which reads each page's corners on the UI thread, warps the pages in
 * the background and writes them back to the store before the listener chain runs.
 */
package com.sollalor.pdf.activities;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.PointF;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.DragEvent;
import android.view.View;
import android.view.Window;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.viewpager.widget.ViewPager;

import com.sollalor.document.scanner.R;
import com.sollalor.document.scanner.databinding.ActivityCapturedPreviewBinding;
import com.sollalor.pdf.components.PolygonView;
import com.sollalor.pdf.customadapters.CapturedImagesAdapter;
import com.sollalor.pdf.imageprocessing.CVHelper;
import com.sollalor.pdf.imageprocessing.RotateHelper;
import com.sollalor.pdf.model.PdfScanner;
import com.sollalor.pdf.ultils.DialogKt;
import com.sollalor.pdf.ultils.SharedPreUtilKt;
import com.sollalor.pdf.utils.BufferedImagesHelper;
import com.sollalor.pdf.viewmodel.CropObj;
import com.sollalor.pdf.viewmodel.FiilterObj;
import com.sollalor.pdf.viewmodel.RoateObj;
import com.sollalor.pdf.viewmodel.ShareViewModel;

import java.util.ArrayList;
import java.util.Map;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import org.koin.java.KoinJavaComponent;

public class CapturedImagesActivity extends AppCompatActivity implements LifecycleOwner {
    private static final String TAG = CapturedImagesActivity.class.getCanonicalName();
    private CapturedImagesAdapter mAdapter;
    private Context mContext;
    /**
     * Page index that onActivityResult replaces with a retaken image; -1 means no page, which the
     * range check there rejects.
     */
    private int requestedRetakeInd = -1;
    ActivityCapturedPreviewBinding binding;
    /**
     * A Kotlin Lazy resolves once and caches its value, and the same Lazy is handed to the
     * adapter, so both read one resolved ShareViewModel.
     */
    private Lazy<ShareViewModel> model = KoinJavaComponent.inject(ShareViewModel.class);
    ArrayList<LinearLayout> listFilter = new ArrayList<>();
    /**
     * True while a crop, rotate or filter toolbar is open; the tick button sets it back to false.
     */
    Boolean isOption = false;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityCapturedPreviewBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // The dialog's callback writes the "TUTORIAL" marker, so later launches read a non-empty
        // value and skip the tutorial.
        if(SharedPreUtilKt.getData(this, "TUTORIAL") == ""){
                DialogKt.dialogTutorial(this, new Function0<Unit>() {
                    @Override
                    public Unit invoke() {
                        SharedPreUtilKt.setData(CapturedImagesActivity.this, "TUTORIAL",
                                "TUTORIAL");
                        return null;
                    }
                });


        }
        mContext = this;
        // reloadListAfter runs before setAdapter, so listAfter already holds one modified bitmap
        // per page when the pager first builds its pages.
        mAdapter = new CapturedImagesAdapter(mContext, binding.mViewPager,model,this);
        // Keeps up to 1000 pages on each side of the current one instantiated instead of
        // destroying them as they scroll away.
        binding.mViewPager.setOffscreenPageLimit(1000);
        reloadListAfter();
        binding.mViewPager.setAdapter(mAdapter);
        // onPageSelected does not fire for the first page shown, so the counter is set here; with
        // 4 pages it reads "1/4", and with none it reads "1/0".
        binding.txtPageSelected.setText( "1" + "/" + mAdapter.getCount());
        model.isInitialized();
        ArrayList<Boolean> listCheckSelect = new ArrayList<>();
        // The <= bound makes one more flag than there are pages (3 pages give indices 0..3), so
        // set(position) below stays in range for every page index.
        for (Integer i = 0; i <= BufferedImagesHelper.getBufferedImages().size(); i++) {
            listCheckSelect.add(false);
        }
        binding.mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Marks the selected page as visited.
                listCheckSelect.set(position,true);
                // The counter is 1-based: page index 2 of 5 shows "3/5". All five filter tiles are
                // then reset to the plain background, because any highlight belonged to the
                // previous page.
                binding.txtPageSelected.setText( (position +1 )+ "/" + mAdapter.getCount());
                binding.filter.original.setBackgroundResource(R.drawable.cus_filter);
                binding.filter.filter1.setBackgroundResource(R.drawable.cus_filter);
                binding.filter.filter2.setBackgroundResource(R.drawable.cus_filter);
                binding.filter.filter3.setBackgroundResource(R.drawable.cus_filter);
                binding.filter.filter4.setBackgroundResource(R.drawable.cus_filter);


            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // ViewPager clamps setCurrentItem to the valid range, so tapping next on the last page
        // leaves the pager where it is.
        binding.next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Integer pos = binding.mViewPager.getCurrentItem();
                binding.mViewPager.setCurrentItem(pos + 1);
            }
        });
        // On page 0, pos - 1 is -1, which ViewPager clamps to 0, so nothing moves.
        binding.previos.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Integer pos = binding.mViewPager.getCurrentItem();
                binding.mViewPager.setCurrentItem(pos - 1);

            }
        });
        binding.filter.swicth.setOnDragListener(new View.OnDragListener() {
            @Override
            public boolean onDrag(View view, DragEvent dragEvent) {
               // The result of isWitch is discarded; returning false on the start of a drag means
               // this view receives no further events of that drag.
               model.getValue().isWitch();
                return false;
            }
        });
        binding.filter.swicth.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Both branches invert fullSwitch, so any change of checked state toggles it. This
                // includes the setChecked(false) calls in the filter cases, which fire this
                // listener only when the switch was checked. The unboxing ! needs fullSwitch to
                // already hold a non-null Boolean.
                if(binding.filter.swicth.isChecked() ){
                    //coming true
                    model.getValue().getFullSwitch().setValue(!model.getValue().getFullSwitch().getValue());
                }else{
                    //coming false
                    model.getValue().getFullSwitch().setValue(!model.getValue().getFullSwitch().getValue());
                }
            }
        });

    }
    @Override
    public void onBackPressed(){
        // When editTye holds a mode tag, back closes the edit toolbars and returns to the "Edit"
        // bar with saveAll false instead of finishing. editTye is not reset here, so the same
        // branch is taken on later presses.
        if(model.getValue().getEditTye().getValue() != ""){
            binding.imgTick.setVisibility(View.GONE);
            binding.txtDone.setVisibility(View.VISIBLE);
            binding.lnCrop.setVisibility(View.GONE);
            binding.lnBotom.setVisibility(View.VISIBLE);
            binding.lnRotate.setVisibility(View.GONE);
            binding.lnFilter.setVisibility(View.GONE);
            binding.txtTitle.setText("Edit");
            model.getValue().getSaveAll().setValue(false);
        }else{
            finish();
            return;
        }    }
    void reloadListAfter(){
        // Clearing before refilling keeps listAfter the same length as the store, with entry i
        // being page i's modified bitmap.
        model.getValue().listAfter.clear();
        for (BufferedImagesHelper.BufferedImage bufferedImage : BufferedImagesHelper.getBufferedImages()) {
            model.getValue().listAfter.add(bufferedImage.getModifiedImage());

        }
    }
    public void onClick(View view) {
        // The position is read once, so every request below is tagged with the page that was
        // showing when the button was tapped.
        Integer pos = binding.mViewPager.getCurrentItem();
        switch (view.getId()) {
            // Each of the three mode buttons refreshes listAfter, shows only its own toolbar,
            // swaps the done text for the tick, and stores a mode tag. The img_tick case compares
            // that tag against "JCROPPG".
            case R.id.btn_crop:
                reloadListAfter();
                isOption = true;
                binding.lnCrop.setVisibility(View.VISIBLE);
                binding.lnBotom.setVisibility(View.GONE);
                binding.lnRotate.setVisibility(View.GONE);
                binding.lnFilter.setVisibility(View.GONE);
                binding.imgTick.setVisibility(View.VISIBLE);
                binding.txtDone.setVisibility(View.GONE);
                binding.txtTitle.setText("Crop");
                model.getValue().getEditTye().setValue("JCROPPG");
                break;
            case R.id.btn_rotate:
                reloadListAfter();
                isOption = true;
                binding.lnCrop.setVisibility(View.GONE);
                binding.lnBotom.setVisibility(View.GONE);
                binding.lnRotate.setVisibility(View.VISIBLE);
               binding.lnFilter.setVisibility(View.GONE);
                binding.imgTick.setVisibility(View.VISIBLE);
                binding.txtDone.setVisibility(View.GONE);
                binding.txtTitle.setText("Rotae");
                model.getValue().getEditTye().setValue("ROTATE");
                break;
            case R.id.btn_filter:
                reloadListAfter();
                isOption = true;
                binding.imgTick.setVisibility(View.VISIBLE);
                binding.txtDone.setVisibility(View.GONE);
                binding.lnCrop.setVisibility(View.GONE);
                binding.lnBotom.setVisibility(View.GONE);
                binding.lnRotate.setVisibility(View.GONE);
                binding.lnFilter.setVisibility(View.VISIBLE);
                binding.txtTitle.setText("Filters");
                model.getValue().getEditTye().setValue("FILTER");
                // Entering filter mode posts filter index 0 for the current page, the same index
                // the original tile uses below.
                model.getValue().getIsfilter().setValue(new FiilterObj(0, pos));
                break;
            case R.id.btn_auto:
                model.getValue().getCropType().setValue(new CropObj("AUTO", pos));
                break;

            // btn_manual posts the same "FULL" crop request as btn_full; only btn_auto posts
            // "AUTO".
            case R.id.btn_manual:
                model.getValue().getCropType().setValue(new CropObj("FULL", pos));
                break;

            case R.id.btn_full:
                model.getValue().getCropType().setValue(new CropObj("FULL", pos));
                break;
            case R.id.btn_rote_r:
                // The rotate cases differ only in the angle sent: right +90, left -90, vertical
                // flip 180, horizontal flip -180.
                model.getValue().getRotate().setValue(new RoateObj(90, pos));
                break;
            case R.id.btn_rote_l:
                model.getValue().getRotate().setValue(new RoateObj(-90, pos));
                break;

            case R.id.btn_flip_v:
                model.getValue().getRotate().setValue(new RoateObj(180, pos));
                break;

            case R.id.btn_flip_H:
                model.getValue().getRotate().setValue(new RoateObj(-180, pos));
                break;
            // The five tile cases run the same steps with their own index from 0 to 4. Each sets
            // the switch flag, records the index in PdfScanner, and unchecks the switch, which
            // toggles fullSwitch only if it was checked. It then posts the index for the current
            // page and highlights only the tapped tile.
            case R.id.filter1:
                model.getValue().setWitch(true);
                PdfScanner.INSTANCE.setPosFilter(1);
                binding.filter.swicth.setChecked(false);
                model.getValue().getIsfilter().setValue(new FiilterObj(1, pos));
                binding.filter.original.setBackgroundResource(R.drawable.cus_filter);
                binding.filter.filter1.setBackgroundResource(R.drawable.cus_filter_stroke);
                binding.filter.filter2.setBackgroundResource(R.drawable.cus_filter);
                binding.filter.filter3.setBackgroundResource(R.drawable.cus_filter);
                binding.filter.filter4.setBackgroundResource(R.drawable.cus_filter);


                break;
            case R.id.filter2:
                model.getValue().setWitch(true);
                PdfScanner.INSTANCE.setPosFilter(2);
                binding.filter.swicth.setChecked(false);
                model.getValue().getIsfilter().setValue(new FiilterObj(2, pos));

                binding.filter.original.setBackgroundResource(R.drawable.cus_filter);
                binding.filter.filter1.setBackgroundResource(R.drawable.cus_filter);
                binding.filter.filter2.setBackgroundResource(R.drawable.cus_filter_stroke);
                binding.filter.filter3.setBackgroundResource(R.drawable.cus_filter);
                binding.filter.filter4.setBackgroundResource(R.drawable.cus_filter);

                break;
            case R.id.filter3:
                model.getValue().setWitch(true);
                PdfScanner.INSTANCE.setPosFilter(3);
                binding.filter.swicth.setChecked(false);
                model.getValue().getIsfilter().setValue(new FiilterObj(3, pos));
                binding.filter.original.setBackgroundResource(R.drawable.cus_filter);
                binding.filter.filter1.setBackgroundResource(R.drawable.cus_filter);
                binding.filter.filter2.setBackgroundResource(R.drawable.cus_filter);
                binding.filter.filter3.setBackgroundResource(R.drawable.cus_filter_stroke);
                binding.filter.filter4.setBackgroundResource(R.drawable.cus_filter);

                break;
            case R.id.filter4:
                model.getValue().setWitch(true);
                PdfScanner.INSTANCE.setPosFilter(4);
                binding.filter.swicth.setChecked(false);
                model.getValue().getIsfilter().setValue(new FiilterObj(4, pos));
                binding.filter.original.setBackgroundResource(R.drawable.cus_filter);
                binding.filter.filter1.setBackgroundResource(R.drawable.cus_filter);
                binding.filter.filter2.setBackgroundResource(R.drawable.cus_filter);
                binding.filter.filter3.setBackgroundResource(R.drawable.cus_filter);
                binding.filter.filter4.setBackgroundResource(R.drawable.cus_filter_stroke);
                break;
                case R.id.original:
                    model.getValue().setWitch(true);
                    PdfScanner.INSTANCE.setPosFilter(0);
                    binding.filter.swicth.setChecked(false);
                    model.getValue().getIsfilter().setValue(new FiilterObj(0, pos));
                    binding.filter.original.setBackgroundResource(R.drawable.cus_filter_stroke);
                    binding.filter.filter1.setBackgroundResource(R.drawable.cus_filter);
                    binding.filter.filter2.setBackgroundResource(R.drawable.cus_filter);
                    binding.filter.filter3.setBackgroundResource(R.drawable.cus_filter);
                    binding.filter.filter4.setBackgroundResource(R.drawable.cus_filter);

                    break;
            case R.id.txt_done:
                onClickDone();
                break;
            case R.id.btn_delete:
                onClickDelete();
                break;
            case R.id.img_back:
                // This repeats onBackPressed, so the toolbar back icon and the system back key
                // behave the same way.
                if(model.getValue().getEditTye().getValue() != ""){
                    binding.imgTick.setVisibility(View.GONE);
                    binding.txtDone.setVisibility(View.VISIBLE);
                    binding.lnCrop.setVisibility(View.GONE);
                    binding.lnBotom.setVisibility(View.VISIBLE);
                    binding.lnRotate.setVisibility(View.GONE);
                    binding.lnFilter.setVisibility(View.GONE);
                    binding.txtTitle.setText("Edit");
                    model.getValue().getSaveAll().setValue(false);
                }else{
                    finish();
                    return;
                }
                break;
            case R.id.img_tick:
                isOption = false;
                // Cleared before the crop starts and set back to true only in onDone, after the
                // background crop has finished.
                model.getValue().setSaveCropDone(false);
                if(model.getValue().getEditTye().getValue() == "JCROPPG"){
                    DialogKt.showDialogLoading(CapturedImagesActivity.this, new Function1<Dialog, Unit>() {
                        @Override
                        public Unit invoke(Dialog dialog) {
                            // An invalid shape only warns and never calls back, so the loading
                            // dialog is closed here.
                            if (!isCornersValid()) dialog.dismiss();
                            onSaveCrop(new DoneListener() {
                                @Override
                                public void onDone() {
                                    model.getValue().setSaveCropDone(true);
                                    // The ! unboxes the current value, so onSaveCrop must
                                    // already hold a non-null Boolean. Inverting it makes
                                    // observers see a change on every save.
                                    model.getValue().getOnSaveCrop().setValue(!model.getValue().getOnSaveCrop().getValue());
                                    model.getValue().getIsfilter().setValue(new FiilterObj(-1,-1));
                                    dialog.dismiss();
                                }
                            });
                            return null;
                        }
                    });
                    // An invalid shape keeps crop mode, so the corners can be changed as the
                    // warning asks.
                    if (!isCornersValid()) break;
                }else{
                    // Non-crop modes post the same (-1, -1) filter request that the crop path
                    // posts once its save completes.
                    model.getValue().getIsfilter().setValue(new FiilterObj(-1,-1));
                }
                // For a valid crop, these lines run without waiting for the background crop task
                // to finish. saveFilter is inverted in the same way as onSaveCrop, so it also
                // needs a non-null value.
                model.getValue().getSaveAll().setValue(true);
                model.getValue().getSaveFilter().setValue(!model.getValue().getSaveFilter().getValue());
                binding.imgTick.setVisibility(View.GONE);
                binding.txtDone.setVisibility(View.VISIBLE);
                binding.lnCrop.setVisibility(View.GONE);
                binding.lnBotom.setVisibility(View.VISIBLE);
                binding.lnRotate.setVisibility(View.GONE);
                binding.lnFilter.setVisibility(View.GONE);
                binding.txtTitle.setText("Edit");
                break;
        }
    }
    /**
     * With a valid shape, this shows a blocking processing dialog and starts CropImages. When the
     * task finishes, the dialog is cancelled before doneListener runs. With an invalid shape, only
     * the warning appears and doneListener is never called.
     */
    public void onSaveCrop(DoneListener doneListener) {
        if (!isCornersValid()) {
            displayWarning();
            return;
        }
        Dialog processingDialog = new Dialog(mContext);
        processingDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        processingDialog.setContentView(R.layout.dialog_processing);
        // Not cancelable, so the user cannot dismiss it while the task is rewriting the store.
        processingDialog.setCancelable(false);
        processingDialog.show();
        CropImages cropImages = new CropImages(new OnCropDoneListener() {
            @Override
            public void onCropDone() {
                processingDialog.cancel();
                doneListener.onDone();
            }
        });
        cropImages.execute();
    }

    void initPolygonview() {

    }

    /**
     * Static, so the task holds no implicit activity reference of its own; it reaches back only
     * through mListener.
     */
    private static class CropImages extends AsyncTask<Void, Void, Void> {
        private OnCropDoneListener mListener;

        CropImages(OnCropDoneListener listener) {
            mListener = listener;
        }

        /**
         * Holds one entry per page in store order, with null for a page that has no PolygonView.
         * It is filled on the UI thread in onPreExecute and read by the same index in
         * doInBackground.
         */
        private ArrayList<Map<Integer, PointF>> pointFMapsList = new ArrayList<>();

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            ArrayList<BufferedImagesHelper.BufferedImage> bufferedImages = BufferedImagesHelper.getBufferedImages();
            // Reading the corners here, before the background step, keeps every view access on the
            // UI thread.
            for (int i = 0; i < bufferedImages.size(); i++) {
                BufferedImagesHelper.BufferedImage bufferedImage = bufferedImages.get(i);

                PolygonView polygonView = bufferedImage.getPolygonView();
                pointFMapsList.add(polygonView == null ? null : polygonView.getPoints());
            }
        }

        @Override
        protected Void doInBackground(Void... voids) {
            ArrayList<BufferedImagesHelper.BufferedImage> bufferedImages = BufferedImagesHelper.getBufferedImages();
            Bitmap bitmap;
            for (int i = 0; i < bufferedImages.size(); i++) {
                BufferedImagesHelper.BufferedImage bufferedImage = bufferedImages.get(i);
                Bitmap modifiedImage = bufferedImage.getModifiedImage();
                Map<Integer, PointF> pointFMap = pointFMapsList.get(i);
                // A page whose corners were never captured falls back to PolygonView's default
                // points.
                if (pointFMap == null) {
                    pointFMap = PolygonView.getDefaultPoints();
                }
                bitmap = CVHelper.applyPerspective(modifiedImage, pointFMap);
                // The page keeps its original image, gets the warped bitmap, and stores its
                // corners rotated by (360 - rotation % 360) % 360. A rotation of 90 gives 270, 450
                // also gives 270, and 0 gives 0 rather than 360.
                BufferedImagesHelper.BufferedImage croppedImage = new BufferedImagesHelper.BufferedImage(bufferedImage.getOriginalImage(), bitmap, RotateHelper.rotatePolygonViewPoints(pointFMap, (360 - bufferedImage.getRotation() % 360) % 360));
                // Replacing in place keeps store indices aligned with pointFMapsList for the rest
                // of the loop.
                BufferedImagesHelper.updateImageAt(i, croppedImage);
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            // Runs on the UI thread, so the listener can dismiss dialogs and update LiveData-style
            // values directly.
            if (mListener != null)
                mListener.onCropDone();
        }
    }
    interface DoneListener{
        void onDone();
    }
    private void onClickDone() {

        // The result carries the launching intent unchanged; the edited pages themselves stay in
        // the BufferedImagesHelper store.
        setResult(RESULT_OK, getIntent());
        closeActivity("Done modifying images");
    }

    /**
     * Pages without a PolygonView are skipped, the first invalid shape returns false, and an empty
     * store counts as valid.
     */
    private boolean isCornersValid() {
        ArrayList<BufferedImagesHelper.BufferedImage> bufferedImages = BufferedImagesHelper.getBufferedImages();
        for (int i = 0; i < bufferedImages.size(); i++) {
            PolygonView polygonView = bufferedImages.get(i).getPolygonView();
            if (polygonView != null) {
                if (!PolygonView.isValidShape(polygonView.getPoints()))
                    return false;
            }
        }
        return true;

    }

    private void displayWarning() {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setTitle("Warning");
        builder.setMessage("Cannot crop current images\nPlease change selected corners");
        builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.create().show();

    }

    private void onClickDelete() {
        // The index is captured when the dialog opens, so the page showing then is the one removed
        // if the user confirms.
        final int currentPosition = binding.mViewPager.getCurrentItem();
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setTitle("Warning");
        builder.setMessage("Are you sure, you wanna delete?");
        builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                BufferedImagesHelper.deleteImageAt(currentPosition);
                if (BufferedImagesHelper.getBufferedImages().size() == 0) {
                    closeActivity("No images to display");
                    return;
                } else {
                    // Re-attaching the adapter makes the pager rebuild its pages from the
                    // shortened store. Selection moves to the previous page: deleting index 3
                    // shows index 2, and deleting index 0 stays on 0.
                    binding.mViewPager.setAdapter(null);
                    binding.mViewPager.setAdapter(mAdapter);
                    binding.mViewPager.setCurrentItem(currentPosition == 0 ? 0 : currentPosition - 1);
                    // The pager reports no page change when it stays on page 0.
                    binding.txtPageSelected.setText((binding.mViewPager.getCurrentItem() + 1) + "/" + mAdapter.getCount());
                }
            }
        });
        builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();

            }
        });
        builder.create().show();
    }

    public interface OnCropDoneListener {
        void onCropDone();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 9 with RESULT_OK is handled. The retaken bitmap becomes both the
        // original and the modified image, with null for the points argument.
        if (requestCode == 9 && resultCode == RESULT_OK) {
            Bitmap retakeResultantImage = BufferedImagesHelper.getRetakeResultantImage();
            if (retakeResultantImage != null && requestedRetakeInd >= 0 && requestedRetakeInd < BufferedImagesHelper.getBufferedImages().size()) {
                BufferedImagesHelper.updateImageAt(requestedRetakeInd, new BufferedImagesHelper.BufferedImage(retakeResultantImage, retakeResultantImage, null));
            }

            // Redraw to update view
            binding.mViewPager.setAdapter(null);
            binding.mViewPager.setAdapter(mAdapter);
            // If no page index was recorded (-1), ViewPager clamps the selection to page 0.
            binding.mViewPager.setCurrentItem(requestedRetakeInd);
        }
    }

    /**
     * Delete-to-empty, Done and the up arrow all close the activity through this finish().
     */
    private void closeActivity(String reason) {
        finish();
    }

    @Override
    public boolean onSupportNavigateUp() {
        closeActivity("Pressed back button");
        return true;
    }





}
