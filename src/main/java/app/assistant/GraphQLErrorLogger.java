/*
 * Shared error handler that only logs the throwable under a fixed tag and message.
 */
package app.assistant;

public final class GraphQLErrorLogger
implements GraphQLErrorHandler {
    public static final GraphQLErrorLogger INSTANCE = new GraphQLErrorLogger();

    @Override
    public void onError(Throwable throwable) {
        LoggerFacade.logErrorThrowable("MvanGraphQLUtil", "MvanFamilyMemberHasGuardianQuery failed", throwable);
    }
}
