/*
 * Collects unrelated helpers around Android, AndroidX, Kotlin and OkHttp: locating an emoji font
 * provider, HTTP cacheability and cookie-date parsing, index and radix checks, hash smearing,
 * instant-app detection, WorkManager enqueueing and view transition alpha and visibility. Most
 * methods are static and independent of each other. The exceptions share static state:
 * isInstantApp memoises its answer per application context, and the transition-alpha pair switches
 * to plain alpha for the whole process after the first NoSuchMethodError. setTransitionVisibility
 * looks up the view-flags field only once. parseExpires uses dateCharacterOffset to split its
 * input into tokens, then tests each token against the four date patterns.
 */
package app.compat;

import androidx.activity.result.ActivityResult;
import androidx.core.provider.FontRequest;
import androidx.core.util.Preconditions;
import androidx.core.view.ViewPropertyAnimatorListener;
import androidx.customview.poolingcontainer.PoolingContainer;
import androidx.emoji2.text.DefaultEmojiCompatConfig;
import androidx.emoji2.text.FontRequestEmojiCompatConfig;
import androidx.work.Logger;
import androidx.work.WorkRequest;
import androidx.work.impl.WorkContinuationImpl;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.utils.EnqueueRunnable;

import com.google.android.gms.common.util.PlatformVersion;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.IntRange;
import kotlin.text.StringsKt;

import okhttp3.CacheControl;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.internal.Util;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.pm.ResolveInfo;
import android.content.pm.Signature;
import android.content.res.TypedArray;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewParent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.GregorianCalendar;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Abstract listener whose three animation callbacks are empty, so a subclass overrides only the
 * ones it needs.
 */
public abstract class CompatUtils implements ViewPropertyAnimatorListener {
    /**
     * Application context behind cachedInstantApp; a different context makes isInstantApp compute
     * the answer again.
     */
    public static Context cachedContext;
    public static Boolean cachedInstantApp;
    /**
     * Shared by every instance; once cleared it stays false for the life of the process.
     */
    public static boolean transitionAlphaAvailable = true;
    public static Field viewFlagsField;
    public static boolean viewFlagsFieldFetched;
    public static SharedPreferences sharedPreferences;
    // OkHttp's cookie date patterns (kept private in okhttp3.Cookie).
    static final Pattern YEAR_PATTERN = Pattern.compile("(\\d{2,4})[^\\d]*");
    /**
     * The order and four-character spacing of the names in this pattern's text are what
     * parseExpires turns into a month number, so editing the text changes the month results.
     */
    static final Pattern MONTH_PATTERN = Pattern.compile("(?i)(jan|feb|mar|apr|may|jun|jul|aug|sep|oct|nov|dec).*");
    static final Pattern DAY_OF_MONTH_PATTERN = Pattern.compile("(\\d{1,2})[^\\d]*");
    static final Pattern TIME_PATTERN = Pattern.compile("(\\d{1,2}):(\\d{1,2}):(\\d{1,2})[^\\d]*");

    // Walks every view of the hierarchy and notifies its pooling-container listeners.
    public static final void releasePoolingContainer(View view) {
        // The listener holder under tag R.id.pooling_container_listener_holder_tag is private to the pooling-container library;
        // its public entry walks the hierarchy and releases each holder's listeners, last first.
        // A view without a holder under this tag gets an empty one attached, so every visited
        // view ends up tagged.
        PoolingContainer.callPoolingContainerOnRelease(view);
    }

