package com.mivilor.zbk.wxstrangersender.server;

import android.app.ActivityManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.PixelFormat;
import android.media.MediaPlayer;
import android.os.IBinder;
import android.provider.MediaStore;
import android.provider.MediaStore.Audio.Media;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnTouchListener;
import android.view.WindowManager;
import android.view.WindowManager.LayoutParams;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.mivilor.zbk.server.INotify;
import com.mivilor.zbk.server.ServicerProvider;
import com.mivilor.zbk.wbl60.R;
import com.mivilor.zbk.wxstrangersender.ui.MainActivity;

import coo.common.database.LocationDao;
import coo.common.database.model.Model$tbInformation;
import coo.common.util.Logger;

import java.util.ArrayList;
import java.util.List;

/** 
 * 类名 : FxService.java 内容摘要：悬浮窗服务
 */
public class FxService extends Service {
	/**
	 * 控制悬浮框参数
	 */
	WindowManager.LayoutParams floatParams;
	WindowManager.LayoutParams musicParams;
	ArrayList selectedMessages = new ArrayList();
	ArrayList selectedChatMessages = new ArrayList();

	/**
	 * 控制悬浮框
	 */
	WindowManager windowManager;
	/**
	 * 控制悬浮框按钮
	 */
	Button exitButton, switchButton, positionButton;
	private Button messageButton;

	SelectableInfoAdapter informationAdapter;
	/**
	 * ServicerProvider 配置存取
	 */
	ServicerProvider provider;
	boolean sending;

	/**
	 * 控制悬浮框布局
	 */
	private LinearLayout panelLayout;
	/**
	 * 控制音频布局
	 */
	private LinearLayout musicPanel;
	View floatView;
	ListView listView;
	String musicName;
	private ArrayList positions, musicList;
	private LocationAdapter positionAdapter;
	private ChatInfoAdapter replyAdapter;
	private MusicAdapter musicAdapter;
	final com.mivilor.zbk.view.MusicPlayer player = new com.mivilor.zbk.view.MusicPlayer();
	/**
	 * 折叠布局
	 */
	private View collapseLayout;
	/**
	 * sendModeId 发送模式ID, sendRadioId 选中的发送方式
	 */
	public int sendModeId = R.id.information_content, sendRadioId = R.id.radio_random_all;

	/**
	 * 实例当前类
	 */
	public static FxService instance;
	private CompoundButton.OnCheckedChangeListener sendModeListener = new RadioModeListener(this);

	private CompoundButton.OnCheckedChangeListener positionRadioListener = new SexCheckListener(this);

	protected int chatRadioId = R.id.radio_random_all, chatSendModeId = R.id.information_content;
	private CompoundButton.OnCheckedChangeListener chatRadioListener = new ChatRadioModeListener(this);
	private int  seekPosition = 0;

	private INotify notifyListener = new ServiceNotify(this);

	private void createTopFloatParams() {
		int width = getResources().getDimensionPixelSize(R.dimen.width_float_lauout_small);
		float density = getResources().getDisplayMetrics().density;
		if (density < 1.5)
			width *= 1.2;
		createFloatParams(Gravity.RIGHT | Gravity.TOP, width);
	}

	private void createBottomFloatParams() {
		int width = getResources().getDimensionPixelSize(R.dimen.width_float_lauout_small);
		createFloatParams(Gravity.LEFT | Gravity.BOTTOM, width);
	}

	/**
	 * 点击主菜单事件
	 */
	private void bindFloatButtons() {
		exitButton = (Button) floatView.findViewById(R.id.float_exit);
		switchButton = (Button) floatView.findViewById(R.id.float_switch);
		positionButton = (Button) floatView.findViewById(R.id.float_position);
		messageButton = (Button) floatView.findViewById(R.id.float_message);

		collapseLayout = floatView.findViewById(R.id.float_collapse_layout);

		View shortcuts = floatView.findViewById(R.id.float_collapse_layout);
		View textview = floatView.findViewById(R.id.float_textview_collapse);


		FloatMenuClickListener listener = new FloatMenuClickListener(this);
 
		if (exitButton != null)
			exitButton.setOnClickListener(listener);
		if (positionButton != null)
			positionButton.setOnClickListener(listener);
		if (messageButton != null)
			messageButton.setOnClickListener(listener);
		if (collapseLayout != null)
			collapseLayout.setOnClickListener(listener);
		if (shortcuts != null)
			shortcuts.setOnClickListener(listener);
		if (textview != null)
			textview.setOnClickListener(listener);

	}

