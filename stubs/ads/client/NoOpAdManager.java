package ads.client;

// Stand-in for the Google Mobile Ads SDK's placeholder ad manager, handed out when no real one can
// be made: it loads and shows nothing.

public final class NoOpAdManager {
}
