/*
 * One MessageLogger class plays several roles, chosen by its constructor arguments and kind
 * number. The single test checks each role in turn: URL building, message text and formatting,
 * socket matching, emoji span matching, SQL, JSON parameters and toString.
 */
package ads.client;

import static org.junit.Assert.*;

import android.os.Process;
import android.os.RemoteException;
import android.util.JsonWriter;

import java.io.StringWriter;
import java.util.Collections;

import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import emoji.EmojiMetadata;
import tls.OpenSslSocketAdapter;

@RunWith(RobolectricTestRunner.class)
public class MessageLoggerTest {
    /**
     * Builds an AdInfo whose getName either returns a fixed reason or throws RemoteException, as a
     * dead binder would.
     */
    static AdInfo reason(boolean dead) {
        return new AdInfo() {
            public String getName() throws RemoteException {
                if (dead) throw new RemoteException();
                return "Not interested";
            }
            public String getLabel() { return null; }
            public android.os.IBinder asBinder() { return null; }
        };
    }

    /**
     * writeParams is called inside an already open object, so the expected JSON includes the outer
     * braces added here.
     */
    static String json(MessageLogger logger) throws Exception {
        StringWriter out = new StringWriter();
        JsonWriter writer = new JsonWriter(out);
        writer.beginObject();
        logger.writeParams(writer);
        writer.endObject().close();
        return out.toString();
    }

    @Test
    public void eachRoleDoesItsJob() throws Exception {
        // The map's single entry becomes the query string on the logger's base URL.
        assertEquals("http://127.0.0.1:8080/csi?e=1", new MessageLogger(1).buildUrl(Collections.singletonMap("e", "1")));

        assertEquals("UID: [" + Process.myUid() + "]  PID: [" + Process.myPid() + "] Review", new MessageLogger("Review", 1).text);
        assertEquals("p : 5 items", MessageLogger.formatMessage("p", "%d items", 5));
        // A String cannot fill %d, so the template is kept unformatted and the arguments follow in
        // brackets.
        assertEquals("p : %d items [five]", MessageLogger.formatMessage("p", "%d items", "five"));

        SSLSocket socket = (SSLSocket) SSLSocketFactory.getDefault().createSocket();
        String pkg = socket.getClass().getPackage().getName();
        // Kind 8 with no package name matches no socket; given the socket's own package name, it
        // matches.
        assertFalse(new MessageLogger(8).isMatchingSocket(socket));
        assertTrue(new MessageLogger(false, pkg, 8).isMatchingSocket(socket));
        OpenSslSocketAdapter adapter = (OpenSslSocketAdapter) new MessageLogger(8).findOpenSslSocketClass(socket);
        assertTrue(adapter.sslSocketClass.isInstance(socket));

        EmojiMetadata emoji = new EmojiMetadata();
        // onMatch returns true for the span that is not the heart and false for the heart, and
        // after both calls flags read 0b111 instead of 0b1011.
        emoji.flags = 0b1011;
        MessageLogger heart = new MessageLogger(false, "\u2764", 2);
        assertTrue(heart.onMatch("a\u263a", 1, 2, emoji));
        assertFalse(heart.onMatch("a\u2764", 1, 2, emoji));
        assertEquals(0b111, emoji.flags);

        assertEquals("SELECT * FROM bookmarks", new MessageLogger("SELECT * FROM bookmarks", 12).getSql());

        // The error description is nested under "params", and a null description leaves params
        // empty.
        assertEquals("{\"params\":{\"error_description\":\"No fill\"}}", json(new MessageLogger(false, "No fill", 5)));
        assertEquals("{\"params\":{}}", json(new MessageLogger(false, null, 5)));

        assertEquals("Not interested", new MessageLogger(reason(false)).toString());
        // A RemoteException from getName leaves text null instead of propagating.
        assertNull(new MessageLogger(reason(true)).text);
        // Kind 4 wraps its text in angle brackets.
        assertEquals("<CLOSED>", new MessageLogger(false, "CLOSED", 4).toString());
    }
}
