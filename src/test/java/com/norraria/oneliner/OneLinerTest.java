/*
 * Drives the plugin end to end through the stub server. Each assertRun call builds a new server,
 * enables the plugin named in plugin.yml, replays scripted join, move and command lines, disables
 * the plugin, and checks that the expected fragments appear in the captured output in order. The
 * config checks read the folder JUnit creates anew for each test, so a second run within one test
 * starts from what the first run saved.
 */
package com.norraria.oneliner;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.io.StringReader;
import java.nio.file.Files;
import java.nio.file.Path;

import org.bukkit.Server;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class OneLinerTest {

    @TempDir
    Path dir;

    /** Runs the lines, split at "; ", and asserts that the parts are printed in order. */
    private void assertRun(String lines, String... printed) throws Exception {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        Server.run(dir, new BufferedReader(new StringReader(lines.replace("; ", "\n"))), new PrintStream(bytes, true, "UTF-8"));
        // Strips each section sign and the code character after it, so colour codes cannot split
        // the text being matched.
        String out = bytes.toString("UTF-8").replaceAll("\u00A7.", "");
        int at = 0;
        // Each search starts one past the previous hit, so the parts must appear in order, though
        // a part may overlap the tail of the one before; a miss gives -1, which sets at to 0 and
        // fails. With out "ab ab" and parts "b", "a": b is found at 1, so at becomes 2, then a is
        // found at 3.
        for (String part : printed) assertTrue((at = out.indexOf(part, at) + 1) > 0, part + " not in order in:\n" + out);
    }

    private void assertConfig(String part) throws Exception {
        assertTrue(Files.readString(dir.resolve("plugins/OneLiner/config.yml")).contains(part));
    }

    @Test
    void oneLine() throws Exception {
        assertRun("join Steve; Steve /oneline; console /oneline", "[Steve] [OneLiner] You're now", "[console] You have to be");
        assertConfig("[5627dd98-e6be-3c21-b8a8-e92344183641]");
        // In a new run on the same folder, Steve is expected to still be listed from the saved
        // config, so this /oneline takes him out.
        assertRun("join Steve; Steve /oneline", "[Steve] [OneLiner] You've successfully quit");
        assertConfig("participants: []");
    }

    @Test
    void globalLine() throws Exception {
        assertRun("join Steve; console /globalline true; console /globalline false; console /globalline; console /globalline maybe",
                "[console] [OneLiner] Global line has been set to true.", "[Steve] [OneLiner] Everyone is now", "false.", "no longer", "true.", "false.");
        assertConfig("globalLine: false");
    }

    @Test
    void forceLine() throws Exception {
        // The script expects 'flip' to act as toggle, a missing or unknown name to end in the
        // usage line, and non-op Steve to be refused by the stub's op-only permission.
        assertRun("join Steve; join Alex op; console /forceline enable Steve; console /forceline disable Steve; Alex /forceline toggle Steve; "
                        + "Alex /forceline flip Steve; console /forceline enable; console /forceline enable Nobody; Steve /forceline toggle Alex",
                "[console] [OneLiner] The OneLiner challenge has successfully been enabled for Steve", "disabled", "[Alex]", "enabled", "disabled",
                "[console] /forceline <", "[console] Nobody is not a valid player!", "[console] /forceline <", "[Steve] You don't have permission");
    }

    @Test
    void tabCompletion() throws Exception {
        // The trailing space leaves an empty last argument, so the first request lists the
        // actions; the newline after Alex checks that no other name follows.
        assertRun("join Steve; join Alex; Steve tab /forceline ; Steve tab /globalline t; Steve tab /forceline enable a",
                ": enable, disable, toggle", ": true, false, toggle", "[Steve] Completions: Alex\n");
    }

    @Test
    void lineRule() throws Exception {
        // Participant Steve leaving block column x 0 (1.7, or -0.2, which floors to -1) is
        // expected back at x 0.5 with the new facing and his z kept, while 0.9 passes; with the
        // global line on, Alex is held but op Olga moves.
        assertRun("join Steve; join Alex; join Olga op; Steve /oneline; move Steve 1.7 70 0.5 90 10; move Steve 0.9 64 9.5; move Steve -0.2 64 9.5; "
                        + "move Alex 3.5 64 0.5; console /globalline true; move Alex 5.5 64 0.5; move Olga 5.5 64 0.5",
                "Steve stands at 0.5 64.0 0.5 facing 90.0 10.0", "at 0.9 64.0 9.5", "at 0.5 64.0 9.5", "Alex stands at 3.5", "Alex stands at 3.5", "Olga stands at 5.5");
    }

    @Test
    void persistence() throws Exception {
        assertRun("join Steve; console /forceline enable Steve; console /globalline true");
        // Enabled twice but listed once, so one quit empties the list.
        assertRun("join Steve; console /forceline enable Steve; Steve /oneline", "successfully quit");
        assertConfig("participants: []");
        assertConfig("globalLine: true");
    }
}
