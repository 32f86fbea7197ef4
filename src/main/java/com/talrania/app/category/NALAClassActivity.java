/*
 * Detail screen for a club whose id arrives in the "id" extra: it loads the club's H5 page into a
 * web view, lists its tags and articles, and offers one action button. initData sends three
 * independent requests (club detail, article list, admin URL). Their observers fill the binding
 * and adapters and set the fields clubStatus and adminUrl, which the button handler reads later.
 * The button opens a customer-service dialog for club users whose club is not active, creates a
 * recharge order and opens payment for other logged-in users, and opens login otherwise. Every
 * error callback is empty, so a failed request leaves its part of the screen at its defaults.
 */
package com.talrania.app.category;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.loopj.android.http.RequestParams;
import com.talrania.app.MzdkApplication;
import com.talrania.app.R;
import com.talrania.app.account.LoginActivity;
import com.talrania.app.adapter.EssenceAdapter;
import com.talrania.app.adapter.FlowLayoutAdapter;
import com.talrania.app.api.RestClient;
import com.talrania.app.bean.ArticleModel;
import com.talrania.app.bean.ClubModel;
import com.talrania.app.constants.IConstants;
import com.talrania.app.constants.IFieldConstants;
import com.talrania.app.constants.IIntentConstants;
import com.talrania.app.databinding.ActivityNalaclassBinding;
import com.talrania.app.http.BaseJSONObject;
import com.talrania.app.http.HttpRequestManager;
import com.talrania.app.http.IRequestCallback;
import com.talrania.app.http.ResponseData;
import com.talrania.app.pay.PayPatternActivity;
import com.talrania.app.util.StringUtils;
import com.talrania.app.util.Utils;
import com.talrania.app.widget.ClubKefuDialog;
import com.talrania.app.widget.FlowLayout;
import com.talrania.app.widget.WrapLinearLayoutManager;
import com.talrania.app.widget.X5WebView;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NALAClassActivity extends AppCompatActivity {
    /**
     * Extra key for the club id; it is public, static and not final.
     */
    public static String ID = "id";
    /**
     * Appended to NEW_BASE_URL and followed by the club id to form the web view address.
     */
    private static final String WEB_URL = "wap/club/h5detail?id=";
    private String id, adminUrl;
    private FlowLayout tagLayout;
    private ClubKefuDialog dialog;
    private X5WebView webView;
    private View view;
    private RecyclerView articleRecyclerView;
    private EssenceAdapter essenceAdapter;
    private FlowLayoutAdapter<String> mTagAdapter;
    private ActivityNalaclassBinding mBinding;
    /**
     * True only after a detail response whose club status is exactly "Y"; it stays false until
     * then.
     */
    private boolean clubStatus;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_nalaclass);
        tagLayout = findViewById(R.id.tag_list);
        id = getIntent().getStringExtra(ID);
        view = findViewById(R.id.view);
        articleRecyclerView = mBinding.getRoot().findViewById(R.id.essence_recycler);
        articleRecyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                // Every item, including the last, gets a 4dp gap below it.
                outRect.bottom = Utils.dp2px(4f);
            }
        });
        WrapLinearLayoutManager linearLayoutManager = new WrapLinearLayoutManager(this);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        articleRecyclerView.setLayoutManager(linearLayoutManager);
        essenceAdapter = new EssenceAdapter(R.layout.item_essence);
        essenceAdapter.setContext(this);
        articleRecyclerView.setAdapter(essenceAdapter);
        webView = findViewById(R.id.webview);
        webView.loadUrl(IConstants.NEW_BASE_URL + WEB_URL + id);
        findViewById(R.id.return_img).setOnClickListener(v -> finish());
        findViewById(R.id.button).setOnClickListener(v -> {
            // When the user is a club user and the club status is already true, a tap does
            // nothing.
            if(MzdkApplication.getInstance().getClubUser()) {
                if(!clubStatus) {
                    // The dialog is built once, with the adminUrl value current at that first tap;
                    // a later adminUrl update does not reach an existing dialog, and a tap before
                    // the URL arrives passes null.
                    if (dialog == null)
                        dialog = new ClubKefuDialog(NALAClassActivity.this, adminUrl);
                    dialog.show();
                }
            } else if (MzdkApplication.getInstance().isLogin()) {
                final RequestParams params = new RequestParams();
                // The recharge amount is a fixed string, not taken from the club detail.
                params.put(IFieldConstants.APPLY_MONEY, "198.00");
                HttpRequestManager.sendRequestTask("app/purchase/club/recharge/create", params, 1, new IRequestCallback() {
                    @Override
                    public void callback(ResponseData data, int extraType) {
                        if (data.isErrorCaught()) {
                            Utils.showToast(data.getErrorMessage());
                        } else {
                            // The response's "model" object supplies the pay amount, the order
                            // number (read from the vipRecordNum field) and the supported channels
                            // for the payment screen.
                            final BaseJSONObject jsonObject = data.getJsonResult().optBaseJSONObject("model");
                            Intent i = new Intent(NALAClassActivity.this, PayPatternActivity.class);
                            i.putExtra("payInParamString", 4);
                            i.putExtra(IIntentConstants.PAY_MONEY, jsonObject.optString(IFieldConstants.ORDER_PAY_MONEY));
                            i.putExtra(IIntentConstants.ORDER_NUM, jsonObject.optString(IFieldConstants.VIP_RECORD_NUM));
                            // putPayChannel returns the Intent, which is reassigned before it is
                            // started.
                            i = Utils.putPayChannel(i, jsonObject.optBaseJSONArray("supportChannels"));
                            startActivity(i);
                        }
                    }
                });
            } else
                startActivity(new Intent(this, LoginActivity.class));

        });
        initData();
    }

    private void initData() {
        RestClient client = RestClient.getInstanse(this);
        if(client == null)return;

        Observer<ClubModel.ClubDetailBean> clubDetailObserver = new Observer<ClubModel.ClubDetailBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(ClubModel.ClubDetailBean detailBean) {
                // A null detail leaves the status, the binding and the tags unchanged.
                if(detailBean == null) return;

                clubStatus = "Y".equals(detailBean.getClubStatus());
                mBinding.setClubStatus(clubStatus);
                mBinding.setDetail(detailBean);
                List<String> selectedTags = new ArrayList<>();
                // Empty labels are dropped; for example, ["a", "", "b"] yields the tags ["a",
                // "b"]. getLabels() must not return null here.
                for (int i = 0; i < detailBean.getLabels().size(); i++) {
                    if (!StringUtils.isEmpty(detailBean.getLabels().get(i))) {
                        selectedTags.add(detailBean.getLabels().get(i));
                    }
                }
                // Each detail emission builds a new adapter that replaces the previous one on the
                // flow layout.
                mTagAdapter= new FlowLayoutAdapter<String>(selectedTags) {
                    @Override
                    public void bindDataToView(FlowLayoutAdapter.ViewHolder viewHolder, int position, String item) {
                        TextView textView = (TextView) viewHolder.getView(R.id.class_tag);
                        textView.setText(item);
                    }

                    @Override
                    public int getItemLayoutID(int position, String item) {
                        return R.layout.item_club_tag_view;
                    }

                    // Tapping a tag has no effect.
                    @Override
                    public void onItemClick(int position, String item) {

                    }
                };
                tagLayout.setAdapter(mTagAdapter);
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        };

        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        client.clubDetailList(map, clubDetailObserver);

        Observer<List<ArticleModel>> articleObserver = new Observer<List<ArticleModel>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(List<ArticleModel> articleModels) {
                // The view is shown only for a non-empty list, while the adapter receives the list
                // as given, even when it is null or empty.
                view.setVisibility(articleModels != null && articleModels.size() > 0 ? View.VISIBLE : View.GONE);
                essenceAdapter.setNewData(articleModels);
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        };

        Map<String, Object> articleData = new HashMap<>();
        // A single fetch of page 1 with page size 200 loads up to 200 articles, filtered by this
        // club's id as groupId.
        articleData.put("currentPage", 1);
        articleData.put("pageSize", 200);
        articleData.put("groupId", id);
        client.articleList(articleData, articleObserver);

        Observer<String> adminUrlObserver = new Observer<String>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(String string) {
                // Stored for the customer-service dialog built in the button handler.
                adminUrl = string;
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        };

        // A fresh map keeps the club "id" entry out of this request, which sends only the type.
        Map<String, Object> map2 = new HashMap<>();
        map2.put("type", "afterCode");
        client.activeCodeUrl(map2, adminUrlObserver);
    }
}
