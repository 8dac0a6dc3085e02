// Stand-in for NeoForge loading the mod and the game firing its events.
// Args: client NAME | server join:NAME leave:NAME die:NAME:CAUSE ...
import com.example.minecraftpresence.*;
import java.util.HashMap;
import net.minecraft.client.*;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.event.lifecycle.FMLClientSetupEvent;
import net.neoforged.neoforge.client.gui.*;
import net.neoforged.neoforge.event.entity.living.LivingDeathEvent;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;
import net.neoforged.neoforge.server.ServerLifecycleHooks;

public class StandInHost {
    public static void main(String[] args) throws Exception {
        var bus = BusBuilder.builder().build();
        // The mod is constructed by hand here; NeoForge builds @Mod classes itself when it loads
        // mods.
        new MinecraftPresence();
        bus.register(PlayerEvents.class);
        if (args[0].equals("client")) {
            var container = new ModContainer("minecraftpresence");
            new MinecraftPresenceClient(container);
            bus.register(MinecraftPresenceClient.class);
            Minecraft.getInstance().user = new User(args[1]);
            bus.post(new FMLClientSetupEvent());
            var screen = (ConfigurationScreen) container.getExtensionPoint(IConfigScreenFactory.class).createScreen(container, null);
            System.out.println(screen.getClass().getSimpleName() + " opened for " + screen.mod.getModId());
            return;
        }
        // The server is assigned by hand here; NeoForge sets currentServer itself as the server
        // starts, and keeps that field private.
        var server = ServerLifecycleHooks.currentServer = new MinecraftServer();
        var players = new HashMap<String, ServerPlayer>();
        for (int i = 1; i < args.length; i++) {
            String[] word = args[i].split(":", 3);
            var player = players.computeIfAbsent(word[1], ServerPlayer::new);
            switch (word[0]) {
                case "join" -> {
                    server.players.add(player);
                    bus.post(new PlayerEvent.PlayerLoggedInEvent(player));
                }
                case "leave" -> {
                    bus.post(new PlayerEvent.PlayerLoggedOutEvent(player));
                    server.players.remove(player);
                }
                case "die" -> {
                    player.getCombatTracker().recordDamage(word[2]);
                    bus.post(new LivingDeathEvent(player));
                }
            }
            Thread.sleep(1000);
        }
    }
}
