/*
 * Shows search results and lets the user sort, filter and request a brand authorization image. The
 * results live in a list fragment that receives the launching intent's extras, and a filter
 * fragment sits in a right-hand drawer that stays locked closed until onListResponseSuccess runs
 * and hands it the list's place, brand and category data. Sort tabs delegate to the list fragment,
 * and selectSearch then recolors the tabs from the list's price order. The header authorization
 * button goes through a login check, then the storage permission, then requestAuth, whose server
 * reply picks one outcome. One outcome downloads an image on a worker thread, writes it under
 * ALBUM_PATH, registers it with the media store and reports back through imageDownloadHandler.
 */
package com.talrania.app.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.gyf.immersionbar.ImmersionBar;
import com.loopj.android.http.RequestParams;
import com.talrania.app.MzdkApplication;
import com.talrania.app.R;
import com.talrania.app.account.AccountVerifyActivity;
import com.talrania.app.account.LoginActivity;
import com.talrania.app.account.MobileLoginActivity;
import com.talrania.app.bean.BrandListData;
import com.talrania.app.bean.CategoryListData;
import com.talrania.app.bean.GoodAreaData;
import com.talrania.app.brand.ApplyAuthorizationActivity;
import com.talrania.app.brand.BrandDetailActivity;
import com.talrania.app.dialog.AuthorizeDialog;
import com.talrania.app.dialog.CommonDialog;
import com.talrania.app.fragment.FilterFragment;
import com.talrania.app.fragment.SearchListFragment;
import com.talrania.app.http.HttpRequestManager;
import com.talrania.app.http.IRequestCallback;
import com.talrania.app.http.ResponseData;
import com.talrania.app.util.ImageLoaderUtil;
import com.talrania.app.util.Utils;
import com.melrovan.commonlib.component.CustomizedToast;
import com.melrovan.commonlib.component.PreferenceUtils;
import com.melrovan.commonlib.dialog.CustomProgressDialog;
import com.melrovan.commonlib.helper.PackageUtils;
import com.nineoldandroids.animation.AnimatorSet;
import com.nineoldandroids.animation.ObjectAnimator;

import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.ProtocolException;
import java.net.URL;
import java.util.List;

import org.json.JSONObject;

public class SearchListActivity extends AppCompatActivity implements View.OnClickListener {

	/**
	 * Labels of the four sort and filter tabs. selectSearch recolors the first three and
	 * selectFilterSearch recolors the fourth.
	 */
	private TextView mComprehensiveText, mSalesText, mPriceText, mFilterText;
	private View mComprehensiveLayout, mSalesLayout, mPriceLayout, mFilterLayout;
	private ImageView mPriceImage;
	private ImageView mFilterImage;
	/**
	 * The panel inside the DrawerLayout `drawer`. openDrawer, closeDrawer and isDrawerOpen all
	 * target this panel, and initView sets its width.
	 */
	private LinearLayout drawerLayout;
	private TextView resetTv, sureTv;
	private DrawerLayout drawer;
	/**
	 * Receives the intent extras as arguments, and all sorting and filtering is delegated to it.
	 */
	private SearchListFragment mListFragment;
	private FilterFragment filterFragment;
	LinearLayout tabContainer;

	private View topHeaderLayout;
	private TextView despTv;
	private ImageView headerBackImageView;
	private ImageView logoImageView;
	private TextView requestAuthTv;

	private Toolbar toolbar;
	/**
	 * Keyword form that submit_rel opens and submit hides after a successful post.
	 */
	private ConstraintLayout submit_pop;

	private ImageView submit_close, close,submit_img;
	private TextView submitBt;
	private ConstraintLayout submit_rel;
	private EditText submitEditText;
	/**
	 * Created in initView on the main thread. The download thread posts what=1 for success or 0
	 * for failure, and the handler dismisses the progress dialog before showing a toast.
	 */
	private Handler imageDownloadHandler;
	/**
	 * Directory on external storage where a downloaded image is written before it is handed to the
	 * media store. createFileWithByte creates it when missing.
	 */
	public static final String ALBUM_PATH = Environment.getExternalStorageDirectory() + "/nala/";

	// Storage Permissions
	private static final int REQUEST_EXTERNAL_STORAGE = 1;
	/**
	 * Both read and write are requested together under REQUEST_EXTERNAL_STORAGE, although
	 * requestStoragePermissions checks only the write permission before asking.
	 */
	private static String[] PERMISSIONS_STORAGE = { Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE };

