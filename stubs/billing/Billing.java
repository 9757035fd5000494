package billing;

// Stand-in for the billing service behind the remove-ads purchase. There is no store here: a
// purchase answers with the current entitlement, which is unpaid unless a test sets it paid.

import android.app.Activity;

import app.thread.AdLog;

public final class Billing {
    private static boolean paid;

    private Billing() {
    }

    /** Runs the purchase of productId; true when it is paid for. */
    public static boolean purchase(Activity activity, String productId) {
        AdLog.info("Purchase of " + productId + (paid ? ": paid" : ": not paid"));
        return paid;
    }

    /** For tests only. */
    public static void setPaidForTest(boolean value) {
        paid = value;
    }
}
