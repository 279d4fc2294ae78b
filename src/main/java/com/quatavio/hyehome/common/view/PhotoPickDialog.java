/*
 * Shows two choices and turns the tapped one into a startActivityForResult from the host activity,
 * then dismisses. The setters need to run before any tap. The camera choice uses the take-photo
 * code and path; the album choice uses the album code, path and crop size. Unset codes are 0 and
 * unset paths are null. Neither intent asks for returned data, so the caller reads the image from
 * the path it supplied when onActivityResult arrives with the matching code.
 */
package com.quatavio.hyehome.common.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.quatavio.hyehome.R;

import java.io.File;

/**
 * Camera-or-album chooser. The camera writes its shot to the camera path (result under the
 * camera request code); the album pick is cropped by the picker into the album path (result
 * under the album request code). Both results come back to the activity's onActivityResult.
 */
public class PhotoPickDialog extends Dialog implements View.OnClickListener {

    private final Activity activity;
    /**
     * The host activity tells the two results apart in onActivityResult by these codes.
     */
    private int takePhotoRequest, albumRequest;
    private String takePhotoPath, albumPath;
    /**
     * Used both as the crop aspect ratio and as the output size. For example, 300 × 200 gives a
     * 3:2 crop saved at 300 by 200 pixels.
     */
    private int cropWidth, cropHeight;

    public PhotoPickDialog(Activity activity) {
        super(activity);
        this.activity = activity;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_select_photo);
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        TextView takePhotoView = (TextView) findViewById(R.id.tv_take_photo);
        TextView selectPhotoView = (TextView) findViewById(R.id.tv_select_photo);
        takePhotoView.setOnClickListener(this);
        selectPhotoView.setOnClickListener(this);
    }

    public void setTakePhotoRequest(int requestCode, String outPath) {
        takePhotoRequest = requestCode;
        takePhotoPath = outPath;
    }

    public void setAlbumRequest(int requestCode, String outPath) {
        albumRequest = requestCode;
        albumPath = outPath;
    }

    public void setCropSize(int width, int height) {
        cropWidth = width;
        cropHeight = height;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_take_photo:
                Intent camera = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                // EXTRA_OUTPUT makes the camera write the full-size image to this file instead of
                // returning a thumbnail.
                camera.putExtra(MediaStore.EXTRA_OUTPUT, outputUri(takePhotoPath));
                activity.startActivityForResult(camera, takePhotoRequest);
                // Dismissed right after the launch, so the dialog is already gone when the result
                // comes back.
                dismiss();
                break;
            case R.id.tv_select_photo:
                Intent album = new Intent(Intent.ACTION_GET_CONTENT);
                album.setType("image/*");
                // The crop extras carry the size set by setCropSize. With return-data false,
                // EXTRA_OUTPUT asks for the cropped JPEG to be written to the album file instead
                // of placed as a bitmap in the result intent.
                album.putExtra("crop", "true");
                album.putExtra("aspectX", cropWidth);
                album.putExtra("aspectY", cropHeight);
                album.putExtra("outputX", cropWidth);
                album.putExtra("outputY", cropHeight);
                album.putExtra("scale", true);
                album.putExtra("return-data", false);
                album.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
                album.putExtra(MediaStore.EXTRA_OUTPUT, outputUri(albumPath));
                activity.startActivityForResult(album, albumRequest);
                dismiss();
                break;
            default:
                break;
        }
    }

    /** The target folder must exist before the camera or the cropper writes into it. */
    private static Uri outputUri(String path) {
        File file = new File(path);
        // Creates every missing parent folder and leaves an existing one as it is.
        file.getParentFile().mkdirs();
        return Uri.fromFile(file);
    }
}
