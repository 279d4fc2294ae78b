/*
 * Builds the shared Universal Image Loader display options once, as static constants, plus the
 * path of the image cache on external storage. The three placeholder sets differ only in the
 * drawable, which withPlaceholder shows while loading, for an empty URI and after a failure.
 * DEFAULT sets no placeholder at all.
 */
package config;

import android.graphics.Bitmap;
import android.os.Environment;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.quatavio.hyehome.R;

import java.io.File;

/**
 * 图片加载（Universal Image Loader）的显示参数，以及本地图片缓存目录。
 */
public class ImageOptions {

    /** 本地图片缓存目录，以分隔符结尾 */
    public static final String CACHE_DIR = Environment.getExternalStorageDirectory().getPath()
            + File.separator + "hyehome" + File.separator + "cache" + File.separator;

    /** 司机车头照 */
    public static final DisplayImageOptions CAR_HEAD = withPlaceholder(R.drawable.default_car_icon);

    /** 专线公司 logo */
    public static final DisplayImageOptions LOGO = withPlaceholder(R.drawable.default_door_icon);

    /** 订单详情的头像（车头照或专线 logo） */
    public static final DisplayImageOptions ORDER_HEAD = withPlaceholder(R.drawable.order_default_head);

    /** 其他图片（认证照片、二维码）：不换占位图，加载前保留布局里原有的图 */
    public static final DisplayImageOptions DEFAULT = new DisplayImageOptions.Builder()
            .cacheInMemory(true).cacheOnDisk(true).considerExifParams(true)
            .bitmapConfig(Bitmap.Config.RGB_565).build();

    /**
     * Every option set caches in memory and on disk and honours EXIF orientation. Each decodes as
     * RGB_565, which uses two bytes per pixel instead of four and has no alpha channel.
     */
    private static DisplayImageOptions withPlaceholder(int drawable) {
        return new DisplayImageOptions.Builder()
                .showImageOnLoading(drawable).showImageForEmptyUri(drawable).showImageOnFail(drawable)
                .cacheInMemory(true).cacheOnDisk(true).considerExifParams(true)
                .bitmapConfig(Bitmap.Config.RGB_565).build();
    }
}