	/**
	 * Never reassigned in this class. It is used as the brand name extra, the downloaded file name
	 * prefix and the media store description.
	 */
	private String brandChName = "授权图片";
	/**
	 * Created lazily by startProgressDialog and set back to null in onDestroy.
	 */
	protected CustomProgressDialog mProgressDialog;

	/**
	 * Because the field is static, its value outlives this activity instance. Only the first tap
	 * on submit_rel in the process slides the panel back, and later taps open the form.
	 */
	public static boolean isGone = true;

	@Override
	protected void onCreate( Bundle savedInstanceState ) {
		super.onCreate( savedInstanceState );
		setContentView( R.layout.activity_search_list );
		// Must run before the rest of onCreate, because the title, fragments and selectSearch(0)
		// use views and fields that initView assigns.
		initView();
		// 自定义实现 沉浸式 状态栏
		ImmersionBar.with( this )
			.fitsSystemWindows( true, R.color.white )    // 使用该属性,必须指定状态栏颜色
			.statusBarDarkFont( true, 0.2f )    // 状态栏字体是深色，不写默认为亮色
			.init();
		// The title extra is optional. When it is absent or empty, the activity keeps its default
		// title.
		String title = getIntent().getStringExtra( "title" );
		if ( !TextUtils.isEmpty( title ) ) {
			setTitle( title );
		}
		TextView textView = findViewById( R.id.sreach_text );
		String     aCase    = getIntent().getStringExtra( "searchText");
		 textView.setText( aCase);

		mListFragment = new SearchListFragment();
		// The whole extras bundle becomes the fragment's arguments, so keys such as searchBid
		// reach the list. Without extras the fragment gets no arguments.
		if ( getIntent().getExtras() != null ) {
			mListFragment.setArguments( getIntent().getExtras() );
		}
		getSupportFragmentManager().beginTransaction()
			.add( R.id.search_frame, mListFragment )
			.commit();
		// The filter fragment goes into filter_frame inside the drawer, so it is seen only while
		// the drawer is open.
		filterFragment = new FilterFragment();
		getSupportFragmentManager().beginTransaction()
			.add( R.id.filter_frame, filterFragment )
			.commit();

		// 默认选择第一个
		selectSearch( 0 );
	}

