/*
 * Checks the update notice ops get on joining, the admin update download, and the replies for the
 * latest version, an unreachable files API and a disabled Updater.
 */
package com.fendara.chatbot;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import java.nio.file.Files;
import java.nio.file.Path;
import org.junit.jupiter.api.Test;

class UpdateIT extends StandIn {
    UpdateIT() throws Exception {
    }

    /** Puts a release of ChatBot on the stand-in files API. */
    private void release(String name) throws Exception {
        Path project = Files.createDirectories(root.resolve("files/103175"));
        // Each file's contents are its name, so the download can be identified by reading it.
        Files.writeString(project.resolve(name + ".jar"), name);
    }

    @Test
    void newerFileIsFoundAndDownloaded() throws Exception {
        release("ChatBot v1.1");
        start();
        run("join Bob", "join Alice op");
        assertFalse(said().contains("[Bob] Type /ChatBot admin update if you would like to automatically update."));
        run("join Carol op");
        // The link carries the port of this test's files API and the space escaped as %20.
        assertSaid("[Carol] An update is available: ChatBot v1.1, for 1.21 available at http://127.0.0.1:" + files.getAddress().getPort()
                + "/download/103175/ChatBot%20v1.1.jar", "[Carol] Type /ChatBot admin update if you would like to automatically update.");
        run("cmd Carol /chatbot admin update");
        assertSaid("[Carol] Success: Restart or Reload the server");
        // The file is saved under the plugin's own jar name.
        assertEquals("ChatBot v1.1", Files.readString(root.resolve("plugins/update/ChatBot.jar")));
    }

    @Test
    void sameVersionIsTheLatest() throws Exception {
        release("ChatBot v1.0");
        start();
        run("chatbot admin update");
        assertSaid("[console] [ChatBot] You are using the latest version!");
    }

    @Test
    void failuresHaveTheirReplies() throws Exception {
        release("ChatBot v1.1");
        start();
        // Stopping the files API after start makes the next update attempt fail to connect.
        files.stop(0);
        run("chatbot admin update");
        assertSaid("[console] Unable to cantact bukkit.org");
        // Disabling in the Updater config takes effect on the next update without a restart.
        Files.writeString(root.resolve("plugins/Updater/config.yml"), "disable: true\n");
        run("chatbot admin update");
        assertSaid("[console] Updater is disable in config file");
    }
}
