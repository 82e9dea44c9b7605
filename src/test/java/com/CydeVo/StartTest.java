/*
 * Runs the launcher twice in a child process through run(), which fails the test on a nonzero exit
 * code. The first run plays example.PlayExample and checks the printed output: the labels drawn
 * over entities, which players were sent payloads, and that the particle ticks end with none left.
 * The second run uses --datagen and checks that the data generator entrypoint was called and the
 * run finished.
 */
package com.CydeVo;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.util.regex.Pattern;

import org.junit.jupiter.api.Test;

/**
 * Starts the mod through the Fabric Loader stand-in in a JVM of its own, as the README does, so that
 * the mixins are joined to the game as the program joins them.
 */
class StartTest {
    /**
     * Builds "java -cp <this JVM's class path> Launcher args..." so the child sees the same
     * classes. Its stderr is merged into stdout, and the whole output becomes the assertion
     * message, so a failure shows the full log.
     */
    private static String run(String... args) throws Exception {
        String java = System.getProperty("java.home") + File.separator + "bin" + File.separator + "java";
        // Four fixed slots come before the launcher arguments: the java binary, -cp, the class
        // path and the launcher class name.
        String[] command = new String[args.length + 4];
        command[0] = java;
        command[1] = "-cp";
        command[2] = System.getProperty("java.class.path");
        command[3] = "net.fabricmc.loader.standin.Launcher";
        System.arraycopy(args, 0, command, 4, args.length);
        Process process = new ProcessBuilder(command).redirectErrorStream(true).start();
        // All output is read before waitFor, so the child cannot stall on a full output pipe while
        // this thread waits for it to exit.
        String output = new String(process.getInputStream().readAllBytes());
        assertEquals(0, process.waitFor(), output);
        return output;
    }

    @Test
    void eachHitReachesTheNearPlayerAndIsDrawnOverItsEntity() throws Exception {
        String output = run("example.PlayExample");
        assertTrue(output.contains("CydeVo initialized"), output);
        for (String label : new String[]{"6.5", "x2", "CRIT!", "PIERCE", "FINISH!", "BLOCKED"}) {
            // The space after the quoted label keeps a label from matching a longer one: "6.5"
            // must not match "6.55". PlayExample pads each label with %-7s and a space, so every
            // label it draws is followed by one.
            assertTrue(Pattern.compile("drawn over entity \\d+: " + Pattern.quote(label) + " ").matcher(output).find(),
                    label + " not drawn:\n" + output);
        }
        // Steve stands at x 90, far from every hit, so no payload may be listed for him.
        assertFalse(output.contains("sent to Steve: ["), output);
        // A hit whose source has two null arguments sends Alex nothing, although Alex is the
        // target.
        assertTrue(output.contains("Alex takes fall damage\n  sent to Alex: nothing"), output);
        assertTrue(output.contains("none left"), output);
    }

    @Test
    void dataGenerationRunCallsTheGeneratorAndEnds() throws Exception {
        String output = run("--datagen");
        assertTrue(output.contains("fabric-datagen: com.CydeVo.fabric.client.CydeVoDataGenerator"), output);
        assertTrue(output.contains("Data generation done"), output);
    }
}
