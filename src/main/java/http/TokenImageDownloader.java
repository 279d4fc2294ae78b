/*
 * Lets image requests carry the login token as a header. The loader passes the display options'
 * extra object to createConnection, and a String extra is set as the token header before the
 * connection is used.
 */
package http;

import android.content.Context;

import com.nostra13.universalimageloader.core.download.BaseImageDownloader;

import java.io.IOException;
import java.net.HttpURLConnection;

/**
 * 图片下载：显示参数的 extraForDownloader 为登录 token 时，放在请求头 token 中发送，不放进图片地址。
 */
public class TokenImageDownloader extends BaseImageDownloader {

    public TokenImageDownloader(Context context) {
        super(context);
    }

    @Override
    protected HttpURLConnection createConnection(String url, Object extra) throws IOException {
        HttpURLConnection connection = super.createConnection(url, extra);
        if (extra instanceof String) {
            connection.setRequestProperty("token", (String) extra);
        }
        return connection;
    }
}
