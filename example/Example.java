/*
 * Builds a Datapoint for cpu with two tags and two values, then prints its toJsonString result.
 */
import io.devcon5.timeseries.Datapoint;

public class Example {

   public static void main(final String[] args) {

      System.out.println(new Datapoint("cpu")
            .addTag("host", "server1").addTag("region", "eu")
            .addValue("load", 1.5).addValue("processes", 120)
            .toJsonString());
   }
}
