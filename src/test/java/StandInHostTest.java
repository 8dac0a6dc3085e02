/*
 * Runs StandInHost.main with scripted arguments and checks its printed log: the client path logs
 * the name and opens the config screen; the server path warns once while no bot listens, then,
 * with StandInBot up, reports recovery and posts only the player events.
 */
import static org.junit.jupiter.api.Assertions.*;

import com.example.minecraftpresence.PlayerEvents;
import com.google.gson.Gson;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.List;
import net.minecraft.world.entity.LivingEntity;
import net.neoforged.neoforge.event.entity.living.LivingDeathEvent;
import org.junit.jupiter.api.Test;

class StandInHostTest {
    private final ByteArrayOutputStream out = new ByteArrayOutputStream();

    private String run(String... args) throws Exception {
        System.setOut(new PrintStream(out, true));
        // This is set after setOut, so writes to either stream land in out.
        System.setErr(System.out);
        StandInHost.main(args);
        return out.toString();
    }

    @Test
    void clientLogsNameAndOpensConfigScreen() throws Exception {
        String log = run("client", "Steve");
        assertTrue(log.contains("MINECRAFT NAME >> Steve") && log.contains("ConfigurationScreen opened for minecraftpresence"));
    }

    @Test
    void serverWarnsOnceWhileBotIsDownThenPostsPlayerEventsOnly() throws Exception {
        assertEquals(2, run("server", "join:Alex", "join:Bob").split("Cannot reach bot").length);
        StandInBot.main(new String[] {System.getenv("BOT_URL").split(":")[2]});
        PlayerEvents.onPlayerDeath(new LivingDeathEvent(new LivingEntity("Zombie")));
        // out is never cleared, so log also holds the first run, and a split length of 2 means one
        // warning over both runs.
        String log = run("server", "join:Alex", "join:Bob", "die:Alex:drowned", "leave:Bob");
        assertEquals(2, log.split("Cannot reach bot").length);
        assertEquals(2, log.split("Bot connection restored").length);
        // Both sides are parsed into lists, so spacing and key order don't matter; only lines
        // starting with { are kept, which are the bot's prints.
        assertEquals(new Gson().fromJson("[{type:join,playerName:Alex,onlinePlayers:1},{type:join,playerName:Bob,onlinePlayers:2},"
                + "{type:death,playerName:Alex,deathMessage:'Alex died: drowned'},{type:leave,playerName:Bob,onlinePlayers:1}]", List.class),
                new Gson().fromJson("[" + String.join(",", log.lines().filter(line -> line.startsWith("{")).toList()) + "]", List.class));
    }
}
