// Stand-in for the Discord bot: prints each event the mod posts. Call: StandInBot PORT
import com.sun.net.httpserver.HttpServer;
import java.net.InetSocketAddress;

public class StandInBot {
    public static void main(String[] args) throws Exception {
        var server = HttpServer.create(new InetSocketAddress("127.0.0.1", Integer.parseInt(args[0])), 0);
        server.createContext("/minecraft-event", exchange -> {
            System.out.println(new String(exchange.getRequestBody().readAllBytes()));
            exchange.sendResponseHeaders(204, -1);
            exchange.close();
        });
        server.start();
    }
}
