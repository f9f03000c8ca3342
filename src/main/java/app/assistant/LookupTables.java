package app.assistant;

public class LookupTables {
}
