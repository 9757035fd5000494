package emoji;

// Stand-in for emoji2's emoji rasterizer metadata; flags keeps the glyph state (bits 0-1) and the
// exclusion mark (bit 2).

public final class EmojiMetadata {
    public int flags;
}
