/*
 * Holds one measurement: a name, a millisecond timestamp, string tags and named numeric values,
 * filled in by chained addTag and addValue calls and then rendered as JSON with JsonHelper. Tags
 * and values sit in concurrent maps, and the getters hand out read-only views of them.
 */
package io.devcon5.timeseries;

import java.util.Collections;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class Datapoint {

   private final long timestamp;

   private final String name;

   /**
    * ConcurrentHashMap rejects null keys and values, so addTag or addValue with a null throws
    * NullPointerException.
    */
   private final Map<String, String> tags = new ConcurrentHashMap<>();

   private final Map<String, Number> values = new ConcurrentHashMap<>();

   public Datapoint(final String name, final long timestamp) {

      this.timestamp = timestamp;
      this.name = name;
   }

   /**
    * Falls back to the name "measure".
    */
   public Datapoint(final long timestamp) {

      this("measure", timestamp);
   }

   public Datapoint(final String name) {

      this(name, System.currentTimeMillis());
   }

   public Datapoint() {

      this(System.currentTimeMillis());
   }

   public long getTimestamp() {

      return timestamp;
   }

   public String getName() {

      return name;
   }

   public Map<String, String> getTags() {

      // The view is not a copy, so later addTag calls show through it.
      return Collections.unmodifiableMap(tags);
   }

   public Map<String, Number> getValues() {

      return Collections.unmodifiableMap(values);
   }

   public Datapoint addTag(final String tagName, final String tagValue) {

      tags.put(tagName, tagValue);
      return this;
   }

   public Datapoint addValue(final String valueName, final Number value) {

      values.put(valueName, value);
      return this;
   }

   public String toJsonString() {

      // A datapoint with tags but no values cannot be serialized.
      if (values.isEmpty()) {
         throw new IllegalStateException("At least one value must be set");
      }
      return JsonHelper.jsonObjectJoiner()
            .add(JsonHelper.property("name", name))
            .add(JsonHelper.property("timestamp", timestamp))
            .add(JsonHelper.property("tags", JsonHelper.toJsonObject(tags)))
            .add(JsonHelper.property("values", JsonHelper.toJsonObject(values)))
            .toString();
   }
}
