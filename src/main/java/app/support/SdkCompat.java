/*
 * Collects static helpers plus abstract hooks for subclasses. The Parcel helpers parse a
 * field-tagged layout in a fixed order. readHeader reads the object header and returns its end
 * position. Callers then pass each field's header int to a readX method while the parcel sits just
 * after that int. enforceParcelEnd finally checks that parsing stopped exactly at that end. Every
 * reader sizes its field through readSize, and the variable-length readers jump to the field's end
 * afterwards. The remaining helpers turn platform, WebView, HTTP, TLS, coroutine and ad-request
 * details into simple values, with version checks where Android APIs differ.
 */
package app.support;

import androidx.activity.result.contract.ActivityResultContract.SynchronousResult;

import ads.client.AdRequestInfo;
import ads.client.AdsRegistry;
import ads.client.RequestDetail;

import app.ui.DateFormats;

import kotlin.Unit;

import callbacks.ResultHandle;

import kotlin.jvm.internal.Intrinsics;

import kotlin.collections.CollectionsKt;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.internal.DispatchedContinuationKt;

import kotlin.ResultKt;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import okhttp3.internal.http.StatusLine;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

import okhttp3.CipherSuite;
import okhttp3.Handshake;
import okhttp3.Protocol;
import okhttp3.TlsVersion;

import okhttp3.internal.Util;

import kotlin.ranges.IntProgression;
import kotlin.ranges.IntRange;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader.ParseException;

import kotlin.coroutines.Continuation;

import tasks.EventTask;

import kotlin.text.StringsKt;

import androidx.webkit.internal.WebViewFeatureInternal;

import androidx.appcompat.widget.TooltipCompat;

import android.content.Context;
import android.content.Intent;
import android.os.BaseBundle;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.WebView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.gms.internal.ads.AdsFlags;
import com.google.android.gms.internal.ads.BackgroundExecutors;
import com.google.android.gms.internal.ads.ScarRequestType;
import com.google.android.gms.internal.ads.AdRequestConfig;
import com.google.android.gms.internal.ads.EventReporter;

import java.io.IOException;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.ProtocolException;
import java.security.cert.Certificate;
import java.time.Duration;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.net.ssl.SSLPeerUnverifiedException;
import javax.net.ssl.SSLSession;

public abstract class SdkCompat {
    /**
     * Below Android O, log tags are limited to 23 characters, so the tag is cut there. With the
     * 9-character prefix, any publicTag longer than 14 characters loses its tail on those
     * versions: a 20-character tag keeps only its first 14.
     */
    public static String makeLogTag(final String publicTag) {
        final String logTag = "TRuntime." + publicTag;
        return (Build.VERSION.SDK_INT < Build.VERSION_CODES.O && logTag.length() > 23) ? logTag.substring(0, 23) :
        logTag;
    }

    public abstract List filterItems(String fieldName, List itemsList);

    /**
     * The base version only checks that context is non-null and returns null, meaning no
     * synchronous result; a subclass may override it. params is not read here.
     */
    public SynchronousResult prepareContext(final Context context, final Object params) {
        Intrinsics.checkNotNullParameter(context, "context");
        return null;
    }

    public abstract Intent createIntent(Context context, Object data);

    public abstract Object decodeResult(int resultCode, Intent data);

    public abstract void onResult(ResultHandle receiver);
    public abstract void onFailure(Throwable failureCause);

    public abstract boolean onNestedFling(View target, float velocityY);

    public abstract boolean shouldFling(float velocityX, float velocityY);

    public abstract int getHeaderHeight(CoordinatorLayout parent);

    public abstract int getCollapsedHeight();

    public abstract int getExpandedHeight();

    public abstract int getPeekHeight();

    public abstract int getScrollOffset(View nestedScrollChild);

    public abstract int getMinOffset();
    public abstract int getMaxOffset();

    public abstract boolean isFlinging(float y);

    public abstract boolean canScrollDown(View scrollingChild);

    public abstract float getOffsetFraction(int offset);

    public abstract int getStartMargin(ViewGroup.MarginLayoutParams params);

