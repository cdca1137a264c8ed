// Stand-in server (stubs/server): part of the replacement for the app's backend, which can't be had here.
package stubserver;

/** Installs every call of the stand-in HTTP API, one class per area of the app. */
final class Routes {

    static void install(ApiServer api, ChatServer chat) {
        AuthRoutes.install(api);
        HomeRoutes.install(api);
        LawyerRoutes.install(api);
        QuestionRoutes.install(api);
        ClassroomRoutes.install(api);
        OrderRoutes.install(api, chat);
        ChatRoutes.install(api);
        MyRoutes.install(api);
    }
}
