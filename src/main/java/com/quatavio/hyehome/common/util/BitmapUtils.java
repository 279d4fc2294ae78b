/*
 * Helpers for pictures. cropImage hands a file to the system crop activity and has the result
 * written back to the same path. decodeBitmap loads a file scaled down by a power of two, so it
 * never ends up smaller than the requested size when the source is at least that big.
 */
package com.quatavio.hyehome.common.util;

import java.io.File;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;

/**
 * 图片裁剪与按尺寸解码
 */
public class BitmapUtils {

	/**
	 * 调用系统裁剪，裁剪结果写回原文件，完成后以 requestCode 回到 onActivityResult
	 */
	public static void cropImage(Activity activity, String path, int width, int height, int requestCode) {
		Uri uri = Uri.fromFile(new File(path));
		Intent intent = new Intent("com.android.camera.action.CROP");
		intent.setDataAndType(uri, "image/*");
		intent.putExtra("crop", "true");
		// The aspect values equal the output size, so the crop frame keeps exactly the
		// width-to-height ratio of the output.
		intent.putExtra("aspectX", width);
		intent.putExtra("aspectY", height);
		intent.putExtra("outputX", width);
		intent.putExtra("outputY", height);
		intent.putExtra("scale", true);
		// With return-data false and EXTRA_OUTPUT set, the result arrives as the file itself
		// rather than as a Bitmap in the intent extras.
		intent.putExtra("return-data", false);
		intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
		intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
		activity.startActivityForResult(intent, requestCode);
	}

	/**
	 * 按目标宽高算出 inSampleSize（2 的幂）再解码，避免大图占用过多内存
	 */
	public static Bitmap decodeBitmap(String path, int width, int height) {
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		// The first decode only fills outWidth and outHeight and loads no pixels.
		BitmapFactory.decodeFile(path, options);
		int inSampleSize = 1;
		// Example: a 4000x3000 file decoded for 1000x750 passes at 2 (2000>=1000, 1500>=750) and
		// at 4 (1000>=1000, 750>=750), then fails at 8 (500). So inSampleSize is 4 and the bitmap
		// is 1000x750.
		while (options.outWidth / (inSampleSize * 2) >= width && options.outHeight / (inSampleSize * 2) >= height) {
			inSampleSize *= 2;
		}
		options.inSampleSize = inSampleSize;
		options.inJustDecodeBounds = false;
		return BitmapFactory.decodeFile(path, options);
	}
}
