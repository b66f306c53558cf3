/*
 * Checks the plugin end to end on the stub server: each test feeds console lines, may edit
 * config.yml first through run, and compares everything printed, with colour codes shown as '&'.
 */
package com.SeldaRio;

import static org.junit.Assert.assertEquals;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.PrintStream;
import java.io.StringReader;
import java.nio.file.Files;
import java.nio.file.Path;

import org.bukkit.Server;
import org.junit.Test;

public class SimplePenaltyTest {
    /**
     * The stub loader puts the data folder in the parent of target/classes, under the plugin's
     * name.
     */
    private final Path config = new File("target/SimplePenalty/config.yml").toPath();

    /**
     * Starts the server with the shipped config.yml, edits it in the data folder by the pairs of
     * regex and replacement before the first console line, and returns what the lines print.
     */
    private String run(String lines, final String... edits) throws Exception {
        // Deleting first makes saveDefaultConfig copy a fresh file, so one test's edits never
        // reach the next.
        Files.deleteIfExists(config);
        PrintStream out = System.out;
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        System.setOut(new PrintStream(buffer, true, "UTF-8"));
        try {
            new Server().run(new String[] {"target/classes"}, new BufferedReader(new StringReader(lines)) {
                private boolean edited;

                @Override
                public String readLine() throws IOException {
                    // The first readLine comes after all plugins are enabled, so settings loaded
                    // in onEnable predate the edits; tests that edit reload from the console
                    // before anyone is killed.
                    if (!edited) {
                        String text = new String(Files.readAllBytes(config), "UTF-8");
                        for (int i = 0; i < edits.length; i += 2) {
                            // Edits must come in regex and replacement pairs, applied in order.
                            text = text.replaceAll(edits[i], edits[i + 1]);
                        }
                        Files.write(config, text.getBytes("UTF-8"));
                        edited = true;
                    }
                    return super.readLine();
                }
            });
        } finally {
            System.setOut(out);
        }
        return buffer.toString("UTF-8").replace('\u00A7', '&').replace(System.lineSeparator(), "\n");
    }

    @Test
    public void deathTakesAPercentOfTheBalance() throws Exception {
        // The balance drops from 123.45 to 111.1, the 12.35 named in the message.
        assertEquals("Bob: 123.45\n[Bob] &cThe Gods have taken a fee for your ressurection!\n"
                + "[Bob] &c12.35 dollars have been subtracted from your account.\n"
                + "Bob: 111.1\n",
                run("join Bob\nmoney Bob 123.45\nkill Bob\nmoney Bob\n"));
    }

    @Test
    public void opsIgnoredAndDisabledWorldsAreSpared() throws Exception {
        // Ann is op, Cid holds SimplePenalty.ignore and Dee is in world NETHER, listed as Nether
        // by the edit; each keeps 50.0.
        String spared = "&bThe Gods have excused your death due to your importance.\n";
        assertEquals("&aAttempting to reload config...\n&aSimplePenalty reloaded!\n"
                + "Ann: 50.0\nCid: 50.0\nDee: 50.0\n[Ann] " + spared + "[Cid] " + spared + "[Dee] " + spared
                + "Ann: 50.0\nCid: 50.0\nDee: 50.0\n",
                run("SimplePenalty\njoin Ann\nop Ann\njoin Cid\nperm Cid SimplePenalty.ignore\njoin Dee NETHER\n"
                        + "money Ann 50\nmoney Cid 50\nmoney Dee 50\nkill Ann\nkill Cid\nkill Dee\n"
                        + "money Ann\nmoney Cid\nmoney Dee\n", "disabled-worlds: \\[\\]", "disabled-worlds: [Nether]"));
    }

    @Test
    public void reloadTakesTheNewSettingsFromTheConsoleOnly() throws Exception {
        // Bob, granted no permissions, gets Command failed while the console's reload goes
        // through; afterwards Bob pays a fixed 10.0 without the fee line, Cat keeps 5.0 with no
        // message, and the Server account holds Bob's 10.0.
        assertEquals("Bob: 100.0\nCat: 5.0\n[Bob] Command failed: SimplePenalty\n"
                + "&aAttempting to reload config...\n&aSimplePenalty reloaded!\n"
                + "[Bob] &c10.0 dollars have been subtracted from your account.\n"
                + "Bob: 90.0\nCat: 5.0\nServer: 10.0\n",
                run("join Bob\njoin Cat\nmoney Bob 100\nmoney Cat 5\nsudo Bob SimplePenalty\nSimplePenalty\n"
                        + "kill Bob\nkill Cat\nmoney Bob\nmoney Cat\nmoney Server\n",
                        "fixed-price: false", "fixed-price: true",
                        "enable-server-account: false", "enable-server-account: true",
                        "death-penalty: .*", "death-penalty: NODISPLAY"));
    }
}