	/**
	 * Binds every view, installs listeners, sizes the drawer panel and creates the download
	 * handler. It is called once from onCreate before the fragments are added.
	 */
	private void initView() {
		drawer = (DrawerLayout) findViewById( R.id.drawerLayout );
		drawerLayout = (LinearLayout) findViewById( R.id.linearLayout_drawer );
		//授权书
		submit_rel = findViewById( R.id.submit_rel );
		submit_img = findViewById( R.id.submit_img );
		submit_close = findViewById( R.id.submit_close );
		submit_pop = findViewById( R.id.submit_pop );
		close = findViewById( R.id.close );
		submitBt = findViewById( R.id.submit_bt );

		// Closing the small panel hides the whole floating entry point, while close and tapping
		// submit_pop below hide only the form.
		submit_close.setOnClickListener( v -> {
			submit_rel.setVisibility( View.GONE );
		} );
		close.setOnClickListener( v -> {
			submit_pop.setVisibility( View.GONE );
			Utils.hindKeyBoard( this );
		} );
		submit_pop.setOnClickListener( v -> {
			submit_pop.setVisibility( View.GONE );
		} );

		// Each time the drawer closes, the filter fragment's keepSelected is called, the same call
		// onListResponseSuccess makes after loading data.
		drawer.setDrawerListener( new DrawerLayout.DrawerListener() {
			@Override
			public void onDrawerSlide( @NonNull View drawerView, float slideOffset ) {

			}

			@Override
			public void onDrawerOpened( @NonNull View drawerView ) {

			}

			@Override
			public void onDrawerClosed( @NonNull View drawerView ) {

				filterFragment.keepSelected();
			}

			@Override
			public void onDrawerStateChanged( int newState ) {

			}
		} );

		// lock the drawer until the list has loaded
		drawer.setDrawerLockMode( DrawerLayout.LOCK_MODE_LOCKED_CLOSED );

		// initialize right drawer
		ViewGroup.LayoutParams params = drawerLayout.getLayoutParams();
		// The width of 335 dp is converted to pixels by Utils.dp2px, because LayoutParams widths
		// are in pixels.
		params.width = Utils.dp2px( 335 );
		drawerLayout.setLayoutParams( params );

		mComprehensiveLayout = findViewById( R.id.search_comprehensive );
		mSalesLayout = findViewById( R.id.search_sales );
		mPriceLayout = findViewById( R.id.search_price );
		mFilterLayout = findViewById( R.id.search_filter );

		resetTv = (TextView) findViewById( R.id.tv_search_reset );
		sureTv = (TextView) findViewById( R.id.tv_search_sure );

		// All six controls route through the onClick switch below, which dispatches by view id.
		mComprehensiveLayout.setOnClickListener( this );
		mSalesLayout.setOnClickListener( this );
		mPriceLayout.setOnClickListener( this );
		mFilterLayout.setOnClickListener( this );
		resetTv.setOnClickListener( this );
		sureTv.setOnClickListener( this );
		// setup selector background
		Utils.setBorderlessBackground( mComprehensiveLayout );
		Utils.setBorderlessBackground( mSalesLayout );
		Utils.setBorderlessBackground( mPriceLayout );
		Utils.setBorderlessBackground( mFilterLayout );

		mComprehensiveText = (TextView) findViewById( R.id.search_comprehensive_text );
		mSalesText = (TextView) findViewById( R.id.search_sales_text );
		mPriceText = (TextView) findViewById( R.id.search_price_text );
		mFilterText = (TextView) findViewById( R.id.search_filter_text );

		mFilterImage = (ImageView) findViewById( R.id.search_filtere_image );
		mPriceImage = (ImageView) findViewById( R.id.search_price_image );

		topHeaderLayout = findViewById( R.id.search_top_header );
		despTv = (TextView) findViewById( R.id.search_brand_desp );

		headerBackImageView = (ImageView) findViewById( R.id.search_top_back );
		logoImageView = (ImageView) findViewById( R.id.search_brand_logo );
		//授权
		requestAuthTv = findViewById( R.id.tv_search_header_auth );
		requestAuthTv.setOnClickListener( this );
		tabContainer = findViewById( R.id.search_tabs_container );
		submitEditText = findViewById( R.id.submit_et );
		//标题栏
		toolbar = (Toolbar) findViewById( R.id.toolbar );
		// The toolbar acts as the action bar, showing the up arrow but no title. Its navigation
		// click finishes the activity.
		setSupportActionBar( toolbar );
		toolbar.setTitle( "" );
		ActionBar actionBar = getSupportActionBar();
		if ( actionBar != null ) {
			actionBar.setDisplayHomeAsUpEnabled( true );
			actionBar.setDisplayShowTitleEnabled( false );
		}

		toolbar.setNavigationOnClickListener( new View.OnClickListener() {
			@Override
			public void onClick( View v ) {
				finish();
			}
		} );
		// Opens SearchActivity without passing the current search text.
		findViewById( R.id.search ).setOnClickListener( new View.OnClickListener() {
			@Override
			public void onClick( View v ) {
				Intent intent = new Intent( SearchListActivity.this, SearchActivity.class );
				startActivity( intent );
			}
		} );
		// Built with the no-argument constructor inside initView, so it is bound to the main
		// looper and may touch views and dialogs from handleMessage.
		imageDownloadHandler = new Handler() {
			@Override
			public void handleMessage( Message msg ) {
				super.handleMessage( msg );
				stopProgressDialog();
				if ( msg.what == 0 ) {
					Utils.showToast( "图片下载失败" );
				} else {
					Utils.showToast( "授权证书已保存到相册" );
				}

			}
		};
		//弹窗事件
		submit_rel.setOnClickListener( v -> {
			// On the first tap isGone is cleared and submitRel(false) slides the panel back into
			// view. Every later tap opens the keyword form instead.
			if ( isGone ) {
				isGone = false;
				submitRel( false );

			} else {
				submit_pop.setVisibility( View.VISIBLE );
			}
		} );
		// A logged-out user is sent to LoginActivity and the typed text stays in the field.
		// Otherwise the current text is posted as typed.
		submitBt.setOnClickListener( v -> {
			if ( !MzdkApplication.getInstance().isLogin() ) {
				startActivity( new Intent( this, LoginActivity.class ) );
			} else {
				String content = submitEditText.getText().toString();
				submit( content );

			}
		} );
	}

