package mapcore;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/** The web view the map page runs in. */
public class MapWebView extends WebView {
  public MapWebView(Context context) {
    super(context);
  }

  public MapWebView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }
}
