package app.assistant;

/** An arrangement for rows and columns alike (Compose's Arrangement.HorizontalOrVertical). */
public interface SizeSpec extends HorizontalArrangement, VerticalArrangement {
}