	final void loadMusic() {
		Cursor cursor = getContentResolver().query(Media.EXTERNAL_CONTENT_URI, null, null, null,
				MediaStore.Audio.Media.TITLE_KEY);
		musicList = new ArrayList();
		if (cursor.moveToFirst()) {
			do {
				MusicEntry entry = new MusicEntry();
				entry.duration = cursor.getLong(cursor.getColumnIndex(MediaStore.Audio.Media.DURATION));
				entry.path = cursor.getString(cursor.getColumnIndex(MediaStore.Audio.Media.DATA));
				entry.title = cursor.getString(cursor.getColumnIndex(MediaStore.Audio.Media.DISPLAY_NAME));
				musicList.add(entry);
			} while (cursor.moveToNext());
		}
		cursor.close();
		if (musicList.size() == 0)
			Toast.makeText(getApplicationContext(), R.string.no_audio, Toast.LENGTH_SHORT).show();
		else
			showMusicSelect();
	}

	private void showMusicSelect() {
		if (musicPanel == null) {
			createMusicParams(Gravity.LEFT | Gravity.TOP, -1);
			LayoutInflater inflater = LayoutInflater.from(getApplication());
			musicPanel = (LinearLayout) inflater.inflate(R.layout.float_layout_music_select, null);
			windowManager.addView(musicPanel, musicParams);

			listView = (ListView) musicPanel.findViewById(R.id.float_message_list);
			musicAdapter = new MusicAdapter(getApplicationContext(), this, R.layout.float_item_location_sel_item, musicList);
			listView.setAdapter(musicAdapter);
		}
	}

	ArrayList messages;

	private boolean hasResponses() {
		for (Model$tbInformation info : (ArrayList<Model$tbInformation>) messages) {
			if (info.responseContent != null && !info.responseContent.equals("null")
					&& info.responseContent.length() > 0)
				return true;
		}
		return false;
	}

	private void loadMessages() {
		if (messages == null) {
			LocationDao dao = new LocationDao(this.getApplicationContext(), true);
			messages = dao.queryInformations( String.format( "pid = '%s' and ( %s is null or %s = '%s' )", provider.getValue("iid"), "response", "response", "0" ) );
			selectedMessages.addAll(messages);
			selectedChatMessages.addAll(messages);
		}
	}

	/**
	 * 初始化设置控制音频布局参数
	 * 
	 * @param gravity 设置悬浮框布局位置
	 * @param width 设置悬浮框布局宽度
	 */
	private void createMusicParams(int gravity, int width) {
		musicParams = new WindowManager.LayoutParams();
		Logger.logInfo("FxService", "mWindowManager3--->" + windowManager);
		musicParams.type = LayoutParams.TYPE_PHONE;
		musicParams.format = PixelFormat.RGBA_8888;
		musicParams.flags = LayoutParams.FLAG_NOT_FOCUSABLE;
		musicParams.gravity = gravity;
		musicParams.x = 0;
		musicParams.y = 100;
		musicParams.width = width;
		musicParams.height = LayoutParams.WRAP_CONTENT;
	}

	void updatePauseText(TextView textview) {
		String value = provider.getValue("SEND_MUSIC_SWITCH");
		textview.setText("0".equals(value) ? R.string.pouse : R.string.comeon);
	}

	public static boolean isOtherAppInForeground(Context context) {
		ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
		List<ActivityManager.RunningTaskInfo> running = am.getRunningTasks(1);
		if (!running.isEmpty()) {
			String topPackage = running.get(0).topActivity.getPackageName();
			if (!topPackage.equals("com.tencen1.mm"))
				return true;
		}
		return false;
	}

