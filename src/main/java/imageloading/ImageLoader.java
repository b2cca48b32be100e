package imageloading;

/**
 * Picture loading as the comment screen's post header calls it: load(url) gives an ImageRequest,
 * which Glide carries out when it is put into a view.
 */
public final class ImageLoader {
    private static final ImageLoader instance = new ImageLoader();

    private ImageLoader() {
    }

    public static ImageLoader getInstance() {
        return instance;
    }

    public ImageRequest load(String url) {
        return new ImageRequest(url);
    }
}
