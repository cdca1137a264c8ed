package stubserver;

final class HomeRoutes {

    static void install(ApiServer api) {
    }
}