    public static FontRequestEmojiCompatConfig createEmojiConfig(Context context) {
        DefaultEmojiCompatConfig.DefaultEmojiCompatConfigHelper signatureHelper = Build.VERSION.SDK_INT >= 28 ? new DefaultEmojiCompatConfig.DefaultEmojiCompatConfigHelper_API28() : new DefaultEmojiCompatConfig.DefaultEmojiCompatConfigHelper();
        PackageManager packageManager = context.getPackageManager();
        // Fails fast here rather than with a NullPointerException inside the provider query.
        Preconditions.checkNotNull(packageManager, "Package manager required to locate emoji font provider");
        // Only the first matching provider with the system flag set is used; providers with no
        // providerInfo or applicationInfo are skipped.
        List<ResolveInfo> providers = packageManager.queryIntentContentProviders(new Intent("androidx.content.action.LOAD_EMOJI_FONT"), 0);
        ProviderInfo providerInfo = null;
        Iterator<ResolveInfo> it = providers.iterator();
        while (true) {
            if (!it.hasNext()) {
                break;
            }
            ProviderInfo candidate = it.next().providerInfo;
            if (candidate != null) {
                ApplicationInfo applicationInfo = candidate.applicationInfo;
                // Only system-installed providers are trusted.
                if (applicationInfo != null && (applicationInfo.flags & 1) == 1) {
                    providerInfo = candidate;
                    break;
                }
            }
        }
        FontRequest fontRequest;
        if (providerInfo != null) {
            try {
                String authority = providerInfo.authority;
                String packageName = providerInfo.packageName;
                // On API 28 and later the helper reads signing signatures through the newer API; a
                // package that disappears after the query is reported by the catch below.
                Signature[] signatures = signatureHelper.getSigningSignatures(packageManager, packageName);
                ArrayList list = new ArrayList<>();
                int length = signatures.length;
                for (int index = 0; index < length; index++) {
                    list.add(signatures[index].toByteArray());
                }
                // All signatures go into a single certificate set, wrapped in a one-element outer
                // list.
                List certificates = Collections.singletonList(list);
                fontRequest = new FontRequest(authority, packageName, "emojicompat-emoji-font", certificates);
            } catch (PackageManager.NameNotFoundException ex) {
                Log.wtf("emoji2.text.DefaultEmojiConfig", ex);
                fontRequest = null;
            }
        } else {
            fontRequest = null;
        }
        if (fontRequest != null) {
            return new FontRequestEmojiCompatConfig(context, fontRequest);
        }
        // Null when no provider qualifies or its package could not be found, so callers must
        // handle a missing config.
        return null;
    }

    /**
     * Exact, case-sensitive comparison: only "GET" and "HEAD" return false, so "get" or null
     * return true.
     */
    public static final boolean permitsRequestBody(String method) {
        return (Intrinsics.areEqual(method, "GET") || Intrinsics.areEqual(method, "HEAD")) ? false : true;
    }

    /**
     * Clamps into [min, max], for example coerceIn(15, 0, 10) returns 10 and coerceIn(-3, 0, 10)
     * returns 0.
     */
    public static int coerceIn(int value, int min, int max) {
        return value < min ? min : value > max ? max : value;
    }

    public static Object getParcelableCompat(Bundle bundle, String key) {
        // API 34 offers the typed lookup; older releases read untyped and filter by instance
        // check, so a missing key or another type gives null on both paths.
        if (Build.VERSION.SDK_INT >= 34) {
            return bundle.getParcelable(key, ActivityResult.class);
        }
        Parcelable parcelable = bundle.getParcelable(key);
        if (ActivityResult.class.isInstance(parcelable)) {
            return parcelable;
        }
        return null;
    }

    // True when current equals other, possibly wrapped in one pair of outer parentheses.
    public static boolean isQuotedMatch(String current, String other) {
        if (Intrinsics.areEqual(current, other)) {
            return true;
        }
        // Empty strings can only match through the equality above.
        if (current.length() == 0) {
            return false;
        }
        int index = 0;
        int depth = 0;
        int position = 0;
        while (index < current.length()) {
            char ch = current.charAt(index);
            int nextPosition = position + 1;
            // The first character must open a parenthesis.
            if (position == 0 && ch != '(') {
                return false;
            }
            if (ch == '(') {
                depth++;
            } else if (ch == ')') {
                depth--;
                // The outer pair may close only on the last character, so "(a)(b)" fails here at
                // its first ')'.
                if (depth == 0 && position != current.length() - 1) {
                    return false;
                }
            }
            index++;
            position = nextPosition;
        }
        if (depth != 0) {
            return false;
        }
        // Example: "( a )" against "a" strips the outer pair to " a ", which trims to "a" and
        // matches; "((a))" yields "(a)" and does not match.
        String inner = current.substring(1, current.length() - 1);
        return Intrinsics.areEqual(StringsKt.trim((CharSequence) inner).toString(), other);
    }

