package app.assistant;

public class KeyPair {
}