	/**
	 * 初始化设置悬浮框布局参数
	 * 
	 * @param gravity 设置悬浮框布局位置
	 * @param width 设置悬浮框布局宽度
	 */
	private void createFloatParams(int gravity, int width) {
		floatParams = new WindowManager.LayoutParams();
		Logger.logInfo("FxService", "mWindowManager3--->" + windowManager);
		floatParams.type = LayoutParams.TYPE_PHONE;
		floatParams.format = PixelFormat.RGBA_8888;
		floatParams.flags = LayoutParams.FLAG_NOT_FOCUSABLE;
		floatParams.gravity = gravity;
		floatParams.x = 16;
		floatParams.y = 170;
		floatParams.width = width;
		floatParams.height = LayoutParams.WRAP_CONTENT;
	}

	private void createAltFloatParams(int gravity, int width) {
		floatParams = new WindowManager.LayoutParams();
		Logger.logInfo("FxService", "mWindowManager3--->" + windowManager);
		floatParams.type = LayoutParams.TYPE_PHONE;
		floatParams.format = PixelFormat.RGBA_8888;
		floatParams.flags = LayoutParams.FLAG_NOT_FOCUSABLE;
		floatParams.gravity = gravity;
		floatParams.x = 20;
		floatParams.y = 280;
		floatParams.width = width;
		floatParams.height = LayoutParams.WRAP_CONTENT;
	}

	public void resumePlayback() {
		player.seekTo(seekPosition);
	}
	protected int intervalMs = 60000;
	public void onPlayComplete() {
		provider.putValue("play_music_complete", "0");
		playing = false;
		Logger.logMessage("onComplete" + playing);
		if (panelLayout != null) {
			TextView textview = (TextView) panelLayout.findViewById(R.id.float_textview_pouse);
			if (textview != null)
				textview.setVisibility(playing ? View.VISIBLE : View.GONE);
			Button send = (Button) panelLayout.findViewById(R.id.float_music_send);
			if (send != null)
				send.setEnabled(!playing);
		}
	}

	public void playMusic(String target, final String title) {
		musicName = title;
		if (floatView != null) {
			Button music = (Button) floatView.findViewById(R.id.float_music);
			if (music != null)
				music.setText(title);
		}
		if (panelLayout != null) {
			Button music = (Button) panelLayout.findViewById(R.id.float_music);
			if (music != null)
				music.setText(title);
		}
		MediaPlayer.OnCompletionListener listener = new MusicCompletionListener(this);
		player.play(target, listener);
		player.seekTo(seekPosition);
	}

	public void setPlayingState(boolean stop) {
		if (stop) {
			switchButton.setText(R.string.start);
			sending = false;
		} else {
			switchButton.setText(R.string.pouse);
		}
	}

	public void resumeMusic() {
		playing = true;
		int total = player.getDuration() - player.getCurrentPosition();
		int duration = Math.min(total, intervalMs);
		provider.putValue("duration", duration + "");
		Logger.logMessage("player.getDuration()" + player.getDuration());
		Logger.logMessage("duration" + duration);
		provider.putValue("play_music_complete", "0");
		player.playFor(duration, null);
		if (panelLayout != null) {
			TextView textview = (TextView) panelLayout.findViewById(R.id.float_textview_pouse);
			if (textview != null) {
				textview.setVisibility(playing ? View.VISIBLE : View.GONE);
				updatePauseText(textview);
			}
		}
	}

	private OnTouchListener touchListener = new DragTouchListener(this);

	public void doNothing() {

	}

	/**
	 * showMainFloat 主悬浮框
	 */
	public void showMainFloat() {
		if (floatView == null) {
			createTopFloatParams();

			LayoutInflater layoutInflater = LayoutInflater.from(getApplication());
			floatView = layoutInflater.inflate(R.layout.float_layout, null);
			floatView.setOnTouchListener(touchListener);
			windowManager.addView(floatView, floatParams);

			bindFloatButtons();
			SendClickListener sendListener = new SendClickListener(this);
		 
			switchButton.setOnClickListener(sendListener);		 
		}
	}

	protected int collectIndex = 1;

