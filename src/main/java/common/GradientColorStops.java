package common;

/** The three colours of a progress gradient, from start to end. */
public final class GradientColorStops {
    public final Integer first;
    public final Integer second;
    public final Integer third;

    public GradientColorStops(Integer first, Integer second, Integer third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }
}
