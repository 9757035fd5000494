/*
 * Holds a type code and one text string and reuses them for several unrelated roles. It appends
 * query parameters to the text to build a URL, matches SSL sockets whose class lives under the
 * text as a package, and flags an emoji match whose span equals the text. It also writes the text
 * into JSON as an error description, uses it as a log prefix, serves it as a SQL query without
 * arguments, and prints it in toString. Which constructor ran decides what the text holds, and the
 * type mostly selects the toString format.
 */
package ads.client;

import android.net.Uri;
import android.os.Process;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.JsonWriter;
import android.util.Log;

import com.google.android.gms.internal.ads.StaticStringFlag;

import java.io.IOException;
import java.util.IllegalFormatException;
import java.util.Locale;
import java.util.Map;

import javax.net.ssl.SSLSocket;

import emoji.EmojiMatchCallback;
import emoji.EmojiMetadata;
import androidx.sqlite.db.SupportSQLiteProgram;
import androidx.sqlite.db.SupportSQLiteQuery;
import app.thread.AdLog;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import util.JsonEventState;
import util.JsonParamsWriter;

public final class MessageLogger  implements  JsonParamsWriter, tls.SocketAdapterFactory, EmojiMatchCallback, SupportSQLiteQuery {

    public static MessageLogger instance;
    public final int type;
    public String text;

    public MessageLogger(int type,boolean allow) {
        this.type = type;
    }
    /**
     * Type 8 sets a fixed package name for isMatchingSocket. Any other type reads the csiBaseUrl
     * flag, a base that buildUrl later extends.
     */
    public MessageLogger(int type) {
        this.type = type;
        switch (type) {
            case 8:
                this.text = "com.google.android.gms.org.conscrypt";
                break;
            default:
                this.text = (String) StaticStringFlag.csiBaseUrl.get();
        }
    }
    /**
     * Type 12 keeps info unchanged as a query, which must be non-null. Other types prefix the
     * process ids: uid 10123, pid 4567 and info "boom" give "UID: [10123]  PID: [4567] boom".
     */
    public MessageLogger(String info,int type) {
        this.type = type;
        switch (type) {
            case 12:
                Intrinsics.checkNotNull(info, "query");
                this.text = info;
                return;
            default:
                break;
        }
        StringBuilder prefixed = new StringBuilder("UID: [");
        prefixed.append(Process.myUid()).append("]  PID: [").append(Process.myPid()).append("] ");
        this.text = prefixed
                .append(info)
                .toString();
    }

    /**
     * Uses type 0, so toString returns the bare name. A RemoteException from getName is logged and
     * leaves text null.
     */
    public MessageLogger(AdInfo param) {
        this.type = 0;
        String name;
        try {
            name = param.getName();
        } catch (RemoteException e) {
            AdLog.error("",e);
            name = null;
        }
        this.text = name;
    }

    /**
     * Copies the other object's text under type 6, which toString prints in Object's default form.
     */
    public MessageLogger(MessageLogger param) {
        this.type = 6;
        this.text = param.text;
    }

    /**
     * Formats with Locale.US only when args exist. On a bad format the raw message gets the args
     * appended, so tag "T", "%d" and "x" give "T : %d [x]".
     */
    public static String formatMessage(String tag, String message, Object... args) {
        if (args.length > 0) {
            try {
                message = String.format(Locale.US, message, args);
            } catch (IllegalFormatException illegalFormatException) {
                Log.e("PlayCore", "Unable to format ".concat(message), illegalFormatException);
                StringBuilder withArgs = new StringBuilder(message);
                withArgs.append(" [");
                withArgs.append(TextUtils.join(", ", args));
                withArgs.append("]");
                message = withArgs.toString();
            }
        }
        StringBuilder line = new StringBuilder();
        line.append(tag);
        line.append(" : ");
        line.append(message);
        return line.toString();
    }

    public MessageLogger(boolean param, String firstName, int type) {
        this.type = type;
        this.text = firstName;
    }

    @Override
    public final Object asObject() {
        return this;
    }

    /**
     * Each map entry becomes an encoded query parameter in the map's iteration order, so text "/p"
     * with {a=1} gives "/p?a=1".
     */
    public final String buildUrl(Map<String, String> preference) {
        Uri.Builder builder = Uri.parse(this.text).buildUpon();
        for (Map.Entry entry : preference.entrySet()) builder.appendQueryParameter((String)entry.getKey(),(String)entry.getValue());

        return builder.build().toString();
    }

    @Override
    public final boolean isMatchingSocket(SSLSocket socket) {
        String mClasName = socket.getClass().getName();

        // The added dot forces a whole-package match: with text "x.y", class "x.y.Impl" matches
        // but "x.yz.Impl" does not, and case counts.
        String build = Intrinsics.stringPlus(this.text, ".");
        return StringsKt.startsWith(mClasName, build, false);
    }

    @Override
    public final tls.SocketAdapter findOpenSslSocketClass(SSLSocket socket) {
        Class<?> mClass = socket.getClass();

        Class<?> get = mClass;
        // Climbs the superclass chain until the simple name matches. Running past the top of the
        // chain throws AssertionError.
        while (!Intrinsics.areEqual(get.getSimpleName(), "OpenSSLSocketImpl")) {
            get = get.getSuperclass();
            if(get == null) {
                throw new AssertionError(Intrinsics.stringPlus("No OpenSSLSocketImpl superclass of socket of type ", mClass));
            }
        }

        return new tls.OpenSslSocketAdapter(get);
    }

    @Override
    public final boolean onMatch(CharSequence message,int anInt, int end, EmojiMetadata text) {

        // On an exact match the low two flag bits are kept, bit 4 is set and false is returned, so
        // flags 9 become 9 & 3 | 4 = 5. Any other span returns true.
        if (TextUtils.equals(message.subSequence(anInt, end), this.text)) {
            text.flags = (text.flags & 3) | 4;
            return false;
        }
        return true;
    }

    @Override
    public final void writeParams(JsonWriter json) throws IOException {
        Object state = JsonEventState.current;

        // The params object is always written, and it stays empty when text is null.
        json.name("params").beginObject();
        String description = this.text;
        if (description != null) json.name("error_description").value(description);
        json.endObject();
    }

    public final void logInfo(String text, Object... o) {
        // Logs only when info level is enabled for the tag, with text as the prefix before " : ".
        if (Log.isLoggable("PlayCore", 4)) Log.i("PlayCore", formatMessage(this.text, text, o));
    }

    /**
     * Nothing is bound, which agrees with getArgCount returning zero. The SQL is text exactly as
     * stored.
     */
    @Override
    public final void bindTo(SupportSQLiteProgram id) {}

    @Override
    public final int getArgCount() {
        return 0;
    }

    @Override
    public final String getSql() {
        return this.text;
    }

    @Override
    public final String toString() {
        // Type 0 gives the bare text and type 4 wraps it in angle brackets, e.g. "<abc>". Every
        // other type falls back to Object's default.
        switch (this.type){
            case 0:
                return this.text;
            case 4:
                StringBuilder description = new StringBuilder();
                description.append("<");
                description.append(this.text);
                description.append(">");
                return description.toString();
            default:
                return super.toString();
        }
    }

}