	public void showChatFloat() {
		if (floatView == null) {
			createTopFloatParams();

			LayoutInflater layoutInflater = LayoutInflater.from(getApplication());
			floatView = layoutInflater.inflate(R.layout.float_chat_layout, null);
			floatView.setOnTouchListener(touchListener);
			windowManager.addView(floatView, floatParams);

			bindFloatButtons();
			// Message clickListener
			ShowChatListClickListener chatListListener = new ShowChatListClickListener(this);

			messageButton.setOnClickListener(chatListListener);

			SendModeClickListener modeSwitch = new SendModeClickListener(this);
			switchButton.setOnClickListener(modeSwitch);
 

			CancelClickListener cancelListener = new CancelClickListener(this);
			View clearButton = floatView.findViewById(R.id.float_clear);
			clearButton.setOnClickListener(cancelListener);
			
			ConfirmClickListener confirmListener = new ConfirmClickListener(this);
			floatView.findViewById(R.id.float_pack).setOnClickListener(confirmListener);
		}
	}

	int sexRadioId = R.id.radio_all;
	/**
	 * 好友聊天
	 */
	protected String getChatMessageIds() {

		if (selectedChatMessages != null) {
			StringBuilder sb = new StringBuilder();
			for (Model$tbInformation info : (ArrayList<Model$tbInformation>) selectedChatMessages) {
				if (sb.length() > 0) {
					sb.append(',');
				}
				sb.append('\'').append(info.id).append('\'');
			}
			return sb.toString();
		}
		return "";
	}

	public void showFriendSocialFloat() {
		if (floatView == null) {
			createTopFloatParams();

			LayoutInflater layoutInflater = LayoutInflater.from(getApplication());
			floatView = layoutInflater.inflate(R.layout.float_layout_friend_social, null);
			floatView.setOnTouchListener(touchListener);
			windowManager.addView(floatView, floatParams);

			bindFloatButtons();

			CheckBox chk_collect = (CheckBox) floatView.findViewById(R.id.float_chk_collect);
			chk_collect.setText(R.string.zhan);
			CheckBox chk_font = (CheckBox) floatView.findViewById(R.id.float_chk_font);
			chk_font.setText(R.string.comment); 

			SwitchClickListener switchListener = new SwitchClickListener(this, chk_collect, chk_font);
			
			switchButton.setOnClickListener(switchListener);
 
		}
	}

	public void showFriendFloat() {
		if (floatView == null) {
			createTopFloatParams();

			LayoutInflater layoutInflater = LayoutInflater.from(getApplication());
			floatView = layoutInflater.inflate(R.layout.float_layout_friend, null);
			floatView.setOnTouchListener(touchListener);
			windowManager.addView(floatView, floatParams);

			bindFloatButtons();

			CheckBox chk_collect = (CheckBox) floatView.findViewById(R.id.float_chk_collect);
			CheckBox chk_font = (CheckBox) floatView.findViewById(R.id.float_chk_font);
			CheckBox chk_music = (CheckBox) floatView.findViewById(R.id.float_chk_music);
			TextView textview = (TextView) floatView.findViewById(R.id.edit_collect_index);
			View add = floatView.findViewById(R.id.edit_collect_index_add);
			View min = floatView.findViewById(R.id.edit_collect_index_min);

			Button music = (Button) floatView.findViewById(R.id.float_music);
			if (musicName != null)
				music.setText(musicName);

			textview.setText("收藏位置" + collectIndex);

			CollectIndexClickListener indexListener = new CollectIndexClickListener(this, textview);
			
			music.setOnClickListener(indexListener);
			add.setOnClickListener(indexListener);
			min.setOnClickListener(indexListener);

			switchButton.setOnClickListener(new FriendSendClickListener(this, chk_font, chk_collect, chk_music));
		}
	}

	public void showPopupFloat() {
		if (floatView == null) {

			if (MainActivity.screenWidth >= 1080)
				createAltFloatParams(Gravity.RIGHT | Gravity.TOP, getResources()
						.getDimensionPixelSize(R.dimen.width_float_popup_lauout));
			else
				createFloatParams(Gravity.RIGHT | Gravity.TOP, getResources()
						.getDimensionPixelSize(R.dimen.width_float_popup_lauout_small));

			LayoutInflater layoutInflater = LayoutInflater.from(getApplication());
			floatView = layoutInflater.inflate(R.layout.float_layout_popup, null);
			windowManager.addView(floatView, floatParams);

			StopClickListener listener = new StopClickListener(this);
			floatView.setOnClickListener(listener);
		}
	}
	
