/*
 * Turns chat lines whose first word is "@", sent by players holding teamchat.use, into a colored
 * team message shown only to online players holding teamchat.see, and cancels the original line so
 * it skips normal chat.
 */
package de.zenveza.main;

import net.md_5.bungee.api.chat.TextComponent;
import net.md_5.bungee.api.connection.ProxiedPlayer;
import net.md_5.bungee.api.event.ChatEvent;
import net.md_5.bungee.api.plugin.Listener;
import net.md_5.bungee.api.plugin.Plugin;
import net.md_5.bungee.event.EventHandler;

public class Main extends Plugin implements Listener {

    @Override
    public void onEnable() {
        // Registers this same object as the listener, so onTeamChat receives chat events.
        getProxy().getPluginManager().registerListener(this, this);
    }

    @Override
    public void onDisable() {
    }

    @EventHandler
    public void onTeamChat(ChatEvent e) {
        ProxiedPlayer p = (ProxiedPlayer) e.getSender();
        if (p.hasPermission("teamchat.use")) {
            String[] str = e.getMessage().split(" ");
            // The marker must be its own word: "@hello" splits to "@hello" and passes through as
            // ordinary chat.
            if (str[0].equalsIgnoreCase("@")) {
                e.setCancelled(true);
                String msg = "§cTeamChat §8| §c" + p.getName() + "§8: §e";
                // Starts at 1 to drop the marker; each word gets the color code and a trailing
                // space, so "@ hi all" appends "§ehi §eall ".
                for (int i = 1; i < str.length; i++) {
                    msg += "§e" + str[i] + " ";
                }
                // The sender sees the message only if they also hold teamchat.see.
                for (ProxiedPlayer players : getProxy().getPlayers()) {
                    if (players.hasPermission("teamchat.see")) {
                        players.sendMessage(new TextComponent(msg));
                    }
                }
            }
        }
    }
}
