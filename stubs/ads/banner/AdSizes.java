package ads.banner;

// Stand-in for the Google Mobile Ads SDK's banner ad size (width and height in dp).

public final class AdSizes {
    public static final AdSizes DEFAULT = new AdSizes(320, 50);

    public final int width;
    public final int height;

    public AdSizes(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
