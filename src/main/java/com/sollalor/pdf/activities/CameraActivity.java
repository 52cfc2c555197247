/*
 * Runs a back-camera preview on the texture view with Camera2 and turns each shutter press into
 * one bitmap in the shared buffer. onResume starts a handler thread and opens the camera, at once
 * or when the texture appears; onPause closes camera, session and reader and stops the thread. A
 * still request feeds the JPEG reader, whose listener decodes and rotates the bytes in the
 * background and posts the bitmap to the main thread. Failure, exception or timeout supplies the
 * preview frame instead, and mTakingPhoto keeps only the first answer per shot.
 */
package com.sollalor.pdf.activities;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.SurfaceTexture;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.CaptureFailure;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.params.StreamConfigurationMap;
import android.media.Image;
import android.media.ImageReader;
import android.media.MediaActionSound;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.util.Size;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.sollalor.document.scanner.R;
import com.sollalor.document.scanner.databinding.ActivityCameraBinding;
import com.sollalor.pdf.utils.BufferedImagesHelper;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * Takes photos into BufferedImagesHelper (emptied on entry) with the back camera shown on the
 * texture view. Next reviews them in CapturedImagesActivity; when that ends with OK, this screen
 * ends with OK too and the caller builds pages from the buffer.
 */
public class CameraActivity extends AppCompatActivity {

    /**
     * Request codes telling apart the permission reply and the review screen's result.
     */
    private static final int CAMERA_PERMISSION_CODE = 200;
    private static final int CAPTURED_IMAGES_CODE = 4;
    // How long a capture may take before the preview frame is used instead.
    private static final long CAPTURE_TIMEOUT_MS = 1500;
    /**
     * Longest side, in pixels, a decoded photo may keep before it is subsampled.
     */
    private static final int MAX_PHOTO_SIZE = 2560;

