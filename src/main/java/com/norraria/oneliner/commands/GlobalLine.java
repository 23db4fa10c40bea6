/*
 * Command that sets or flips the globalLine flag. While that flag is on, the move listener
 * constrains every non-op player, whether or not they joined. It tells the sender the new value
 * and broadcasts it to everyone.
 */
package com.norraria.oneliner.commands;

import com.norraria.oneliner.OneLiner;

import java.util.Arrays;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.command.TabExecutor;

public class GlobalLine implements TabExecutor {

    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
        boolean globalLine;

        // With no argument, or with any word besides true or false (such as "toggle"), the flag is
        // flipped.
        if (args.length > 0) {
            switch (args[0].toLowerCase()) {
                case "true":
                    globalLine = OneLiner.setGlobalLine(true);
                    break;
                case "false":
                    globalLine = OneLiner.setGlobalLine(false);
                    break;
                default:
                    globalLine = OneLiner.toggleGlobalLine();
            }
        } else {
            globalLine = OneLiner.toggleGlobalLine();
        }

        // The & codes become colours through OneLiner.color: green for true, red for false.
        sender.sendMessage(OneLiner.getPrefix() + OneLiner.color("&fGlobal line has been set to " + (globalLine ? "&atrue" : "&cfalse") + "&f."));
        // The broadcast is sent even when the value did not change, for example "true" while
        // already true.
        Bukkit.broadcastMessage(OneLiner.getPrefix() + OneLiner.color("Everyone is " + (globalLine ? "now" : "no longer") + " participating in the OneLiner challenge!"));
        return true;
    }

    @Override
    public List<String> onTabComplete(CommandSender commandSender, Command command, String label, String[] args) {
        if (args.length == 1) return Arrays.asList("true", "false", "toggle");

        return null;
    }
}
