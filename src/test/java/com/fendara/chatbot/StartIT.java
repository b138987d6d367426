/*
 * Checks a normal start, with its default config and updater outcome, and that invalid config
 * values disable the plugin before it is ever enabled.
 */
package com.fendara.chatbot;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.fendara.chatbot.updater.Updater;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import org.junit.jupiter.api.Test;

class StartIT extends StandIn {
    StartIT() throws Exception {
    }

    @Test
    void enablesAndAnswersAbout() throws Exception {
        start();
        assertSaid("[log] [ChatBot] has been enabled! (v.1.0)");
        assertTrue(Files.readString(root.resolve("plugins/ChatBot/config.yml")).contains("HowLong: 5"));
        // Nothing is released for the project here, and the Updater's result is FAIL_BADID.
        assertEquals(Updater.UpdateResult.FAIL_BADID, ChatBot.up.getResult());
        run("chatbot about");
        assertSaid("[console] ----------------------------------", "[console] | Author: Halvor                 |");
    }

    /** Each check records its cause for good in the plugin, so each runs in a server of its own. */
    @Test
    void badConfigDisablesThePlugin() throws Exception {
        assertDisabled("[ChatBot] Bad language in config file!", "Language: de");
        assertDisabled("[ChatBot] Bad value for HowLong in config file! (Min. 1, Max. 59", "HowLong: 60");
        assertDisabled("[ChatBot] Bad Quantity in config file!", "Item: 368", "Quantity: 17");
    }

    private void assertDisabled(String cause, String... config) throws Exception {
        Path dir = serverFolder();
        Files.write(dir.resolve("plugins/ChatBot/config.yml"), List.of(config));
        // With the Updater disabled the child server needs no files API.
        Files.writeString(dir.resolve("plugins/Updater/config.yml"), "disable: true\n");
        // The server's main class runs in a child JVM on this test's class path with the folder as
        // its argument, and stderr is merged into the output read below.
        Process server = new ProcessBuilder("java", "-cp", System.getProperty("java.class.path"), "org.bukkit.Server", dir.toString())
                .redirectErrorStream(true).start();
        server.getOutputStream().close();
        String output = new String(server.getInputStream().readAllBytes());
        // The cause must be logged directly before the disable line.
        assertTrue(output.contains("[log] " + cause + "\n[log] [ChatBot] has been disabled! Goodbye!"), output);
        assertFalse(output.contains("has been enabled"), output);
    }
}
