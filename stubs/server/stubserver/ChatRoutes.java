package stubserver;

final class ChatRoutes {

    static void install(ApiServer api) {
    }
}
