// Stand-in for ShareSDK's OnekeyShare (not served by any registry): keeps the share's fields and show() hands
// them to Android's share chooser (ACTION_SEND), the image through ShareImageProvider.
package cn.sharesdk.onekeyshare;

import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import java.io.File;
import java.util.HashMap;

public class OnekeyShare {

    private final HashMap<String, Object> params = new HashMap<>();
    /** The chooser has no single sign-on to switch off. */
    public void disableSSOWhenAuthorize() {
    }

    public void setTitle(String title) {
        params.put("title", title);
    }

    public void setTitleUrl(String titleUrl) {
        params.put("titleUrl", titleUrl);
    }

    public void setText(String text) {
        params.put("text", text);
    }

    public void setImagePath(String imagePath) {
        params.put("imagePath", imagePath);
    }

    public void setUrl(String url) {
        params.put("url", url);
    }

    public void setComment(String comment) {
        params.put("comment", comment);
    }

    public void setSite(String site) {
        params.put("site", site);
    }

    public void setSiteUrl(String siteUrl) {
        params.put("siteUrl", siteUrl);
    }

    public void setSilent(boolean silent) {
        params.put("silent", silent);
    }

    /**
     * Opens Android's chooser instead of OnekeyShare's own platform panel. Only the title, text,
     * url and image reach it, so titleUrl, comment, site, siteUrl and silent change nothing here.
     */
    public void show(Context context) {
        String title = (String) params.get("title");
        String text = (String) params.get("text");
        String url = (String) params.get("url");
        String imagePath = (String) params.get("imagePath");
        Intent send = new Intent(Intent.ACTION_SEND);
        send.setType("text/plain");
        send.putExtra(Intent.EXTRA_SUBJECT, title);
        send.putExtra(Intent.EXTRA_TEXT, url == null ? text : text == null ? url : text + " " + url);
        if (imagePath != null && new File(imagePath).exists()) {
            Uri image = ShareImageProvider.uriFor(context, new File(imagePath));
            send.setType("image/*");
            send.putExtra(Intent.EXTRA_STREAM, image);
            send.setClipData(ClipData.newRawUri(title, image));
            send.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }
        context.startActivity(Intent.createChooser(send, title));
    }
}
