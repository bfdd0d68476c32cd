package token;

/** A token that stands for one character. */
public class SymbolToken {
  private final char symbol;

  public SymbolToken(char symbol) {
    this.symbol = symbol;
  }

  public char getSymbol() {
    return symbol;
  }
}
