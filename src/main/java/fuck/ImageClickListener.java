/*
 * Opens a dialog without a title that shows the same drawable as the item's image view, so the
 * tapped picture appears in its own window.
 */
package fuck;

import android.app.Dialog;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;

/**
 * Shows the tapped image at full size in a dialog.
 */
final class ImageClickListener implements View.OnClickListener {
	final ImageItem item;

	ImageClickListener(ImageItem item) {
		this.item = item;
	}

	@Override
	public final void onClick(View view) {
		ImageView image = new ImageView(view.getContext());
		// The drawable object is handed over as is, not loaded again.
		image.setImageDrawable(item.imageView.getDrawable());
		Dialog dialog = new Dialog(view.getContext());
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(image);
		dialog.show();
	}
}
