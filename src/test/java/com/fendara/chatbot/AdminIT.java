/*
 * Drives the admin clear and timer commands from the console and checks the exact lines each
 * prints, calling said() first to drop earlier output so each list starts at the command under
 * test.
 */
package com.fendara.chatbot;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.Collections;
import java.util.List;
import org.junit.jupiter.api.Test;

class AdminIT extends StandIn {
    AdminIT() throws Exception {
    }

    @Test
    void clearChat() throws Exception {
        start();
        run("join Bob");
        said();
        run("chatbot admin clear Bob");
        List<String> lines = said();
        // Clearing one player sends that player 200 empty lines, which puts the two messages at
        // indexes 200 and 201.
        assertEquals(200, Collections.frequency(lines, "[Bob] "));
        assertEquals(List.of("[Bob] [ChatBot] Your chat was cleared by admin", "[console] [ChatBot] You successfully cleared Bob's chat"), lines.subList(200, 202));
        run("chatbot admin clear");
        lines = said();
        // Clearing everyone broadcasts 150 empty lines before the message.
        assertEquals(150, Collections.frequency(lines, "[everyone] "));
        assertEquals("[everyone] [ChatBot] Chat vymazán!", lines.get(150));
    }

    /** The player's timer runs first: it alone must set the language it replies in. Then both run at once, each with its own count. */
    @Test
    void timer() throws Exception {
        start();
        run("join Bob");
        said();
        run("chatbot admin timer 1 Bob");
        // 60 ticks are enough for a one-second timer to print both its count and its zero to the
        // console and the player.
        ticks(60);
        assertEquals(List.of("[console] [ChatBot] You started timer to player Bob", "[Bob] [ChatBot] Admin has started timer for You",
                "[console] [ChatBot] Bob: 1", "[Bob] [ChatBot] 1", "[console] [ChatBot] Bob: 0!!!", "[Bob] [ChatBot] 0!!!"), said());
        // Both timers start in one call, and the expected order interleaves the 2-second broadcast
        // with the player's 1-second count.
        run("chatbot admin timer 2", "chatbot admin timer 1 Bob");
        ticks(60);
        assertEquals(List.of("[everyone] [ChatBot] The timer was started", "[console] [ChatBot] You started timer to player Bob",
                "[Bob] [ChatBot] Admin has started timer for You", "[everyone] [ChatBot] 2", "[console] [ChatBot] Bob: 1", "[Bob] [ChatBot] 1",
                "[everyone] [ChatBot] 1", "[console] [ChatBot] Bob: 0!!!", "[Bob] [ChatBot] 0!!!", "[everyone] [ChatBot] 0!!!"), said());
        // Over 60, non-numeric, missing and unknown-player inputs each get exactly one console
        // reply, in this order.
        run("chatbot admin timer 61", "chatbot admin timer ten", "chatbot admin timer", "chatbot admin timer 5 Nobody");
        assertEquals(List.of("[console] [ChatBot] Max 60 seconds", "[console] [ChatBot] Entered value is not number",
                "[console] [ChatBot] Usage: /chatbot admin timer <seconds> [player]", "[console] [ChatBot] Unknown player!"), said());
    }
}