	/**
	 * Posts the text as keyWord with request id 1. On an error the server's message is shown and
	 * the form stays open. On success a toast is shown and the form is hidden.
	 */
	private void submit( String content ) {
		RequestParams params = new RequestParams();
		params.put( "keyWord", content );
		HttpRequestManager.sendRequestTask( "app/purchaseRequire/addOrInput" , params, 1, new IRequestCallback() {
			@Override
			public void callback( ResponseData data, int requestId ) {
				if ( data.isErrorCaught() ) {
					Utils.showToast( data.getErrorMessage() );
				} else {
					Utils.showSuccessToast("提交成功");
					submit_pop.setVisibility( View.GONE );
				}

			}
		} );
	}

	/**
	 * true slides submit_rel right by dp2px(114) - dp2px(36) and fades submit_img to 0.3, and
	 * false runs the reverse back to 0 and full opacity, both over 500 ms. For example, at density
	 * 2 the offset is 228 - 72 = 156 px. The start values are fixed, so the view jumps to them
	 * before animating. Only false is used in this class.
	 */
	public void submitRel( boolean flags ) {
		if ( flags ) {
			AnimatorSet animatorSet = new AnimatorSet();
			animatorSet.playTogether(
				ObjectAnimator.ofFloat( submit_rel, "translationX", 0f, Utils.dp2px( 114 ) - Utils.dp2px( 36 ) ),
				ObjectAnimator.ofFloat( submit_img, "alpha", 1f, 0.3f )
			);
			animatorSet.setDuration( 500 ).start();
		} else {
			AnimatorSet animatorSet = new AnimatorSet();
			animatorSet.playTogether(
				ObjectAnimator.ofFloat( submit_rel, "translationX", Utils.dp2px( 114 ) - Utils.dp2px( 36 ), 0f ),
				ObjectAnimator.ofFloat( submit_img, "alpha", 0.3f, 1f )
			);
			animatorSet.setDuration( 500 ).start();
		}
	}

	/**
	 * Rebuilds the brand strip from scratch. Each brand gets an 80x80 dp tab with a 5 dp left
	 * margin, its list index as the tag, and its name and logo. An empty list leaves the strip
	 * empty.
	 */
	public void initTabsContainer( List<BrandListData> brandList ) {
		tabContainer.removeAllViews();
		LayoutInflater inflater = LayoutInflater.from( this );
		for ( int index = 0; index < brandList.size(); ++index ) {
			View tabView = inflater.inflate( R.layout.item_search_top_brand, null );
			tabView.setTag( index );

			// init tab data
			BrandListData data = brandList.get( index );
			ImageView itemIv = tabView.findViewById( R.id.brand_iv );
			TextView brandName = tabView.findViewById( R.id.brand_tv );
			brandName.setText( data.getChName() );
			ImageLoaderUtil.displayImage( data.logoUrl, itemIv, -1 );
			LinearLayout.LayoutParams itemParams = new LinearLayout.LayoutParams( Utils.dp2px( 80 ), Utils.dp2px( 80 ) );
            itemParams.setMargins( Utils.dp2px( 5 ), 0, 0, 0 );
			// Only the logo image is clickable. It opens BrandDetailActivity with the brand's
			// numId under the searchBid extra.
			itemIv.setOnClickListener( v -> {
				Intent intent = new Intent( this, BrandDetailActivity.class );
				intent.putExtra( "searchBid", data.numId );
				startActivity( intent );
			} );
			tabContainer.addView( tabView, itemParams );
		}
	}

	@Override
	public void onClick( View view ) {
		switch ( view.getId() ) {
			case R.id.search_comprehensive:
				selectSearchComprehensive();
				break;
			case R.id.search_sales:
				selectSearchSales();
				break;
			case R.id.search_price:
				selectSearchPrice();
				break;
			case R.id.search_filter:
				drawer.openDrawer( drawerLayout );
				break;
			case R.id.tv_search_reset:
				// Reset clears all five list criteria and the fragment's selections but leaves the
				// drawer open.
				mListFragment.filter( null, null, null, null, null );
				filterFragment.reset();
				break;
			case R.id.tv_search_sure:
				// Confirm only closes the drawer. Its close listener then calls keepSelected.
				drawer.closeDrawer( drawerLayout );
				break;
			case R.id.tv_search_header_auth: {
				// A logged-out user goes to AccountVerifyActivity when a non-empty tempToken
				// preference is stored, and to MobileLoginActivity otherwise. A logged-in user
				// continues to the permission check, which leads to requestAuth.
				if ( !MzdkApplication.getInstance().isLogin() ) {
					Intent intent;
					if ( !TextUtils.isEmpty( PreferenceUtils.getString( "tempToken", "" ) ) ) {
						intent = new Intent( this, AccountVerifyActivity.class );
					} else {
						intent = new Intent( this, MobileLoginActivity.class );
					}
					startActivity( intent );
				} else {
					// 用户已经登录
					requestStoragePermissions();
				}
			}

			break;
			default:
				break;
		}
	}

