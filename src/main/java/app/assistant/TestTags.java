package app.assistant;

/** Test tags of composed nodes (Compose's Modifier.testTag): a tag finds its node in tests. */
public final class TestTags {
    private TestTags() {
    }

    public static Modifier2 testTag(Modifier2 modifier, String tag) {
        return modifier.then(new TestTagElement(tag));
    }

    /** The test tag of a node. */
    public static final class TestTagElement extends ModifierFactory {
        public final String tag;

        public TestTagElement(String tag) {
            this.tag = tag;
        }

        @Override
        public boolean equals(Object other) {
            return other instanceof TestTagElement && ((TestTagElement) other).tag.equals(tag);
        }

        @Override
        public int hashCode() {
            return tag.hashCode();
        }

        @Override
        public String toString() {
            return "TestTag(" + tag + ")";
        }
    }
}
