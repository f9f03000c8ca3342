package app.assistant;

/** An asset fetched from the asset server: its id, URL and checksum. */
public final class RemoteAsset implements AssetRef {
    public final Info info;

    public RemoteAsset(String assetId, String url, String checksum) {
        this.info = new Info(assetId, url, checksum);
    }

    /** Where the asset is and how to check it. */
    public static final class Info {
        public final String assetId;
        public final String url;
        public final String checksum;

        public Info(String assetId, String url, String checksum) {
            this.assetId = assetId;
            this.url = url;
            this.checksum = checksum;
        }
    }

    @Override
    public String toString() {
        return "RemoteAsset(" + info.assetId + ")";
    }
}
