// Stand-in for Brigadier: builder of a literal (fixed word) node.
package com.mojang.brigadier.builder;

import com.mojang.brigadier.tree.CommandNode;

public class LiteralArgumentBuilder<S> extends ArgumentBuilder<S, LiteralArgumentBuilder<S>> {
    private final String literal;

    protected LiteralArgumentBuilder(String literal) { this.literal = literal; }

    public static <S> LiteralArgumentBuilder<S> literal(String name) { return new LiteralArgumentBuilder<>(name); }

    @Override
    protected LiteralArgumentBuilder<S> getThis() { return this; }

    @Override
    public CommandNode<S> build() {
        // Builds a plain node with no redirect, modifier or fork, unlike Brigadier's literal node.
        CommandNode<S> node = new CommandNode<>(literal, command, requirement);
        for (CommandNode<S> child : children) node.addChild(child);
        return node;
    }
}
