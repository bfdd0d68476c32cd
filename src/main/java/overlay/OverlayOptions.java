package overlay;

/** The options an overlay is drawn from; the overlay made from them gives them its id. */
public abstract class OverlayOptions implements Cloneable {
  private String id = "";

  public String getId() {
    return id;
  }

  void setId(String id) {
    this.id = id;
  }

  @Override
  public OverlayOptions clone() {
    try {
      return (OverlayOptions) super.clone();
    } catch (CloneNotSupportedException e) {
      throw new AssertionError(e);
    }
  }
}