    public static CoroutineContext plus(CoroutineContext left, CoroutineContext context) {
        // Adding an empty context returns left itself rather than a combined context.
        return context != EmptyCoroutineContext.INSTANCE ? CoroutineContext.DefaultImpls.plus(left, context) : left;
    }

    public static int smear(int hashCode) {
        // Multiplies, rotates left by 15 bits and multiplies again, so high-bit differences in the
        // input reach the low bits.
        return Integer.rotateLeft(hashCode * (-862048943), 15) * 461845907;
    }

    public static int smearedHash(Object o) {
        // Null hashes as 0, and smear(0) is 0.
        return smear(o == null ? 0 : o.hashCode());
    }

    public static void checkRadix(int radix) {
        // Both ends are inclusive: 2 and 36 pass, 1 and 37 throw.
        IntRange range = new IntRange(2, 36);
        if (!range.contains(radix)) {
            throw new IllegalArgumentException("radix " + radix + " was not in valid range " + range);
        }
    }

    public static void checkRangeIndexes(int fromIndex, int toIndex, int size) {
        // Bounds are checked before order: (-1, 3, 10) throws IndexOutOfBoundsException, (5, 3,
        // 10) throws IllegalArgumentException and (0, 0, 0) passes.
        if (fromIndex < 0 || toIndex > size) {
            throw new IndexOutOfBoundsException("fromIndex: " + fromIndex + ", toIndex: " + toIndex + ", size: " + size);
        }
        if (fromIndex > toIndex) {
            throw new IllegalArgumentException("fromIndex: " + fromIndex + " > toIndex: " + toIndex);
        }
    }

    // Returns the first offset at or after pos whose character is (or, when invert is set, is not) a date delimiter.
    public static int dateCharacterOffset(boolean invert, String input, int pos, int limit) {
        // Starting at or past limit returns limit directly, as does reaching limit without a
        // match.
        if (pos < limit) {
            while (true) {
                int next = pos + 1;
                char ch = input.charAt(pos);
                // The test is true for date characters: digits, letters, ':', control characters
                // other than tab, and anything at or above DEL. With invert false the scan stops
                // on one, so for "Wed, 09" starting at 3 it skips ", " and returns 5.
                if ((ch < ' ' && ch != '\t' || ch >= '\u007f' || ch <= '9' && '0' <= ch
                        || ch <= 'z' && 'a' <= ch || ch <= 'Z' && 'A' <= ch || ch == ':') == !invert) {
                    return pos;
                }
                if (next >= limit) {
                    return limit;
                }
                pos = next;
            }
        }
        return limit;
    }

    public static final boolean charsEqual(char first, char second, boolean ignoreCase) {
        if (first == second) {
            return true;
        }
        if (!ignoreCase) {
            return false;
        }
        // Comparing the lower-case forms of the upper-cased characters catches pairs that
        // upper-casing alone does not make equal.
        char upperCase = Character.toUpperCase(first);
        char upperCase2 = Character.toUpperCase(second);
        return upperCase == upperCase2 || Character.toLowerCase(upperCase) == Character.toLowerCase(upperCase2);
    }

    public static boolean isCacheable(Response response, Request request) {
        boolean cacheable = false;
        int code = response.code();
        statusCheck: {
            // Statuses 200, 203, 204, 300, 301, 308, 404, 405, 410, 414 and 501 are cacheable on
            // status alone; 302 and 307 fall through to the freshness check; any other status
            // returns false.
            if (code != 200 && code != 410 && code != 414 && code != 501 && code != 203 && code != 204) {
                if (code != 307) {
                    if (code == 308 || code == 404 || code == 405) {
                        break statusCheck;
                    }
                    switch (code) {
                        case 300:
                        case 301:
                            break statusCheck;
                        case 302:
                            break;
                        default:
                            return false;
                    }
                }
                // Temporary redirects are cacheable only with explicit freshness information.
                if (response.header("Expires") == null && response.cacheControl().maxAgeSeconds() == -1 && !response.cacheControl().isPublic() && !response.cacheControl().isPrivate()) {
                    return false;
                }
            }
        }
        // A no-store directive on either the response or the request overrides a cacheable status,
        // for example a 200 with "Cache-Control: no-store" returns false.
        if (!response.cacheControl().noStore()) {
            CacheControl requestControl = request.cacheControl();
            if (!requestControl.noStore()) {
                cacheable = true;
            }
        }
        return cacheable;
    }