	/**
	 * Runs once storage access is available. It shows the progress dialog, then posts the brandId
	 * taken from the searchBid extra and branches on the reply's model.isShow value. Every path
	 * except a started download falls through to stopProgressDialog at the end of the callback. A
	 * missing model or an unlisted isShow value only closes the dialog.
	 */
	private void requestAuth() {
		startProgressDialog();
		mProgressDialog.setLoadingMessage( "努力加载中.." );
		RequestParams params = new RequestParams();
		final String bid = this.getIntent().getStringExtra( "searchBid" );
		params.put( "brandId", bid );
		HttpRequestManager.sendRequestTask( "app/purchase/authorizeImg/check" , params, 1, new IRequestCallback() {
			@Override
			public void callback( ResponseData data, int requestId ) {
				if ( data.isErrorCaught() ) {
					CustomizedToast.getInstance().showToast( data.getErrorMessage(), Utils.L1 );
				} else {
					JSONObject jsonObject = data.getJsonResult();
					JSONObject modelData = jsonObject.optJSONObject( "model" );
					if ( modelData != null ) {
						String authUrl = modelData.optString( "authorizationUrl" );
						String email = modelData.optString( "email" );
						String shopName = modelData.optString( "shopName" );
						String shopUrl = modelData.optString( "shopUrl" );
						String keeperId = modelData.optString( "shopKeeperId" );
						String companyName = modelData.optString( "companyName" );
						String isShow = modelData.optString( "isShow" );
						// isHovers and overdue both open ApplyAuthorizationActivity with the same
						// seven extras; only the order of the puts differs.
						if ( "isHovers".equals( isShow ) ) {
							Intent intent = new Intent( SearchListActivity.this, ApplyAuthorizationActivity.class );
							intent.putExtra( "extraCompanyName", companyName );
							intent.putExtra( "extraShopEmail", email );
							intent.putExtra( "extraShopName", shopName );
							intent.putExtra( "extraShopUrl", shopUrl );
							intent.putExtra( "extraKeeperId", keeperId );
							// 打开申请授权界面
							intent.putExtra( "extraBrandName", brandChName );
							intent.putExtra( "extraBrandId", bid );
							startActivity( intent );

						} else if ( "overdue".equals( isShow ) ) {
							Intent intent = new Intent( SearchListActivity.this, ApplyAuthorizationActivity.class );
							intent.putExtra( "extraBrandId", bid );
							intent.putExtra( "extraCompanyName", companyName );
							intent.putExtra( "extraShopEmail", email );
							intent.putExtra( "extraShopName", shopName );
							intent.putExtra( "extraShopUrl", shopUrl );
							intent.putExtra( "extraBrandName", brandChName );
							intent.putExtra( "extraKeeperId", keeperId );
							startActivity( intent );


						} else if ( "isSubmit".equals( isShow ) ) {
							// The message is read from the top level of the reply, not from model.
							String infoMsg = data.getJsonResult().optString( "message" );
							// 弹框提示
							AuthorizeDialog dialog = new AuthorizeDialog(SearchListActivity.this);
							dialog.setMessageContent(infoMsg);
							dialog.show();
						} else if ( "nHovers".equals( isShow ) ) {
							// Reads the same extra as bid, so both hold the same brand id.
							final String searchBid = SearchListActivity.this.getIntent().getStringExtra( "searchBid" );
							// When the server gives no authorizationUrl, the image URL is built
							// locally from the create endpoint with brandId, version, source,
							// token and sign appended by hand.
							if ( TextUtils.isEmpty( authUrl ) ) {
								// 生成授权书图片地址

								String version = PackageUtils.getVersion().replace( "-debug", "" );
								String token = MzdkApplication.getInstance().getToken();

								RequestParams authImageParams = new RequestParams();
								authImageParams.put( "brandId", searchBid );
								authImageParams.put( "version", version );
								authImageParams.put( "source", "android" );
								authImageParams.put( "token", token );

								// The sign is computed by Utils.createMd5Code over exactly the
								// four values that the query string then carries.
								String sign = Utils.createMd5Code( authImageParams );
								// 授权书图片
								authUrl = Utils.getRealUrl( "app/purchase/authorizeImg/create" ) + "?brandId=" + searchBid + "&version=" + version + "&source=android&token=" + token + "&sign=" + sign;
							}
							// With no SD card, the code falls through to stopProgressDialog and no
							// message is shown. The return below is reached only when a download
							// has started.
							if ( !TextUtils.isEmpty( authUrl ) ) {
								// 开始保存授权书
								if ( Utils.isSdCardExist() ) {
									if ( mProgressDialog != null ) {
										mProgressDialog.setLoadingMessage( "正在下载图片.." );
									}
									startDownloadImage( authUrl );
									// the download handler closes the dialog
									return;
								}

							}
						} else if ( "nAccord".equals( isShow ) ) {
							// The top-level message is shown in a single-button dialog, with a
							// fixed fallback text when it is empty.
							String message = data.getJsonResult().optString( "message" );
							if ( TextUtils.isEmpty( message ) ) {
								message = "您的账号不满足申请条件";
							}

							CommonDialog dialog = new CommonDialog( SearchListActivity.this );
							dialog.setConfirmButton(null,"知道了");
							dialog.setMessage( message );
							dialog.setHidCancelButton(true);
							dialog.show();
						}
					}
				}
				stopProgressDialog();
			}
		} );
	}

