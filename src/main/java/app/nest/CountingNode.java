package app.nest;

import token.CountedSymbolToken;

/**
 * A scope that holds a symbol and a count for it.
 *
 */
public class CountingNode extends NestedScope  {

    /**
     * The symbol to count.
     */
    public final char symbol;

    /**
     * The count that this symbol has had.
     */
    public int count;

    public CountingNode(NestedScope parent, CountedSymbolToken symbolSource) {
        super(parent);
        symbol = symbolSource.getSymbol();
        // Counting starts from the token's count, not from zero.
        count = symbolSource.getCount();
    }

    public int getCount() {
        return count;
    }

    public char getSymbol() {
        return symbol;
    }

    public void increment() {
        // Past Integer.MAX_VALUE the count wraps to Integer.MIN_VALUE.
        count++;
    }
}
