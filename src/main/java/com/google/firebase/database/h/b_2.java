/*
 * Converts between Java values and JSON text with org.json. Serializing writes null, strings,
 * numbers and booleans directly, and walks maps and collections recursively into a JSONStringer.
 * Parsing turns nested JSON objects and arrays into HashMaps and ArrayLists, and JSON null into
 * Java null. Every JSONException leaves as an IOException wrapping it.
 */
package com.google.firebase.database.h;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONStringer;
import org.json.JSONTokener;

public final class b_2 {

  public static String a(Object obj) throws IOException {
    if (obj == null) {
      return "null";
    }
    if ((obj instanceof String)) {
      return JSONObject.quote((String)obj);
    }
    if ((obj instanceof Number)) {
      try {
        // numberToString rejects non-finite numbers, so Double.NaN or an infinity becomes an
        // IOException with "Could not serialize number".
        return JSONObject.numberToString((Number)obj);
      } catch (JSONException e) {
        throw new IOException("Could not serialize number", e);
      }
    }
    if ((obj instanceof Boolean)) {
      return ((Boolean)obj).booleanValue() ? "true" : "false";
    }
    // Every value that is not null, a string, a number or a boolean takes the stringer path.
    try {
      JSONStringer writer = new JSONStringer();
      a(obj, writer);
      return writer.toString();
    } catch (JSONException e) {
      throw new IOException("Failed to serialize JSON", e);
    } 
  }
  
  /**
   * Map keys are cast to String and values recurse, so a list of maps becomes an array of objects.
   * Anything that is neither a map nor a collection goes to writer.value, including scalars nested
   * inside structures.
   */
  private static void a(Object obj, JSONStringer writer) throws IOException, JSONException { if ((obj instanceof Map)) {
      writer.object();
      for (Map.Entry<String, Object> entry : ((Map<String, Object>)obj).entrySet()) {
        writer.key((String)entry.getKey());
        a(entry.getValue(), writer);
      } 
      writer.endObject();
    } else if ((obj instanceof Collection)) {
      writer.array();
      for (Object item : (Collection)obj) {
        a(item, writer);
      }
      writer.endArray();
    } else {
      writer.value(obj);
    } 
  }
  
  public static Map<String, Object> a(String json) throws IOException {
    try {
      // The text must hold a JSON object at the top level; an array such as "[1]" fails here and
      // comes back as an IOException.
      JSONObject jsonObject = new JSONObject(json);
      return a(jsonObject);
    } catch (JSONException e) {
      throw new IOException(e);
    } 
  }
  
  public static Object b(String json) throws IOException {
    try {
      JSONTokener tk = new JSONTokener(json);
      // Accepts any JSON value at the top level, so "[1,2]" returns a List and "true" a Boolean.
      return b(tk.nextValue());
    } catch (JSONException e) {
      throw new IOException(e);
    } 
  }
  
  private static Map<String, Object> a(JSONObject object) throws JSONException {
    // Sized to the key count; a HashMap keeps no key order.
    Map<String, Object> map = new HashMap<>(object.length());
    Iterator<String> keys = object.keys();
    while (keys.hasNext()) {
      String key = keys.next();
      map.put(key, b(object.get(key)));
    } 
    return map;
  }
  
  private static List<Object> a(JSONArray array) throws JSONException {
    List<Object> list = new ArrayList(array.length());
    
    for (int i = 0; i < array.length(); i++) {
      list.add(b(array.get(i)));
    }
    
    return list;
  }
  
  private static Object b(Object json) throws JSONException {
    if ((json instanceof JSONObject)) {
      return a((JSONObject)json);
    }
    if ((json instanceof JSONArray)) {
      return a((JSONArray)json);
    }
    // A JSON null inside an object keeps its key, mapped to null.
    if (json.equals(JSONObject.NULL)) {
      return null;
    }
    return json;
  }
}