	/**
	 * Runs on a new thread. It reads the whole response into memory with a 1024-byte buffer,
	 * writes it to ALBUM_PATH, inserts it into the media store, announces it, then deletes the
	 * written file. Whatever the outcome of the try block, a message with what 1 or 0 is sent to
	 * imageDownloadHandler.
	 */
	private void startDownloadImage( String downloadImageUrl ) {
		new Thread() {
			@Override
			public void run() {
				super.run();
				boolean success = false;
				HttpURLConnection conn = null;
				InputStream inputStream = null;
				try {
					URL url = new URL( downloadImageUrl );
					conn = (HttpURLConnection) url.openConnection();
					// Only the connect phase has a 15-second timeout. No read timeout is set.
					conn.setConnectTimeout( 15000 );
					conn.setRequestMethod( "GET" );
					inputStream = conn.getInputStream();
					// A status other than 200 skips saving, and success stays false, so the
					// handler shows the failure toast.
					if ( conn.getResponseCode() == 200 ) {
						ByteArrayOutputStream bos = new ByteArrayOutputStream();
						byte[] buffer = new byte[1024];
						int len = -1;
						while ( ( len = inputStream.read( buffer ) ) != -1 ) {
							bos.write( buffer, 0, len );
						}
						bos.close();
						inputStream.close();
						byte[] imageArray = bos.toByteArray();
						// The timestamp suffix keeps each save's name distinct, for example a
						// prefix, an underscore, the current millis and .jpg.
						String fileName = brandChName + "_" + System.currentTimeMillis() + ".jpg";
						createFileWithByte( imageArray, fileName );
						File photoSavePath = new File( ALBUM_PATH, fileName );
						// disk insert
						MediaStore.Images.Media.insertImage( SearchListActivity.this.getContentResolver(), photoSavePath.getAbsolutePath(), fileName, brandChName );
						// KitKat and later scan the single file. Older versions broadcast a
						// media-mounted event for the whole album directory.
						if ( Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT ) {
							// 最后通知图库更新
							Intent intent = new Intent( Intent.ACTION_MEDIA_SCANNER_SCAN_FILE );
							Uri uri = Uri.fromFile( photoSavePath );
							intent.setData( uri );
							sendBroadcast( intent );
							// The 200 ms pause comes before the delete below, giving the scan
							// request a moment before the file is removed.
							sleep( 200 );
						} else {
							sendBroadcast( new Intent( Intent.ACTION_MEDIA_MOUNTED, Uri.parse( "file://" + ALBUM_PATH ) ) );
						}
						photoSavePath.delete();
						success = true;
					}
				} catch ( ProtocolException protocolException ) {
					protocolException.printStackTrace();
				} catch ( MalformedURLException mue ) {
					mue.printStackTrace();
				} catch ( IOException e ) {
					e.printStackTrace();
				} catch ( InterruptedException e ) {
					e.printStackTrace();
				} finally {
					if ( inputStream != null ) {
						try {
							inputStream.close();
						} catch ( IOException e ) {
							e.printStackTrace();
						}
					}
					if ( conn != null ) {
						conn.disconnect();
					}
				}

				// obtainMessage ties the message to the handler, so sendToTarget delivers it on
				// the main thread.
				Message message = imageDownloadHandler.obtainMessage();
				message.what = success ? 1 : 0;
				message.sendToTarget();
			}
		}.start();

	}

