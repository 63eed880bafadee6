/*
 * Checks the JSON text Datapoint produces: key order name, timestamp, tags, values; escaping of
 * backslashes and quotes; and an IllegalStateException when no value was added.
 */
package io.devcon5.timeseries;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class DatapointTest {

   @Test
   public void rendersJson() {

      assertEquals("{\"name\":\"cpu\",\"timestamp\":42,\"tags\":{\"host\":\"a\"},\"values\":{\"load\":1.5}}",
            new Datapoint("cpu", 42).addTag("host", "a").addValue("load", 1.5).toJsonString());
   }

   @Test
   public void escapesQuotesAndBackslashes() {

      // Java source escaping doubles every backslash here, so the expected JSON itself contains
      // each escape only once.
      assertEquals("{\"name\":\"a\\\\b\",\"timestamp\":1,\"tags\":{\"t\":\"say \\\"hi\\\"\"},\"values\":{\"v\":1}}",
            new Datapoint("a\\b", 1).addTag("t", "say \"hi\"").addValue("v", 1).toJsonString());
   }

   @Test(expected = IllegalStateException.class)
   public void refusesDatapointWithoutValues() {

      new Datapoint("cpu", 42).addTag("host", "a").toJsonString();
   }
}
