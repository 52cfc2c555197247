/*
 * Shows each buffered scan image as a pager page and applies rotate, crop and filter edits that
 * arrive as events from the shared view model. Each call to instantiateItem inflates one page,
 * puts its modified image into the view model's filter list and registers observers. Those
 * observers share the page's working bitmap, filtered bitmap and crop overlay through
 * single-element arrays. A save-all event either commits the working bitmap to
 * BufferedImagesHelper or restores it from listAfter. The page at the last listAfter index then
 * clears the edit type, which makes every page redraw its working bitmap.
 */
package com.sollalor.pdf.customadapters;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.viewpager.widget.PagerAdapter;

import com.sollalor.document.scanner.databinding.ItemCapturedImageBinding;
import com.sollalor.pdf.components.CropableImageView;
import com.sollalor.pdf.components.LockableViewPager;
import com.sollalor.pdf.components.PolygonView;
import com.sollalor.pdf.imageprocessing.EdgeHelper;
import com.sollalor.pdf.imageprocessing.Filters;
import com.sollalor.pdf.imageprocessing.RotateHelper;
import com.sollalor.pdf.model.PdfScanner;
import com.sollalor.pdf.ultils.DialogKt;
import com.sollalor.pdf.utils.BufferedImagesHelper;
import com.sollalor.pdf.utils.Utils;
import com.sollalor.pdf.viewmodel.CropObj;
import com.sollalor.pdf.viewmodel.FiilterObj;
import com.sollalor.pdf.viewmodel.RoateObj;
import com.sollalor.pdf.viewmodel.ShareViewModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Pager with one page per buffered image. Every shown page listens to the shared view model, so
 * each observer acts only when the edit type matches and the event's page position equals this
 * page's position. A page's observers are removed when the page is destroyed.
 */
public class CapturedImagesAdapter extends PagerAdapter implements LifecycleOwner {

    /**
     * Used to inflate page layouts, to build crop overlays and as the owner of the loading dialog.
     */
    private Context mContext;

    /**
     * Indexed by the filter position carried in filter events; it is refilled from
     * Filters.Type.values() each time a page is created.
     */
    private Filters.Type[] mFilterTypes;

    private Map<Filters.Type, Bitmap> filteredImagesCache;

    /**
     * Shared by every crop overlay, so any corner drag locks paging.
     */
    private PolygonView.OnPointDragListener mPointDragListener;
    private LockableViewPager mViewPager;
    LifecycleOwner lifecycleOwner;
    Lazy<ShareViewModel> viewModel;
    /**
     * Keyed by the page root view, the same object that instantiateItem returns and destroyItem
     * receives; each list holds one removal action per observer.
     */
    private final Map<Object, List<Runnable>> pageObservers = new HashMap<>();

    public CapturedImagesAdapter(Context context, LockableViewPager viewPager, Lazy<ShareViewModel> viewModel,LifecycleOwner lifecycleOwner){
        this.lifecycleOwner = lifecycleOwner;
        this.viewModel = viewModel;
        mContext = context;
        mViewPager = viewPager;
        // While a polygon corner is being dragged, swiping is locked so that the drag moves the
        // corner instead of turning the page; completion unlocks it.
        mPointDragListener = new PolygonView.OnPointDragListener() {
            @Override
            public void onPointDraggingStarted() {
                mViewPager.setSwipeLocked(true);
            }

            @Override
            public void onPointDraggingCompleted() {
                mViewPager.setSwipeLocked(false);}
            };
    }

