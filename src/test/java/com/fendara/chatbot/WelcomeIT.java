/*
 * Checks newcomer announcements after login, the /welcome reward and its rules, the FirstTime:
 * false mode, and the HowLong window within which a newcomer can still be welcomed.
 */
package com.fendara.chatbot;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import java.util.List;

import org.junit.jupiter.api.Test;

class WelcomeIT extends StandIn {
    WelcomeIT() throws Exception {
    }

    /**
     * The announcement follows the login, so 20 ticks are run after it.
     */
    private void joinAndLogIn(String name) {
        run("join " + name, "cmd " + name + " /login secret");
        ticks(20);
    }

    @Test
    void newcomerIsAnnouncedAndRewarded() throws Exception {
        start("Quantity: 3");
        run("chatbot on", "join Alice op");
        assertSaid("[everyone] [ChatBot] Warning! Admin Alice has just connected!");
        joinAndLogIn("Bob");
        assertSaid("[everyone] [ChatBot] Player Bob is new here!", "[everyone] [ChatBot] The first who welcome him/her will get a reward! ( /welcome Bob )");
        // The name matches in lower case, and both welcomer and newcomer receive Quantity 3
        // diamonds.
        run("cmd Alice /welcome bob", "look Alice", "look Bob");
        assertSaid("[Alice] [ChatBot] You welcomed player Bob", "[Bob] [ChatBot] You were welcomed by a player Alice",
                "[console] Alice is at world 0.0, 64.0, 0.0, holding {DIAMOND=3}", "[console] Bob is at world 0.0, 64.0, 0.0, holding {DIAMOND=3}");
        // A second welcome of the same newcomer is refused.
        run("cmd Alice /welcome Bob", "cmd Alice /login secret");
        assertSaid("[Alice] [ChatBot] This player was already welcomed!");
        ticks(20);
        said();
        ticks(100);
        // The newcomer's announcement is not repeated over the next 100 ticks, nor when that
        // player rejoins below.
        assertFalse(said().contains("[everyone] [ChatBot] Player Bob is new here!"));
        run("quit Bob");
        joinAndLogIn("Bob");
        assertFalse(said().contains("[everyone] [ChatBot] Player Bob is new here!"));
    }

    @Test
    void returningPlayersAreWelcomedWithFirstTimeFalse() throws Exception {
        start("FirstTime: false");
        joinAndLogIn("Carl");
        // With FirstTime: false a player is announced as connected rather than as new.
        assertSaid("[everyone] [ChatBot] Player Carl has connected!");
        run("quit Carl", "join Carl", "cmd Carl /login secret", "cmd Carl /logout");
        ticks(40);
        // Logging out right after login, in the same call, leaves no announcement over 40 ticks.
        assertFalse(said().contains("[everyone] [ChatBot] Player Carl has connected!"));
        run("cmd Carl /register secret secret");
        ticks(20);
        // Registering counts as a login and brings the announcement.
        assertSaid("[everyone] [ChatBot] Player Carl has connected!");
    }

    /** Each newcomer's window lasts HowLong minutes from their own login, whoever joins or is rewarded. */
    @Test
    void windowClosesAfterHowLongMinutes() throws Exception {
        start("HowLong: 2");
        run("join Alice");
        joinAndLogIn("Dan");
        ticks(1200);
        joinAndLogIn("Fay");
        joinAndLogIn("Gil");
        ticks(1200);
        said();
        // By these welcomes the first newcomer's window has run 2460 ticks and is closed, answered
        // as already welcomed, while the other two have run 1240 and 1220 ticks and are still
        // open.
        run("cmd Alice /welcome Dan", "cmd Alice /welcome Fay", "cmd Alice /welcome Gil");
        assertEquals(List.of("[Alice] [ChatBot] This player was already welcomed!", "[Alice] [ChatBot] You welcomed player Fay",
                "[Fay] [ChatBot] You were welcomed by a player Alice", "[Alice] [ChatBot] You welcomed player Gil",
                "[Gil] [ChatBot] You were welcomed by a player Alice"), said());
    }

    @Test
    void welcomeRules() throws Exception {
        start();
        run("join Eve", "cmd Eve /welcome Eve", "cmd Eve /welcome", "cmd Eve /welcome Eve Bob", "cmd Eve /welcome Nobody", "welcome Eve");
        // Self, missing, extra and unknown names are each refused, and the console cannot welcome
        // at all.
        assertSaid("[Eve] [ChatBot] You cannot welcome yourself", "[Eve] [ChatBot] Not enough arguments!", "[Eve] [ChatBot] Too much arguments!",
                "[Eve] [ChatBot] Unknown player!", "[console] [ChatBot] You must be a player to use this command!");
    }
}
