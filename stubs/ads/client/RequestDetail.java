package ads.client;

// Stand-in for the Google Mobile Ads SDK's request detail carried by the internal ad request.

public class RequestDetail {
}
