// Stand-in for the Bukkit API, which no registry here serves.
package org.bukkit;

import java.util.Collection;

import org.bukkit.entity.Player;

public class Bukkit {

    static Server server;

    /**
     * Needs the whole name, ignoring case; Bukkit also matches a name prefix.
     */
    public static Player getPlayer(String name) {
        return server.players.get(name.toLowerCase());
    }

    public static Collection<Player> getOnlinePlayers() {
        return server.players.values();
    }

    public static void broadcastMessage(String message) {
        getOnlinePlayers().forEach(player -> player.sendMessage(message));
        server.console.sendMessage(message);
    }
}
