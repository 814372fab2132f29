/*
 * Builds a feedback dialog entirely in code, lets the user pick a feedback type from a one- or
 * two-level list or type free text, and posts the result. The flow starts with feedback(), which
 * stores the context and asks HttpTask to fetch the type lists, then setData() keeps them in
 * static fields and simpleList() shows the first page. Every page is a fresh LinearLayout that
 * simpleList() puts into a new dialog, and the previous dialog is cancelled, so navigation means
 * swapping dialogs. Every builder method reads the static context, so feedback() must run before
 * any page is built. List entries are strings shaped "id_name".
 */
package com.belrevex.open.fastaccess.feedback;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.belrevex.open.fastaccess.channel.AbstractChannelInterfaceImpl;
import com.belrevex.open.fastaccess.channel.FastSdk;
import com.belrevex.open.fastaccess.channel.util.AsyncHttpResponse;
import com.belrevex.open.fastaccess.channel.util.DensityUtil;
import com.belrevex.open.fastaccess.channel.util.HttpTask;
import com.belrevex.open.fastaccess.channel.util.LogUtil;
import com.belrevex.open.fastaccess.channel.util.Strings;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FeedBack {


	/**
	 * Maps a first-level id to its second-level "id_name" entries, taken from the "secondItem"
	 * JSON object. fastjson parses it with the raw Map.class, so the value types are whatever the
	 * parser produced.
	 */
	private static Map<String, List<String>> data;
	/**
	 * First-level "id_name" entries in server order, taken from the "firsItem" JSON array.
	 */
	private static List<String> firstData;
	/**
	 * Reused by every simpleList() call for the same context, and reset by feedback() when the
	 * context changes.
	 */
	private static AlertDialog.Builder builder;
	/**
	 * The dialog currently on screen. Each simpleList() call replaces it, and every exit button
	 * cancels whatever it holds at click time.
	 */
	private static AlertDialog dialog;

	/**
	 * Both URLs are built when the class initialises, so buildPackageInfo must already be set the
	 * first time FeedBack is touched, or initialisation throws.
	 */
	private static final String FEEDBACK_DATA_URL = AbstractChannelInterfaceImpl.buildPackageInfo.getAccessOpenApiUrl() + "/feedback/getAllFeedbackType.hl";
	private static final String SUBMIT_URL = AbstractChannelInterfaceImpl.buildPackageInfo.getAccessOpenApiUrl() + "/feedback/submitFeedback.hl";

	/**
	 * Must be an Activity, because both HttpTask calls cast it to one.
	 */
	private static Context context;

	/**
	 * Shows the name part of each "id_name" entry, one 25dp text row per entry.
	 */
	private static class FeedBackListAdapter extends BaseAdapter {

		Context context;
		List<String> data;

		FeedBackListAdapter() {
		}

		FeedBackListAdapter(Context context, List<String> data) {
			this.context = context;
			this.data = data;
		}

		/**
		 * Takes the text after the first underscore: "12_Login" gives "Login" and "3_a_b" gives
		 * "a". An entry with no underscore throws ArrayIndexOutOfBoundsException.
		 */
		private String getName(String item) {
			return item.split("_")[1];
		}

		@Override
		public int getCount() {
			return data.size();
		}

		@Override
		public String getItem(int position) {
			return data.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {

			// A new TextView is built for every row and convertView is ignored, so no row views
			// are recycled.
			TextView itemText = new TextView(context);
			itemText.setText(">  " + getName(data.get(position)));
			itemText.setTextColor(Color.BLACK);
			itemText.setHeight(DensityUtil.dp2px(context, 25));
			itemText.setGravity(Gravity.CENTER);
			itemText.setTextAlignment(View.TEXT_ALIGNMENT_VIEW_START);
			return itemText;

		}
	}

	/**
	 * 创建RelativeLayout布局
	 * 
	 * @return
	 */
	public static RelativeLayout createRelativeLayout() {
		// Title bar of every page. Height 0 with weight 10 against the content's weight 25 gives
		// the title 10/35 of the page height.
		RelativeLayout psecondTitleRL = new RelativeLayout(context);
		psecondTitleRL.setBackground(new ColorDrawable(Color.WHITE));
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
				0);
		params.gravity = Gravity.CENTER;
		params.weight = 10;
		params.setMargins(DensityUtil.dp2px(context, 10), DensityUtil.dp2px(context, 5), DensityUtil.dp2px(context, 10), 0);
		psecondTitleRL.setLayoutParams(params);
		return psecondTitleRL;
	}

	/**
	 * 创建主界面的Textview
	 * 
	 * @param text
	 * @return
	 */
	public static TextView createTextView(String text) {
		TextView textView = new TextView(context);
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
		params.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
		textView.setLayoutParams(params);
		textView.setText(text);
		textView.setTextColor(Color.BLACK);
		textView.setTextSize(DensityUtil.sp2px(context, 7));
		textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
		return textView;
	}

	/**
	 * Builds a 40dp square button with a transparent background for the title bar. The "x" label
	 * is pushed to the right edge of the button so it sits flush with the dialog corner.
	 */
	public static Button levelTowButton(String text, int rule) {
		Button levelTowButton = new Button(context, null, 0);
		RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(DensityUtil.dp2px(context, 40),
				DensityUtil.dp2px(context, 40));
		layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
		// rule is a RelativeLayout rule verb such as ALIGN_PARENT_LEFT or ALIGN_PARENT_RIGHT,
		// not an index.
		layoutParams.addRule(rule, RelativeLayout.TRUE);
		levelTowButton.setLayoutParams(layoutParams);
		levelTowButton.setBackground(new ColorDrawable());
		levelTowButton.getBackground().setAlpha(0);
		if (text.equalsIgnoreCase("x")) {
			levelTowButton.setGravity(Gravity.RIGHT);
		}
		levelTowButton.setText(text);
		levelTowButton.setTextColor(Color.DKGRAY);
		levelTowButton.setTextSize(DensityUtil.sp2px(context, 7));
		return levelTowButton;
	}

	/**
	 * 内容布局
	 * 
	 * @return
	 */
	public static LinearLayout levelThreeLinearLayout() {
		// Content area under the title bar. Its weight of 25 pairs with the title's 10, so it
		// takes 25/35 of the height.
		LinearLayout levelThreeLinearLayout = new LinearLayout(context);
		LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
				FrameLayout.LayoutParams.MATCH_PARENT, 0);
		layoutParams.weight = 25;
		levelThreeLinearLayout.setLayoutParams(layoutParams);
		levelThreeLinearLayout.setBackground(new ColorDrawable(Color.WHITE));
		levelThreeLinearLayout.setOrientation(LinearLayout.VERTICAL);
		return levelThreeLinearLayout;

	}

	/**
	 * 创建listview对象
	 * 
	 * @param data
	 * @param feedBackListAdapter
	 * @return
	 */
	public static ListView createListView(List<String> data, FeedBackListAdapter feedBackListAdapter) {

		// Height 0 with weight 1, so the list fills whatever the content area leaves after its
		// 10dp margins.
		ListView listView = new ListView(context);
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
				0);
		params.setMargins(DensityUtil.dp2px(context, 10), DensityUtil.dp2px(context, 10), DensityUtil.dp2px(context, 10), DensityUtil.dp2px(context, 10));
		params.weight = 1;
		listView.setLayoutParams(params);
		listView.setDivider(new ColorDrawable(Color.rgb(234, 234, 234)));
		listView.setDividerHeight(DensityUtil.dp2px(context, 2));
		listView.setMinimumHeight(DensityUtil.dp2px(context, 10));
		// The empty header takes adapter position 0, so both item listeners subtract one to reach
		// the data index.
		listView.addHeaderView(new View(context));
		listView.setAdapter(feedBackListAdapter);
		return listView;
	}

	/**
	 * 主视图
	 * 
	 * @return
	 */
	public static LinearLayout createRoorView() {
		LinearLayout rootVIew = new LinearLayout(context);
		rootVIew.setOrientation(LinearLayout.VERTICAL);
		return rootVIew;
	}

	/**
	 * Going back rebuilds the first page from firstData in a new dialog instead of restoring the
	 * earlier view.
	 */
	public static void backeToFeedbackFirstItem(Button button) {

		button.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {
				simpleList(createFirstItemPage());

			}
		});
	}

	public static Button createButton(String text) {

		Button button = new Button(context, null, 0);
		// Button is 80dp wide and gets its height from weight 1 in a vertical parent.
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(DensityUtil.dp2px(context, 80), 0);
		params.setMargins(0, 0, 0, DensityUtil.dp2px(context, 10));
		params.weight = 1;
		params.gravity = Gravity.CENTER;
		button.setLayoutParams(params);
		button.setBackground(new ColorDrawable(Color.rgb(102, 178, 255)));
		button.setGravity(Gravity.CENTER);
		button.setText(text);
		button.setTextColor(Color.WHITE);
		button.setTextSize(DensityUtil.sp2px(context, 4));

		return button;
	}

	
	/**
	 * Page shown after a successful submit. Both the title "x" and the bottom button only cancel
	 * the dialog.
	 */
	public static LinearLayout feedbackSubmitSuccessPage(){
		
		LinearLayout feedbackSubmitSuccessPage  = createRoorView();
		RelativeLayout feedbackPageTitle = createRelativeLayout();
		TextView title = createTextView("提交成功");
		Button exitButton = levelTowButton("x", RelativeLayout.ALIGN_PARENT_RIGHT);
		feedbackPageExit(exitButton);
		
		feedbackPageTitle.addView(title);
		feedbackPageTitle.addView(exitButton);
		
		LinearLayout content = levelThreeLinearLayout();
		
	     TextView textView = new TextView(context);
	     LinearLayout.LayoutParams textViewParams = new LinearLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
					0);
	     textViewParams.setMargins(DensityUtil.dp2px(context, 10), DensityUtil.dp2px(context, 10), DensityUtil.dp2px(context, 10), DensityUtil.dp2px(context, 10));
	     // Inside the content area the message has weight 1 and the button area weight 2, so the
	     // message gets one third of the height.
	     textViewParams.weight = 1;
	     textView.setLayoutParams(textViewParams);
	     textView.setBackground(new ColorDrawable(Color.WHITE));
	     textView.setGravity(Gravity.CENTER_HORIZONTAL);
	     textView.setText("感谢您的反馈，祝您游戏愉快！");
	     textView.setTextColor(Color.BLACK);
	     textView.setTextSize(DensityUtil.sp2px(context, 5));
	     
	    LinearLayout estimateButtonLayout = new LinearLayout(context);
		LinearLayout.LayoutParams estimateButtonLayoutParams = new LinearLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
				0);
		estimateButtonLayoutParams.weight = 2; 
		estimateButtonLayout.setLayoutParams(estimateButtonLayoutParams);
		estimateButtonLayout.setBackground(new ColorDrawable(Color.WHITE));
		estimateButtonLayout.setOrientation(LinearLayout.VERTICAL);
		
		Button submitButton = createButton("关闭");
		feedbackPageExit(submitButton);
		
	    TextView spaceTextView = new TextView(context);
	    LinearLayout.LayoutParams spaceTextViewParams= new LinearLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
				0);
	    // Spacer weight 4 against the button's weight 1 gives the button 1/5 of the button area,
	    // which is 2/15 of the content height.
	    spaceTextViewParams.weight = 4;  
	    spaceTextView.setLayoutParams(spaceTextViewParams);
	    spaceTextView.setBackground(new ColorDrawable(Color.WHITE));  
	     
	     estimateButtonLayout.addView(submitButton);
	     estimateButtonLayout.addView(spaceTextView);
	    
	     content.addView(textView);  
	     content.addView(estimateButtonLayout);
	     
	     feedbackSubmitSuccessPage.addView(feedbackPageTitle);
	     
	     feedbackSubmitSuccessPage.addView(content);
		
		return feedbackSubmitSuccessPage;
	}
	
	/**
	 * 反馈第一个界面
	 * 
	 * @return
	 */
	public static LinearLayout createFirstItemPage() {

		// Reads firstData, so it works only after getData() has stored a successful response.
		LinearLayout firstPageRoorView = createRoorView();

		RelativeLayout firsttPageRelativeLayout = createRelativeLayout();

		TextView firsttPageTextView = createTextView("问题反馈");

		Button exitButton = levelTowButton("x", RelativeLayout.ALIGN_PARENT_RIGHT);

		feedbackPageExit(exitButton);

		firsttPageRelativeLayout.addView(firsttPageTextView);

		firsttPageRelativeLayout.addView(exitButton);

		LinearLayout firstPagelevelThreeLinearLayout = levelThreeLinearLayout();

		FeedBackListAdapter feedBackListAdapter = new FeedBackListAdapter(context, firstData);

		ListView firstPagelistView = createListView(firstData, feedBackListAdapter);

		setFeedbacklistItemClickListen(firstPagelistView, feedBackListAdapter);

		firstPagelevelThreeLinearLayout.addView(firstPagelistView);

		firstPageRoorView.addView(firsttPageRelativeLayout);

		firstPageRoorView.addView(firstPagelevelThreeLinearLayout);

		return firstPageRoorView;
	}

	/**
	 * Looks up the static dialog when clicked, so it closes the dialog that is current at that
	 * moment, not the one on screen when the listener was attached.
	 */
	public static void feedbackPageExit(Button exitButton) {
		exitButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {

				LogUtil.i("fastaccess", "dialog cancel");
				dialog.cancel();

			}
		});
	}

	/**
	 * Free-text page for a first-level type. The id part of firstItemData becomes feedbackType and
	 * the typed text becomes the content.
	 */
	public static LinearLayout createFeedbackDefinedPage(String firstItemData) {

		LinearLayout secondPageRoorView = createRoorView();

		RelativeLayout psecondPageRelativeLayout = createRelativeLayout();

		Button backButton = levelTowButton("<", RelativeLayout.ALIGN_PARENT_LEFT);

		backeToFeedbackFirstItem(backButton);

		TextView firsttPageTextView = createTextView("问题反馈");

		Button exitButton = levelTowButton("x", RelativeLayout.ALIGN_PARENT_RIGHT);

		feedbackPageExit(exitButton);

		psecondPageRelativeLayout.addView(firsttPageTextView);

		psecondPageRelativeLayout.addView(backButton);

		psecondPageRelativeLayout.addView(exitButton);

		LinearLayout feedbackPageDefineContent = levelThreeLinearLayout();

		EditText editTextView = new EditText(context);
		LinearLayout.LayoutParams editTextViewParams = new LinearLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
				0);
		editTextViewParams.setMargins(DensityUtil.dp2px(context, 10), DensityUtil.dp2px(context, 10), DensityUtil.dp2px(context, 10), DensityUtil.dp2px(context, 10));
		// Edit box weight 6 against the submit button's weight 1 gives the button about 1/7 of the
		// content height.
		editTextViewParams.weight = 6;
	
		editTextView.setLayoutParams(editTextViewParams);
		editTextView.setGravity(Gravity.LEFT);
		editTextView.setBackground(new ColorDrawable(Color.rgb(234, 234, 234)));
		editTextView.setHint("请填写您遇到的状况:");
		editTextView.setHintTextColor(Color.GRAY);
		editTextView.setTextColor(Color.BLACK);
		editTextView.setPadding(DensityUtil.dp2px(context, 10), DensityUtil.dp2px(context, 10), DensityUtil.dp2px(context, 10), 0);
		editTextView.setTextSize(DensityUtil.sp2px(context, 5));

		Button submitButton = createButton("提交");
		setFeedbackDefinedSubbtnClickListen(submitButton, editTextView, firstItemData);

		feedbackPageDefineContent.addView(editTextView);

		feedbackPageDefineContent.addView(submitButton);

		secondPageRoorView.addView(psecondPageRelativeLayout);

		secondPageRoorView.addView(feedbackPageDefineContent);

		return secondPageRoorView;

	}

	/**
	 * 创建第二个listview
	 * 
	 * @param firstItem 第一级条目，格式为 "id_名称"
	 * @return
	 */
	public static LinearLayout createSecondItemPage(String firstItem) {

		LinearLayout secondPageRoorView = createRoorView();

		RelativeLayout psecondPageRelativeLayout = createRelativeLayout();

		Button backButton = levelTowButton("<", RelativeLayout.ALIGN_PARENT_LEFT);
		backeToFeedbackFirstItem(backButton);
		TextView firsttPageTextView = createTextView("问题反馈");
		Button exitButton = levelTowButton("x", RelativeLayout.ALIGN_PARENT_RIGHT);

		feedbackPageExit(exitButton);

		psecondPageRelativeLayout.addView(firsttPageTextView);

		psecondPageRelativeLayout.addView(backButton);

		psecondPageRelativeLayout.addView(exitButton);

		LinearLayout secondPagelevelThreeLinearLayout = levelThreeLinearLayout();

		// Needs the id to be a key in data; a missing key gives a null list and the adapter throws
		// when it is asked for a count. The first-page listener only comes here after data.get()
		// for this id has returned a non-empty list.
		List<String> listData = data.get(getFeedbackId(firstItem));
		FeedBackListAdapter feedBackListAdapter = new FeedBackListAdapter(context, listData);

		ListView secondPagelistView = createListView(listData, feedBackListAdapter);

		setScondlistItemClickListen(secondPagelistView, feedBackListAdapter);

		secondPagelevelThreeLinearLayout.addView(secondPagelistView);

		secondPageRoorView.addView(psecondPageRelativeLayout);

		secondPageRoorView.addView(secondPagelevelThreeLinearLayout);

		return secondPageRoorView;
	}

	/**
	 * Entry point. Nothing is shown until the type request answers, and on failure only a toast
	 * appears.
	 */
	public static void feedback(Context mContext) {
		// The builder belongs to the screen it was made on, so another screen gets a new one.
		if (context != mContext) {
			builder = null;
		}
		context = mContext;
		getData(context);
	}

	private static void getData(final Context context) {
		// The cast throws ClassCastException if the caller passed a non-Activity context.
		new HttpTask((Activity) context, new AsyncHttpResponse() {

			@Override
			public void getMsg(int status, String msg) {
				LogUtil.d("getMsg() called with: " + "status = [" + status + "], data = [" + msg	+ "]");

				// Only status 1 with a non-empty body counts as success; anything else shows the
				// service-error toast.
				if (status == 1 && !Strings.isNullOrEmpty(msg)) {
					// The body is {"value": "..."} where value is itself JSON text holding
					// "firsItem" and "secondItem", so it is parsed twice.
					JSONObject json = JSON.parseObject(msg);
					String value = json.getString("value");

					JSONObject feedBackValue = JSONObject.parseObject(value);

					setData(JSONObject.parseArray(feedBackValue.getString("firsItem"), String.class),JSONObject.parseObject(feedBackValue.getString("secondItem"), Map.class));

					simpleList(createFirstItemPage());
				} else {
					Toast.makeText(context, "反馈服务异常，请联系客服直接反馈", Toast.LENGTH_LONG).show();
					LogUtil.i("fastaccess", " 反馈服务异常 ");
				}

			}
		}).setUrl(FEEDBACK_DATA_URL).execute();

	}

	private static void setData(List<String> firstData, Map<String, List<String>> data) {
		FeedBack.firstData = firstData;
		FeedBack.data = data;
	}

	public static void simpleList(LinearLayout page) {
		// Cancelling first keeps only one feedback dialog on screen as pages change.
		if (dialog != null && dialog.isShowing()) {
			dialog.cancel();  
		}
		// The builder is created once per context: feedback() drops it when called with a
		// different one.
		if (builder == null) {
			builder = new AlertDialog.Builder(context);
		}

		// A new dialog is created on each call; the builder itself carries no title or buttons.
		dialog = builder.create();
    
		// show() must come before setContentView(), because an AlertDialog installs its own layout
		// when first shown and would replace the page.
		dialog.show();  
		Window window = dialog.getWindow();
		window.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
		window.setGravity(Gravity.CENTER);
		// AlertDialog can set this flag when its own content has no text field. Clearing it lets
		// the keyboard open for the free-text page.
		window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);

		// The page and the window are both sized 260dp by 260dp, so the content fills the dialog
		// exactly.
		FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(DensityUtil.dp2px(context, 260),DensityUtil.dp2px(context, 260));
		params.gravity = Gravity.CENTER;
		page.setLayoutParams(params);

		WindowManager.LayoutParams attributes = window.getAttributes();
		attributes.width = DensityUtil.dp2px(context, 260);
		attributes.height = DensityUtil.dp2px(context, 260);
		dialog.setContentView(page);
		// Applied after setContentView() so the 260dp window size takes effect on the dialog that
		// is already shown.
		window.setAttributes(attributes);

	}

	/**
	 * Returns the text before the first underscore, for example "12_Login" gives "12". With no
	 * underscore the whole string is returned.
	 */
	private static String getFeedbackId(String data) {
		String[] feedbackInfo = data.split("_");
		return feedbackInfo[0];
	}

	/**
	 * Same split as getName() in the adapter, with the same rule that an entry needs an
	 * underscore.
	 */
	private static String getFeedbackName(String data) {
		String[] feedbackInfo = data.split("_");
		return feedbackInfo[1];
	}

	public static void setScondlistItemClickListen(ListView secondPagelistView, final FeedBackListAdapter feedBackListAdapter) {

		secondPagelistView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// A second-level tap submits at once. Its own id is the type and its name is the
				// content, so the empty-content check passes.
				String item = feedBackListAdapter.getItem(position - 1);
				submitFeedbackData(context, getFeedbackId(item), getFeedbackName(item));
			}
		});

	}

	public static void setFeedbacklistItemClickListen(ListView firstPagelistView,final FeedBackListAdapter feedBackListAdapter) {

		firstPagelistView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				String firstItem = feedBackListAdapter.getItem(position - 1);
				// Any first-level entry whose text contains "其他" anywhere, id or name, opens the
				// free-text page.
				if (firstItem.contains("其他")) {
					simpleList(createFeedbackDefinedPage(firstItem));
				} else if (data.get(getFeedbackId(firstItem)).size() == 0) {
					submitFeedbackData(context, getFeedbackId(firstItem), getFeedbackName(firstItem));
				} else {
					simpleList(createSecondItemPage(firstItem));
				}
			}
		});
	}

	public static void setFeedbackDefinedSubbtnClickListen(Button submitButton, final EditText editText,
			final String firstItem) {
		submitButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {
				// Empty input reaches submitFeedbackData() and stops there with a toast.
				String content = editText.getText().toString();
				submitFeedbackData(context, getFeedbackId(firstItem), content);
			}
		});
	}

	private static void submitFeedbackData(final Context context, String feedbackType, String content) {
		// Empty or null content sends no request and leaves the current page open.
		if (Strings.isNullOrEmpty(content)) {
			Toast.makeText(context, "请填写您遇到的状况!", Toast.LENGTH_LONG).show();  
			return;
		} else {
			Map<String, String> params = new HashMap<String, String>();
			params.put("feedbackType", feedbackType);
			params.put("content", content);
			// The device model is put into a small JSON string, for example model "X1" gives
			// {"model":"X1"}.
			params.put("extend1","{\"model\":\""+Build.MODEL+"\"}");
			// "-1" marks a user who has not logged in.
			params.put("uid", AbstractChannelInterfaceImpl.userLoginResponse == null ? "-1" : "" + AbstractChannelInterfaceImpl.userLoginResponse.getUid());
			// productId and channelId come from FastSdk.getChannelInfo(), and both fall back to
			// "-1" when buildPackageInfo is null.
			params.put("productId", AbstractChannelInterfaceImpl.buildPackageInfo == null ? "-1" : "" + FastSdk.getChannelInfo().getProductId());
			params.put("channelId", AbstractChannelInterfaceImpl.buildPackageInfo == null ? "-1" : "" + FastSdk.getChannelInfo().getId());

			new HttpTask((Activity) context, new AsyncHttpResponse() {

				@Override
				public void getMsg(int status, String msg) {
					LogUtil.d("submitFeedbackData.getMsg() : "+ "status = [" + status + "], msg = [" + msg + "]");
					if (status == 1 && !Strings.isNullOrEmpty(msg)) {
						
						// On success the current page is replaced by the success page in a new
						// dialog.
						simpleList(feedbackSubmitSuccessPage());
					} else {
						Toast.makeText(context, "反馈服务异常，请联系客服直接反馈", Toast.LENGTH_LONG).show();
						LogUtil.i("fastaccess", msg);
					}
				}
			}).setUrl(SUBMIT_URL).setParams(params).execute();
		}
	}
}