    ActivityCameraBinding binding;
    /**
     * Null when no camera exists; openCamera then does nothing.
     */
    private String mCameraId;
    private CameraDevice mCameraDevice;
    private CameraCaptureSession mCaptureSession;
    private CaptureRequest.Builder mPreviewRequestBuilder;
    private ImageReader mImageReader;
    /**
     * Size of the preview stream and the source of the view's aspect ratio; equal to the photo
     * size unless a smaller size of the same shape is found.
     */
    private Size mPreviewSize;
    private int mSensorOrientation;
    private boolean mFlashSupported;
    private HandlerThread mBackgroundThread;
    private Handler mBackgroundHandler;
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());

    private boolean mFlashOn = false;
    private boolean mSoundOn = true;
    private boolean mGridOn = false;
    /**
     * True from the shutter press until onPhotoTaken takes a result; further presses are ignored
     * meanwhile.
     */
    private boolean mTakingPhoto = false;
    /**
     * Degrees to turn the JPEG, set on the main thread in takePhoto and read by the reader's
     * listener on the background thread.
     */
    private int mPhotoRotation;
    private MediaActionSound mSound;
    private View mGridView;

    /**
     * Posted both on a failed capture and as a timeout, so it can still be pending when a photo
     * arrives; onPhotoTaken removes it.
     */
    private final Runnable mPreviewFrameFallback = new Runnable() {
        @Override
        public void run() {
            onPhotoTaken(getPreviewFrame());
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getSupportActionBar() != null) getSupportActionBar().hide();
        binding = ActivityCameraBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // The buffer is emptied on every entry, so a new camera screen never shows photos from an
        // earlier one.
        BufferedImagesHelper.clearBufferedImages();
        mSound = new MediaActionSound();
        mSound.load(MediaActionSound.SHUTTER_CLICK);

        // Laid over the preview and hidden until the grid toggle turns it on.
        mGridView = new GridOverlayView(this);
        mGridView.setVisibility(View.GONE);
        binding.cameraMiddleLayout.addView(mGridView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        updateToggleIcons();
        updateRecentImage();

        binding.cameraTextureView.setSurfaceTextureListener(new TextureView.SurfaceTextureListener() {
            @Override
            public void onSurfaceTextureAvailable(@NonNull SurfaceTexture surface, int width, int height) {
                // Covers the case where onResume ran before the texture existed.
                openCamera();
            }

            @Override
            public void onSurfaceTextureSizeChanged(@NonNull SurfaceTexture surface, int width, int height) {
            }

            @Override
            public boolean onSurfaceTextureDestroyed(@NonNull SurfaceTexture surface) {
                // Returning true lets the view release the texture itself.
                return true;
            }

            @Override
            public void onSurfaceTextureUpdated(@NonNull SurfaceTexture surface) {
            }
        });

        binding.cameraTakePhotoImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                takePhoto();
            }
        });
        binding.next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The review screen is opened only with at least one buffered photo.
                if (BufferedImagesHelper.getBufferedImages().size() == 0) {
                    Toast.makeText(CameraActivity.this, "Take at least one photo", Toast.LENGTH_SHORT).show();
                    return;
                }
                startActivityForResult(new Intent(CameraActivity.this, CapturedImagesActivity.class), CAPTURED_IMAGES_CODE);
            }
        });
        binding.btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        binding.btnFlash.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mFlashOn = !mFlashOn;
                updateToggleIcons();
            }
        });
        binding.btnSound.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mSoundOn = !mSoundOn;
                updateToggleIcons();
            }
        });
        binding.btnGrid.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mGridOn = !mGridOn;
                mGridView.setVisibility(mGridOn ? View.VISIBLE : View.GONE);
                updateToggleIcons();
            }
        });

        // With permission already granted, onResume opens the camera; otherwise it opens after the
        // grant, from onRequestPermissionsResult or a later onResume.
        mCameraId = findBackCameraId();
        if (mCameraId == null) {
            Toast.makeText(this, "No camera found", Toast.LENGTH_SHORT).show();
        } else if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, CAMERA_PERMISSION_CODE);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The thread must exist before openCamera, which refuses to run without its handler.
        startBackgroundThread();
        if (binding.cameraTextureView.isAvailable()) {
            openCamera();
        }
    }

    @Override
    protected void onPause() {
        // The camera goes first so its callbacks are not left for a thread that has already quit.
        closeCamera();
        stopBackgroundThread();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // A pending fallback would otherwise run after the screen is gone.
        mMainHandler.removeCallbacks(mPreviewFrameFallback);
        if (mSound != null) mSound.release();
        super.onDestroy();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == CAMERA_PERMISSION_CODE) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // If the texture is not ready yet, its listener opens the camera instead.
                if (binding.cameraTextureView.isAvailable()) openCamera();
            } else {
                Toast.makeText(this, "Camera permission is needed", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == CAPTURED_IMAGES_CODE) {
            if (resultCode == RESULT_OK) {
                // OK from the review screen passes straight through to this screen's caller.
                setResult(RESULT_OK);
                finish();
            } else {
                // The review screen may have deleted photos.
                updateRecentImage();
            }
        }
    }

    /**
     * Icons follow the three toggles only; the flash icon can show on even without a flash, as
     * mFlashSupported is checked only in takePhoto.
     */
    private void updateToggleIcons() {
        binding.btnFlash.setImageResource(mFlashOn ? R.drawable.ic_flash_on : R.drawable.ic_flash_off);
        binding.btnSound.setImageResource(mSoundOn ? R.drawable.ic_sound : R.drawable.ic_sound_off);
        binding.btnGrid.setImageResource(mGridOn ? R.drawable.ic_grid : R.drawable.ic_grid_off);
    }

    private void updateRecentImage() {
        ArrayList<BufferedImagesHelper.BufferedImage> images = BufferedImagesHelper.getBufferedImages();
        int count = images.size();
        binding.cameraRecentImagesCountTextView.setText(String.valueOf(count));
        if (count > 0) {
            // Shows the last buffered photo's modified image; the count covers all of them.
            binding.cameraRecentImageView.setImageBitmap(images.get(count - 1).getModifiedImage());
        } else {
            binding.cameraRecentImageView.setImageDrawable(null);
        }
    }

    private String findBackCameraId() {
        CameraManager manager = (CameraManager) getSystemService(Context.CAMERA_SERVICE);
        try {
            String[] ids = manager.getCameraIdList();
            for (String id : ids) {
                Integer facing = manager.getCameraCharacteristics(id).get(CameraCharacteristics.LENS_FACING);
                if (facing != null && facing == CameraCharacteristics.LENS_FACING_BACK) {
                    return id;
                }
            }
            // With no back-facing camera the first camera of any facing is used; no cameras or an
            // error give null.
            return ids.length > 0 ? ids[0] : null;
        } catch (CameraAccessException | IllegalArgumentException e) {
            return null;
        }
    }

    private void openCamera() {
        // Guards against a missing camera id, a second open of a live device, or a call before
        // onResume has started the handler thread.
        if (mCameraId == null || mCameraDevice != null || mBackgroundHandler == null) return;
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) return;
        CameraManager manager = (CameraManager) getSystemService(Context.CAMERA_SERVICE);
        try {
            CameraCharacteristics characteristics = manager.getCameraCharacteristics(mCameraId);
            Integer sensorOrientation = characteristics.get(CameraCharacteristics.SENSOR_ORIENTATION);
            // Missing characteristics default to no rotation and no flash.
            mSensorOrientation = sensorOrientation == null ? 0 : sensorOrientation;
            Boolean flash = characteristics.get(CameraCharacteristics.FLASH_INFO_AVAILABLE);
            mFlashSupported = flash != null && flash;

            StreamConfigurationMap map = characteristics.get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP);
            // Fallback photo size when the camera lists no JPEG sizes or no configuration map.
            Size photoSize = new Size(1280, 960);
            if (map != null && map.getOutputSizes(ImageFormat.JPEG) != null && map.getOutputSizes(ImageFormat.JPEG).length > 0) {
                photoSize = largest(map.getOutputSizes(ImageFormat.JPEG));
            }
            mPreviewSize = photoSize;
            Size[] previewSizes = map == null ? null : map.getOutputSizes(SurfaceTexture.class);
            if (previewSizes != null) {
                Size best = null;
                // Shapes are compared by cross-multiplying in long to avoid int overflow: for a
                // 4000 by 3000 photo, 1440 by 1080 matches (1440 × 3000 = 1080 × 4000 = 4,320,000)
                // while 1920 by 1080 does not, and the largest area among matches wins.
                for (Size s : previewSizes) {
                    // Same shape as the photo and no larger than full HD.
                    if (s.getWidth() <= 1920 && s.getHeight() <= 1080
                            && (long) s.getWidth() * photoSize.getHeight() == (long) s.getHeight() * photoSize.getWidth()
                            && (best == null || (long) s.getWidth() * s.getHeight() > (long) best.getWidth() * best.getHeight())) {
                        best = s;
                    }
                }
                // With no matching size, the preview uses the photo size itself.
                if (best != null) mPreviewSize = best;
            }

            // Up to two images may be held at once; acquireLatestImage drops older ones.
            mImageReader = ImageReader.newInstance(photoSize.getWidth(), photoSize.getHeight(), ImageFormat.JPEG, 2);
            mImageReader.setOnImageAvailableListener(new ImageReader.OnImageAvailableListener() {
                @Override
                public void onImageAvailable(ImageReader reader) {
                    Image image = reader.acquireLatestImage();
                    if (image == null) return;
                    byte[] bytes;
                    // The bytes are copied out before close, since the buffer is not valid once
                    // the image is closed.
                    try {
                        ByteBuffer buffer = image.getPlanes()[0].getBuffer();
                        bytes = new byte[buffer.remaining()];
                        buffer.get(bytes);
                    } finally {
                        image.close();
                    }
                    // Decoding runs here on the background thread; a null result falls back to the
                    // preview frame on the main thread.
                    Bitmap bitmap = decodePhoto(bytes, mPhotoRotation);
                    mMainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            onPhotoTaken(bitmap != null ? bitmap : getPreviewFrame());
                        }
                    });
                }
            }, mBackgroundHandler);

            // In portrait, width and height are swapped so the view's shape follows the screen's
            // orientation.
            if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                binding.cameraTextureView.setAspectRatio(mPreviewSize.getWidth(), mPreviewSize.getHeight());
                binding.cameraMiddleLayout.setAspectRatio(mPreviewSize.getWidth(), mPreviewSize.getHeight());
            } else {
                binding.cameraTextureView.setAspectRatio(mPreviewSize.getHeight(), mPreviewSize.getWidth());
                binding.cameraMiddleLayout.setAspectRatio(mPreviewSize.getHeight(), mPreviewSize.getWidth());
            }

            // Callbacks arrive on the background handler; onOpened goes straight on to build the
            // preview session.
            manager.openCamera(mCameraId, new CameraDevice.StateCallback() {
                @Override
                public void onOpened(@NonNull CameraDevice camera) {
                    mCameraDevice = camera;
                    createPreviewSession();
                }

                @Override
                public void onDisconnected(@NonNull CameraDevice camera) {
                    // Clearing the field lets a later openCamera open the device again.
                    camera.close();
                    mCameraDevice = null;
                }

                @Override
                public void onError(@NonNull CameraDevice camera, int error) {
                    camera.close();
                    mCameraDevice = null;
                }
            }, mBackgroundHandler);
        } catch (CameraAccessException | SecurityException | IllegalArgumentException e) {
            Toast.makeText(this, "Cannot open the camera", Toast.LENGTH_SHORT).show();
        }
    }

    private void createPreviewSession() {
        SurfaceTexture texture = binding.cameraTextureView.getSurfaceTexture();
        if (texture == null || mCameraDevice == null) return;
        try {
            texture.setDefaultBufferSize(mPreviewSize.getWidth(), mPreviewSize.getHeight());
            Surface surface = new Surface(texture);
            mPreviewRequestBuilder = mCameraDevice.createCaptureRequest(CameraDevice.TEMPLATE_PREVIEW);
            mPreviewRequestBuilder.addTarget(surface);
            // Both surfaces go into the session because a request may only target surfaces the
            // session was configured with; the still capture later targets the reader.
            mCameraDevice.createCaptureSession(Arrays.asList(surface, mImageReader.getSurface()), new CameraCaptureSession.StateCallback() {
                @Override
                public void onConfigured(@NonNull CameraCaptureSession session) {
                    // The camera may have closed while the session was being set up.
                    if (mCameraDevice == null) return;
                    mCaptureSession = session;
                    try {
                        mPreviewRequestBuilder.set(CaptureRequest.CONTROL_AF_MODE, CaptureRequest.CONTROL_AF_MODE_CONTINUOUS_PICTURE);
                        // No callback is passed for preview frames; they only feed the texture.
                        session.setRepeatingRequest(mPreviewRequestBuilder.build(), null, mBackgroundHandler);
                    } catch (CameraAccessException | IllegalStateException e) {
                        // The session stays unset on failure, so takePhoto falls back to the
                        // preview frame.
                        mCaptureSession = null;
                    }
                }

                @Override
                public void onConfigureFailed(@NonNull CameraCaptureSession session) {
                    // This callback runs on the background thread, so the toast is moved to the UI
                    // thread.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Toast.makeText(CameraActivity.this, "Cannot start the camera preview", Toast.LENGTH_SHORT).show();
                        }
                    });
                }
            }, mBackgroundHandler);
        } catch (CameraAccessException | IllegalStateException e) {
            mCaptureSession = null;
        }
    }

    private void closeCamera() {
        // The session closes before the device, and the reader last, since the session writes into
        // the reader's surface.
        if (mCaptureSession != null) {
            mCaptureSession.close();
            mCaptureSession = null;
        }
        if (mCameraDevice != null) {
            mCameraDevice.close();
            mCameraDevice = null;
        }
        if (mImageReader != null) {
            mImageReader.close();
            mImageReader = null;
        }
    }

    private void startBackgroundThread() {
        mBackgroundThread = new HandlerThread("CameraBackground");
        mBackgroundThread.start();
        mBackgroundHandler = new Handler(mBackgroundThread.getLooper());
    }

    private void stopBackgroundThread() {
        if (mBackgroundThread == null) return;
        // quitSafely lets queued callbacks finish, and join waits for the thread to end before the
        // handler is dropped.
        mBackgroundThread.quitSafely();
        try {
            mBackgroundThread.join();
        } catch (InterruptedException ignored) {
        }
        // With the handler null, openCamera does nothing until onResume starts a new thread.
        mBackgroundThread = null;
        mBackgroundHandler = null;
    }

    private void takePhoto() {
        if (mTakingPhoto) return;
        mTakingPhoto = true;
        // The progress bar stays until onPhotoTaken hides it.
        binding.cameraProgressBar.setVisibility(View.VISIBLE);
        if (mSoundOn) mSound.play(MediaActionSound.SHUTTER_CLICK);

        if (mCaptureSession != null && mCameraDevice != null && mImageReader != null) {
            // Display rotation comes as 0 to 3 quarter turns, so times 90 gives degrees; the photo
            // turns by sensor minus display, kept in 0 to 359. A sensor of 90 with the display at
            // 0 gives 90, at 90 gives 0, and at 270 gives (90 - 270 + 360) % 360 = 180.
            int displayDegrees = getWindowManager().getDefaultDisplay().getRotation() * 90;
            mPhotoRotation = (mSensorOrientation - displayDegrees + 360) % 360;
            try {
                CaptureRequest.Builder builder = mCameraDevice.createCaptureRequest(CameraDevice.TEMPLATE_STILL_CAPTURE);
                builder.addTarget(mImageReader.getSurface());
                builder.set(CaptureRequest.CONTROL_AF_MODE, CaptureRequest.CONTROL_AF_MODE_CONTINUOUS_PICTURE);
                // Exposure and flash modes are set only when the camera reports a flash.
                if (mFlashSupported) {
                    if (mFlashOn) {
                        builder.set(CaptureRequest.CONTROL_AE_MODE, CaptureRequest.CONTROL_AE_MODE_ON_ALWAYS_FLASH);
                    } else {
                        builder.set(CaptureRequest.CONTROL_AE_MODE, CaptureRequest.CONTROL_AE_MODE_ON);
                        builder.set(CaptureRequest.FLASH_MODE, CaptureRequest.FLASH_MODE_OFF);
                    }
                }
                // Only a failure is reported here; a success arrives through the reader's
                // listener.
                mCaptureSession.capture(builder.build(), new CameraCaptureSession.CaptureCallback() {
                    @Override
                    public void onCaptureFailed(@NonNull CameraCaptureSession session, @NonNull CaptureRequest request, @NonNull CaptureFailure failure) {
                        // Runs the fallback at once instead of waiting for the timeout;
                        // onPhotoTaken then removes the delayed copy.
                        mMainHandler.post(mPreviewFrameFallback);
                    }
                }, mBackgroundHandler);
                // A camera that never delivers the frame leaves the preview frame as the photo.
                mMainHandler.postDelayed(mPreviewFrameFallback, CAPTURE_TIMEOUT_MS);
                return;
            } catch (CameraAccessException | IllegalStateException e) {
                // Falls through to the preview frame.
            }
        }
        // Without a session, device or reader, or when the request cannot be built, the photo is
        // the preview frame at once.
        onPhotoTaken(getPreviewFrame());
    }

    /**
     * The picture the preview shows. Without a preview surface (no camera frame at all) the
     * preview is empty, so the frame is a blank one of the preview's size.
     */
    private Bitmap getPreviewFrame() {
        TextureView view = binding.cameraTextureView;
        // Null before the view is laid out; onPhotoTaken then reports the failure.
        if (view.getWidth() <= 0 || view.getHeight() <= 0) return null;
        Bitmap bitmap = view.getBitmap();
        if (bitmap == null) {
            bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
            bitmap.eraseColor(Color.WHITE);
        }
        return bitmap;
    }

    /**
     * Always runs on the main thread, whether from a tap, the fallback runnable or the reader's
     * posted result, so mTakingPhoto needs no lock.
     */
    private void onPhotoTaken(Bitmap bitmap) {
        // Whichever answer comes first cancels the pending fallback.
        mMainHandler.removeCallbacks(mPreviewFrameFallback);
        // A frame arriving after the fallback already answered is dropped.
        if (!mTakingPhoto) return;
        mTakingPhoto = false;
        binding.cameraProgressBar.setVisibility(View.GONE);
        if (bitmap == null) {
            Toast.makeText(this, "Cannot take the photo", Toast.LENGTH_SHORT).show();
            return;
        }
        BufferedImagesHelper.addImageToBuffer(bitmap, bitmap);
        // The thumbnail and count then show the new photo as the last one.
        updateRecentImage();
    }

    /**
     * Runs on the background thread from the reader's listener; returns null when the bytes are
     * not a decodable image.
     */
    private static Bitmap decodePhoto(byte[] bytes, int rotation) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        // First pass reads only the dimensions.
        BitmapFactory.decodeByteArray(bytes, 0, bytes.length, options);
        if (options.outWidth <= 0 || options.outHeight <= 0) return null;
        int sampleSize = 1;
        // Halves until the longer side fits: a 4000 by 3000 JPEG gives 4000, then 2000, so it
        // decodes at sample 2 as about 2000 by 1500.
        while (Math.max(options.outWidth, options.outHeight) / sampleSize > MAX_PHOTO_SIZE) {
            sampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sampleSize;
        Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length, options);
        // A zero rotation or a failed decode is returned as is, skipping the copy.
        if (bitmap == null || rotation == 0) return bitmap;
        Matrix matrix = new Matrix();
        matrix.postRotate(rotation);
        // Filtering smooths the turned bitmap; for 90 or 270 degrees the result's width and height
        // are swapped.
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    /**
     * Needs a non-empty array, which openCamera checks first; ties keep the first size of that
     * area.
     */
    private static Size largest(Size[] sizes) {
        Size best = sizes[0];
        for (Size s : sizes) {
            if ((long) s.getWidth() * s.getHeight() > (long) best.getWidth() * best.getHeight()) best = s;
        }
        return best;
    }

    /**
     * Rule-of-thirds lines over the preview.
     */
    private static class GridOverlayView extends View {
        private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

        GridOverlayView(Context context) {
            super(context);
            mPaint.setColor(Color.WHITE);
            // About 63 percent opaque (160 of 255), with a stroke one density-independent pixel
            // wide.
            mPaint.setAlpha(160);
            mPaint.setStrokeWidth(context.getResources().getDisplayMetrics().density);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            // The size is read at each draw, so the lines follow layout changes.
            float w = getWidth();
            float h = getHeight();
            // i of 1 and 2 places the lines at one and two thirds of the width and height.
            for (int i = 1; i < 3; i++) {
                canvas.drawLine(w * i / 3f, 0, w * i / 3f, h, mPaint);
                canvas.drawLine(0, h * i / 3f, w, h * i / 3f, mPaint);
            }
        }
    }
}
