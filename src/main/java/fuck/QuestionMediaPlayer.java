/*
 * Shows a play/pause button, a percentage seek bar and an elapsed/total label for one audio track,
 * and drives a MediaPlayer through them. The expected order is: construct, call initPlayer, add
 * getView() to the layout, and call release at the end. initPlayer builds the player from an
 * asset, file or zip URL and prepares it asynchronously, and the controls stay disabled until
 * onPrepared. Every user or completion event goes through applyState, which records the state,
 * swaps the button icon, calls the player, and starts or stops the progressRunnable posted on the
 * main-looper handler. Seek bar progress is a percentage (0–100) of the track length, not
 * milliseconds.
 */
package fuck;

import android.annotation.SuppressLint;
import android.content.res.AssetFileDescriptor;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.selvodor.toeicguru.R;
import com.selvodor.toeicguru.ToeicGuruApplication;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

public final class QuestionMediaPlayer implements MediaPlayer.OnCompletionListener,
		MediaPlayer.OnErrorListener, MediaPlayer.OnPreparedListener, View.OnClickListener,
		SeekBar.OnSeekBarChangeListener {
	private String mediaUrl;
	private ViewGroup container;
	private QuestionView questionView;
	private LayoutInflater inflater;
	/**
	 * Bound to the main looper so that runnables posted to it can touch the views.
	 */
	Handler handler = new Handler(
			ToeicGuruApplication.getInstance().getMainLooper());
	private QuestionNode listener = null;
	MediaPlayer player;
	private ViewGroup rootView;
	private ImageView controlButton;
	private SeekBar seekBar;
	private TextView timingText;
	private PlaybackState state;
	/**
	 * Once lockControls clears this flag, updateControls can no longer enable the button or seek
	 * bar.
	 */
	private boolean controlsAllowed = true;
	private Runnable progressRunnable = new ProgressTicker(this);
	@SuppressLint("SimpleDateFormat")
	private SimpleDateFormat timeFormat = new SimpleDateFormat("m:ss");
	/**
	 * Stays -1 until updateProgress first receives a non-zero length, so getDuration returns -1
	 * before preparation.
	 */
	private int duration = -1;

	public QuestionMediaPlayer(QuestionView holder, ViewGroup container,
			String mediaUrl) {
		this.questionView = holder;
		this.container = container;
		this.mediaUrl = mediaUrl;
		inflater = LayoutInflater.from(container.getContext());
		state = PlaybackState.STOP;
		// Lengths are intervals, not times of day, so the device's time zone must not shift them.
		timeFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
	}

	public final void setListener(QuestionNode listener) {
		this.listener = listener;
	}

	public final void initPlayer() {
		rootView = (ViewGroup) inflater.inflate(R.layout.view_media_player,
				container, false);
		controlButton = (ImageView) rootView
				.findViewById(R.id.question_media_controller);
		seekBar = (SeekBar) rootView.findViewById(R.id.question_media_seekbar);
		timingText = (TextView) rootView
				.findViewById(R.id.question_media_timing);
		controlButton.setOnClickListener(this);
		seekBar.setOnSeekBarChangeListener(this);
		// The controls start disabled because the player cannot be started before it is prepared;
		// onPrepared enables them.
		updateControls(false);

		Uri mediaUri = Uri.parse(mediaUrl);
		if (mediaUri == null) {
			throw new IllegalArgumentException("Media url is not formarted");
		}
		player = new MediaPlayer();
		player.setAudioStreamType(AudioManager.STREAM_MUSIC);
		try {
			if (mediaUrl.startsWith("assets://")) {
				String assetName = mediaUrl.replace("assets://", "");
				AssetFileDescriptor afd = container
						.getContext().getAssets().openFd(assetName);
				try {
					player.setDataSource(afd.getFileDescriptor(), afd
							.getStartOffset(), afd.getLength());
				} finally {
					// setDataSource has taken the descriptor or failed, so it can be closed here.
					afd.close();
				}
			} else if (mediaUrl.startsWith("file://")) {
				String filePath = mediaUrl.replace("file://", "");
				mediaUri = Uri.parse(CacheFiles.getExternalPath(filePath));
				player.setDataSource(container.getContext(),
						mediaUri);
			} else if (mediaUrl.startsWith("zip://")) {
				String parent = questionView.getQuestion().getLesson()
						.getPackageModel().getSlug();
				// The qualified path is kept apart from the mediaUrl field, so that a later
				// initPlayer does not qualify it twice.
				String zipUrl = mediaUrl.replace("zip://",
						String.format("zip://%s/", parent + ".zip"));
				mediaUri = Uri.parse(CacheFiles.extractFromZip(zipUrl));
				player.setDataSource(container.getContext(),
						mediaUri);
			}
			// For a URL with none of the three prefixes no data source is set, so prepareAsync
			// throws and the catch below only logs it.
			player.prepareAsync();
		} catch (Exception e) {
			e.printStackTrace();
		}
		player.setOnCompletionListener(this);
		player.setOnPreparedListener(this);
		player.setOnErrorListener(this);
	}

	public final int getDuration() {
		return duration;
	}

	public final View getView() {
		return rootView;
	}

	/**
	 * A length of 0 returns early, which avoids dividing by zero. Example: 30000 of 120000 ms sets
	 * progress 25 and the text "0:30/2:00".
	 */
	final void updateProgress(int crtDuration, int maxDuration) {
		if (maxDuration == 0) {
			return;
		}
		String time = timeFormat.format(new Date(maxDuration));
		String crtTime = timeFormat.format(new Date(crtDuration));
		duration = maxDuration;
		seekBar.setProgress(crtDuration * 100 / maxDuration);
		timingText.setText(String.format("%s/%s", crtTime, time));
	}

	@Override
	public final void onClick(View v) {
		// Play is chosen from both STOP and PAUSE, and PLAYING toggles back to PAUSE.
		switch (state) {
		case STOP:
		case PAUSE:
			applyState(PlaybackState.PLAYING);
			break;
		case PLAYING:
			applyState(PlaybackState.PAUSE);
			break;
		default:
			break;
		}
	}

	public final void play() {
		applyState(PlaybackState.PLAYING);
	}

	/**
	 * Plays again from where pause stopped; does nothing unless paused.
	 */
	public final void resume() {
		if (state == PlaybackState.PAUSE) {
			applyState(PlaybackState.PLAYING);
		}
	}

	/**
	 * Exceptions from the player are dropped, so pause can be called in any player state.
	 */
	public final void pause() {
		try {
			applyState(PlaybackState.PAUSE);
		} catch (Exception e) {
		}
	}

	/**
	 * A released player cannot be restarted; initPlayer must build a new one. The player is
	 * released even when stopping it fails, as it does in the error state.
	 */
	public final void release() {
		// STOP is attempted first so that the progress updates are removed before the player is
		// released.
		try {
			applyState(PlaybackState.STOP);
		} catch (Exception e) {
		}
		player.release();
	}

	/**
	 * The state is stored before any player call, so it holds the requested state even when that
	 * call throws.
	 */
	private void applyState(PlaybackState newState) {
		state = newState;
		switch (newState) {
		case STOP:
			controlButton.setImageResource(R.drawable.ic_sound_play);
			player.stop();
			handler.removeCallbacks(progressRunnable);
			break;
		case PAUSE:
			controlButton.setImageResource(R.drawable.ic_sound_play);
			// The guard makes pause() run only on a started player, e.g. not after completion.
			if (player.isPlaying()) {
				player.pause();
			}
			handler.removeCallbacks(progressRunnable);
			break;
		case PLAYING:
			controlButton.setImageResource(R.drawable.ic_sound_pause);
			player.start();
			// The progressRunnable is run at once, so the display updates right away instead of
			// after a delay.
			progressRunnable.run();
			break;
		default:
			break;
		}
	}

	@Override
	public final void onProgressChanged(SeekBar seekBar,
			int progress, boolean fromUser) {
		// Only user drags update the label; the player is not moved until the touch ends. Example:
		// progress 40 of 200000 ms shows "1:20/3:20".
		if (fromUser) {
			updateProgress(player.getDuration() * progress / 100,
					player.getDuration());
		}
	}

	@Override
	public final void onStartTrackingTouch(SeekBar seekBar) {
		// Stops progress updates during a drag so they do not move the thumb back under the
		// finger.
		handler.removeCallbacks(progressRunnable);
	}

	@Override
	public final void onStopTrackingTouch(SeekBar seekBar) {
		// Converts the percentage back to milliseconds, e.g. 40 * 200000 / 100 = 80000.
		player.seekTo(seekBar.getProgress() * player.getDuration() / 100);
		// Updates restart only while playing, so a paused track stays paused after a seek.
		if (player.isPlaying()) {
			progressRunnable.run();
		}
	}

	@Override
	public final void onCompletion(MediaPlayer mp) {
		// Completion is treated as a pause. Because the player has completed, the next start()
		// plays from the beginning.
		applyState(PlaybackState.PAUSE);
	}

	private void updateControls(boolean enable) {
		// The button needs both the flag and the argument. Once locked, it is hidden and nothing
		// here makes it visible again.
		controlButton.setEnabled(controlsAllowed && enable);
		if (!controlsAllowed) {
			controlButton.setVisibility(View.GONE);
		}
		seekBar.setEnabled(enable && controlsAllowed);
	}

	public final void lockControls() {
		controlsAllowed = false;
		updateControls(false);
	}

	@Override
	public final void onPrepared(MediaPlayer mp) {
		updateControls(true);
		// Shows "0:00/total" and records the length once it is known.
		updateProgress(0, player.getDuration());
	}

	@Override
	public final boolean onError(MediaPlayer mp, int what, int extra) {
		updateControls(false);
		// Returning true marks the error as handled, so MediaPlayer does not call onCompletion as
		// well.
		return true;
	}
}
