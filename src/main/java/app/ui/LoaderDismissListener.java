package app.ui;

import com.tl.touchongirl.second.Activty_Loader;

/**
 * Error listener whose only job is closing the loader's progress dialog.
 */
public class LoaderDismissListener implements d.b.b.o.a_2 {
  public LoaderDismissListener(Activty_Loader loader) {
    this.loader = loader;
  }
  @Override
  public void a(d.b.b.s error) {
    loader.progressDialog.dismiss();
  }

  public final Activty_Loader loader;
}