    /**
     * Synchronized so the two cache fields are read and written together.
     */
    public static synchronized boolean isInstantApp(Context context) {
        Context applicationContext = context.getApplicationContext();
        Context cached = cachedContext;
        if (cached != null) {
            Boolean result = cachedInstantApp;
            // Memoised only while the application context stays the same object.
            if (result != null && cached == applicationContext) {
                return result;
            }
        }
        cachedInstantApp = null;
        if (PlatformVersion.isAtLeastO()) {
            cachedInstantApp = applicationContext.getPackageManager().isInstantApp();
        } else {
            try {
                // Before Android O the answer is whether this runtime class can be loaded through
                // the caller's class loader.
                context.getClassLoader().loadClass("com.google.android.instantapps.supervisor.InstantAppsRuntime");
                cachedInstantApp = Boolean.TRUE;
            } catch (ClassNotFoundException ex) {
                cachedInstantApp = Boolean.FALSE;
            }
        }
        cachedContext = applicationContext;
        return cachedInstantApp;
    }

    public static void onCreateInputConnection(InputConnection connection, EditorInfo info, View view) {
        if (connection != null && info.hintText == null) {
            for (ViewParent parent = view.getParent(); parent instanceof View; parent = parent.getParent()) {}
        }
    }

    /**
     * Scans input only up to limit, fills each date field at most once and throws
     * IllegalArgumentException unless the year, month, day and time are all found and in range.
     */
    public static long parseExpires(int limit, String input) {
        int pos = dateCharacterOffset(false, input, 0, limit);
        Matcher matcher = TIME_PATTERN.matcher(input);
        int year = -1;
        int hour = -1;
        int dayOfMonth = -1;
        int month = -1;
        int minute = -1;
        int second = -1;
        int end;
        for (; pos < limit; pos = dateCharacterOffset(false, input, end, limit)) {
            // A token runs from pos to the next delimiter; it starts at pos + 1 because pos is
            // already known to be a date character.
            end = dateCharacterOffset(true, input, pos + 1, limit);
            matcher.region(pos, end);
            token: {
                // Each token is tried as time, then day, then month, then year, skipping fields
                // already set. For "Wed, 09 Jun 2021 10:18:14 GMT", "09" becomes the day, "Jun"
                // the month, "2021" the year and "10:18:14" the time, while "Wed" and "GMT" match
                // nothing.
                if (hour == -1 && matcher.usePattern(TIME_PATTERN).matches()) {
                    hour = Integer.parseInt(matcher.group(1));
                    minute = Integer.parseInt(matcher.group(2));
                    second = Integer.parseInt(matcher.group(3));
                } else if (dayOfMonth == -1 && matcher.usePattern(DAY_OF_MONTH_PATTERN).matches()) {
                    dayOfMonth = Integer.parseInt(matcher.group(1));
                } else {
                    if (month == -1) {
                        if (matcher.usePattern(MONTH_PATTERN).matches()) {
                            String monthName = matcher.group(1).toLowerCase(Locale.US);
                            // Month names are four characters apart in the pattern text.
                            month = MONTH_PATTERN.pattern().indexOf(monthName) / 4;
                            break token;
                        }
                    }
                    if (year == -1 && matcher.usePattern(YEAR_PATTERN).matches()) {
                        year = Integer.parseInt(matcher.group(1));
                    }
                }
            }
            // end points at a delimiter, so stepping past it only saves one character of scanning.
            end++;
        }
        // Two-digit years are widened: 70 to 99 become 1970 to 1999, and 0 to 69 become 2000 to
        // 2069.
        if (70 <= year && year <= 99) {
            year += 1900;
        }
        if (year >= 0 && year <= 69) {
            year += 2000;
        }
        if (year < 1601) {
            throw new IllegalArgumentException("Failed requirement.");
        }
        if (month == -1) {
            throw new IllegalArgumentException("Failed requirement.");
        }
        if (1 > dayOfMonth || dayOfMonth > 31) {
            throw new IllegalArgumentException("Failed requirement.");
        }
        if (hour < 0 || hour > 23) {
            throw new IllegalArgumentException("Failed requirement.");
        }
        if (minute < 0 || minute > 59) {
            throw new IllegalArgumentException("Failed requirement.");
        }
        if (second < 0 || second > 59) {
            throw new IllegalArgumentException("Failed requirement.");
        }
        // Non-lenient UTC calendar, so an impossible date such as 31 February makes
        // getTimeInMillis throw rather than roll over.
        Calendar calendar = new GregorianCalendar(Util.UTC);
        calendar.setLenient(false);
        calendar.set(Calendar.YEAR, year);
        // Calendar months are zero-based, hence the subtraction from the one-based month.
        calendar.set(Calendar.MONTH, month - 1);
        calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
        calendar.set(Calendar.HOUR_OF_DAY, hour);
        calendar.set(Calendar.MINUTE, minute);
        calendar.set(Calendar.SECOND, second);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }

    public static int resolveAnimationAttribute(Context context, int attribute) {
        TypedArray array = context.obtainStyledAttributes(android.R.style.Animation_Activity, new int[]{attribute});
        // -1 when the style does not define the attribute; the array is recycled once the id has
        // been read.
        int resourceId = array.getResourceId(0, -1);
        array.recycle();
        return resourceId;
    }

    // Maps a zero-based index to its one-based value, falling back to 1.
    public static int valueOfIndex(int index) {
        // Example: index 2 returns 3, while index 6 or -1 matches nothing and returns 1.
        int[] values = {1, 2, 3, 4, 5, 6};
        for (int pos = 0; pos < 6; pos++) {
            int value = values[pos];
            int ordinal = value - 1;
            if (value == 0) {
                throw null;
            }
            if (ordinal == index) {
                return value;
            }
        }
        return 1;
    }

    @Override
    public void onAnimationStart(View view) {
    }

    @Override
    public void onAnimationEnd(View view) {
    }

    @Override
    public void onAnimationCancel(View view) {
    }

    public void enqueue(WorkRequest request) {
        // Wraps the single request in a one-element list so it becomes a continuation of its own.
        List requests = Collections.singletonList(request);
        // The process's WorkManager, once initialised.
        WorkManagerImpl workManager = WorkManagerImpl.getInstance();
        if (requests.isEmpty()) {
            throw new IllegalArgumentException("enqueue needs at least one WorkRequest.");
        }
        WorkContinuationImpl continuation = new WorkContinuationImpl(workManager, requests);
        if (continuation.isEnqueued()) {
            Logger.get().warning(Logger.tagWithPrefix("WorkContinuationImpl"), "Already enqueued work ids (" + TextUtils.join(", ", continuation.getAllIds()) + ")");
            return;
        }
        EnqueueRunnable enqueueRunnable = new EnqueueRunnable(continuation);
        // Enqueueing itself runs later on WorkManager's task thread, so this method returns before
        // the work is stored.
        workManager.getWorkTaskExecutor().executeOnTaskThread(enqueueRunnable);
    }

    public float getTransitionAlpha(View view) {
        // After one NoSuchMethodError every later call uses plain alpha without trying again.
        if (transitionAlphaAvailable) {
            try {
                return view.getTransitionAlpha();
            } catch (NoSuchMethodError ex) {
                transitionAlphaAvailable = false;
            }
        }
        return view.getAlpha();
    }

    public void setTransitionAlpha(View view, float alpha) {
        if (transitionAlphaAvailable) {
            try {
                view.setTransitionAlpha(alpha);
                return;
            } catch (NoSuchMethodError ex) {
                transitionAlphaAvailable = false;
            }
        }
        view.setAlpha(alpha);
    }

    public void setTransitionVisibility(View view, int visibility) {
        // The lookup runs once; a missing field leaves viewFlagsField null, and every later call
        // then does nothing.
        if (!viewFlagsFieldFetched) {
            try {
                (viewFlagsField = View.class.getDeclaredField("mViewFlags")).setAccessible(true);
            } catch (NoSuchFieldException ex) {
                Log.i("ViewUtilsApi19", "fetchViewFlagsField: ");
            }
            viewFlagsFieldFetched = true;
        }
        if (viewFlagsField != null) {
            try {
                int flags = viewFlagsField.getInt(view);
                // Replace only the visibility bits of the view flags.
                viewFlagsField.setInt(view, visibility | flags & ~0xc);
            } catch (IllegalAccessException ex) {}
        }
    }
}