	/** 
	 * 位置列表
	 */
	public void showPositionList() {
		if (panelLayout == null) {
			createMusicParams(Gravity.LEFT | Gravity.TOP, -1);

			LayoutInflater layoutInflater = LayoutInflater.from(getApplication());
			panelLayout = (LinearLayout) layoutInflater.inflate(R.layout.float_listview, null);
			windowManager.addView(panelLayout, musicParams);
			listView = (ListView) panelLayout.findViewById(R.id.float_position_list);
			LocationDao dao = new LocationDao(this.getApplicationContext(), true);
			positions = dao.queryByItemId(Long.parseLong(provider.getValue("iid")));
			positionAdapter = new LocationAdapter(getApplicationContext(), this,
					R.layout.float_item_location_sel_item, positions);
			listView.setAdapter(positionAdapter);

			panelLayout.findViewById(R.id.close).setOnClickListener(new HideClickListener(this));

			CheckBox checkBox = (CheckBox) panelLayout.findViewById(R.id.chk_auto_change);
			checkBox.setChecked(autoChange);
			checkBox.setOnCheckedChangeListener(new AutoPositionCheckListener(this));

			RadioGroup radioGroup = (RadioGroup) panelLayout.findViewById(R.id.radioGroup);
			RadioButton radioButton = (RadioButton) panelLayout.findViewById(sexRadioId);
			radioButton.setChecked(true);
			for (int i = 0; i < radioGroup.getChildCount(); i++) {
				try {
					radioButton = (RadioButton) radioGroup.getChildAt(i);
					radioButton.setOnCheckedChangeListener(positionRadioListener);
				} catch (Exception e) {
					;
				}
			}
		}
	}

	/**
	 * 信息内容选择列表
	 */
	public void showMessageSelectList() {
		if (panelLayout == null) {
			createMusicParams(Gravity.LEFT | Gravity.BOTTOM, -1);

			LayoutInflater layoutInflater = LayoutInflater.from(getApplication());
			panelLayout = (LinearLayout) layoutInflater.inflate(R.layout.float_layout_message_select, null);
			windowManager.addView(panelLayout, musicParams);
			listView = (ListView) panelLayout.findViewById(R.id.float_message_list);

			loadMessages(); 
			informationAdapter = new SelectableInfoAdapter(getApplicationContext(), this,
					R.layout.float_item_information, messages, selectedMessages, 1);
			listView.setAdapter(informationAdapter);

			panelLayout.findViewById(R.id.float_btn_ok).setOnClickListener(new SendDefineClickListener(this));

			RadioGroup radioGroup = (RadioGroup) panelLayout.findViewById(R.id.radioGroup);
			RadioButton radioButton = null;
			if (sendRadioId != 0) {
				radioButton = (RadioButton) panelLayout.findViewById(sendRadioId);
				if (radioButton != null)
					radioButton.setChecked(true);
			}

			for (int i = 0; i < radioGroup.getChildCount(); i++) {
				radioButton = (RadioButton) radioGroup.getChildAt(i);
				radioButton.setOnCheckedChangeListener(sendModeListener);
			}

		}
	}

	/**
	 * 好友聊天内容选择列表
	 */
	public void showChatMessageList() {
		if (panelLayout == null) {
			createMusicParams(Gravity.LEFT | Gravity.TOP, -1);

			LayoutInflater layoutInflater = LayoutInflater.from(getApplication());
			panelLayout = (LinearLayout) layoutInflater.inflate(R.layout.float_layout_chat_message_select,
					null);
			windowManager.addView(panelLayout, musicParams);
			listView = (ListView) panelLayout.findViewById(R.id.float_message_list);

			loadMessages();
			informationAdapter = new SelectableInfoAdapter(getApplicationContext(), this,
					R.layout.float_item_information, messages, selectedChatMessages, 0);
			listView.setAdapter(informationAdapter);

			panelLayout.findViewById(R.id.float_btn_ok).setOnClickListener(
					new SendSelfDefineClickListener(this));

			RadioGroup radioGroup = (RadioGroup) panelLayout.findViewById(R.id.radioGroup);
			RadioButton radioButton = null;
			if (chatRadioId != 0) {
				radioButton = (RadioButton) panelLayout.findViewById(chatRadioId);
				radioButton.setChecked(true);
			}

			for (int i = 0; i < radioGroup.getChildCount(); i++) {
				radioButton = (RadioButton) radioGroup.getChildAt(i);
				radioButton.setOnCheckedChangeListener(chatRadioListener);
			}

			if (!hasResponses()) {
				radioButton = (RadioButton) radioGroup.getChildAt(0);
				radioButton.setEnabled(false);
				radioButton.setClickable(false);
			}
		}
	}