	/**
	 * On Android M and later, a missing write permission triggers the system prompt and the flow
	 * resumes in onRequestPermissionsResult. Otherwise requestAuth runs at once. Below M the
	 * permissions were granted at install time. Any exception is printed and ends the flow
	 * silently.
	 */
	public void requestStoragePermissions() {
		try {
			// Check if we have write permission
			if ( Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ) {
				int permission = ActivityCompat.checkSelfPermission( this, Manifest.permission.WRITE_EXTERNAL_STORAGE );

				if ( permission != PackageManager.PERMISSION_GRANTED ) {
					// We don't have permission so prompt the user
					ActivityCompat.requestPermissions(
						this, PERMISSIONS_STORAGE, REQUEST_EXTERNAL_STORAGE );
				} else {
					// already granted storage access by user
					requestAuth();
				}
			} else {
				// below android 6 by default user has agreed,so we don't need to request permission
				requestAuth();
			}

		} catch ( Exception ex ) {
			ex.printStackTrace();
		}
	}

	/**
	 * grantResults[0] is the result for the first entry of PERMISSIONS_STORAGE, the read
	 * permission. An empty result array, as from an interrupted prompt, counts as denied.
	 */
	@Override
	public void onRequestPermissionsResult( int requestCode, String[] permissions, int[] grantResults ) {
		switch ( requestCode ) {
			case REQUEST_EXTERNAL_STORAGE:
				// permission granted
				if ( grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED ) {
					requestAuth();
				} else {
					// permission denied
					Utils.showToast( "请打开SD卡读写权限后再试" );
				}
				break;
			default:
				super.onRequestPermissionsResult( requestCode, permissions, grantResults );
				break;
		}
	}

	/**
	 * write bytes into sdc
	 */
	private void createFileWithByte( byte[] bytes, String fileName ) {
		// Creates ALBUM_PATH with mkdir, which makes one level only, and replaces any file of the
		// same name. Errors are printed but not reported, so startDownloadImage continues to the
		// media-store step either way.
		FileOutputStream fos = null;
		BufferedOutputStream bos = null;
		File dir = new File( ALBUM_PATH );
		if ( !dir.exists() ) {//判断文件目录是否存在
			dir.mkdir();
		}
		File file = new File( dir, fileName );
		try {
			if ( file.exists() ) {
				file.delete();
			}
			file.createNewFile();
			fos = new FileOutputStream( file );
			bos = new BufferedOutputStream( fos );
			bos.write( bytes );
			bos.flush();

		} catch ( Exception e ) {
			e.printStackTrace();
		} finally {
			if ( fos != null ) {
				try {
					fos.close();
				} catch ( IOException e1 ) {
					e1.printStackTrace();
				}
			}
			if ( bos != null ) {
				try {
					bos.close();
				} catch ( Exception e1 ) {
					e1.printStackTrace();
				}
			}
		}
	}

	/**
	 * confirmFilterValue must run first so the getters return the confirmed selections. Empty
	 * strings become null, the keyword criterion is always null, and the values go to the list in
	 * the order place, keyword, brand, kind, category.
	 */
	public void selectSearchFilter() {

		filterFragment.confirmFilterValue();

		String placeFilterValue = null;
		String kindFilterValue = null;
		String brandFilterValue = null;
		String keywordFilterValue = null;

		CategoryListData categoryFilterValue = null;

		if ( !TextUtils.isEmpty( filterFragment.getAreaValue() ) ) {
			placeFilterValue = filterFragment.getAreaValue();
		}
		if ( filterFragment.getSidValue() != null ) {
			categoryFilterValue = filterFragment.getSidValue();
		}
		if ( !TextUtils.isEmpty( filterFragment.getCidValue() ) ) {
			kindFilterValue = filterFragment.getCidValue();
		}

		if ( !TextUtils.isEmpty( filterFragment.getBidValue() ) ) {
			brandFilterValue = filterFragment.getBidValue();
		}

		mListFragment.filter( placeFilterValue, keywordFilterValue,
			brandFilterValue, kindFilterValue, categoryFilterValue );

	}