    @Override
    public int getCount() {
        // Each page position indexes the buffered images list, so the page count follows that
        // list's size.
        return BufferedImagesHelper.getBufferedImages().size();
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, final int position) {
        // Single-element arrays let the observers below replace these values
        Bitmap[] filteredImage = {null};
        PolygonView[] overlayView = {null};

        ItemCapturedImageBinding binding = ItemCapturedImageBinding.inflate(LayoutInflater.from(mContext));

        mFilterTypes = Filters.Type.values();
        filteredImagesCache = new HashMap<>();

        // The working bitmap for this page, starting at the buffered image's modified image;
        // rotate and filter edits replace it and save-all commits it.
        Bitmap[] currentImage = {BufferedImagesHelper.getBufferedImages().get(position).getModifiedImage()};
        // Overwrites the slot if the list already reaches this index, otherwise inserts it. With a
        // size-3 list, position 2 is set and position 3 is appended; List.add throws if position
        // is greater than the size.
        if (viewModel.getValue().getListFilter().size()-1 >= position){
            viewModel.getValue().getListFilter().set(position,currentImage[0]);
        } else {
            viewModel.getValue().getListFilter().add(position,currentImage[0]);
        }

            binding.viewCrop.setVisibility(View.VISIBLE);

        // Rotations build on each other: each event rotates the already rotated working bitmap, so
        // two 90-degree events give 180 degrees.
        observe(binding.getRoot(), viewModel.getValue().getRotate(), new Observer<RoateObj>() {
            @Override
            public void onChanged(RoateObj roateObj) {
                if ((viewModel.getValue().getEditTye().getValue() == "ROTATE") && (roateObj.getPosPage() == position)) {


                    currentImage[0] = RotateHelper.rotateImage(currentImage[0],roateObj.getDegrees());
                    binding.imageView.setImageBitmap(currentImage[0]);
                }

            }
        });
        // Only acts in crop mode and for the page named in the event; a loading dialog wraps the
        // work and is dismissed at its end.
        observe(binding.getRoot(), viewModel.getValue().getCropType(), new Observer<CropObj>() {
            @Override
            public void onChanged(CropObj cropObj) {
                if ((viewModel.getValue().getEditTye().getValue() == "JCROPPG")&&(cropObj.getPosPage()== position)) {
                    DialogKt.showDialogLoading(mContext, new Function1<Dialog, Unit>() {
                        @Override
                        public Unit invoke(Dialog dialog) {
                            Thread t = new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    BufferedImagesHelper.BufferedImage image = BufferedImagesHelper.getBufferedImages().get(position);
                                    // The manual branch removes the old overlay and installs a
                                    // draw listener before resetting corners; setDraw only
                                    // installs the listener, and the overlay is built on the next
                                    // draw. The auto branch first stores detected corners in the
                                    // image's polygon view, which setDraw then reuses.
                                    if (cropObj.getCropType() != "AUTO") {
                                        // The overlay drawn before is replaced, as the auto crop does.
                                        binding.imageHolderLayout.removeView(overlayView[0]);
                                        setDraw(binding.imageView,binding.imageHolderLayout,position,overlayView,image);
                                        image.resetCorners();
                                    } else {
                                        onClickAutoCrop(binding.imageView,binding.imageHolderLayout,overlayView,position,image);
                                        setDraw(binding.imageView,binding.imageHolderLayout,position,overlayView,image);
                                    }
                                    dialog.dismiss();
                                }
                            });
                            t.run();
                            return null;
                        }
                    });
                }


            }
        });
        // Reloads the modified image before filtering so that filters replace each other rather
        // than stack; the filtered result becomes the working bitmap that a save commits.
        observe(binding.getRoot(), viewModel.getValue().getIsfilter(), new Observer<FiilterObj>() {
            @Override
            public void onChanged(FiilterObj fiilterObj) {
                if ((viewModel.getValue().getEditTye().getValue() == "FILTER") && (fiilterObj.getPosPage() == position)) {
                currentImage[0] = BufferedImagesHelper.getBufferedImages().get(position).getModifiedImage();

                Thread t = new Thread(new Runnable() {
                    @Override
                    public void run() {

                        filteredImage[0] = setFilter(fiilterObj.getPosFilter(),binding.imageView, currentImage[0]);
                        currentImage[0] = filteredImage[0];
                    }
                });
                t.run();

                }
            }
        });

        // False discards the edit by restoring the working bitmap from listAfter, and true commits
        // it. Either way, crop mode removes the overlay. With four entries in listAfter, only the
        // page at position 3 clears the edit type.
        observe(binding.getRoot(), viewModel.getValue().getSaveAll(), new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                if (!aBoolean){
                    if ((viewModel.getValue().getEditTye().getValue() =="FILTER")||(viewModel.getValue().getEditTye().getValue() == "ROTATE")){
                        currentImage[0] = viewModel.getValue().listAfter.get(position);
                    }
                    if (viewModel.getValue().getEditTye().getValue() =="JCROPPG"){
                        binding.imageHolderLayout.removeView(overlayView[0]);
                    }
                    if (position == viewModel.getValue().listAfter.size()-1){
                        viewModel.getValue().getEditTye().setValue("");
                    }
                    
                } else {

                    if ((viewModel.getValue().getEditTye().getValue() =="FILTER")||(viewModel.getValue().getEditTye().getValue() == "ROTATE")){
                        // The committed entry keeps the original image and corners and swaps only
                        // the modified image.
                        viewModel.getValue().listAfter.set(position,currentImage[0]);
                        BufferedImagesHelper.BufferedImage image = BufferedImagesHelper.getBufferedImages().get(position);
                        BufferedImagesHelper.updateImageAt(position,new BufferedImagesHelper.BufferedImage(image.getOriginalImage(),currentImage[0], image.getCorners()));
                        
                    }
                    if (viewModel.getValue().getEditTye().getValue() =="JCROPPG"){
                        binding.imageHolderLayout.removeView(overlayView[0]);
                        // Detaching the draw listener stops later draws from rebuilding the
                        // overlay.
                        binding.imageView.removeOnDrawListener();
                    }
                    if (position == viewModel.getValue().listAfter.size()-1){
                        viewModel.getValue().getEditTye().setValue("");
                    }
                }


            }
        });
        // Runs only once the view model reports the crop save done; the page then reloads and
        // shows the buffered image's modified image.
        observe(binding.getRoot(), viewModel.getValue().getOnSaveCrop(), new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                if(viewModel.getValue().getSaveCropDone()){
                    currentImage[0] = BufferedImagesHelper.getBufferedImages().get(position).getModifiedImage();
                    binding.imageView.setImageBitmap(currentImage[0]);

                }

            }
        });
        // True previews the filter chosen in PdfScanner on top of the modified image and refreshes
        // the filter list entry. False shows the unfiltered bitmap kept in the filter list.
        observe(binding.getRoot(), viewModel.getValue().getFullSwitch(), new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                Thread t = new Thread(new Runnable() {
                    @Override
                    public void run() {

                        if ((aBoolean)&&(viewModel.getValue().getEditTye().getValue() == "FILTER")){
                            currentImage[0] = BufferedImagesHelper.getBufferedImages().get(position).getModifiedImage();
                            viewModel.getValue().getListFilter().set(position,currentImage[0]);
                            filteredImage[0] = setFilter(PdfScanner.INSTANCE.getPosFilter(),binding.imageView, currentImage[0]);
                            // On the shown page the chosen filter stays what a save keeps, whichever
                            // side the switch shows.
                            if (position == mViewPager.getCurrentItem()) currentImage[0] = filteredImage[0];
                        }
                        if ((viewModel.getValue().getEditTye().getValue() == "FILTER") && !aBoolean){
                            binding.imageView.setImageBitmap(viewModel.getValue().getListFilter().get(position));
                        }
                    }
                });
                t.run();
            }
        });
        observe(binding.getRoot(), viewModel.getValue().getEditTye(), new Observer<String>() {
            @Override
            public void onChanged(String s) {
                // The edit modes keep the current preview. Any other value, such as "" after
                // saving, redraws currentImage.
                switch (s){
                    case "FILTER":
                        break;
                    case "ROTATE":
                        break;
                    case "JCROPPG":
                        break;
                    default:
                        binding.imageView.setImageBitmap(currentImage[0]);
                        break;
                }

            }
        });

        // The root view is both the page and its key, so isViewFromObject and destroyItem can
        // match it by identity.
        container.addView(binding.getRoot());
        return binding.getRoot();
    }

    /** Registers the observer for this page; destroyItem removes it with the page. */
    private <T> void observe(View page, LiveData<T> data, Observer<T> observer) {
        // Observers are bound to the adapter's lifecycle owner rather than to the page, so they
        // stay attached until destroyItem runs the removal actions stored below.
        data.observe(lifecycleOwner, observer);
        // Creates the removal list on the page's first observer and appends to it afterwards.
        if (!pageObservers.containsKey(page)) pageObservers.put(page, new ArrayList<>());
        pageObservers.get(page).add(() -> data.removeObserver(observer));
    }

    /**
     * posFilter must be a valid index into Filters.Type.values(); the result is shown in the view
     * and returned to the caller.
     */
    private Bitmap setFilter(Integer posFilter,CropableImageView cropableImageView, Bitmap sourceImage) {
        Bitmap filteredImage = Filters.getFilteredImage(sourceImage, mFilterTypes[posFilter]);
        cropableImageView.setImageBitmap(filteredImage);
        return filteredImage;
    }

    /**
     * Removes the current overlay and draw listener, then writes the detected edge corners into
     * the image's stored polygon view. If detection or setPoints throws, it returns and leaves
     * those points unchanged.
     */
    private void onClickAutoCrop(CropableImageView cropableImageView, FrameLayout imageHolderLayout, PolygonView[] overlayView, Integer position, BufferedImagesHelper.BufferedImage bufferedImage) {
        imageHolderLayout.removeView(overlayView[0]);
        cropableImageView.removeOnDrawListener();
        try {
            bufferedImage.getPolygonView().setPoints(Utils.getPointFMap(EdgeHelper.getCorners(bufferedImage.getModifiedImage())));
        }catch (Exception e){
            return;
        }
    }

    /**
     * Installs a draw listener that rebuilds the crop overlay from the view's drawn bounds. It
     * reuses the stored polygon view's points if there are any, otherwise detected edge corners,
     * and then replaces the buffered image entry at this position.
     */
    void setDraw(CropableImageView cropableImageView,FrameLayout imageHolderLayout,Integer position, PolygonView[] overlayView, BufferedImagesHelper.BufferedImage bufferedImage){
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                cropableImageView.setOnDrawListener(new CropableImageView.OnDrawListener() {
                    @Override
                    public void onDraw(int x, int y, int width, int height) {
                        PolygonView polygonView = bufferedImage.getPolygonView();
                        overlayView[0] = new PolygonView(mContext, x, y, width, height, mPointDragListener);
                        overlayView[0].setBitmap(bufferedImage.getModifiedImage());
                        if (polygonView != null) {
                            overlayView[0].setPoints(polygonView.getPoints());
                        } else {
                            overlayView[0].setPoints(Utils.getPointFMap(EdgeHelper.getCorners(bufferedImage.getModifiedImage())));
                        }
                        imageHolderLayout.addView(overlayView[0]);
                        // The replacement entry keeps both bitmaps and the rotation, and takes its
                        // corners and polygon view from the new overlay, so a later auto crop or
                        // redraw finds these points.
                        BufferedImagesHelper.BufferedImage image = new BufferedImagesHelper.BufferedImage(bufferedImage.getOriginalImage(),bufferedImage.getModifiedImage(),overlayView[0].getPoints());
                        image.setPolygonView(overlayView[0]);
                        image.setRotation(bufferedImage.getRotation());
                        BufferedImagesHelper.updateImageAt(position, image);
                    }
                });
            }
        };
        runnable.run();
    }


    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // Pages are their own keys, so identity comparison is enough.
        return view == object;

    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // Removes the view first, then runs and discards every observer removal action stored for
        // this page.
        container.removeView((View) object);
        for (Runnable removeObserver : pageObservers.remove(object)) removeObserver.run();
    }

    @NonNull
    @Override
    public Lifecycle getLifecycle() {
        return null;
    }

}
