/*
 * Runs a name-and-birthday fortune flow. An intro page leads to an input page, where the user
 * confirms a name of one to four characters and picks a birth date. A handler-driven progress bar
 * then fills before a result page shows a workplace, a position and a salary. These are derived
 * from the name's hash, the birth date and today's day of month. Four LinearLayouts act as pages,
 * and each transition shows one and hides the other three. The activity also loads a banner and an
 * interstitial ad, sends one counter request on a background thread at startup, sends back presses
 * to EndDialog, and holds helpers that request missing permissions.
 */
package com.ss.showafterjob;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.provider.Settings;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.ss.showafterjob.common.EndDialog;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;

/**
 * Implementing Runnable lets onCreate start run() on its own thread, since Android rejects network
 * calls on the main thread.
 */
public class SS_AfterJobActivity extends AppCompatActivity implements Runnable{
	EndDialog endDialog;
	DatePicker dp;
	/**
	 * Filled from the DatePicker, whose month is zero-based like Calendar.MONTH, so both month
	 * fields run from 0 to 11 in the formulas.
	 */
	int youryear, yourmonth, yourday;
	int nowyear, nowmonth, nowday;
	int salary;
	int selname, seltype;
	LinearLayout Layout1, Layout2, Layout3, Layout4;
	EditText editname;
	TextView textname;
	ProgressBar prog;
	TextView progtext;
	boolean result = false;
	boolean sex = false;
	/**
	 * Cleared by the restart menu item, so a new run needs the name confirmed again.
	 */
	boolean nameEntered = false;
	long mBaseTime;
	TextView textresult0, textresult1, textresult2, textresult3, textresult8;
	String filename;
	String yourname;
	/**
	 * 35 entries, picked by the index selname that btnresult computes.
	 */
	String[] name = {"삼성전자","GS칼텍스","LG전자","기아자동차","현대자동차",
						"신한은행", "아시아나항공", "국민은행", "신한은행", "메리츠증권",
						"비씨카드", "현대증권", "삼성생명", "DGB생명", "대림산업",
						"LG화학", "현대카드", "포스코", "농심", "오뚜기",
						"한국타이어", "신세계백화점", "CJ CGV", "안랩", "네이버",
						"NC소프트", "오리온", "롯데제과", "이니텍", "스타트업",
						"SK하이닉스", "두나무", "KT", "LG에너지솔루션", "셀트리온"};
	/**
	 * 15 entries; the chosen index also sets the salary base, (seltype+1)*70, so later entries
	 * tend to pay more.
	 */
	String[] type = {"아르바이트생","인턴","비정규직 직원","계약직 직원","평범한 사원",
							"사원","대리","과장","부장","차장",
							"팀장","국장","실장","전무","상무"};
	
	private AdView adView;
	/**
	 * Matched in onRequestPermissionsResult so results of other requests are ignored.
	 */
	private static final int REQ_PERMISSION_CALLBACK = 100;
	/**
	 * Null until a load succeeds and reset to null on a failed load; the restart item shows the ad
	 * only when this is set.
	 */
	private InterstitialAd mInterstitialAd;

