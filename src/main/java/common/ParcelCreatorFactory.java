package common;

public class ParcelCreatorFactory {
}
