package app.assistant;

public class ChangeNotifier {
}
