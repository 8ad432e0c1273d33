/*
 * Supplies a fixed table of label strings as a Java resource bundle, looked up by key.
 */
package oblerel.view.bundle;

import java.util.ListResourceBundle;

public class Resource extends ListResourceBundle {
  /**
   * Each row holds a lookup key, then its value.
   */
  private static final Object[][] contents =
    new Object[][] {
      {"D", "d"},{"oblerel.model.views.MMItmTuneVO_LABEL","Mm Itm Tune Vo"},
                                   {"oblerel.model.views.ItmDescTuneVO_LABEL","Itm Desc Tune Vo"}
    };

  @Override
  public Object[][] getContents() { return contents; }
}
