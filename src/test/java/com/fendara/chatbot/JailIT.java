/*
 * Exercises the admin jail commands: setting and teleporting to the jail, arresting and releasing
 * by the same command, timed sentences, commands from prisoners and sending back a prisoner who
 * rejoins. Each test first sets the jail at 10, 70, -5 through setJail.
 */
package com.fendara.chatbot;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.util.Collections;
import java.util.List;
import org.junit.jupiter.api.Test;

/** Jail.Prisoners outlives each test's server, so each test jails a player of its own. */
class JailIT extends StandIn {
    JailIT() throws Exception {
    }

    private void setJail() throws Exception {
        start();
        run("join Alice op", "move Alice 10 70 -5", "cmd Alice /chatbot admin jail set");
        assertSaid("[Alice] [ChatBot] Jail location SUCCESFULLY set");
    }

    @Test
    void setTeleportArrestAndRelease() throws Exception {
        setJail();
        // The jail point is written to ChatBot's config.yml.
        assertTrue(Files.readString(root.resolve("plugins/ChatBot/config.yml")).contains("JailX: 10.0"));
        // The op moves away first so that jail tp visibly brings them back to 10, 70, -5.
        run("join Bob", "move Alice 0 64 0", "cmd Alice /chatbot admin jail tp", "look Alice");
        assertSaid("[Alice] [ChatBot] You have been teleported to jail", "[console] Alice is at world 10.0, 70.0, -5.0, holding {}");
        run("chatbot admin jail Bob", "chatbot admin jail players", "look Bob");
        assertSaid("[console] [ChatBot] Player Bob has been arrested!", "[Bob] [ChatBot] Admin arrested you!", "[console] [Bob]",
                "[console] Bob is at world 10.0, 70.0, -5.0, holding {}");
        // The same command releases, the name matches in lower case, and the prisoner ends at 0,
        // 64, 0.
        run("cmd Alice /chatbot admin jail bob", "look Bob");
        assertSaid("[Alice] [ChatBot] Player Bob has been released!", "[Bob] [ChatBot] Admin released you from jail!",
                "[console] Bob is at world 0.0, 64.0, 0.0, holding {}");
    }

    @Test
    void sentenceEndsAfterItsMinutesOnce() throws Exception {
        setJail();
        // Two sentences of 2 start 1200 ticks apart: 2400 ticks after the first it is still jailed
        // and one more tick frees it; the second is freed 1200 ticks later, and the first is never
        // freed twice.
        run("join Carl", "join Gus", "chatbot admin jail Carl 2");
        ticks(1200);
        run("chatbot admin jail Gus 2");
        ticks(1200);
        said();
        ticks(1);
        assertSaid("[Carl] [ChatBot] Admin released you from jail!");
        ticks(1200);
        assertSaid("[Gus] [ChatBot] Admin released you from jail!");
        ticks(5 * 1200);
        assertFalse(said().contains("[Carl] [ChatBot] Admin released you from jail!"));
    }

    @Test
    void prisonerMayUseOnlySomeCommands() throws Exception {
        setJail();
        run("join Dan", "chatbot admin jail Dan", "chatbot admin jail Alice");
        said();
        run("cmd Dan /chatbot help");
        assertEquals(List.of("[Dan] [ChatBot] You can't use commands when you are imprisoned"), said());
        // Plain server commands from both prisoners, including the op who set the jail, reach the
        // server's unknown-command reply, so the plugin does not block them.
        run("cmd Dan /msg Alice hi", "cmd Alice /spawn");
        assertEquals(List.of("[Dan] Unknown command. Type \"/help\" for help.", "[Alice] Unknown command. Type \"/help\" for help."), said());
    }

    @Test
    void prisonerWhoRejoinsIsSentBack() throws Exception {
        setJail();
        run("join Eve", "chatbot admin jail Eve", "quit Eve", "join Eve", "join Fay", "cmd Eve /login secret");
        ticks(20);
        run("look Eve", "look Fay");
        // After login the rejoined prisoner is back in the jail, while a free newcomer stays at 0,
        // 64, 0.
        assertSaid("[Eve] [ChatBot] You're still in Jail!", "[console] Eve is at world 10.0, 70.0, -5.0, holding {}",
                "[console] Fay is at world 0.0, 64.0, 0.0, holding {}");
        ticks(200);
        run("chatbot admin jail Eve");
        ticks(200);
        // The still-in-jail message is not repeated over the next 400 ticks, before or after the
        // release.
        assertEquals(0, Collections.frequency(said(), "[Eve] [ChatBot] You're still in Jail!"));
    }
}
