package ads.client;

// Stand-in for the Google Mobile Ads SDK's internal ad request parcel: its network extras, and
// the request detail and its text that decide the request type.

import android.os.Bundle;

public class AdRequestInfo {
    public Bundle extras;
    public RequestDetail detail;
    public String detailText;
}
