// Stand-in for the Bukkit API, which no registry here serves.
package org.bukkit.command;

import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;

/** A command from plugin.yml; its permission is granted to ops only. */
public class Command {

    private final String name, usage, permission;
    private CommandExecutor executor;

    public Command(String name, String usage, String permission) {
        this.name = name;
        this.usage = usage;
        this.permission = permission;
    }

    public void setExecutor(CommandExecutor executor) {
        this.executor = executor;
    }

    public void execute(CommandSender sender, String[] args) {
        if (permission != null && sender instanceof Player player && !player.isOp()) {
            sender.sendMessage("You don't have permission to run /" + name + ".");
        } else if (!executor.onCommand(sender, this, name, args)) {
            // Bukkit replaces <command> with the label here; this stub sends the usage unchanged.
            sender.sendMessage(usage);
        }
    }

    /** The executor's completions, or else the online names that start with the last argument. */
    public void tabComplete(CommandSender sender, String[] args) {
        List<String> completions = executor instanceof TabExecutor tab ? tab.onTabComplete(sender, this, name, args) : null;
        if (completions == null) {
            String last = args[args.length - 1].toLowerCase();
            completions = Bukkit.getOnlinePlayers().stream().map(Player::getName).filter(n -> n.toLowerCase().startsWith(last)).toList();
        }
        sender.sendMessage("Completions: " + String.join(", ", completions));
    }
}
