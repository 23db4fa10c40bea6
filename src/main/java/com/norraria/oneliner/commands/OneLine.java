/*
 * Lets a player join or leave the challenge for themselves by flipping their own entry in the
 * participant set.
 */
package com.norraria.oneliner.commands;

import com.norraria.oneliner.OneLiner;

import java.util.UUID;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class OneLine implements CommandExecutor {

    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
        // Only players have a UUID to record, so console and other senders are refused with false.
        if (!(sender instanceof Player)) {
            sender.sendMessage(OneLiner.color("&cYou have to be a player to run this command!"));
            return false;
        }

        Player player = (Player) sender;
        UUID uuid = player.getUniqueId();

        // Each run flips the state: a participant quits, anyone else joins.
        if (OneLiner.participates(uuid)) {
            OneLiner.quit(uuid);
            player.sendMessage(OneLiner.getPrefix() + OneLiner.color("You've successfully quit the OneLiner challenge."));
        } else {
            OneLiner.participate(uuid);
            player.sendMessage(OneLiner.getPrefix() + OneLiner.color("You're now participating in the OneLiner challenge."));
        }

        return true;
    }
}
