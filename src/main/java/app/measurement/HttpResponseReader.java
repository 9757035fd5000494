/*
 * Reads the full body of an HttpURLConnection into a byte array; the class is a ServiceComponent
 * that reports no initializer.
 */
package app.measurement;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;

public final class HttpResponseReader extends ServiceComponent {

    public static byte[] readResponse(HttpURLConnection httpURLConnection) throws IOException {
        InputStream inputStream = null;
        try {
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            inputStream = httpURLConnection.getInputStream();
            byte[] bArr = new byte[1024];
            while (true) {
                // Reads 1024 bytes at a time, and a read of 0 or -1 ends the loop. For example, a
                // 2500-byte body may arrive as 1024, 1024 and 452 bytes before -1 returns the
                // joined array.
                int read = inputStream.read(bArr);
                if (read <= 0) {
                    return byteArrayOutputStream.toByteArray();
                }
                byteArrayOutputStream.write(bArr, 0, read);
            }
        } finally {
            // Closes an opened stream even when read throws, and the IOException still reaches the
            // caller.
            if (inputStream != null) {
                inputStream.close();
            }
        }
    }

    @Override
    public final boolean hasInitializer() {
        return false;
    }

    public HttpResponseReader(MeasurementConfig serviceMeasurement) {
        super(serviceMeasurement);
    }
}
