// Stand-in for the Bukkit API, which no registry here serves.
package org.bukkit.event.player;

import org.bukkit.Location;
import org.bukkit.entity.Player;

/** Its components are named for the API's getters. */
public record PlayerMoveEvent(Player getPlayer, Location getFrom, Location getTo) {
}
