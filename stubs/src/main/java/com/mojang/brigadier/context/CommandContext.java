// Stand-in for Brigadier: what an executing command sees (its source and the input line).
package com.mojang.brigadier.context;

public class CommandContext<S> {
    private final S source;

    public CommandContext(S source, String input) {
        this.source = source;
    }

    public S getSource() { return source; }
}
