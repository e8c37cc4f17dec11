/*
 * Holds the owner, container, image path and inflater for one question image. itemView and
 * imageView are left null here, and clicks go to an ImageClickListener.
 */
package fuck;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

public final class ImageItem {
	String path;
	ViewGroup container;
	View itemView;
	ImageView imageView;
	View.OnClickListener clickListener = new ImageClickListener(this);

	LayoutInflater inflater;
	QuestionView owner;

	public ImageItem(QuestionView owner, ViewGroup container, String path) {
		this.owner = owner;
		this.container = container;
		this.path = path;
		this.inflater = LayoutInflater.from(this.container.getContext());
	}
}
