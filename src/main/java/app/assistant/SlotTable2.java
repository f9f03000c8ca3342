package app.assistant;

public class SlotTable2 {
}
