/*
 * Bukkit plugin that lets players ride the projectiles they launch and gives them a riding kit
 * when they join. It registers itself as its own event listener at startup. Each handler reads a
 * flag from the plugin config, and in some cases a permission, before putting the entity on the
 * arrow or egg.
 */
package com.lanterex.ridedrop;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.command.CommandExecutor;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityShootBowEvent;
import org.bukkit.event.player.PlayerEggThrowEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.java.JavaPlugin;

public final class Main extends JavaPlugin implements Listener, CommandExecutor {

    @Override
    public void onEnable() {
        // Plugin startup logic
        Bukkit.getPluginManager().registerEvents(this,this);
        getConfig().options().copyDefaults();
        // Writes the bundled default config to the plugin folder only when no file exists there,
        // so edits made by the server admin survive restarts.
        saveDefaultConfig();


    }

    @Override
    public void onDisable() {
    }

    @EventHandler
    public void onShoot(EntityShootBowEvent e) {
        // Any shooter, including non-players, is mounted here when ridearrow is true, and no
        // permission is checked.
        if (getConfig().getBoolean("ridearrow")) {
            e.getProjectile().addPassenger(e.getEntity());
        }
        if (e.getEntity().hasPermission("arrowride.ride")) {
            if (getConfig().getBoolean("ridearrow")) {
                e.getProjectile().addPassenger(e.getEntity());
            }
        }
    }
    @EventHandler
    public void onEgg(PlayerEggThrowEvent e) {
        if (e.getPlayer().hasPermission("arrowride.rideegg")) {
            // Both the permission and the rideegg flag must hold, and if either is false the throw
            // is left as it is.
            if (getConfig().getBoolean("rideegg")) {
                e.getEgg().addPassenger(e.getPlayer());
            }
        }
    }

    @EventHandler
    public void onJoin(PlayerJoinEvent e) {
        if (e.getPlayer().hasPermission("arrowride.getonjoin")) {
            ItemStack bow = new ItemStack(Material.BOW);
            ItemMeta bowmeta = bow.getItemMeta();
            // The true argument lets the enchantment be applied regardless of level limits.
            bowmeta.addEnchant(Enchantment.ARROW_INFINITE, 1, true);
            bowmeta.setUnbreakable(true);
            bow.setItemMeta(bowmeta);
            // A single arrow is enough because Infinity keeps it from being used up.
            ItemStack arrow = new ItemStack(Material.ARROW);
            e.getPlayer().getInventory().addItem(bow);
            e.getPlayer().getInventory().addItem(arrow);
        }
    }
}
