/*
 * Writes JSON text by hand: property quotes the name and any String value, other values (numbers,
 * null) use their string form, and toJsonObject joins map entries in braces.
 */
package io.devcon5.timeseries;

import java.util.Map;
import java.util.StringJoiner;

final class JsonHelper {

   static StringJoiner jsonObjectJoiner() {

      return new StringJoiner(",", "{", "}");
   }

   static String property(final String name, final Object value) {

      return quote(name) + ":" + (value instanceof String ? quote((String) value) : value);
   }

   static StringJoiner toJsonObject(final Map<String, ?> map) {

      StringJoiner joiner = jsonObjectJoiner();
      map.forEach((name, value) -> joiner.add(property(name, value)));
      return joiner;
   }

   private static String quote(final String text) {

      // Backslashes are replaced first so the ones added before quotes are not doubled.
      return "\"" + text.replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
   }
}
