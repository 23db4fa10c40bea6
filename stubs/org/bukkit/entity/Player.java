// Stand-in for the Bukkit API, which no registry here serves.
package org.bukkit.entity;

import java.io.PrintStream;
import java.util.UUID;

import org.bukkit.Location;
import org.bukkit.command.CommandSender;

public class Player implements CommandSender {

    private final String name;
    private final boolean op;
    private final PrintStream out;
    private Location location;

    public Player(String name, boolean op, Location location, PrintStream out) {
        this.name = name;
        this.op = op;
        this.location = location;
        this.out = out;
    }

    /**
     * Always the offline-mode, name-based UUID; online-mode Bukkit servers give the account's
     * UUID.
     */
    public UUID getUniqueId() {
        return UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes());
    }

    public String getName() {
        return name;
    }

    public boolean isOp() {
        return op;
    }

    public Location getLocation() {
        return location;
    }

    public void teleport(Location location) {
        this.location = location;
    }

    @Override
    public void sendMessage(String message) {
        out.println("[" + name + "] " + message);
    }
}
