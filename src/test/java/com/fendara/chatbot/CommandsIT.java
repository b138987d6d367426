/*
 * Checks the console and player replies of the general /chatbot subcommands: help and its ? alias,
 * about, changelog, version, test, number, switching on and off, refusals for non-ops and unknown
 * arguments, and admin debug and reload.
 */
package com.fendara.chatbot;

import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class CommandsIT extends StandIn {
    CommandsIT() throws Exception {
    }

    @Test
    void help() throws Exception {
        start();
        run("chatbot help");
        assertSaid("[console] Commands: /chatbot help - This help ;-)", "[console]           /welcome <player> - Welcome new connected player");
        run("chatbot ?");
        assertSaid("[console]           /chatbot afk - AFK");
    }

    @Test
    void aboutChangelogAndVersion() throws Exception {
        start();
        run("join Alice", "cmd Alice /chatbot about");
        // A player's about box is narrower than the console's box checked in StartIT.
        assertSaid("[Alice] -----------------------------", "[Alice] | Author: Halvor               |");
        run("chatbot changelog", "chatbot version");
        assertSaid("[console] [ChatBot] Change log: https://plugins.example/projects/chatbot", "[console] [ChatBot] Version: 1.0");
    }

    @Test
    void testGreetingAndNumber() throws Exception {
        start();
        run("join Alice", "cmd Alice /chatbot test", "chatbot test");
        // test greets a player by name but refuses the console.
        assertSaid("[Alice] [ChatBot] Hi, Alice!", "[console] [ChatBot] You must be a player to use this command!");
        run("chatbot number");
        String number = said().get(0);
        // The number is random, so only its form of one or two digits is checked.
        assertTrue(number.matches("\\[console] \\[ChatBot] Random number: \\d{1,2}"), number);
    }

    @Test
    void switchOnAndOff() throws Exception {
        start();
        run("chatbot on", "chatbot ison");
        assertSaid("[console] [ChatBot] Activated", "[console] [ChatBot] Is ON :-)");
        run("join Alice op", "cmd Alice /chatbot deactivate", "cmd Alice /chatbot isoff");
        assertSaid("[Alice] [ChatBot] Deactivated", "[Alice] [ChatBot] Is OFF :-(");
        // activate, deactivate and isoff act on the same switch as on, off and ison.
        run("cmd Alice /chatbot activate", "chatbot off");
        assertSaid("[Alice] [ChatBot] Activated", "[console] [ChatBot] Deactivated");
    }

    @Test
    void nonOpIsRefused() throws Exception {
        start();
        run("join Bob", "cmd Bob /chatbot on", "cmd Bob /chatbot ison");
        // The refused non-op leaves the bot off, as ison then shows.
        assertSaid("[Bob] Not enough permissions", "[Bob] [ChatBot] Is OFF :-(");
        run("cmd Bob /chatbot admin debug");
        assertSaid("[Bob] Not enough permissions");
    }

    @Test
    void wrongInput() throws Exception {
        start();
        run("chatbot");
        // A bare /chatbot gets the unknown-argument line; an unknown word also gets the help hint.
        assertSaid("[console] [ChatBot] Unknown argument");
        run("chatbot xyz");
        assertSaid("[console] [ChatBot] Unknown argument", "[console] For more informations use /chatbot help or /chatbot ?");
        run("chatbot admin xyz");
        assertSaid("[console] [ChatBot] Unknown admin argument");
    }

    @Test
    void debugAndReload() throws Exception {
        start();
        run("chatbot admin debug");
        // Debug prints the defaults, language eng and HowLong 5.
        assertSaid("[console] [ChatBot] Debug: Start..................................", "[console] Language: eng", "[console] HowLong: 5");
        run("chatbot admin reload");
        // Reload disables and re-enables the plugin, and commands still answer afterwards.
        assertSaid("[console] [ChatBot] Reloading plugin!", "[log] [ChatBot] has been disabled! Goodbye!", "[log] [ChatBot] has been enabled! (v.1.0)");
        run("chatbot version");
        assertSaid("[console] [ChatBot] Version: 1.0");
    }
}
