// Stand-in for the Bukkit API, which no registry here serves; its main plays the server.
package org.bukkit;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.lang.reflect.Method;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {

    final Map<String, Player> players = new LinkedHashMap<>();
    final CommandSender console;
    private final Map<String, Command> commands = new LinkedHashMap<>();
    private final Map<Method, Listener> handlers = new LinkedHashMap<>();
    private final World world = new World();
    private final PrintStream out;

    private Server(PrintStream out) {
        this.out = out;
        console = message -> out.println("[console] " + message);
        Bukkit.server = this;
    }

    public static void main(String[] args) throws Exception {
        run(Path.of("."), new BufferedReader(new InputStreamReader(System.in)), new PrintStream(System.out, true, "UTF-8"));
    }

    /** Enables the plugin in plugins/NAME under the folder, runs the lines, then disables it. */
    public static void run(Path folder, BufferedReader in, PrintStream out) throws Exception {
        Server server = new Server(out);
        Map<String, Object> description = new Yaml().load(Server.class.getResourceAsStream("/plugin.yml"));
        ((Map<String, Map<String, String>>) description.get("commands")).forEach((name, command) ->
                server.commands.put(name, new Command(name, command.get("usage"), command.get("permission"))));
        JavaPlugin plugin = (JavaPlugin) Class.forName((String) description.get("main")).getDeclaredConstructor().newInstance();
        plugin.init(server, folder.resolve("plugins/" + description.get("name")));
        plugin.onEnable();
        // With -1 a trailing space leaves an empty last word, so tab completion gets an empty
        // argument as in Bukkit.
        for (String line; (line = in.readLine()) != null; ) server.handle(line.split(" ", -1));
        plugin.onDisable();
    }

    /** The server is its own plugin manager. */
    public Server getPluginManager() {
        return this;
    }

    /**
     * Unlike Bukkit, the plugin is ignored and every annotated method gets every event.
     */
    public void registerEvents(Listener listener, JavaPlugin plugin) {
        for (Method method : listener.getClass().getMethods()) {
            if (method.isAnnotationPresent(EventHandler.class)) handlers.put(method, listener);
        }
    }

    public Command getPluginCommand(String name) {
        return commands.get(name);
    }

    /** join NAME [op] | move NAME X Y Z [YAW PITCH] | NAME|console [tab] /COMMAND ARGS */
    private void handle(String[] words) throws ReflectiveOperationException {
        Player player = Bukkit.getPlayer(words[words[0].equals("move") ? 1 : 0]);
        if (words[0].equals("join")) {
            players.put(words[1].toLowerCase(), new Player(words[1], words.length > 2 && words[2].equals("op"), new Location(world, 0.5, 64, 0.5, 0, 0), out));
        } else if (words[0].equals("move")) {
            Location from = player.getLocation();
            double[] n = Arrays.stream(words, 2, words.length).mapToDouble(Double::parseDouble).toArray();
            Location to = new Location(world, n[0], n[1], n[2], n.length > 3 ? (float) n[3] : from.getYaw(), n.length > 3 ? (float) n[4] : from.getPitch());
            PlayerMoveEvent event = new PlayerMoveEvent(player, from, to);
            for (Method method : handlers.keySet()) method.invoke(handlers.get(method), event);
            // A teleport during the event wins over the move.
            if (player.getLocation() == from) player.teleport(to);
            out.println(player.getName() + " stands at " + player.getLocation());
        } else {
            int at = words[1].equals("tab") ? 2 : 1;
            Command command = commands.get(words[at].substring(1));
            CommandSender sender = words[0].equals("console") ? console : player;
            String[] args = Arrays.copyOfRange(words, at + 1, words.length);
            if (command == null) out.println("Unknown command: " + words[at]);
            else if (at == 2) command.tabComplete(sender, args);
            else command.execute(sender, args);
        }
    }
}