	public void removePanel() {
		if (panelLayout != null) {
			windowManager.removeView(panelLayout);
			panelLayout = null;
		}
	}

	public void removeMusicPanel() {
		if (musicPanel != null) {
			windowManager.removeView(musicPanel);
			musicPanel = null;
		}
	}

	public void removeAllViews() {
		try {
			if (panelLayout != null) {
				windowManager.removeView(panelLayout);
				panelLayout = null;
			}
			if (floatView != null) {
				windowManager.removeView(floatView);
				floatView = null;
			}
		} catch (Exception e) {
		}
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	/**
	 * A run starts the service: its main float shows.
	 */
	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		showMainFloat();
		return START_NOT_STICKY;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		provider = ServicerProvider.getInstance(this, null);
		Logger.logInfo("FxService", "oncreat");
		instance = this;
		// 播放控制: the driver reaches it under this key
		provider.putNotify("MUSIC_NOTIFY", notifyListener);
		windowManager = (WindowManager) getApplication().getSystemService(
				Context.WINDOW_SERVICE);

		doNothing();

		// 系统退到后台时移除悬浮窗
		new SystemStatusThread(this).start();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		instance = null;
 
		if (floatView != null) {
			windowManager.removeView(floatView);
			floatView = null;
		}
		removePanel();
		removeMusicPanel();
		player.stop();
	}

	public void showPositionFloat() {
		if (floatView == null) {
			createTopFloatParams();

			LayoutInflater layoutInflater = LayoutInflater.from(getApplication());
			floatView = layoutInflater.inflate(R.layout.float_layout_position, null);
			floatView.setOnTouchListener(touchListener);
			windowManager.addView(floatView, floatParams);

			bindFloatButtons();

			FloatActionClickListener clickListener = new FloatActionClickListener(this);
			
			switchButton.setOnClickListener(clickListener);
			positionButton.setOnClickListener(clickListener);
			messageButton.setOnClickListener(clickListener);
		}
	}

	protected String getMessageIds() {
		if (selectedMessages != null) {
			StringBuilder sb = new StringBuilder();
			for (Model$tbInformation info : (ArrayList<Model$tbInformation>) selectedMessages) {
				if (sb.length() > 0) {
					sb.append(',');
				}
				sb.append('\'').append(info.id).append('\'');
			}
			return sb.toString();
		}
		return "";
	}

	public void showRunningFloat() {
		if (floatView == null) {
			createFloatParams(Gravity.LEFT | Gravity.CENTER_VERTICAL, -1);
			floatParams.y = 0;
			floatParams.height = LayoutParams.MATCH_PARENT;

			LayoutInflater layoutInflater = LayoutInflater.from(getApplication());
			floatView = layoutInflater.inflate(R.layout.float_layout_running, null);
			windowManager.addView(floatView, floatParams);

			bindFloatButtons();

			switchButton.setOnClickListener(new PauseClickListener(this));

		}
	}

	public void showClearingFloat() {
		if (floatView == null) {
			createBottomFloatParams();

			LayoutInflater layoutInflater = LayoutInflater.from(getApplication());
			floatView = layoutInflater.inflate(R.layout.float_layout_clearing, null);
			windowManager.addView(floatView, floatParams);

			bindFloatButtons();
 
			switchButton.setOnClickListener(new PauseStopClickListener(this));
		}
	}
 

	public void showPauseFloat() {
		if (floatView == null) {
			createFloatParams(Gravity.LEFT | Gravity.CENTER_VERTICAL, -1);
			floatParams.y = 0;
			floatParams.height = LayoutParams.MATCH_PARENT;
			LayoutInflater layoutInflater = LayoutInflater.from(getApplication());
			floatView = layoutInflater.inflate(R.layout.float_layout_pouse, null);
			windowManager.addView(floatView, floatParams);
			floatView.findViewById(R.id.close).setOnClickListener(new RefreshClickListener(this));
		}
	}
 

