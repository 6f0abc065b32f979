// Stand-in for libGDX's Json, handing on to Gson. The settings are held as the code sets
// them; Gson always writes standard JSON with every non-null field and no class tags, and skips unknown fields.
// A SimpleDateFormat is written as its pattern string and read back from it.
package com.badlogic.gdx.utils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;

public class Json {
    public static final Gson gson = new GsonBuilder().registerTypeAdapter(SimpleDateFormat.class,
            new TypeAdapter<SimpleDateFormat>() {
                public void write(JsonWriter out, SimpleDateFormat format) throws IOException {
                    out.value(format.toPattern());
                }

                public SimpleDateFormat read(JsonReader in) throws IOException {
                    return new SimpleDateFormat(in.nextString());
                }
            }.nullSafe()).create();

    public String typeName = "class";
    public boolean usePrototypes = true;
    public boolean ignoreUnknownFields;
    public com.badlogic.gdx.utils.JsonWriter.OutputType outputType = com.badlogic.gdx.utils.JsonWriter.OutputType.json;
    /**
     * Never read in this stub; libGDX's Json writes and reads these tags in place of class names.
     */
    public ObjectMap<String, Class> tagToClass = new ObjectMap<>();
    public ObjectMap<Class, String> classToTag = new ObjectMap<>();

    public <T> T fromJson(Class<T> type, String json) {
        return gson.fromJson(json, type);
    }

    public String toJson(Object object, Class knownType) {
        return gson.toJson(object, knownType);
    }
}
