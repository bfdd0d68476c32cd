package mapcore;

import app.location.ProjectionDelegate;

/** Turns map points into screen points and back, through its delegate. */
public final class MapProjection {
  public final ProjectionDelegate delegate;

  public MapProjection(ProjectionDelegate delegate) {
    this.delegate = delegate;
  }
}
