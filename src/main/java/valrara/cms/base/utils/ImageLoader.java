package valrara.cms.base.utils;

import android.content.Context;

/**
 * The recipe adapters construct this and keep no reference to it; their images are loaded with
 * Picasso, so it holds only the application context it is given.
 */
public class ImageLoader {

    private final Context context;

    public ImageLoader(Context context) {
        this.context = context;
    }
}
