// Stand-in for the Bukkit API, which no registry here serves.
package org.bukkit.plugin.java;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.configuration.file.FileConfiguration;
import org.yaml.snakeyaml.Yaml;

public abstract class JavaPlugin {

    private Server server;
    private Path configFile;
    private FileConfiguration config;

    /** Called by the host before onEnable. */
    public void init(Server server, Path dataFolder) {
        this.server = server;
        this.configFile = dataFolder.resolve("config.yml");
    }

    public void onEnable() {
    }

    public void onDisable() {
    }

    public Server getServer() {
        return server;
    }

    public Command getCommand(String name) {
        return server.getPluginCommand(name);
    }

    public void saveDefaultConfig() {
        if (Files.notExists(configFile)) file(() -> {
            Files.createDirectories(configFile.getParent());
            return Files.copy(getClass().getResourceAsStream("/config.yml"), configFile);
        });
    }

    public FileConfiguration getConfig() {
        // Reads only the saved file and throws if it is missing; Bukkit instead yields an empty
        // config with the jar's config.yml as defaults.
        if (config == null) config = new FileConfiguration(new Yaml().load(file(() -> Files.readString(configFile))));
        return config;
    }

    public void saveConfig() {
        file(() -> Files.writeString(configFile, new Yaml().dump(getConfig().values)));
    }

    private interface FileAction<T> {
        T run() throws IOException;
    }

    private static <T> T file(FileAction<T> action) {
        try {
            return action.run();
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }
}
