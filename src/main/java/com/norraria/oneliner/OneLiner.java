/*
 * Entry point of the plugin, and the shared state that every command and the move listener read
 * through static helpers. The participant set is kept as UUID strings in the "participants" config
 * entry. Each change rewrites that entry and saves the file right away. The globalLine flag is
 * read from and written to config on every call. onEnable must run before any helper is used,
 * since it sets both static fields.
 */
package com.norraria.oneliner;

import com.norraria.oneliner.commands.ForceLine;
import com.norraria.oneliner.commands.GlobalLine;
import com.norraria.oneliner.commands.OneLine;
import com.norraria.oneliner.listeners.PlayerMoveListener;

import java.util.ArrayList;
import java.util.Collection;
import java.util.UUID;

import org.bukkit.ChatColor;
import org.bukkit.plugin.java.JavaPlugin;

public class OneLiner extends JavaPlugin {

    /**
     * Static handle that lets the static helpers reach the config; cleared on disable.
     */
    private static JavaPlugin plugin;

    private static ArrayList<String> participants;

    @Override
    public void onEnable() {
        plugin = this;

        saveDefaultConfig();

        // Copied into a new list, so adds and removes only reach the config through the explicit
        // set calls below.
        participants = new ArrayList<>((Collection<String>) getConfig().getList("participants"));

        getServer().getPluginManager().registerEvents(new PlayerMoveListener(), this);

        getCommand("oneline").setExecutor(new OneLine());
        getCommand("globalline").setExecutor(new GlobalLine());
        getCommand("forceline").setExecutor(new ForceLine());
    }

    @Override
    public void onDisable() {
        plugin = null;
    }

    public static void participate(UUID uuid) {
        // The contains check keeps each UUID at most once and skips a needless save when the
        // player already takes part.
        if (!participants.contains(uuid.toString())) {
            participants.add(uuid.toString());
            plugin.getConfig().set("participants", participants);
            plugin.saveConfig();
        }
    }

    public static boolean participates(UUID uuid) {
        return participants.contains(uuid.toString());
    }

    public static boolean quit(UUID uuid) {
        boolean contained = participants.remove(uuid.toString());

        // An absent UUID returns false without rewriting the config.
        if (!contained) return false;

        plugin.getConfig().set("participants", participants);
        plugin.saveConfig();
        return contained;
    }

    public static String color(String string) {
        return ChatColor.translateAlternateColorCodes('&', string);
    }

    public static String getPrefix() {
        return color("&7[&1One&2Liner&7] &f");
    }

    public static boolean globalLine() {
        return plugin.getConfig().getBoolean("globalLine");
    }

    /**
     * Returns its argument so the command can assign and report it in one step.
     */
    public static boolean setGlobalLine(boolean globalLine) {
        plugin.getConfig().set("globalLine", globalLine);
        plugin.saveConfig();
        return globalLine;
    }

    public static boolean toggleGlobalLine() {
        // Negates the stored value: stored false becomes true, which is saved and returned.
        boolean globalLine = !globalLine();
        setGlobalLine(globalLine);
        return globalLine;
    }

}