	/**
	 * Loading is asynchronous, and the outcome only arrives in the callback. It runs from onCreate
	 * and again from restart whenever no ad is ready.
	 */
	void loadFullAd() {
		AdRequest fullAdRequest = new AdRequest.Builder().build();
		InterstitialAd.load(SS_AfterJobActivity.this, getString(R.string.admob_interstitial_id), fullAdRequest,
				new InterstitialAdLoadCallback() {
					@Override
					public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
						// The mInterstitialAd reference will be null until
						// an ad is loaded.
						mInterstitialAd = interstitialAd;
						Log.d("!!!!!", "전면광고 onAdLoaded");
					}

					@Override
					public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
						// Handle the error
						Log.d("!!!!!", "전면광고 onAdFailedToLoad : "+ loadAdError.toString());
						mInterstitialAd = null;
					}
				});
	}

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
		setContentView(R.layout.main);

		// ------------------------------------------------------- #상태바 영역 침범 처리
		ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.superLayout), (v, insets) -> {
			Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
			v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
			return insets;
		});

		// Completion is only logged; the banner and interstitial loads below are issued without
		// waiting for it.
		MobileAds.initialize(this, new OnInitializationCompleteListener() {
			@Override
			public void onInitializationComplete(InitializationStatus initializationStatus) {
				Log.d("!!!!!", "광고 초기화 완료");
			}
		});

		// 광고 붙이기
		endDialog = new EndDialog(this);
		adView = findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder().build();
		adView.loadAd(adRequest);
		loadFullAd();

        Layout1 = findViewById(R.id.Layout1);
        Layout2 = findViewById(R.id.Layout2);
        Layout3 = findViewById(R.id.Layout3);
        Layout4 = findViewById(R.id.Layout4);
        
        dp = findViewById(R.id.datepicker);
        editname = findViewById(R.id.editname);
        textname = findViewById(R.id.textname);
        prog = findViewById(R.id.prog);
        progtext = findViewById(R.id.progtext);
        textresult0 = findViewById(R.id.textresult0);
        textresult1 = findViewById(R.id.textresult1);
        textresult2 = findViewById(R.id.textresult2);
        textresult3 = findViewById(R.id.textresult3);
        textresult8 = findViewById(R.id.textresult8);
        
        // Today's date is captured once per activity creation. nowyear rejects birth years, and
        // nowday feeds every formula, so the same name and birthday can give different results on
        // different days.
        GregorianCalendar nowdate = new GregorianCalendar();

        nowyear=nowdate.get(Calendar.YEAR);
        nowmonth=nowdate.get(Calendar.MONTH);
        nowday=nowdate.get(Calendar.DAY_OF_MONTH);

		//----------------------------------------- 카운트 서버 호출
		new Thread(this).start();

		// Enabled from the start, so the back key opens the end dialog instead of finishing the
		// activity directly.
		getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
			@Override
			public void handleOnBackPressed(){
				endDialog.callDialog();
			}
		});

    }
    
    public boolean onCreateOptionsMenu(Menu menu) {
    	super.onCreateOptionsMenu(menu);
    	
    	// Item ids 1 and 2 are the cases handled in onOptionsItemSelected.
    	menu.add(0, 1, 0, "다시하기");
    	menu.add(0, 2, 0, "종료하기");
    	
    	return true;
    }
    
    public boolean onOptionsItemSelected(MenuItem item) {
    	
    	switch(item.getItemId()) {
    	case 1:
			if(mInterstitialAd != null)
				mInterstitialAd.show(SS_AfterJobActivity.this);
			else {
				Log.d("!!!!!","! 전면광고가 아직 초기화되지 않았습니다" );
				loadFullAd();
			}

    		// Stops the progress loop first; otherwise queued messages would keep advancing the
    		// bar after it is reset to 0 below.
    		mTimer.removeMessages(0);
    		Layout1.setVisibility(View.VISIBLE);
    		Layout2.setVisibility(View.INVISIBLE);
    		Layout3.setVisibility(View.INVISIBLE);
    		Layout4.setVisibility(View.INVISIBLE);
    		textname.setText("이름을 입력해 주세요.");
    		editname.setText("");
    		nameEntered = false;
    		prog.setProgress(0);
    		progtext.setText("이름을 알고리즘에 적용중입니다...");
    		
    		return true;
    	case 2:
			endDialog.callDialog();
    		
    		return true;
    	}
    	
    	// Unhandled items fall through to default menu handling.
    	return false;
    }
    
    /**
     * Dispatches on the clicked view's id for the next, confirm and result buttons.
     */
    public void btnclick(View target){
    	
    	switch(target.getId()){
    	case R.id.btnnext:
    		Layout1.setVisibility(View.INVISIBLE);
    		Layout2.setVisibility(View.VISIBLE);
    		Layout3.setVisibility(View.INVISIBLE);
			  Layout4.setVisibility(View.INVISIBLE);
			  
			break;
    	case R.id.btnset:
			// Accepts 1 to 4 characters. Only this path sets nameEntered, which btnresult needs.
			if(editname.getText().length()>=1 && editname.getText().length()<5 ) {
				nameEntered = true;
				textname.setText("입력하신 이름 : "+ editname.getText().toString());
				Toast.makeText(SS_AfterJobActivity.this,	"이름이 입력되었습니다.",
						Toast.LENGTH_SHORT).show();
			}
			else if(editname.getText().length() == 0) {
				Toast.makeText(SS_AfterJobActivity.this,	"입력실패 : 한글자 이상 입력하세요.",
						Toast.LENGTH_SHORT).show();
			}
			else {
				Toast.makeText(SS_AfterJobActivity.this,	"입력실패 : 네글자 이하로입력하세요.",
						Toast.LENGTH_SHORT).show();
			}

			break;
    	case R.id.btnresult:
    		youryear = dp.getYear();
    		yourmonth = dp.getMonth();
    		yourday = dp.getDayOfMonth();
    		
    		// Needs a confirmed name and a birth year strictly before the current year. A birth
    		// year equal to this year is rejected with the toast in the else branch.
    		if(nameEntered&&youryear<nowyear){
    			// Starts the progress loop; the loop itself switches to Layout4 once the bar
    			// passes 990.
    			mTimer.sendEmptyMessage(0);
    			result = true;
    			
    			Layout1.setVisibility(View.INVISIBLE);
        		Layout2.setVisibility(View.INVISIBLE);
        		Layout3.setVisibility(View.VISIBLE);
        		Layout4.setVisibility(View.INVISIBLE);
        		
    			yourname = editname.getText().toString();//---------------- 자기 이름 가져오기

				textresult0.setText(yourname+"님의 미래 직장과 연봉 정보 입니다.");

				// 이름과 생일을 가지고 직장 추첨
				selname = ((nowday+youryear+yourmonth+yourday*2+yourname.hashCode()) % name.length + name.length) % name.length;
				textresult1.setText("직장 : "+name[selname]);

				// 이름과 생일을 가지고 직업 추첨
				seltype = ((nowday+yourday+yourmonth+yourmonth+yourname.hashCode()) % type.length + type.length) % type.length;
				textresult2.setText("직책 : "+type[seltype]);

				// 이름과 생일을 가지고 연봉 알고리즘
				salary = ((seltype+1)*70+(((youryear+yourday*2+yourname.hashCode())%10)*15)-(((nowday+yourmonth+(yourname.hashCode()*2))%10)*8)-selname*5)*10;
				// Low results are replaced by a floor that depends only on position: seltype 0
				// gives 700, and seltype 14 gives 980.
				if(salary<700) salary =  700+seltype*20;
				textresult3.setText("연봉 : "+salary+"만원");
    		}
    		else {
    			Toast.makeText(SS_AfterJobActivity.this, "이름이나 생일을 잘못입력하셨습니다.",
						Toast.LENGTH_SHORT).show();
    	    }
    		
    		break;
    	}
    }

	/**
	 * Self-repeating loop that drives the progress bar. Every message posts the next one, and it
	 * stops only through removeMessages, once progress passes 990 or on restart.
	 */
	Handler mTimer = new Handler(){
		@Override  
		public void handleMessage(Message msg) {
			// The next message is queued before the checks, so removeMessages in the finish branch
			// cancels the message just queued, which ends the loop.
			mTimer.sendEmptyMessage(0);
		
			// getmilli stays within 0..99, so this check passes on each message.
			if(getmilli()<100){
				// Steps are 4 up to 300, 5 from 300 to 600, and 4 after that. The bar's maximum
				// must exceed 990 for this branch to be reached, since progress is clamped to the
				// maximum.
				if(prog.getProgress()>990){
					mTimer.removeMessages(0);
					
					Layout1.setVisibility(View.INVISIBLE);
		    		Layout2.setVisibility(View.INVISIBLE);
		    		Layout3.setVisibility(View.INVISIBLE);
		    		Layout4.setVisibility(View.VISIBLE);
				} else if(prog.getProgress()>600){
					progtext.setText(yourname+"의  직장을 분석중입니다..");
					prog.incrementProgressBy(4);
				} else if(prog.getProgress()>300) {
					progtext.setText("생일을 알고리즘에 적용중입니다..");
					prog.incrementProgressBy(5);
				} else prog.incrementProgressBy(4);
			}
		}
	};
	
	long getmilli(){
		// Takes the remainder of elapsed milliseconds within the second, then divides by 10 to get
		// hundredths. For example, 12345 ms gives 345, which becomes 34.
		return((SystemClock.elapsedRealtime()-mBaseTime)%1000/10);
	}	
	
	/**
	 * Writes the bitmap as a quality-100 JPEG named after the filename field in the AppCapture
	 * folder, creating the folder first if needed. It then broadcasts a media-mounted intent for
	 * external storage.
	 */
	private void screenshot(Bitmap src){
		 try{
			 File mainDir = new File("/sdcard/AppCapture");
			 if(!mainDir.isDirectory()) { mainDir.mkdirs(); }
			 FileOutputStream fos = new FileOutputStream("/sdcard/AppCapture/"+ filename + ".jpg");
			 src.compress(Bitmap.CompressFormat.JPEG ,100 , fos);
			 sendBroadcast(new Intent(Intent.ACTION_MEDIA_MOUNTED, Uri.parse("file://" + Environment.getExternalStorageDirectory())));
		 } catch( FileNotFoundException ex ){ Log.d("FileNotFoundException:", ex.getMessage()); }
	}

	//실행 카운트 전송
	@Override
	public void run() {
		// Any failure is logged and dropped, and the response body is ignored; the request only
		// matters for being sent.
		try {
			DownloadHtml("https://counter.example/etc/SendAppCnt.php?APP_ID=YOUR_APP_ID");
		}catch (Exception e){
			Log.d("!!!!!", "에러발생");
		}
	}
	/**
	 * Collects the response body with a newline after each line. It returns an empty string for a
	 * non-200 status or any exception, and uses a 5-second connect timeout.
	 */
	String DownloadHtml(String addr) {
		StringBuilder html = new StringBuilder();
		try {
			URL url = new URL(addr); //URL 객체 생성
			HttpURLConnection conn = (HttpURLConnection)url.openConnection(); //접속
			if (conn != null) {
				conn.setConnectTimeout(5000);
				conn.setUseCaches(false); //캐시보지 않음
				if (conn.getResponseCode() == HttpURLConnection.HTTP_OK) {
					BufferedReader br = new BufferedReader
							(new InputStreamReader(conn.getInputStream())); //보내고 받는 부분
					for (;;) {
						String line = br.readLine(); //라인을 읽음
						if (line == null) break;
						html.append(line + '\n'); //라인을 계속 붙여줌
					}
					br.close(); //종료
				}
				conn.disconnect(); //접속종료
			}
		} catch(Exception e) { }
		return html.toString(); //다 붙인걸 리턴
	}

	//권한체크
	private boolean checkPermissions(String[] permissions){
		Log.d("!!!!!", "** 권한 확인 및 요청 시작 (기기OS : " + Build.VERSION.SDK_INT + ")");

		List<String> checkList = new ArrayList<String>(); //권한 요청 리스트

		//2. 권한 부여 확인
		for (String permission : permissions) { //권한 배열 요소 하나씩 확인
			int permissionResult = ContextCompat.checkSelfPermission(this, permission);
			Log.d("!!!!!", permission  + " 체크 시작 - 권한 허용 상태 : " + permissionResult
					+ " (-1:거부, 0:허용");
			// POST_NOTIFICATIONS is skipped below API 33, where it is not a runtime permission.
			// READ_EXTERNAL_STORAGE is skipped from API 33 on. Skipped permissions are never
			// requested, whatever their state.
			if(Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU //만약 33 미만일 때(<)
					&& permission.equals(Manifest.permission.POST_NOTIFICATIONS)){

				Log.d("!!!!!", "Android 13(33) 미만이라서 POST_NOTIFICATIONS 권한 확인 무시");
			} else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU //만약 33 이상일 때(>=)
					&& permission.equals(Manifest.permission.READ_EXTERNAL_STORAGE)) {

				Log.d("!!!!!", "Android 13(33) 이상이라서 READ_EXTERNAL_STORAGE 권한 확인 무시");
			}
			//3. 미부여 상태 권한 리스트에 값을 집어넣기
			else if (permissionResult != PackageManager.PERMISSION_GRANTED) {
				Log.d("!!!!!", permission +  " 권한이 수락되지 않은 상태이므로 요청할 리스트에 추가");
				checkList.add(permission); //권한 요청할 배열(리스트)에 넣기
			}
		}

		if(!checkList.isEmpty()) { //부여되지 않은 권한 리스트가 비어있지 않다면(권한 부여 안된게 있다면
			ActivityCompat.requestPermissions(this,
					checkList.toArray(new String[checkList.size()]), REQ_PERMISSION_CALLBACK);
			return false; //권한 부여 확인 불가
		}
		return true; //권한 부여 확인 완료
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		Log.d("!!!!!", "onRequestPermissionsResult 콜백 함수 실행 requestCode : " + requestCode);

		// Stays false when grantResults is empty, as with a cancelled request, so no dialog
		// appears.
		boolean permissionDenied = false;
		if (requestCode == REQ_PERMISSION_CALLBACK) { //권한 요청에 대한 코드 넘버가 같다면 -> 권한 확인하기 위해 위에서 던져준 코드임
			if (grantResults.length > 0) {
				//grantResults 배열의 값이 허용이 아니라면 -> 권한 거절된 상태
				for (int i=0; i<grantResults.length; i++){
					Log.d("!!!!!", permissions[i] + " 권한 확인 결과 : " + grantResults[i]);

					// A denied notification permission does not count as denial, so only other
					// permissions trigger the dialog.
					if(grantResults[i] != PackageManager.PERMISSION_GRANTED
							&& !permissions[i].equals(Manifest.permission.POST_NOTIFICATIONS)) {
						//알림 권한 제외하고 권한 거절 상태
						permissionDenied = true; //권한 거절 상태를 알려줌
					}
				}
			}
		}
		//권한 체크 결과에 따른 동작 처리
		if(permissionDenied){ //7. 권한이 수락되었는지 확인 -> 권한 거절 상태이면 알림창 생성
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setMessage("앱 이용에 필요한 권한을 허용해 주세요.");
			builder.setPositiveButton("닫기", null);
			// Opens this app's details screen. If that fails, it falls back to the general
			// application management screen; the positive button's null listener just dismisses
			// the dialog.
			builder.setNegativeButton("설정", new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int i) {
					//시스템 설정 화면으로 보내버림
					try {
						//시스템 앱 상세 설정 화면 요청
						Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
								.setData(Uri.parse("package:"+ getPackageName()));
						startActivity(intent);
					}catch(Exception e) {
						e.printStackTrace();

						Intent intent = new Intent(Settings.ACTION_MANAGE_APPLICATIONS_SETTINGS);
						startActivity(intent);
					}
				}
			});
			builder.create().show();
		}
	}
}
