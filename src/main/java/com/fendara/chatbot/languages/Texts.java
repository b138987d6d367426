/*
 * Sends each of the plugin's player and console messages in the language held by the shared static
 * field lang. Every public method is a switch on lang that passes its arguments unchanged to the
 * matching method of eng or cz. None of the switches has a default branch, so if lang is anything
 * other than "eng" or "cz", every method returns without sending anything. Because lang is static,
 * changing it changes the language for every later call from any caller at once, so adding a
 * language means adding a case to every switch here.
 */
package com.fendara.chatbot.languages;

import com.fendara.chatbot.ChatBot;

import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Texts {
    /**
     * Read when this class is first loaded, and set again by ChatBot.changelang when a language
     * change is confirmed. If ChatBot.language is still null at that moment, class initialisation
     * throws and every method below becomes unusable.
     */
    public static String lang = ChatBot.language.toLowerCase();

    /**
     * The match is on exact, case-sensitive strings, so the lowercasing done when lang is set is
     * what lets a configured "ENG" reach the first case. A value like "en" lowercases to "en",
     * matches neither case, and produces no output at all.
     */
    public static void commands(CommandSender s) {
        // A switch on a String compares with equals after a hashCode lookup, so a null lang throws
        // NullPointerException here rather than falling through quietly; the same holds for every
        // switch below.
        switch (lang) {
            case "eng":
                eng.commands(s);
                break;
            case "cz":
                cz.prikazy(s);
                break;
        }
    }
    

        /**
         * Calls no method named like itself in cz; the Czech branch goes to cz.o, so renaming
         * either target needs both cases checked.
         */
        public static void about(CommandSender s) {
            switch (lang) {
                case "eng":
                    eng.about(s);
                    break;
                case "cz":
                    cz.o(s);
                    break;
            }
        }

        public static void test(CommandSender s) {
            switch (lang) {
                case "eng":
                    eng.test(s);
                    break;
                case "cz":
                    cz.test(s);
                    break;
            }
        }

        public static void unknownArg(CommandSender s) {
            switch (lang) {
                case "eng":
                    eng.unknownarg(s);
                    break;
                case "cz":
                    cz.neznamyarg(s);
                    break;
            }
        }

    /**
     * Separate from unknownArg and routed to its own pair of methods, so the two replies can
     * differ; callers choose which one to use.
     */
    public static void unknownAdminArg(CommandSender s) {
        switch (lang) {
            case "eng":
                eng.unknownargAdm(s);
                break;
            case "cz":
                cz.neznamyargAdm(s);
                break;
        }
    }

        public static void muchArgs(CommandSender s) {
            switch (lang) {
                case "eng":
                    eng.mucharg(s);
                    break;
                case "cz":
                    cz.mocarg(s);
                    break;
            }
        }

        public static void enoughArgs(CommandSender s) {
            switch (lang) {
                case "eng":
                    eng.enougharg(s);
                    break;
                case "cz":
                    cz.maloarg(s);
                    break;
            }
        }

        public static void unknownPl(CommandSender s) {
            switch (lang) {
                case "eng":
                    eng.unknownplayer(s);
                    break;
                case "cz":
                    cz.neznamyhrac(s);
                    break;
            }
        }

        public static void enoughPerms(CommandSender s) {
            switch (lang) {
                case "eng":
                    eng.enoughperms(s);
                    break;
                case "cz":
                    cz.maloprav(s);
                    break;
            }
        }

        public static void activated(CommandSender s) {
            switch (lang) {
                case "eng":
                    eng.activated(s);
                    break;
                case "cz":
                    cz.aktivovano(s);
                    break;
            }
        }

        public static void ison(CommandSender s) {
            switch (lang) {
                case "eng":
                    eng.ison(s);
                    break;
                case "cz":
                    cz.ison(s);
                    break;
            }
        }

        public static void reload(CommandSender s) {
            switch (lang) {
                case "eng":
                    eng.reload(s);
                    break;
                case "cz":
                    cz.reload(s);
                    break;
            }
        }

        /**
         * Dispatches on the value of lang at the moment of the call. Called after lang has been
         * updated, it confirms the new language; called before, it would report the old one.
         */
        public static void toLang(CommandSender s){
            switch (lang){
                case "eng":
                    eng.toEnglish(s);
                    break;
                case "cz":
                    cz.toCzech(s);
                    break;
            }
        }

    public static void clearChat(CommandSender s) {
        switch (lang) {
            case "eng":
                eng.chatClear(s);
                break;
            case "cz":
                cz.chatVym(s);
                break;
        }
    }

    /**
     * Passes both the sender and the target player through in the same order to either branch;
     * swapping them at a call site would swap their roles in the message.
     */
    public static void clearPlChat(CommandSender s, Player p) {
        switch (lang) {
            case "eng":
                eng.chatClToPl(s,p);
                break;
            case "cz":
                cz.chatToPl(s,p);
                break;
        }
    }

    public static void latestVer(CommandSender s) {
        switch (lang) {
            case "eng":
                eng.latVer(s);
                break;
            case "cz":
                cz.nejVerz(s);
                break;
        }
    }

    public static void notNumber(CommandSender s) {
        switch (lang) {
            case "eng":
                eng.notNumber(s);
                break;
            case "cz":
                cz.neniCislo(s);
                break;
        }
    }

    public static void sixtySec(CommandSender s) {
        switch (lang) {
            case "eng":
                eng.sixSec(s);
                break;
            case "cz":
                cz.sedSec(s);
                break;
        }
    }

    /**
     * Same shape as clearPlChat: s and p keep their order in both branches.
     */
    public static void startTimer(CommandSender s, Player p) {
        switch (lang) {
            case "eng":
                eng.startTim(s,p);

                break;
            case "cz":
                cz.starTim(s,p);
                break;
        }
    }

    public static void badTimer(CommandSender s) {
        switch (lang) {
            case "eng":
                eng.badTimer(s);
                break;
            case "cz":
                cz.badTimer(s);
                break;
        }
    }

    /**
     * Shares its targets with mute further down: both call eng.muted or cz.muted, so the two names
     * give identical output and either can be used.
     */
    public static void muted(CommandSender s, Player p) {
        switch (lang) {
            case "eng":
                eng.muted(s, p);
                break;
            case "cz":
                cz.muted(s, p);
                break;
        }
    }

    public static void notPlayer(CommandSender s) {
        switch (lang) {
            case "eng":
                eng.notplayer(s);
                break;
            case "cz":
                cz.nenihrac(s);
                break;
        }
    }

    public static void confirm(CommandSender s) {
        switch (lang) {
            case "eng":
                eng.confirm(s);
                break;
            case "cz":
                cz.potvrzeni(s);
                break;
        }
    }

    /**
     * The method name differs from its targets; both branches call a method named imprisoned, so a
     * search for "arrested" in the language classes finds nothing.
     */
    public static void arrested(CommandSender s, Player p) {
        switch (lang) {
            case "eng":
                eng.imprisoned(s, p);
                break;
            case "cz":
                cz.imprisoned(s, p);
                break;
        }
    }

        /**
         * Takes a Player rather than a CommandSender, so it cannot be called with the console
         * sender; the caller must already hold a Player.
         */
        public static void update(Player p) {
            switch (lang) {
                case "eng":
                    eng.update(p);
                    break;
                case "cz":
                    cz.update(p);
                    break;
            }
        }

        /**
         * Exact duplicate of muted above, with the same arguments forwarded to the same two
         * methods.
         */
        public static void mute(CommandSender s, Player p) {
            switch (lang) {
                case "eng":
                    eng.muted(s, p);
                    break;
                case "cz":
                    cz.muted(s, p);
                    break;
            }
        }

        public static void AFK(CommandSender s) {
            switch (lang) {
                case "eng":
                    eng.AFK(s);
                    break;
                case "cz":
                    cz.AFK(s);
                    break;
            }
        }

        /**
         * Like update, requires a Player and forwards it unchanged to the language method.
         */
        public static void inJail(Player p){
            switch (lang) {
                case "eng":
                    eng.inJail(p);
                    break;
                case "cz":
                    cz.inJail(p);
                    break;
            }
        }

        public static void minTime(CommandSender s){
            switch (lang){
                case "eng":
                    eng.minTime(s);
                    break;
                case "cz":
                    cz.minTime(s);
                    break;
            }
        }

        public static void locFirst(CommandSender s){
            switch (lang){
                case "eng":
                    eng.locFirst(s);
                    break;
                case "cz":
                    cz.locFirst(s);
                    break;
            }
        }

        public static void jailTeleported(CommandSender s) {
            switch (lang) {
                case "eng":
                    eng.jailTeleported(s);
                    break;
                case "cz":
                    cz.jailTeleported(s);
                    break;
            }
        }

    /**
     * Takes only a String and no sender. The string is passed on unchanged, and the method that is
     * called decides who receives the text.
     */
    public static void welcome(String s){
        switch (lang) {
            case "eng":
                eng.welcome(s);
                break;
            case "cz":
                cz.welcome(s);
                break;
        }
    }

    /**
     * The leading capital breaks the naming pattern of the other methods, but callers must use
     * this exact name.
     */
    public static void AlreadyWelcomed(CommandSender s) {
        switch (lang) {
            case "eng":
                eng.alreadyWelcomed(s);
                break;
            case "cz":
                cz.alreadyWelcomed(s);
                break;
        }
    }

    /**
     * The two players keep their order, (p, newPlayer), in both branches. The English branch calls
     * sucWelcomed and the Czech branch calls sucWelcome, so the target names differ by one letter.
     */
    public static void sucWelcome(Player p, Player newPlayer){
        switch (lang){
            case "eng":
                eng.sucWelcomed(p, newPlayer);
                break;
            case "cz":
                cz.sucWelcome(p, newPlayer);
                break;
        }
    }

    
    /**
     * Like every method here, produces nothing when lang matches neither case, so a failed welcome
     * would go unreported under an unsupported language.
     */
    public static void cantWelcome(Player p){
        switch (lang){
            case "eng":
                eng.cantWelcome(p);
                break;
            case "cz":
                cz.cantWelcome(p);
                break;
        }
    }

}
