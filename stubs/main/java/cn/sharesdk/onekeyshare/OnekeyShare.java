// Stand-in for ShareSDK OnekeyShare (cn.sharesdk.onekeyshare), not served: sharing is not rebuilt, show() reports an error.
package cn.sharesdk.onekeyshare;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.Toast;

import cn.sharesdk.framework.PlatformActionListener;

public class OnekeyShare {
    private static final int ACTION_SHARE = 9;
    private PlatformActionListener callback;

    public void disableSSOWhenAuthorize() {
    }

    public void setTitle(String title) {
    }

    public void setTitleUrl(String titleUrl) {
    }

    public void setText(String text) {
    }

    public void setImageUrl(String imageUrl) {
    }

    public void setImageData(Bitmap bitmap) {
    }

    public void setUrl(String url) {
    }

    public void setSite(String site) {
    }

    public void setSiteUrl(String siteUrl) {
    }

    public void setCallback(PlatformActionListener callback) {
        this.callback = callback;
    }

    /** No share platform exists in this build: the callback gets onError, or the user a toast. */
    public void show(Context context) {
        if (callback != null) {
            callback.onError(null, ACTION_SHARE, new IllegalStateException("ShareSDK is not available"));
        } else {
            Toast.makeText(context, "分享功能暂不可用", Toast.LENGTH_SHORT).show();
        }
    }
}
