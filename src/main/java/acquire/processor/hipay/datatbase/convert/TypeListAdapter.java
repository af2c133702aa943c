/*
 * Gson adapter that stores a slash-separated string as a JSON array of its parts and joins the
 * array back with slashes when reading.
 */
package acquire.processor.hipay.datatbase.convert;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class TypeListAdapter extends TypeAdapter<String> {
    @Override
    public void write(JsonWriter out, String value) throws IOException {
        if (value != null && !value.isEmpty()) {
            out.beginArray();
            // Splitting "A/B" writes ["A","B"]; trailing empty parts are dropped, so "A/" writes
            // ["A"].
            String[] types = value.split("/");
            for (String type : types) {
                out.value(type);
            }
            out.endArray();
        } else {
            // Null and empty strings both write [], which reads back as an empty string, not null.
            out.beginArray();
            out.endArray();
        }
    }

    @Override
    public String read(JsonReader in) throws IOException {
        List<String> types = new ArrayList<>();
        in.beginArray();
        while (in.hasNext()) {
            types.add(in.nextString());
        }
        in.endArray();
        return String.join("/", types);
    }
}
