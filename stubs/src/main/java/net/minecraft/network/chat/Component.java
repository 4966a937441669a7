// Stand-in for Minecraft's Component: chat text made of literal or translatable parts.
package net.minecraft.network.chat;

public interface Component {
    String getString();
    MutableComponent copy();
    static MutableComponent literal(String text) { return new MutableComponent(text); }

    /** Nothing is translated here, so the text is the key. */
    static MutableComponent translatable(String key) { return new MutableComponent(key); }
    static MutableComponent empty() { return new MutableComponent(""); }
}
