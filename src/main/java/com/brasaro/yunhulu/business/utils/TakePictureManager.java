/*
 * Runs a picture request through two round trips with the activity. The camera path may first ask
 * for storage permission (answered in onRequestPermissionsResult), then openCamera creates a
 * MediaStore entry, keeps its uri in mCameraUri and starts the camera app. Both the camera and
 * gallery paths end in attachToActivityForResult, which copies or tailors the source into a new
 * cache file, deletes the MediaStore entry, and reports success or failure through the listener.
 * The listener and setTailor must be set before the result arrives, because they are read only at
 * that point.
 */
package com.brasaro.yunhulu.business.utils;

import android.Manifest;
import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Gets a picture from the camera or the gallery for an activity and hands it back as a file in
 * the app's cache folder. With setTailor the picture is first cut to the given side ratio
 * (around its centre) and scaled to fit the given size.
 * The activity passes its onActivityResult and onRequestPermissionsResult calls on to this
 * manager, which answers through its listener.
 */
public class TakePictureManager {

    /** A permission the camera needs was refused. */
    public static final int ERROR_PERMISSION = 0;
    /** The user backed out without a picture. */
    public static final int ERROR_CANCELED = 1;
    /** The picture could not be read or written. */
    public static final int ERROR_FILE = 2;

    /**
     * These request codes tell this manager's results apart from the activity's other requests;
     * both forwarding methods ignore any other code.
     */
    private static final int REQUEST_CAMERA = 0x5101;
    private static final int REQUEST_ALBUM = 0x5102;
    private static final int REQUEST_PERMISSION = 0x5103;

    private final Activity mActivity;
    private takePictureCallBackListener mListener;
    /**
     * False until setTailor runs; once set, it stays true for every later picture.
     */
    private boolean mTailor;
    private int mAspectX;
    private double mAspectY;
    private int mOutputX;
    private int mOutputY;
    /**
     * The MediaStore entry the camera app writes into. openCamera sets it,
     * attachToActivityForResult reads it, and deleteCameraEntry clears it.
     */
    private Uri mCameraUri;

    /**
     * Answers of a manager: the picture's file and its uri, or why there is none.
     */
    public interface takePictureCallBackListener {
        void successful(boolean isCamera, File outPutImage, Uri imagePathUri);

        /**
         * deniedPermissions is filled only for ERROR_PERMISSION; the other codes pass an empty
         * list.
         */
        void failed(int errorCode, List<String> deniedPermissions);
    }

    public TakePictureManager(Activity activity) {
        mActivity = activity;
    }

    public void setTakePictureCallBackListener(takePictureCallBackListener listener) {
        mListener = listener;
    }

    /**
     * Cuts pictures to aspectX : aspectY and scales them down to at most outputX by outputY
     * pixels.
     */
    public void setTailor(int aspectX, double aspectY, int outputX, int outputY) {
        mTailor = true;
        mAspectX = aspectX;
        mAspectY = aspectY;
        mOutputX = outputX;
        mOutputY = outputY;
    }

    /**
     * Opens the camera. Before Android 10 the photo goes through shared storage, which needs
     * the storage permission; it is asked for first when missing.
     */
    public void startTakeWayByCarema() {
        // From Android 10 (Q) on, inserting into MediaStore needs no storage permission, so the
        // check is made only below Q.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q
                && ContextCompat.checkSelfPermission(mActivity, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(mActivity,
                    new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUEST_PERMISSION);
            return;
        }
        openCamera();
    }