	private void selectSearchComprehensive() {
		mListFragment.setComprehensiveSearch();
		selectSearch( 0 );
	}

	private void selectSearchSales() {
		mListFragment.setSalesSearch();
		selectSearch( 1 );
	}

	private void selectSearchPrice() {
		mListFragment.setPriceSearch();
		selectSearch( 2 );
	}

	/**
	 * Highlights the tab at index 0, 1 or 2 and grays the rest; any other index leaves all three
	 * gray. The price arrow points down when the list sorts price descending and up otherwise, and
	 * uses the selected variant only for index 2. The return value is always true.
	 */
	private boolean selectSearch( int index ) {

		mComprehensiveText.setTextColor( ContextCompat.getColor( this,
			( index == 0 ? R.color.index_select_color
				: R.color.text_c4 ) ) );
		mSalesText.setTextColor( ContextCompat.getColor(	this,
			( index == 1 ? R.color.index_select_color
				: R.color.text_c4 ) ) );
		mPriceText.setTextColor( ContextCompat.getColor( this,
			( index == 2 ? R.color.index_select_color
				: R.color.text_c4 ) ) );

		if ( mListFragment.isPriceDesc() ) {

			mPriceImage.setImageResource( ( index == 2 ? R.drawable.icon_down_selected_selector
				: R.drawable.icon_down_selector ) );
		} else {
			mPriceImage.setImageResource( ( index == 2 ? R.drawable.icon_up_selected_selector
				: R.drawable.icon_up_selector ) );
		}

		return true;
	}

	public void bindBrandVo( JSONObject brandVo ) {

	}

	/**
	 * The filter tab uses text_c0 when selected and text_c4 otherwise, with a matching icon.
	 */
	public void selectFilterSearch( boolean selected ) {
		mFilterText.setTextColor( ContextCompat.getColor( this,
			selected ? R.color.text_c0 : R.color.text_c4 ) );
		mFilterImage.setImageResource( selected ? R.drawable.icon_place_selected
			: R.drawable.icon_place );
	}

	/**
	 * Unlocks the drawer now that filter data exists. It then passes the list fragment's place,
	 * brand, category and kind lists, with null in the fourth slot, and reapplies the kept
	 * selections.
	 */
	public void onListResponseSuccess() {
		drawer.setDrawerLockMode( DrawerLayout.LOCK_MODE_UNLOCKED );
		List<GoodAreaData> placelist = mListFragment.getPlaceList();
		List<BrandListData> brandlist = mListFragment.getBrandList();
		List<CategoryListData> loadListData = mListFragment.getCategoryList();
		List<CategoryListData> kindList = mListFragment.getmKindList();
		filterFragment.onInit( placelist, brandlist,
			loadListData, null, kindList );
		filterFragment.keepSelected();
	}

	@Override
	public void onBackPressed() {
		// Back closes an open drawer first, and only a second press leaves the activity.
		if ( drawer.isDrawerOpen( drawerLayout ) ) {
			drawer.closeDrawer( drawerLayout );
			return;
		}
		super.onBackPressed();
	}

	// 销毁dialog
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Dismissing here keeps the dialog from outliving the window, and clearing the field lets
		// a new instance be built only by a new activity.
		stopProgressDialog();
		mProgressDialog = null;
	}

	/**
	 * Does nothing once the activity is finishing. It creates the dialog lazily without
	 * outside-touch cancel and shows it only if it is hidden, so repeated calls never stack
	 * dialogs.
	 */
	public void startProgressDialog() {
		if ( isFinishing() ) {
			return;
		}

		if ( mProgressDialog == null ) {
			mProgressDialog = new CustomProgressDialog( this );
			mProgressDialog.setCanceledOnTouchOutside( false );
		}

		if ( !mProgressDialog.isShowing() ) {
			mProgressDialog.show();
		}
	}

	public void stopProgressDialog() {
		// Does nothing when the dialog was never created or is already hidden.
		if ( mProgressDialog != null && mProgressDialog.isShowing() ) {
			mProgressDialog.dismiss();
		}
	}

}
