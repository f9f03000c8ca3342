package app.assistant;

public class HashMemo {
}
