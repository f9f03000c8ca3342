package app.assistant;

public class LookupEntry {
}
