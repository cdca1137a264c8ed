package stubserver;

final class OrderRoutes {

    static void install(ApiServer api, ChatServer chat) {
    }
}
