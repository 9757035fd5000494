package host;

// Stand-in for the image library's unidentified success target: the work an image load starts once
// Picasso reports success.

public interface Completion {
    void complete();
}
