package com.fendara.chatbot;

import static org.junit.jupiter.api.Assertions.assertTrue;

import com.sun.net.httpserver.HttpServer;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import org.bukkit.Server;
import org.junit.jupiter.api.AfterEach;
import standin.FilesApi;

/**
 * Runs ChatBot as the stand-in server loads it: target/ChatBot.jar in a new server folder, the
 * Updater asking a stand-in files API on 127.0.0.1 that serves root/files/.
 */
abstract class StandIn {
    /**
     * JUnit makes a new instance for each test, so each test gets a fresh server folder.
     */
    protected final Path root;
    protected Server server;
    protected HttpServer files;
    private int seen;

    StandIn() throws Exception {
        root = serverFolder();
    }

    /** A new server folder with target/ChatBot.jar in its plugins and their config folders. */
    static Path serverFolder() throws Exception {
        Path folder = Files.createTempDirectory("chatbot");
        Files.createDirectories(folder.resolve("plugins/Updater"));
        Files.createDirectories(folder.resolve("plugins/ChatBot"));
        // target/ChatBot.jar must be built before these tests run.
        Files.copy(Path.of("target/ChatBot.jar"), folder.resolve("plugins/ChatBot.jar"));
        return folder;
    }

    /** Starts the server; the lines given stand in ChatBot's config.yml before its defaults. */
    protected void start(String... config) throws Exception {
        // The given lines replace the whole file; ChatBot adds its own defaults on load.
        if (config.length > 0) Files.write(root.resolve("plugins/ChatBot/config.yml"), List.of(config));
        // Port 0 picks a free port. Files are served as being for game version 1.21.
        files = FilesApi.start(0, root.resolve("files").toFile(), "1.21");
        Path updater = root.resolve("plugins/Updater/config.yml");
        // Written only if absent, so a config a test set up earlier, or a second start, keeps its
        // settings.
        if (!Files.exists(updater)) Files.writeString(updater, "host: http://127.0.0.1:" + files.getAddress().getPort() + "\n");
        server = new Server(root.toFile());
        server.loadPlugins();
    }

    @AfterEach
    void stop() {
        // Both fields are null in tests that never call start.
        if (server != null) server.stop();
        if (files != null) files.stop(0);
    }

    /** Runs each line as typed at the stand-in server's console. */
    protected void run(String... lines) {
        for (String line : lines) server.run(line);
    }

    protected void ticks(int count) {
        for (int i = 0; i < count; i++) server.tick();
    }

    /** The lines printed since the last call. */
    protected List<String> said() {
        // Copied so later output does not change the returned list; seen moves on so no line is
        // returned twice.
        List<String> lines = new ArrayList<>(server.output.subList(seen, server.output.size()));
        seen = server.output.size();
        return lines;
    }

    /** Asserts that each line was printed since the last call. */
    protected void assertSaid(String... expected) {
        List<String> lines = said();
        // Checks presence only: order and extra lines pass. Use assertEquals on said() for an
        // exact match.
        for (String line : expected) assertTrue(lines.contains(line), () -> "no \"" + line + "\" in " + lines);
    }
}
