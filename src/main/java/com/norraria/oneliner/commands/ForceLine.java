/*
 * Command that changes another online player's participation, named by the second argument, with
 * the first argument choosing enable, disable or toggle. It calls the same participate and quit
 * helpers as the self-service command. It then reports the resulting state to the sender.
 */
package com.norraria.oneliner.commands;

import com.norraria.oneliner.OneLiner;

import java.util.Arrays;
import java.util.List;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.command.TabExecutor;
import org.bukkit.entity.Player;

public class ForceLine implements TabExecutor {

    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
        // Returning false with fewer than two arguments makes Bukkit show the command's usage.
        if (args.length < 2) return false;

        Player target = Bukkit.getPlayer(args[1]);

        // Bukkit.getPlayer gives null when no online player matches the name.
        if (target == null) {
            sender.sendMessage(args[1] + " is not a valid player!");
            return false;
        }

        UUID uuid = target.getUniqueId();

        switch (args[0].toLowerCase()) {
            case "enable":
                OneLiner.participate(uuid);
                break;
            case "disable":
                OneLiner.quit(uuid);
                break;
            // Any word other than enable or disable, including "toggle", flips the current state.
            default:
                if (OneLiner.participates(uuid)) OneLiner.quit(uuid);
                else OneLiner.participate(uuid);
        }

        // The message reads the state after the change, so "enable" on a player who already takes
        // part still reports enabled.
        sender.sendMessage(OneLiner.getPrefix() + OneLiner.color("The OneLiner challenge has successfully been " + (OneLiner.participates(uuid) ? "enabled" : "disabled") + " for " + target.getName()));
        return true;
    }

    @Override
    public List<String> onTabComplete(CommandSender commandSender, Command command, String label, String[] args) {
        // Only the action word is completed; returning null lets Bukkit offer player names for the
        // second argument.
        if (args.length == 1) return Arrays.asList("enable", "disable", "toggle");

        return null;
    }
}
