// A stand-in for the BungeeCord proxy.
import static org.mockito.Mockito.*;

import java.util.*;
import net.md_5.bungee.api.ProxyServer;
import net.md_5.bungee.api.chat.BaseComponent;
import net.md_5.bungee.api.connection.ProxiedPlayer;
import net.md_5.bungee.api.event.ChatEvent;
import net.md_5.bungee.api.plugin.PluginManager;

public class Proxy {
    public static void main(String[] args) {
        var proxy = mock(ProxyServer.class);
        when(proxy.getLogger()).thenReturn(java.util.logging.Logger.getLogger("Proxy"));
        var plugins = new PluginManager(proxy);
        when(proxy.getPluginManager()).thenReturn(plugins);
        var players = new LinkedHashMap<String, ProxiedPlayer>();
        when(proxy.getPlayers()).thenReturn(players.values());
        ProxyServer.setInstance(proxy);
        plugins.detectPlugins(new java.io.File("target"));
        plugins.loadPlugins();
        plugins.enablePlugins();
        for (String arg : args) {
            String[] chat = arg.split(" ", 2), p = arg.split("=");
            if (chat.length == 1) {
                var perms = Arrays.asList(p.length > 1 ? p[1].split(",") : new String[0]);
                players.put(p[0], mock(ProxiedPlayer.class, i -> {
                    String m = i.getMethod().getName();
                    if (m.equals("sendMessage")) System.out.println(p[0] + " <- " + ((BaseComponent) i.getArgument(0)).toPlainText());
                    // Every method except hasPermission and sendMessage returns the player's name
                    // here, unlike BungeeCord players, whose methods return their own types and
                    // data.
                    return m.equals("hasPermission") ? perms.contains(i.getArgument(0)) : m.equals("sendMessage") ? null : p[0];
                }));
            } else if (!plugins.callEvent(new ChatEvent(players.get(chat[0]), null, chat[1])).isCancelled()) {
                System.out.println(arg);
            }
        }
    }
}
