package cache;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

/** The disk caching the screens ask Glide for. */
public final class ImageCacheStrategy {
    public static final DiskCacheStrategy ALL = DiskCacheStrategy.ALL;
    public static final DiskCacheStrategy DEFAULT = DiskCacheStrategy.ALL;

    private ImageCacheStrategy() {
    }
}
