package util;

// Stand-in for the Google Mobile Ads SDK's debug-event callback that writes an event's params.

import android.util.JsonWriter;

import java.io.IOException;

public interface JsonParamsWriter {
    void writeParams(JsonWriter json) throws IOException;
}