    public abstract int getEndMargin(ViewGroup.MarginLayoutParams params);

    public abstract void setStartMargin(ViewGroup.MarginLayoutParams params, int margin);

    public abstract void setMargins(ViewGroup.MarginLayoutParams params, int startMargin, int endMargin);

    public static boolean isFeatureEnabled(final String featureName) {
        // Gathers every enum constant whose public name equals featureName; more than one may
        // share a name. If none match, the name is unknown and the method throws instead of
        // returning false.
        Collection features = Collections.unmodifiableSet(new HashSet<>(Arrays.asList(WebViewFeatureInternal.values())));
        final HashSet<WebViewFeatureInternal> filtered = new HashSet<WebViewFeatureInternal>();

        for (WebViewFeatureInternal feature : (Collection<WebViewFeatureInternal>) features) {
            if (feature.getPublicFeatureName().equals(featureName)) {
                filtered.add(feature);
            }
        }
        if (filtered.isEmpty()) {
            throw new RuntimeException("Unknown feature " + featureName);
        }
        // A feature counts once any match passes either support check.
        boolean result = false;
        for (WebViewFeatureInternal feature : filtered) {
            if (feature.isSupportedByFramework() ||
                    feature.isSupportedByWebView()) {
                result = true;
                break;
            }
        }
        return result;
    }

    public static int readHeader(final Parcel parcel) {
        // The header int packs the type into its low 16 bits and the size, or an escape marker,
        // into its high 16 bits. readSize may consume a second int, so start is taken only after
        // that call.
        final int objectHeader = parcel.readInt();
        final int size = readSize(parcel, objectHeader);
        final int start = parcel.dataPosition();
        int type = (char) objectHeader;
        // The (char) cast keeps only the low 16 bits, so any header whose type half equals 20293
        // is accepted, whatever its size half holds.
        if (type != 20293) {
            throw new ParseException(
                    "Expected object header. Got 0x" + Integer.toHexString(objectHeader), parcel);
        }
        // end is where the object's bytes stop. end < start catches int overflow from a huge size,
        // and end > dataSize catches a size longer than the parcel. Callers later hand this value
        // to enforceParcelEnd.
        final int end = start + size;
        if (end < start || end > parcel.dataSize()) {
            throw new ParseException(
                    "Size read is invalid start=" + start + " end=" + end, parcel);
        }
        return end;
    }

    public static int readSize(final Parcel parcel, final int header) {
        // When the high 16 bits are all ones, the size does not fit in the header and follows as
        // the next int. Otherwise the size is those high bits. Example: header 0x00080005 gives
        // size 8 and reads nothing more, while 0xFFFF0005 reads the size from the parcel.
        if ((header & 0xffff0000) != 0xffff0000) {
            return (header >> 16) & 0xffff;
        }
        return parcel.readInt();
    }

    public static void enforceParcelEnd(final Parcel parcel, final int start) {
        // start receives the end position returned by readHeader. Parsing that stopped short of it
        // or ran past it throws either way.
        if (parcel.dataPosition() != start) {
            throw new ParseException(
                    "Overread allowed size end=" + start, parcel);
        }
    }

    public static void validateSize(final Parcel parcel, final int currentSize, final int expectedSize) {
        if (currentSize != expectedSize) {
            String hexSize = Integer.toHexString(currentSize);
            throw new ParseException(
                    "Expected size " + expectedSize
                            + " got " + currentSize
                            + " (0x" + hexSize
                            + ")", parcel);
        }
    }

    public static void skipField(final Parcel parcel, final int header) {
        // Moves the parcel past the field by its declared size without reading the contents.
        final int endPos = parcel.dataPosition() + readSize(parcel, header);
        parcel.setDataPosition(endPos);
    }

    public static void readAndValidateSize(final Parcel parcel, final int header, final int expectedSize) {
        int size = readSize(parcel, header);

        validateSize(parcel, size, expectedSize);
    }

