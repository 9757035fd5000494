package host;

// The work an image load starts once Picasso reports success.

public interface Completion {
    void complete();
}
