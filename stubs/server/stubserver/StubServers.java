// Stand-in server (stubs/server): part of the replacement for the app's backend, which can't be had here.
package stubserver;

import java.nio.file.Path;

/**
 * Starts the stand-in servers on this machine: the HTTP API (10100), the TCP chat (10112) and the websocket
 * chat (10101), sharing one {@link Store}. Tests start them in-process once per run; main() runs them alone.
 */
public final class StubServers {

    private static StubServers running;

    public final Store store;
    public final ApiServer api;
    public final ChatServer chat;
    public final WsChatServer ws;

    private StubServers() throws Exception {
        store = new Store(Path.of("stubs/server/data"));
        api = new ApiServer(store);
        chat = new ChatServer(store);
        ws = new WsChatServer(chat);
        Routes.install(api, chat);
        api.start();
        chat.start();
        ws.start();
    }

    public static synchronized StubServers start() throws Exception {
        if (running == null) {
            running = new StubServers();
        }
        return running;
    }

    public static void main(String[] args) throws Exception {
        start();
        System.out.println("stand-in servers: http 10100, chat 10112, websocket 10101");
        Thread.currentThread().join();
    }
}
