/*
 * Forwards server-side player join, leave and death events as JSON POST requests to an HTTP
 * endpoint built from the BOT_URL environment variable. Each handler keeps only ServerPlayer
 * entities, builds a small map tagged with a "type" key and passes it to send. send serializes the
 * map with the shared Gson and posts it on a new thread, so event handling never waits on the
 * network. The shared botOfflineWarned flag limits repeated failures to a single warning until a
 * 2xx response clears it.
 */
package com.example.minecraftpresence;

import com.google.gson.Gson;
import com.mojang.logging.LogUtils;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import net.minecraft.server.level.ServerPlayer;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.living.LivingDeathEvent;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;
import net.neoforged.neoforge.server.ServerLifecycleHooks;

import org.slf4j.Logger;

@EventBusSubscriber(modid = "minecraftpresence")
public class PlayerEvents {
	public static final Logger LOGGER = LogUtils.getLogger();
	/**
	 * True once an unreachable-bot warning has been logged; getAndSet lets only one thread log
	 * each offline or restored transition.
	 */
	private static final AtomicBoolean botOfflineWarned = new AtomicBoolean();
	private static final Gson GSON = new Gson();
    @SubscribeEvent
    public static void onPlayerJoin(
            PlayerEvent.PlayerLoggedInEvent event
    ) {
        // The pattern check skips non-server player entities and binds the server player in the
        // same step.
        if (!(event.getEntity() instanceof ServerPlayer player)) return;
        
        String playerName = player.getName().getString();
        // The count is read after login, so it includes the joining player.
        int onlinePlayers =
                ServerLifecycleHooks.getCurrentServer().getPlayerCount();
        LOGGER.info("Player {} joined", playerName);
        Map<String, Object> data = Map.of(
        		"type", "join",
        		"playerName", playerName,
        		"onlinePlayers", onlinePlayers
        );
        send(data);
    }

    @SubscribeEvent
    public static void onPlayerLeave(
            PlayerEvent.PlayerLoggedOutEvent event
    ) {
        if (!(event.getEntity() instanceof ServerPlayer player)) return;
        
        // The reported count is one less than the server's count, e.g. 3 becomes 2, and the clamp
        // turns a result of -1 into 0.
        String playerName = player.getName().getString();
        // when leaves, decrease the count by 1 
        int onlinePlayers =
                Math.max(0, ServerLifecycleHooks.getCurrentServer().getPlayerCount() - 1);
        LOGGER.info("Player {} leave", playerName);
        Map<String, Object> data = Map.of(
                "type", "leave",
                "playerName", playerName,
                "onlinePlayers", onlinePlayers
        );
        send(data);
    }

    @SubscribeEvent
    public static void onPlayerDeath(
            LivingDeathEvent event
    ) {
        // LivingDeathEvent fires for every living entity, so only player deaths are forwarded.
        if (!(event.getEntity() instanceof ServerPlayer player)) return;
        
        String playerName = player.getName().getString();
        String deathMessage = player.getCombatTracker().getDeathMessage().getString();
        
        LOGGER.info("{}", deathMessage);
        Map<String, Object> data = Map.of(
        		"type", "death",
        		"playerName", playerName,
                "deathMessage", deathMessage
        		);
        send(data);
    }

    private static void send(Map<String, Object> data) {
        String json = GSON.toJson(data); 
        
        // Posts the event to the bot on a background thread; failures are caught and logged once
        new Thread(() -> {
        	try {
        		// The variable is read on every send; if it is missing, the thrown exception goes
        		// to the catch below and counts as the bot being offline.
        		String botUrl = System.getenv("BOT_URL");
                if (botUrl == null)
                    throw new IllegalStateException("BOT_URL is not set");
                
        		URL url = new URL(botUrl+ "/minecraft-event");
        		HttpURLConnection conn = (HttpURLConnection) url.openConnection();
        		// One-second limits bound how long each background thread can block.
        		conn.setConnectTimeout(1000);
        		conn.setReadTimeout(1000);
        		conn.setRequestMethod("POST");
        		conn.setRequestProperty("Content-Type", "application/json");
        		conn.setDoOutput(true);
    
        		try (OutputStream os = conn.getOutputStream()) {
        			os.write(json.getBytes());
        		}
        		// if data sent successfully
        		int responseCode = conn.getResponseCode(); 
        		conn.disconnect();
        		// Non-2xx responses neither warn nor clear the flag.
        		if (responseCode >= 200 && responseCode < 300) { // 2xx: success
        			if (botOfflineWarned.getAndSet(false)) {
        				MinecraftPresence.LOGGER.info("[DiscordBridge] Bot connection restored.");
        			}
        		}
        	} catch (Exception e) {
        		// Any failure, including timeouts or a refused connection, warns only on the first
        		// switch from false to true.
        		if (!botOfflineWarned.getAndSet(true)) {
        			MinecraftPresence.LOGGER.warn(
        					"[DiscordBridge] Cannot reach bot at 127.0.0.1:5005"
        			);
        		}
        	}
        }).start();
    }

}