    /**
     * Opens the gallery's picker.
     */
    public void startTakeWayByAlbum() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        mActivity.startActivityForResult(intent, REQUEST_ALBUM);
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode != REQUEST_PERMISSION) {
            return;
        }
        List<String> denied = new ArrayList<>();
        // A permission with no matching entry in grantResults counts as denied, so a results array
        // shorter than permissions can never open the camera by mistake.
        for (int i = 0; i < permissions.length; i++) {
            if (i >= grantResults.length || grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                denied.add(permissions[i]);
            }
        }
        if (denied.isEmpty()) {
            openCamera();
        } else {
            fail(ERROR_PERMISSION, denied);
        }
    }

    public void attachToActivityForResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != REQUEST_CAMERA && requestCode != REQUEST_ALBUM) {
            return;
        }
        boolean isCamera = requestCode == REQUEST_CAMERA;
        // With EXTRA_OUTPUT, the camera writes to mCameraUri and returns no uri in data; the
        // gallery returns the picked uri in data.
        Uri source = isCamera ? mCameraUri : (data == null ? null : data.getData());
        if (resultCode != Activity.RESULT_OK || source == null) {
            // Removes the empty entry a cancelled camera left behind; it does nothing when
            // mCameraUri is null, as on the gallery path.
            deleteCameraEntry();
            fail(ERROR_CANCELED, Collections.<String>emptyList());
            return;
        }
        // A timestamp in the name gives each picture its own file, so an earlier result is not
        // overwritten.
        File file = new File(mActivity.getCacheDir(), "picture_" + System.currentTimeMillis() + ".jpg");
        try {
            if (mTailor) {
                writeTailored(source, file);
            } else {
                copy(source, file);
            }
        } catch (IOException | RuntimeException e) {
            fail(ERROR_FILE, Collections.<String>emptyList());
            return;
        } finally {
            // Runs whether or not the copy succeeded; after this, the picture exists only in the
            // cache file.
            if (isCamera) {
                deleteCameraEntry();
            }
        }
        if (mListener != null) {
            mListener.successful(isCamera, file, Uri.fromFile(file));
        }
    }

    private void openCamera() {
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DISPLAY_NAME, "camera_" + System.currentTimeMillis() + ".jpg");
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        // The insert can return null, for example when the provider refuses, and the camera is
        // then not started.
        mCameraUri = mActivity.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        if (mCameraUri == null) {
            fail(ERROR_FILE, Collections.<String>emptyList());
            return;
        }
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, mCameraUri);
        // Grants the camera app the right to write into the new entry.
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        mActivity.startActivityForResult(intent, REQUEST_CAMERA);
    }

    private void deleteCameraEntry() {
        if (mCameraUri != null) {
            // Deleting the row also removes the photo the camera stored there.
            mActivity.getContentResolver().delete(mCameraUri, null, null);
            mCameraUri = null;
        }
    }

    private void fail(int errorCode, List<String> denied) {
        if (mListener != null) {
            mListener.failed(errorCode, denied);
        }
    }

    private void copy(Uri source, File target) throws IOException {
        // Streams the bytes as they are, without decoding or re-encoding them.
        InputStream in = mActivity.getContentResolver().openInputStream(source);
        if (in == null) {
            throw new IOException("no picture at " + source);
        }
        try (InputStream input = in; OutputStream out = new FileOutputStream(target)) {
            byte[] buffer = new byte[8192];
            int read;
            while ((read = input.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
        }
    }

    private void writeTailored(Uri source, File target) throws IOException {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        // This first pass reads only the width and height and returns no bitmap. The stream is
        // opened again for the real decode because decodeStream consumes it.
        decode(source, bounds);
        BitmapFactory.Options options = new BitmapFactory.Options();
        int sample = 1;
        // Doubles the sample size while the picture would still cover the output size in both
        // dimensions. Example: a 4000x3000 picture with output 800x600 gives sample 2 (2000x1500 ≥
        // 800x600), then 4 (1000x750 ≥ 800x600), then stops, because 500 < 800; the decoded bitmap
        // is 1000x750.
        while (bounds.outWidth / (sample * 2) >= mOutputX && bounds.outHeight / (sample * 2) >= mOutputY) {
            sample *= 2;
        }
        options.inSampleSize = sample;
        Bitmap bitmap = decode(source, options);
        if (bitmap == null) {
            throw new IOException("not a picture: " + source);
        }
        Bitmap tailored = tailor(bitmap, mAspectX, mAspectY, mOutputX, mOutputY);
        try (OutputStream out = new FileOutputStream(target)) {
            // JPEG at quality 90, whatever format the source had.
            tailored.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
    }

    private Bitmap decode(Uri source, BitmapFactory.Options options) throws IOException {
        InputStream in = mActivity.getContentResolver().openInputStream(source);
        if (in == null) {
            throw new IOException("no picture at " + source);
        }
        try (InputStream input = in) {
            return BitmapFactory.decodeStream(input, null, options);
        }
    }

    /**
     * Cuts the largest centred piece with sides in the ratio aspectX : aspectY, then scales it
     * down (never up) to fit within outputX by outputY.
     */
    static Bitmap tailor(Bitmap bitmap, int aspectX, double aspectY, int outputX, int outputY) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        // aspectY is a double, so this is a floating-point division; aspectX 4 and aspectY 3.0
        // give 1.333.
        double ratio = aspectX / aspectY;
        int cropWidth = width;
        int cropHeight = (int) Math.round(width / ratio);
        // Takes the full width unless that makes the piece too tall, in which case it takes the
        // full height. Example: 1000x750 with ratio 1 gives height 1000 > 750, so the crop is
        // 750x750 at offset (125, 0).
        if (cropHeight > height) {
            cropHeight = height;
            cropWidth = (int) Math.round(height * ratio);
        }
        Bitmap cropped = Bitmap.createBitmap(bitmap, (width - cropWidth) / 2, (height - cropHeight) / 2,
                cropWidth, cropHeight);
        // The scale is capped at 1, so pictures smaller than the output are only cropped. For the
        // 750x750 crop with output 800x600: min(1.07, 0.8) = 0.8, giving 600x600.
        double scale = Math.min(1d, Math.min((double) outputX / cropWidth, (double) outputY / cropHeight));
        if (scale >= 1d) {
            return cropped;
        }
        // Math.max keeps each side at least 1 pixel, because createScaledBitmap rejects a size of
        // zero.
        return Bitmap.createScaledBitmap(cropped, Math.max(1, (int) Math.round(cropWidth * scale)),
                Math.max(1, (int) Math.round(cropHeight * scale)), true);
    }
}
