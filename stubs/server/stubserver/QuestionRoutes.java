package stubserver;

final class QuestionRoutes {

    static void install(ApiServer api) {
    }
}
