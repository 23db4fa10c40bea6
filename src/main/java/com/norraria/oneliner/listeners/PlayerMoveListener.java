package com.norraria.oneliner.listeners;

import com.norraria.oneliner.OneLiner;

import org.bukkit.Location;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerMoveEvent;

public class PlayerMoveListener implements Listener {

    @EventHandler
    public void onPlayerMove(PlayerMoveEvent event) {
        Player player = event.getPlayer();

        // Movement is restricted for listed players, and for every non-op player while the global
        // line is on.
        if (!(OneLiner.globalLine() && !player.isOp()) && !OneLiner.participates(player.getUniqueId())) return;

        Location from = event.getFrom();
        Location to = event.getTo();

        // Crossing into another block on the X axis snaps the player back to the centre of the block they came from
        if (to.getBlockX() >= from.getBlockX() + 1 || to.getBlockX() <= from.getBlockX() -1) {
            // The snap-back keeps the original Y, Z block and the new facing, so only the X block
            // change is undone.
            player.teleport(new Location(to.getWorld(), from.getBlockX() + 0.5F, from.getY(), from.getBlockZ() + 0.5F, to.getYaw(), to.getPitch()));
        }
    }
}
