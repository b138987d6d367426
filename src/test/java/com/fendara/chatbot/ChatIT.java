/*
 * Checks the bot's chat behaviour: replies only while switched on, the op-only order to switch
 * itself off, AFK marking and clearing, and the admin mute toggle. Names in AFK.AFKs and
 * ChatBot.logged are checked in lower case.
 */
package com.fendara.chatbot;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.fendara.chatbot.listener.AFK;
import java.util.List;
import org.junit.jupiter.api.Test;

class ChatIT extends StandIn {
    ChatIT() throws Exception {
    }

    @Test
    void repliesWhileOn() throws Exception {
        start();
        run("join Alice op", "join Bob", "chatbot off", "chat Bob hello chatbot");
        // Even after 20 ticks a switched-off bot posts no greeting.
        ticks(20);
        assertFalse(said().contains("[everyone] [ChatBot] Hello! :-)"));
        run("chatbot on", "chat Bob Hello, ChatBot!", "chat Alice chatbot how are you");
        ticks(10);
        // Differently cased mentions of the bot both get replies; assertSaid checks that the lines
        // are present, not their order.
        assertSaid("[everyone] <Bob> Hello, ChatBot!", "[everyone] [ChatBot] Hello! :-)", "[everyone] [ChatBot] I'm fine, thank you",
                "[everyone] [ChatBot] And you?");
    }

    @Test
    void turnOffYourselfNeedsPermission() throws Exception {
        start();
        // A non-op's request is refused and ChatBot.activate stays true.
        run("join Alice op", "join Bob", "chatbot on", "chat Bob chatbote turn off yourself");
        ticks(10);
        assertSaid("[everyone] [ChatBot] You have not perrmission for this!");
        assertTrue(ChatBot.activate);
        run("chat Alice chatbote turn off yourself");
        ticks(10);
        assertSaid("[everyone] [ChatBot] OK :-(", "[Alice] [ChatBot] Deactivated");
        assertFalse(ChatBot.activate);
    }

    @Test
    void afk() throws Exception {
        start();
        run("join Alice op", "join Bob", "chatbot on", "cmd Bob /chatbot afk");
        assertSaid("[Bob] [ChatBot] You are now AFK");
        // A chat line naming the AFK player in lower case brings the notice once a few ticks pass.
        run("chat Alice bob");
        ticks(5);
        assertSaid("[everyone] [ChatBot] Player Bob is AFK");
        run("move Bob");
        assertSaid("[Bob] [ChatBot] You are no longer AFK");
        run("cmd Bob /afk");
        assertSaid("[Bob] [ChatBot] You are now AFK");
        run("interact Bob");
        assertSaid("[Bob] [ChatBot] You are no longer AFK");
        run("cmd Bob /afk", "cmd Bob /login secret", "quit Bob");
        // Quitting must clear the player from both the AFK set and the logged-in set, and the kick
        // below must clear AFK too.
        assertFalse(AFK.AFKs.contains("bob") || ChatBot.logged.contains("bob"));
        run("join Bob", "cmd Bob /afk", "kick Bob");
        assertFalse(AFK.AFKs.contains("bob"));
    }

    @Test
    void mute() throws Exception {
        start();
        run("join Alice op", "join Bob", "chatbot admin mute Bob");
        assertSaid("[console] [ChatBot] Player Bob muted!", "[Bob] [ChatBot] You have been muted");
        run("chat Bob hi");
        // assertEquals instead of assertSaid shows the muted line was not broadcast at all.
        assertEquals(List.of("[Bob] [ChatBot] You have been muted. You can not chat."), said());
        // Muting an already muted player, here by lower-case name from an op, unmutes them.
        run("cmd Alice /chatbot admin mute bob");
        assertSaid("[Alice] [ChatBot] Player Bob unmuted!", "[Bob] [ChatBot] You have been unmuted");
        run("chat Bob hi");
        assertSaid("[everyone] <Bob> hi");
        run("chatbot admin mute Alice", "chatbot admin mute Carol", "chatbot admin mute");
        // An op cannot be muted, an offline name is unknown and a missing name gets the usage
        // line.
        assertSaid("[console] [ChatBot] Nemůžete umlčet hráče!", "[console] [ChatBot] Unknown player!", "[console] [ChatBot] Usage : /chatbot admin mute <player>");
    }
}
