/*
 * Runs the clustering calculator on four classes joined by three edges and checks its printed
 * trace, not a return value. Each distinct partition on a "tempMQ" line is collected, and the line
 * after the greatest-MQ banner must name the winning clusters.
 */
package extractor.clustering;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.jupiter.api.Test;

class ClusteringCalculatorTest {

    @Test
    void everyPartitionOfFourClassesIsScoredAndTheBestIsReported() {
        InputInfo ii = new InputInfo();
        for (int i = 1; i <= 4; i++)
            ii.addClass(new ClassInfo("m" + i));
        ii.addEdge(new EdgeInfo("m1", "m3"));
        ii.addEdge(new EdgeInfo("m1", "m2"));
        ii.addEdge(new EdgeInfo("m2", "m4"));

        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        PrintStream old = System.out;
        // System.out is swapped for a buffer so the trace can be read back; the finally block
        // restores it even when the calculator throws.
        System.setOut(new PrintStream(buf, true, StandardCharsets.UTF_8));
        try {
            new ClusteringCalculator().getBestMQ(ii);
        } finally {
            System.setOut(old);
        }
        List<String> lines = Arrays.asList(buf.toString(StandardCharsets.UTF_8).split("\\R"));

        Set<String> partitions = new HashSet<>();
        for (String l : lines)
            if (l.contains("tempMQ"))
                partitions.add(l.substring(l.indexOf(':') + 1, l.indexOf("tempMQ")).trim());
        // Bell(4) = 15 partitions, less the one that keeps every class in a single cluster.
        assertEquals(14, partitions.size());

        // indexOf compares whole lines, so the banner must match exactly, spacing included; on -1
        // the whole trace becomes the failure message.
        int best = lines.indexOf("====> the greatest MQ  = 0.125  <====");
        assertTrue(best >= 0, String.join("\n", lines));
        assertEquals("m1m3, m2m4,", lines.get(best + 1).trim());
    }
}
