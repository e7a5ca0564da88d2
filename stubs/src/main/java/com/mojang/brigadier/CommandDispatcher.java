// Stand-in for Brigadier: a small literal-only dispatcher; execute walks the tree by words and runs the last node's command.
package com.mojang.brigadier;

import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.tree.CommandNode;

public class CommandDispatcher<S> {
    private final CommandNode<S> root = new CommandNode<>("", null, s -> true);

    public CommandDispatcher() {}

    public CommandNode<S> register(LiteralArgumentBuilder<S> command) {
        CommandNode<S> node = command.build();
        root.addChild(node);
        return node;
    }

    /** Runs the command (a leading '/' is ignored). Unknown words, words whose node refuses the
     *  source (requires) and nodes without executes throw IllegalArgumentException. */
    public int execute(String input, S source) {
        String line = input.startsWith("/") ? input.substring(1) : input;
        CommandNode<S> node = root;
        for (String word : line.trim().split(" +")) {
            CommandNode<S> child = node.getChild(word);
            if (child == null || !child.canUse(source))
                throw new IllegalArgumentException("Unknown or incomplete command: " + input);
            node = child;
        }
        if (node == root || node.getCommand() == null)
            throw new IllegalArgumentException("Unknown or incomplete command: " + input);
        return node.getCommand().run(new CommandContext<>(source, input));
    }
}