    /**
     * All the variable-length readers follow one pattern. Take the size, record where the field's
     * data begins, and return null for a zero size. Otherwise read the value, then set the
     * position to start plus size. The next header is then read from the right place even if the
     * value used fewer bytes than the size claims.
     */
    public static IBinder readIBinder(final Parcel parcel, final int header) {
        final int size = readSize(parcel, header);
        final int length = parcel.dataPosition();

        if (size == 0) {
            return null;
        }

        IBinder binder = parcel.readStrongBinder();
        parcel.setDataPosition(length + size);

        return binder;
    }

    public static String[] readStringArray(final Parcel parcel, final int header) {
        final int size = readSize(parcel, header);
        final int length = parcel.dataPosition();

        if (size == 0) {
            return null;
        }

        // Same start-plus-size jump as readIBinder; a zero size yields null instead of an empty
        // array.
        String[] array = parcel.createStringArray();
        parcel.setDataPosition(length + size);

        return array;
    }

    public static ArrayList<String> readStringArrayList(final Parcel parcel, final int header) {
        final int size = readSize(parcel, header);
        final int length = parcel.dataPosition();

        if (size == 0) {
            return null;
        }

        // A zero size yields null rather than an empty list.
        ArrayList<String> array = parcel.createStringArrayList();
        parcel.setDataPosition(length + size);

        return array;
    }

    public static byte[] readByteArray(final Parcel parcel, final int header) {
        final int size = readSize(parcel, header);
        final int length = parcel.dataPosition();

        if (size == 0) {
            return null;
        }

        // A zero size yields null rather than an empty byte array.
        byte[] byteArray = parcel.createByteArray();
        parcel.setDataPosition(length + size);

        return byteArray;
    }

    public static boolean readBoolean(final Parcel parcel, final int header) {
        // A fixed-size field must declare exactly 4 bytes; any other size throws in validateSize
        // before the int is read. Any non-zero int counts as true.
        readAndValidateSize(parcel, header, 4);
        final int value = parcel.readInt();

        return value != 0;
    }

    public static int readInt(final Parcel parcel, final int header) {
        readAndValidateSize(parcel, header, 4);
        final int value = parcel.readInt();

        return value;
    }

    public static long readLong(final Parcel parcel, final int header) {
        // A long field must declare exactly 8 bytes, or validateSize throws.
        readAndValidateSize(parcel, header, 8);
        final long value = parcel.readLong();

        return value;
    }

    public static String readString(final Parcel parcel, final int header) {
        final int size = readSize(parcel, header);
        final int length = parcel.dataPosition();

        if (size == 0) {
            return null;
        }

        // A zero size gives null rather than an empty string.
        String string = parcel.readString();
        parcel.setDataPosition(length + size);

        return string;
    }

    public static Bundle readBundle(final Parcel parcel, final int header) {
        final int size = readSize(parcel, header);
        final int length = parcel.dataPosition();

        if (size == 0) {
            return null;
        }

        Bundle bundle = parcel.readBundle();
        parcel.setDataPosition(length + size);

        return bundle;
    }

    public static <T extends Parcelable> T readParcelable(
            final Parcel parcel, final int header, final Parcelable.Creator<T> creator) {
        final int size = readSize(parcel, header);
        final int length = parcel.dataPosition();

        if (size == 0) {
            return null;
        }

        // The creator reads from the current position. The jump afterwards keeps parsing aligned
        // even if it consumed fewer bytes than the declared size.
        T result = creator.createFromParcel(parcel);
        parcel.setDataPosition(length + size);

        return result;
    }

    public static <T> T[] readTypedArray(
            final Parcel parcel, final int header, final Parcelable.Creator<T> creator) {
        final int size = readSize(parcel, header);
        final int length = parcel.dataPosition();

        if (size == 0) {
            return null;
        }

        // As with the other readers, a zero size returns null and a non-zero one is followed by
        // the jump to the field's end.
        T[] result = parcel.createTypedArray(creator);
        parcel.setDataPosition(length + size);

        return result;
    }

