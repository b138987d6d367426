// Stand-in for the Bukkit API's chat colours: each is a section sign and a code put before text.
package org.bukkit;

public enum ChatColor {
    DARK_RED('4'), GREEN('a'), BLUE('9'), RED('c'), WHITE('f');

    private final char code;

    ChatColor(char code) {
        this.code = code;
    }

    @Override
    public String toString() {
        return "\u00a7" + code;
    }
}
