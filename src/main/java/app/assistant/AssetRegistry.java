/*
 * Builds twelve fixed remote asset references once, when the class is first initialized. Each
 * entry passes an id, a tracking token and a checksum to createAsset. createAsset joins the token
 * onto a fixed asset-manager URL prefix and wraps all three values in a RemoteAsset. AssetUris
 * later casts these references back to RemoteAsset to read the stored URL.
 */
package app.assistant;

public abstract class AssetRegistry {
    public static final AssetRef assetSplash, assetLogo, assetBanner;
    public static final AssetRef assetIconSmall, assetIconLight, assetIconDark;
    public static final AssetRef assetAvatar, assetPlaceholder, assetEmpty;
    public static final AssetRef assetError, assetOnboarding, assetFooter;

    static {
        // Every field is final and assigned exactly once here, so all twelve references exist
        // before any outside code can read the class.
        assetSplash = createAsset("8484fcc4", "AQACmfIiER_M", "d72cf5b0d894f00f31c201deaad60785");
        assetLogo = createAsset("11551c23", "AQAOsPP6sSr8", "a7b2fb7a5d3d29348e495b2328673e1d");
        assetBanner = createAsset("acedc99e", "AQAD7gvyi1oQ", "10f4a0a214b1c6af64df49c738e71024");
        assetIconSmall = createAsset("9ac3cdfc", "AQAGUdwuwdwY", "438a81c6a196b3c4dcab1318c4e0d094");
        assetIconLight = createAsset("f6ba5e57", "AQAGbLH3cvv5", "7cd090e76a49b4a7967c640f1f985904");
        assetIconDark = createAsset("9eff3e95", "AQACV1szqlup", "7f1bc0236558412caf8d30ad22d58451");
        assetAvatar = createAsset("662dcf65", "AQACnPKs1bEF", "080bf8c2a050d34a1a6eceeefdb1b654");
        assetPlaceholder = createAsset("e0b9bdcb", "AQAGOgtfu8PX", "5867b4f852c2748d2c02b41a7a6b29aa");
        assetEmpty = createAsset("2be56e6e", "AQAIZuN_9FLR", "41b6d0d5bdd1f25a8ec00be29a49a4d4");
        assetError = createAsset("b5c06464", "AQBVE0BH3qOp", "751790df51764d3728b615ea5faf4fe3");
        assetOnboarding = createAsset("335416ca", "AQBXFMXoRZkm", "e6fa205e698713decf96dc0f23336d49");
        assetFooter = createAsset("f808c56f", "AQAPEVRwsAYG", "6ef8a5da5cebdcf075abbf1794f955cb");
    }

    /**
     * Only the tracking token goes into the URL. The id and checksum are handed to RemoteAsset
     * unchanged.
     */
    public static final RemoteAsset createAsset(String assetId, String tracking, String checksum) {
        // The fixed prefix ends in an open query parameter, so the tracking token becomes that
        // parameter's value. A fresh builder is used for each call.
        String url = CommonUtils.concatTwoToString("https://scontent.xx.fbcdn.net/mci_ab/uap/asset_manager/?ab_b=e&ab_page=ras&ab_entry=", tracking, ArrayLists.newStringBuilder());
        return new RemoteAsset(assetId, url, checksum);
    }
}
