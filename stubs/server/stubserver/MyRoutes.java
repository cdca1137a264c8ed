package stubserver;

final class MyRoutes {

    static void install(ApiServer api) {
    }
}