	public void showReplyPanel() {
		if (panelLayout == null) {
			createMusicParams(Gravity.LEFT | Gravity.TOP, -1);

			LayoutInflater layoutInflater = LayoutInflater.from(getApplication());
			panelLayout = (LinearLayout) layoutInflater.inflate(R.layout.float_layout_reply, null);
			windowManager.addView(panelLayout, musicParams);
			listView = (ListView) panelLayout.findViewById(R.id.float_message_list);

			Button music = (Button) panelLayout.findViewById(R.id.float_music);
			Button send = (Button) panelLayout.findViewById(R.id.float_music_send);
			Logger.logMessage("showReplyListView" + playing);
			send.setEnabled(!playing);
			if (musicName != null)
				music.setText(musicName);

			loadMessages();
			replyAdapter = new ChatInfoAdapter(getApplicationContext(), this, R.layout.float_item_reply,
					messages);
			listView.setAdapter(replyAdapter);

			View close = panelLayout.findViewById(R.id.close);
			View collapse = panelLayout.findViewById(R.id.float_collapse);

			FloatControlClickListener listener = new FloatControlClickListener(this);
			
			close.setOnClickListener(listener);
			collapse.setOnClickListener(listener);
			music.setOnClickListener(listener);
			send.setOnClickListener(listener);

			CheckBox auto_send = (CheckBox) panelLayout.findViewById(R.id.auto_send);
			auto_send.setChecked(autoSend);
			auto_send.setOnCheckedChangeListener(new AutoSendCheckListener(this));
		}
	}

	protected void sendMusic() {
		if (musicName == null) {
			Toast.makeText(this, "请先选择音频文件", Toast.LENGTH_LONG).show();
		} else {
			instance.removePanel();
			instance.showCollapseReplyPanel();
			ChatNotifyThread thread = new ChatNotifyThread(this);
			thread.start();
		}
	}

	public void showCollapseReplyPanel() {
		if (panelLayout == null) {
			if (MainActivity.screenWidth == 1080 && MainActivity.screenHeight == 1920) {
				// the alt params are made in floatParams: the panel takes them, the main float keeps its own
				WindowManager.LayoutParams mainParams = floatParams;
				createAltFloatParams(Gravity.RIGHT | Gravity.TOP, -1);
				musicParams = floatParams;
				floatParams = mainParams;
			} else
				createMusicParams(Gravity.RIGHT | Gravity.TOP, -1);

			LayoutInflater layoutInflater = LayoutInflater.from(getApplication());
			panelLayout = (LinearLayout) layoutInflater.inflate(
					R.layout.float_layout_collapse_reply_listview, null);
			windowManager.addView(panelLayout, musicParams);
			View collapse = panelLayout.findViewById(R.id.float_popup);

			View textview = panelLayout.findViewById(R.id.float_textview_collapse);
			TextView pouse = (TextView) panelLayout.findViewById(R.id.float_textview_pouse);
			updatePauseText(pouse);
			pouse.setVisibility(playing ? View.VISIBLE : View.GONE);
			MusicSwitchClickListener listener = new MusicSwitchClickListener(this, pouse);
			collapse.setOnClickListener(listener);
			textview.setOnClickListener(listener);
			pouse.setOnClickListener(listener);

			TextView content = (TextView) panelLayout.findViewById(R.id.float_textview_message);
			if (messages != null && messages.size() > 0) {
				Model$tbInformation info = (Model$tbInformation) messages.get(0);
				content.setText(info.content);
			}
		}
	}

	public void showStartFloat() {
		if (floatView == null) {
			createTopFloatParams();

			LayoutInflater layoutInflater = LayoutInflater.from(getApplication());
			floatView = layoutInflater.inflate(R.layout.float_layout_start, null);
			floatView.setOnTouchListener(touchListener);
			windowManager.addView(floatView, floatParams);

			bindFloatButtons();

			StartSendClickListener sendListener = new StartSendClickListener(this);
			switchButton.setOnClickListener(sendListener);
 
		}
	}

	boolean autoSend, autoChange;
	private boolean playing;

	public void hideFloat() {
		if (floatView != null)
			floatView.setVisibility(View.GONE);
	}

	public void showFloat() {
		if (floatView != null)
			floatView.setVisibility(View.VISIBLE);
	}

}
