/*
 * Checks the confirmed switch between English and Czech replies, and the Czech replies to deaths
 * of each cause.
 */
package com.fendara.chatbot;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.util.List;
import org.junit.jupiter.api.Test;

class LanguageIT extends StandIn {
    LanguageIT() throws Exception {
    }

    @Test
    void switchNeedsTheRequestersConfirm() throws Exception {
        start();
        run("chatbot admin confirm");
        assertSaid("[console] [ChatBot] Nothing to confirm");
        // A confirm from another op does not apply the pending switch; only the requester's
        // confirm does.
        run("join Alice op", "join Carol op", "cmd Alice /chatbot admin cz", "cmd Carol /chatbot admin confirm");
        assertSaid("[Alice] [ChatBot] Je nutné tento příkaz potvrdit: /chatbot admin confirm", "[Carol] [ChatBot] Nothing to confirm");
        run("cmd Alice /chatbot admin confirm");
        assertSaid("[Alice] [ChatBot] Změněno na češtinu");
        // The chosen language is saved to ChatBot's config.yml.
        assertTrue(Files.readString(root.resolve("plugins/ChatBot/config.yml")).contains("Language: cz"));
        run("chatbot help", "chatbot version", "chatbot xyz");
        // Replies to help, version and unknown words now come from the Czech texts.
        assertSaid("[console] Prikazy: /chatbot help - Toto", "[console] [ChatBot] Aktualne pouzivana verze je: 1.0", "[console] [ChatBot] Neznamy argument");
        // Switching back from the console needs a confirm too.
        run("chatbot admin eng", "chatbot admin confirm", "chatbot help");
        assertSaid("[console] [ChatBot] Changed to English", "[console] Commands: /chatbot help - This help ;-)");
    }

    @Test
    void deathMessages() throws Exception {
        start("Language: cz");
        run("join Bob", "chatbot on", "death Bob");
        // A death with no cause must not make the server log a listener failure, whose lines begin
        // with Could not pass.
        assertFalse(said().stream().anyMatch(line -> line.startsWith("[log] Could not pass")));
        // Each of these causes has one fixed reply, matched after 20 ticks.
        for (String cause : new String[] {"LAVA", "LIGHTNING", "DROWNING", "POISON", "STARVATION", "SUICIDE"}) run("death Bob " + cause);
        ticks(20);
        assertSaid("[everyone] [ChatBot] Bob? Láva docela pálí že?", "[everyone] [ChatBot] Bob? Však blesk má jenom 100 milinů voltů, že?",
                "[everyone] [ChatBot] Bob? Glo Glo Glo?", "[everyone] [ChatBot] To je jedovatý jak moje ex",
                "[everyone] [ChatBot] Bob? Si hraješ na děti v Africe?", "[everyone] [ChatBot] Bob? To už jsi na tom tak špatně?");
        run("death Bob FIRE", "death Bob FALL");
        ticks(20);
        List<String> lines = said();
        assertTrue(lines.get(2).matches("\\[everyone] \\[ChatBot] .* -(Jan Hus|Johanka z Arku|Jan Palach)"), lines.get(2));
        assertTrue(lines.get(3).matches("\\[everyone] \\[ChatBot] Bob\\? (Bungee jumping bez lana|Prý moc vysoko že)\\?"), lines.get(3));
    }
}
