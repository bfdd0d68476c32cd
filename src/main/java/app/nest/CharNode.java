package app.nest;

import token.SymbolToken;

/**
 * A scope that holds a single character.
 *
 */
public class CharNode extends NestedScope {

    public final char symbol;

    public CharNode(NestedScope parent, SymbolToken incoming) {
        super(parent);
        // The char is copied here, so later changes to the token never reach it.
        symbol = incoming.getSymbol();
    }

    public char getSymbol() {
        return symbol;
    }
}
