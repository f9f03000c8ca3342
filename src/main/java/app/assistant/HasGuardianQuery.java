package app.assistant;

/** The GraphQL query "MvanFamilyMemberHasGuardianQuery": whether the viewer has a guardian. */
public final class HasGuardianQuery {
    public static final String NAME = "MvanFamilyMemberHasGuardianQuery";

    private HasGuardianQuery() {
    }
}
