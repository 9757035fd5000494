package emoji;

// Stand-in for emoji2's emoji-processing callback (not public in the emoji2 the app uses): told
// of each emoji found in a text; false stops the processing.

public interface EmojiMatchCallback {
    boolean onMatch(CharSequence text, int start, int end, EmojiMetadata metadata);

    Object asObject();
}
