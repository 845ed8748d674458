// Stand-in for ShareSDK OnekeyShare (not served by any registry): only the members this app calls.
// It hands the share on to Android's own share sheet.
package cn.sharesdk.onekeyshare;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import java.io.File;

/** Collects the text and image to share, then opens the system chooser for ACTION_SEND. */
public class OnekeyShare {

    private String text;
    private String imagePath;
    private String site;

    /** Nothing to do: no share service signs in here. */
    public void disableSSOWhenAuthorize() {
    }

    public void setText(String text) {
        this.text = text;
    }

    /** A local image file; it is sent as the share's stream. */
    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    /** The app's name; it titles the chooser. */
    public void setSite(String site) {
        this.site = site;
    }

    public void show(Context context) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.putExtra(Intent.EXTRA_TEXT, text);
        if (imagePath != null) {
            intent.setType("image/*");
            intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(imagePath)));
        } else {
            intent.setType("text/plain");
        }
        context.startActivity(Intent.createChooser(intent, site));
    }
}
