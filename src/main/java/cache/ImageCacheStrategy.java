package cache;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

/** The app's image cache policy for Glide. */
public final class ImageCacheStrategy {
    public static final DiskCacheStrategy DEFAULT = DiskCacheStrategy.ALL;

    private ImageCacheStrategy() {
    }
}