    public static void logDebug(final Object data, final String publicTag, final String message) {
        // message is a format string with data as its only argument. Formatting happens only when
        // the shortened tag is loggable at DEBUG, so disabled logging costs no formatting.
        final String logTag = makeLogTag(publicTag);
        if (Log.isLoggable(logTag, Log.DEBUG)) {
            Log.d(logTag, String.format(message, data));
        }
    }
    public static void logError(final String publicTag, final String message, final Exception e) {
        // Uses the same shortened tag as logDebug, so both check and write under one name.
        String logTag = makeLogTag(publicTag);
        if (Log.isLoggable(logTag, Log.ERROR)) {
            Log.e(logTag, message, e);
        }
    }

    public static void setDecorFitsSystemWindows(final Window window, final boolean decorFitsSystemWindows) {
        // From Android R the platform call is used. Earlier versions emulate it by toggling three
        // layout flags while keeping every other visibility bit as it was.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            window.setDecorFitsSystemWindows(decorFitsSystemWindows);
        } else {
            View decorView = window.getDecorView();
            int systemUiVisibility = decorView.getSystemUiVisibility();
            // 0x700: layout-stable, layout-hide-navigation and layout-fullscreen flags.
            decorView.setSystemUiVisibility(decorFitsSystemWindows ? systemUiVisibility & ~0x700 :
                    systemUiVisibility | 0x700);
        }
    }

    public static void setTooltipText(final View view, final CharSequence tooltipText) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            view.setTooltipText(tooltipText);
        } else {
            // appcompat's handler keeps its pending and active handlers private; its public entry
            // does the same steps.
            TooltipCompat.setTooltipText(view, tooltipText);
        }
    }

    public static final void checkToIndex(int toIndex, int size) {
        // toIndex is an exclusive end, so a toIndex equal to size passes. No lower-bound check is
        // made here.
        if (toIndex > size) {
            throw new IndexOutOfBoundsException("toIndex (" + toIndex + ") is greater than size (" + size + ").");
        }
    }

    public static void sendAdEvent(
            EventReporter signalBundle, String eventCategory, Pair... params) {
        // The flag is read on every call. When it is false, the event is dropped before any task
        // is built. Otherwise an EventTask carrying the reporter, category and pairs goes to the
        // shared background executor.
        boolean booleanValue =
                ((Boolean) AdsRegistry.instance.flags.get(AdsFlags.adEventsEnabled)).booleanValue();
        if (!booleanValue) {
            return;
        }
        BackgroundExecutors.shared.execute(new EventTask(10, signalBundle, eventCategory, params, false));
    }

    public static int growCapacity(int oldCapacity, int minCapacity) {
        // A negative minCapacity means the caller's size sum wrapped past Integer.MAX_VALUE.
        if (minCapacity < 0) {
            // overflow
            throw new AssertionError("cannot store more than MAX_VALUE elements");
        }

        // Grows by half plus one: 10 becomes 16, and 0 becomes 1.
        int newCapacity = oldCapacity + (oldCapacity >> 1) + 1;

        if (newCapacity < minCapacity) {
            // If that is still too small, jumps to the smallest power of two at or above
            // minCapacity. For minCapacity 40, highestOneBit(39) is 32, which shifts to 64; for
            // 32, highestOneBit(31) is 16, giving 32.
            newCapacity = Integer.highestOneBit(minCapacity - 1) << 1;
        }

        // The doubling can pass Integer.MAX_VALUE and turn negative, for example for any
        // minCapacity above 2^30. The capacity is then clamped to MAX_VALUE.
        if (newCapacity < 0) {
            newCapacity = Integer.MAX_VALUE;
        }

        return newCapacity;
    }

    public static String extractDomain(final String url) {
        String domain = null;

        try {
            String urlWithoutProtocol = url.replaceFirst("^(\\w+:|^)//", "");

            Pattern pattern = Pattern.compile(
                    "^(?:https?://)?(?:[^@\\n]+@)?(?:www\\.)?([^:/\\n]+)",
                    Pattern.CASE_INSENSITIVE);
            Matcher matcher = pattern.matcher(urlWithoutProtocol);

            if (matcher.find()) {
                domain = matcher.group(1).replaceFirst("^www\\.", "");
            }
        }
        catch (Exception e) {
            // CHECKSTYLE.OFF: RegexpSinglelineJava
            System.err.println("Error while extracting domain: " + e.getMessage());
            // CHECKSTYLE.ON: RegexpSinglelineJava
            domain = url;
        }

        return domain;
    }

    public static StatusLine parseStatusLine(final String statusLine) {
        try {
            Intrinsics.checkNotNullParameter(statusLine, "statusLine");
            // HTTP/1.x lines carry the code at index 9, after the version and a space; ICY lines
            // carry it at index 4. Example: HTTP/1.1 404 Not Found has 1 at index 7, which gives
            // HTTP_1_1. The code 404 comes from indexes 9 to 11 and the message Not Found from
            // index 13.
            boolean isHttp1 = StringsKt.startsWith(statusLine, "HTTP/1.", false);
            Protocol protocol = Protocol.HTTP_1_0;
            int codeStart;
            if (isHttp1) {
                codeStart = 9;
                if (statusLine.length() < 9 || statusLine.charAt(8) != ' ') {
                    throw new ProtocolException(Intrinsics.stringPlus("Unexpected status line: ", statusLine));
                }
                // Subtracting 48, the character code of 0, turns the minor-version digit into a
                // number. Only 0 and 1 are accepted, and 0 keeps the HTTP_1_0 default.
                int minorVersion = statusLine.charAt(7) - 48;
                if (minorVersion != 0) {
                    if (minorVersion != 1) {
                        throw new ProtocolException(Intrinsics.stringPlus("Unexpected status line: ", statusLine));
                    }
                    protocol = Protocol.HTTP_1_1;
                }
            } else {
                if (!StringsKt.startsWith(statusLine, "ICY ", false)) {
                    throw new ProtocolException(Intrinsics.stringPlus("Unexpected status line: ", statusLine));
                }
                // ICY lines keep the HTTP_1_0 default protocol.
                codeStart = 4;
            }
            int codeEnd = codeStart + 3;
            if (statusLine.length() < codeEnd) {
                throw new ProtocolException(Intrinsics.stringPlus("Unexpected status line: ", statusLine));
            }
            int statusCode;
            try {
                String codeText = statusLine.substring(codeStart, codeEnd);
                Intrinsics.checkNotNullExpressionValue(codeText,
                        "(this as java.lang.Strin\u2026ing(startIndex, endIndex)");
                statusCode = Integer.parseInt(codeText);
            } catch (final NumberFormatException e) {
                throw new ProtocolException(Intrinsics.stringPlus("Unexpected status line: ", statusLine));
            }
            String message;
            // A line that ends right after the code gets an empty message. Anything after the code
            // must start with a space, which codeStart + 4 skips.
            if (statusLine.length() > codeEnd) {
                if (statusLine.charAt(codeEnd) != ' ') {
                    throw new ProtocolException(Intrinsics.stringPlus("Unexpected status line: ", statusLine));
                }
                message = statusLine.substring(codeStart + 4);
                Intrinsics.checkNotNullExpressionValue(message, "(this as java.lang.String).substring(startIndex)");
            } else {
                message = "";
            }
            return new StatusLine(protocol, statusCode, message);
        } catch (Throwable undeclared) {
            // ProtocolException is checked, yet the method declares no throws clause; rethrow
            // passes the same exception object to the caller without wrapping it.
            throw rethrow(undeclared);
        }
    }

    public static InvocationHandler getWebViewProviderFactory() throws ClassNotFoundException,
            IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        ClassLoader classLoader;
        // From Android P the WebView class loader is public. Before that, the private static
        // WebView.getFactory() is called by reflection and the class loader of its result is used.
        // Reflection failures in that branch are wrapped in RuntimeException, while failures in
        // the lookup below propagate as the declared checked exceptions.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            classLoader = WebView.getWebViewClassLoader();
        } else {
            try {
                Method getFactoryMethod = WebView.class.getDeclaredMethod("getFactory");
                getFactoryMethod.setAccessible(true);
                final Object factoryObject = getFactoryMethod.invoke(null);
                classLoader = factoryObject.getClass().getClassLoader();
            } catch (NoSuchMethodException e) {
                throw new RuntimeException(e);
            } catch (InvocationTargetException e) {
                throw new RuntimeException(e);
            } catch (IllegalAccessException e) {
                throw new RuntimeException(e);
            }
        }
        // The glue class is loaded without running its static initializer, and its static factory
        // method is invoked with no receiver. The result must be an InvocationHandler, or the cast
        // throws.
        Method createWebViewProviderFactoryMethod = Class.forName(
                        "org.chromium.support_lib_glue.SupportLibReflectionUtil", false, classLoader)
                .getDeclaredMethod("createWebViewProviderFactory");
        return (InvocationHandler) createWebViewProviderFactoryMethod.invoke(null);
    }

    public static Handshake toHandshake(SSLSession session) throws IOException {
        // Stays empty when the peer is unverified or reports no certificates.
        List peerCertificates = CollectionsKt.emptyList();
        final String cipherSuite = session.getCipherSuite();
        if (cipherSuite == null) {
            throw new IllegalStateException("cipherSuite == null".toString());
        }
        // Either NULL_WITH_NULL_NULL name means no cipher was agreed, so those names end in an
        // IOException rather than a Handshake.
        if (!Intrinsics.areEqual(cipherSuite, "SSL_NULL_WITH_NULL_NULL") &&
                !Intrinsics.areEqual(cipherSuite, "TLS_NULL_WITH_NULL_NULL")) {
            final CipherSuite cipherSuite1 = CipherSuite.forJavaName(cipherSuite);
            String protocol = session.getProtocol();
            if (protocol == null) {
                throw new IllegalStateException("tlsVersion == null".toString());
            }
            TlsVersion tlsVersion;
            // A protocol of NONE fails here, before TlsVersion.forJavaName sees it.
            if (Intrinsics.areEqual("NONE", protocol)) {
                throw new IOException("tlsVersion == NONE");
            }
            tlsVersion = TlsVersion.forJavaName(protocol);
            try {
                // An unverified peer throws SSLPeerUnverifiedException. That exception is
                // swallowed, so the handshake is still built with an empty peer list.
                Certificate[] serverCertificates = session.getPeerCertificates();
                if (serverCertificates != null) {
                    List listOfCerts = Util.immutableList(
                            Arrays.copyOf(serverCertificates, serverCertificates.length));
                    peerCertificates = listOfCerts;
                }
            } catch (SSLPeerUnverifiedException ex) {
            }

            // SSLSession returns null when no local certificates were sent, which gives an empty
            // list here.
            Certificate[] localCertificates = session.getLocalCertificates();
            List listOfCerts = localCertificates != null ?
                    Util.immutableList(Arrays.copyOf(localCertificates, localCertificates.length)) :
                    CollectionsKt.emptyList();
            return Handshake.get(tlsVersion, cipherSuite1, peerCertificates, listOfCerts);
        } else {
            throw new IOException(Intrinsics.stringPlus("cipherSuite == ", cipherSuite));
        }
    }

    public static CoroutineContext.Element getKeyedElement(CoroutineContext.Element receiver, CoroutineContext.Key key) {
        // Treats one element as a context holding only itself: a lookup by its own key returns it,
        // and any other key returns null.
        Intrinsics.checkNotNullParameter(key, "key");
        if (!Intrinsics.areEqual(receiver.getKey(), key)) {
            return null;
        }
        return receiver;
    }

    public static CoroutineContext minusKey(CoroutineContext.Element receiver, CoroutineContext.Key key) {
        Intrinsics.checkNotNullParameter(key, "key");
        // Removing the element's own key leaves an empty context; any other key leaves the element
        // as it was.
        return Intrinsics.areEqual(receiver.getKey(), key) ? EmptyCoroutineContext.INSTANCE : receiver;
    }

    public static String toRelativeTime(String timestamp) {
        try {
            // Below Android O the timestamp comes back unchanged. The formatters are tried in
            // order and the first that parses wins, so an input that several could read is parsed
            // by the earliest.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                LocalDateTime nowDateTime = LocalDateTime.now();
                DateTimeFormatter formatters[] = {
                        DateTimeFormatter.RFC_1123_DATE_TIME,
                        DateFormats.formatWithZone(Locale.US),
                        DateFormats.isoDateTimeFormatter(),
                        DateFormats.sqlDateTimeFormatter()
                };
                ZonedDateTime postDate = null;
                for (DateTimeFormatter formatter : formatters) {
                    try {
                        postDate = ZonedDateTime.parse(timestamp, formatter);
                        break;
                    }
                    catch (Exception e) {
                        continue;
                    }
                }
                // No formatter matched, including when timestamp is null, so the text is returned
                // as given.
                if (postDate == null) return timestamp;
                // The current local time is pinned to the system zone so it can be measured
                // against the parsed zoned time.
                ZonedDateTime now = ZonedDateTime.of(nowDateTime, ZoneId.systemDefault());
                Duration duration = Duration.between(postDate, now);
                long minutes = duration.toMinutes();
                // Under an hour reports whole minutes: 45 gives 45 minutes ago, and 1 gives 1
                // minute ago. Under a day reports whole hours by integer division, so 150 minutes
                // gives 2 hours ago. A day or more shows the formatted date itself.
                if (minutes < 60) {
                    return minutes + " " + (minutes == 1 ? "minute" : "minutes") + " ago";
                }
                else if (minutes < 1440) {
                    long hours = minutes / 60;
                    return hours + " " + (hours == 1 ? "hour" : "hours") + " ago";
                }
                else {
                    return postDate.format(DateFormats.formatShortDateTime(Locale.US));
                }
            }
        }
        catch (Exception e) {}
        // Any failure inside the try, such as a formatting error, also falls back to the input.
        return timestamp;
    }

    public static void appendValue(StringBuilder receiver, Object value, Function1 transform) throws IOException {
        // A transform takes precedence for every value. Without one, null and CharSequence values
        // are appended directly, a Character as a single char, and anything else through
        // String.valueOf. StringBuilder writes a null CharSequence as the text null.
        if (transform != null) {
            ((Appendable) receiver).append((CharSequence) transform.invoke(value));
        } else if (value == null ? true : value instanceof CharSequence) {
            ((Appendable) receiver).append((CharSequence) value);
        } else if (value instanceof Character) {
            ((Appendable) receiver).append(((Character) value).charValue());
        } else {
            ((Appendable) receiver).append((CharSequence) String.valueOf(value));
        }
    }

    public static IntRange rangeUntil(int receiver, int other) {
        // other - 1 would underflow at Integer.MIN_VALUE, so that case returns the empty range
        // instead. Otherwise the end is exclusive: (0, 3) gives 0..2, and receiver >= other also
        // yields an empty range.
        if (other <= Integer.MIN_VALUE) {
            return IntRange.Companion.getEMPTY();
        }
        return new IntRange(receiver, other - 1);
    }

    // Rethrows any throwable, checked ones included, without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(final Throwable exception) throws T {
        throw (T)exception;
    }

    public static void invokeSuspend(final Function2 block,
            final Continuation receiver, final Continuation completion) {
        try {
            // Creates the coroutine for block with receiver and completion, lets its interceptor
            // dispatch it, and starts it by resuming with Unit.
            DispatchedContinuationKt.resumeCancellableWith(
                    IntrinsicsKt.intercepted(IntrinsicsKt.createCoroutineUnintercepted(block, receiver, completion)),
                    Unit.INSTANCE,
                    null
            );
        } catch (Throwable failure) {
            // If starting throws, completion is first resumed with the failure so that whoever
            // awaits it is told. The throwable is then rethrown to this caller as well.
            completion.resumeWith(ResultKt.createFailure(failure));
            throw failure;
        }
    }

    public static IntProgression withStep(IntProgression receiver, int step) {
        Intrinsics.checkNotNullParameter(receiver, "<this>");
        // Only the step's size comes from the argument; its sign follows the receiver. So 10 down
        // to 1 with step 3 becomes 10, 7, 4, 1, and fromClosedRange recomputes the last element
        // reached.
        if (step <= 0) {
            throw new IllegalArgumentException("Step must be positive, was: " + step + ".");
        }
        final int first = receiver.getFirst();
        final int last = receiver.getLast();
        final int stepSize = (receiver.getStep() > 0) ? step : -step;
        return IntProgression.Companion.fromClosedRange(first, last, stepSize);
    }

    public static String getQueryInfoType(final AdRequestInfo requestInfo) {
        BaseBundle bundle;
        // Null request info or null extras give unspecified. Otherwise the bundle's
        // query_info_type value is returned as stored, which may be null when the key is absent.
        return (requestInfo == null || (bundle = requestInfo.extras) == null) ? "unspecified" :
                bundle.getString("query_info_type");
    }

    public static String requesterTypeCode(final String requesterType) {
        // Null or empty input gives unspecified. requester_type_0 through requester_type_8
        // collapse to their digit, so requester_type_3 gives 3, and any other string is returned
        // unchanged.
        return TextUtils.isEmpty(requesterType) ? "unspecified"
                : Objects.equals(requesterType, "requester_type_0") ? "0"
                : Objects.equals(requesterType, "requester_type_1") ? "1"
                : Objects.equals(requesterType, "requester_type_2") ? "2"
                : Objects.equals(requesterType, "requester_type_3") ? "3"
                : Objects.equals(requesterType, "requester_type_4") ? "4"
                : Objects.equals(requesterType, "requester_type_5") ? "5"
                : Objects.equals(requesterType, "requester_type_6") ? "6"
                : Objects.equals(requesterType, "requester_type_7") ? "7"
                : Objects.equals(requesterType, "requester_type_8") ? "8" : requesterType;
    }

    public static ScarRequestType parseScarRequestType(Bundle bundle) {
        // Extras nested under the mediation adapter key take priority over the outer bundle, which
        // itself must not be null.
        Bundle bundle2 = bundle.getBundle("com.google.ads.mediation.admob.AdMobAdapter");
        if (bundle2 != null) {
            bundle = bundle2;
        }
        // Matches the same names as requesterTypeCode but maps them to enum constants. Empty,
        // missing and unrecognised values all become SCAR_REQUEST_TYPE_UNSPECIFIED.
        final String string = bundle.getString("query_info_type");
        return TextUtils.isEmpty(string) ? ScarRequestType.SCAR_REQUEST_TYPE_UNSPECIFIED
                : Objects.equals(string, "requester_type_0") ? ScarRequestType.SCAR_REQUEST_TYPE_ADMOB
                : Objects.equals(string, "requester_type_1") ? ScarRequestType.SCAR_REQUEST_TYPE_INBOUND_MEDIATION
                : Objects.equals(string, "requester_type_2") ? ScarRequestType.SCAR_REQUEST_TYPE_GBID
                : Objects.equals(string, "requester_type_3") ? ScarRequestType.SCAR_REQUEST_TYPE_GOLDENEYE
                : Objects.equals(string, "requester_type_4") ? ScarRequestType.SCAR_REQUEST_TYPE_YAVIN
                : Objects.equals(string, "requester_type_5") ? ScarRequestType.SCAR_REQUEST_TYPE_UNITY
                : Objects.equals(string, "requester_type_6") ? ScarRequestType.SCAR_REQUEST_TYPE_PAW
                : Objects.equals(string, "requester_type_7") ? ScarRequestType.SCAR_REQUEST_TYPE_GUILDER
                : Objects.equals(string, "requester_type_8") ? ScarRequestType.SCAR_REQUEST_TYPE_GAM_S2S
                : ScarRequestType.SCAR_REQUEST_TYPE_UNSPECIFIED;
    }

    /**
     * Returns 2 when requestConfig.forSignal is set. Otherwise it depends on which of detail and
     * detailText are present: neither gives 1, detail only gives 3, text only gives 4, and both
     * give 5.
     */
    public static int getRequestType(final AdRequestConfig requestConfig) {
        if (requestConfig.forSignal) {
            return 2;
        }
        final RequestDetail detail = requestConfig.request.detail;
        final String detailText = requestConfig.request.detailText;
        if (detail == null && detailText == null) {
            return 1;
        }
        if (detail == null || detailText == null) {
            return detail != null ? 3 : 4;
        }
        return 5;
    }
}
