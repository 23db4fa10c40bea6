// Stand-in for the Bukkit API, which no registry here serves.
package org.bukkit;

public record Location(World world, double x, double y, double z, float yaw, float pitch) {

    public World getWorld() {
        return world;
    }

    public int getBlockX() {
        return (int) Math.floor(x);
    }

    public double getY() {
        return y;
    }

    public int getBlockZ() {
        return (int) Math.floor(z);
    }

    public float getYaw() {
        return yaw;
    }

    public float getPitch() {
        return pitch;
    }

    @Override
    public String toString() {
        // Coordinates and facing only; Bukkit's version also names the world and each field.
        return x + " " + y + " " + z + " facing " + yaw + " " + pitch;
    }
}
