package callback;

import android.view.View;

/** A click listener that hands the click to its binding with the id of the view's callback. */
public final class ClickCallbackFactory implements View.OnClickListener {

  public interface ClickCallbackHandler {
    void _internalCallbackOnClick(int sourceId, View callbackArg_0);
  }

  private final ClickCallbackHandler mListener;
  private final int mSourceId;

  public ClickCallbackFactory(ClickCallbackHandler listener, int sourceId) {
    mListener = listener;
    mSourceId = sourceId;
  }

  @Override
  public void onClick(View callbackArg_0) {
    mListener._internalCallbackOnClick(mSourceId, callbackArg_0);
  }
}
