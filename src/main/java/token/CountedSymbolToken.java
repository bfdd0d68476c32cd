package token;

/** A character token with the number of times it was seen. */
public class CountedSymbolToken extends SymbolToken {
  private final int count;

  public CountedSymbolToken(char symbol, int count) {
    super(symbol);
    this.count = count;
  }

  public int getCount() {
    return count;
  }
}
