/*
 * Binds each store package to a row showing title, description, icon, premium mark, lesson count
 * and a download label, and keeps row views in an ItemViewHolder stored in the view tag. A single
 * ItemClickListener serves every row's action button, and the button carries the bound package as
 * its tag.
 */
package fuck;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.selvodor.toeicguru.R;

import java.io.File;
import java.util.List;

/**
 * The store's packages; a tap on a row's button posts an ItemClickEvent with the package.
 */
public final class ItemAdapter extends BaseAdapter {
	final Context context;
	final List<PackageModel> packages;
	private View.OnClickListener clickListener = new ItemClickListener(this);

	public ItemAdapter(Context context, List<PackageModel> packages) {
		this.context = context;
		this.packages = packages;
	}

	@Override
	public final int getCount() {
		return packages.size();
	}

	@Override
	public final Object getItem(int position) {
		return packages.get(position);
	}

	@Override
	public final long getItemId(int position) {
		return packages.get(position).getId();
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		View view = convertView;
		ItemViewHolder holder;
		if (view == null) {
			view = LayoutInflater.from(context).inflate(R.layout.item_store, parent, false);
			// Child views are looked up once per inflated row; recycled rows get the holder back
			// from their tag.
			holder = new ItemViewHolder(this);
			holder.titleView = (TextView) view.findViewById(R.id.item_title);
			holder.subtitleView = (TextView) view.findViewById(R.id.item_subtitle);
			holder.iconView = (ImageView) view.findViewById(R.id.item_icon);
			holder.premiumIcon = (ImageView) view.findViewById(R.id.item_premium);
			holder.detailView = (TextView) view.findViewById(R.id.item_detail);
			holder.actionView = (TextView) view.findViewById(R.id.item_action);
			holder.actionView.setOnClickListener(clickListener);
			view.setTag(holder);
		} else {
			holder = (ItemViewHolder) view.getTag();
		}
		PackageModel item = packages.get(position);
		holder.titleView.setText(item.getTitle());
		holder.subtitleView.setText(item.getDescription());
		// The icon value is turned into a drawable resource name and resolved at runtime; an icon
		// of 3 looks up drawable "3", and a name with no match gives id 0.
		holder.iconView.setImageResource(context.getResources().getIdentifier(String.valueOf(item.getIcon()), "drawable", context.getPackageName()));
		holder.premiumIcon.setVisibility(item.premium ? View.VISIBLE : View.GONE);
		holder.detailView.setText(item.getLessonCount() + " lessons");
		// The label is recomputed on every bind from whether the slug's zip exists at the external
		// cache path; a slug of grammar checks for grammar.zip.
		holder.actionView.setText(new File(CacheFiles.getExternalPath(item.getSlug() + ".zip")).exists() ? "Downloaded" : "Download");
		// The tag is reset on every bind so a recycled button reports the package it now shows,
		// not the one it showed before.
		holder.actionView.setTag(item);
		return view;
	}
}
