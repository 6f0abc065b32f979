// Stand-in for libGDX's Json (obfuscated b.b.a.l.p), handing on to Gson. The settings are held as the code sets
// them; Gson always writes standard JSON with every non-null field and no class tags, and skips unknown fields.
// A SimpleDateFormat is written as its pattern string and read back from it.
package b.b.a.l;

import com.badlogic.gdx.utils.ObjectMap;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;

public class p {
    public static final Gson gson = new GsonBuilder().registerTypeAdapter(SimpleDateFormat.class,
            new TypeAdapter<SimpleDateFormat>() {
                public void write(JsonWriter out, SimpleDateFormat format) throws IOException {
                    out.value(format.toPattern());
                }

                public SimpleDateFormat read(JsonReader in) throws IOException {
                    return new SimpleDateFormat(in.nextString());
                }
            }.nullSafe()).create();

    public String b_4 = "class"; // typeName
    public boolean c_3 = true; // usePrototypes
    public boolean f; // ignoreUnknownFields
    public com.badlogic.gdx.utils.JsonWriter.OutputType d = com.badlogic.gdx.utils.JsonWriter.OutputType.json; // outputType
    public ObjectMap<String, Class> m = new ObjectMap<>(); // tag to class
    public ObjectMap<Class, String> n = new ObjectMap<>(); // class to tag

    // fromJson
    public <T> T a(Class<T> type, String json) {
        return gson.fromJson(json, type);
    }

    // toJson
    public String a(Object object, Class knownType) {
        return gson.toJson(object, knownType);
    }
}
