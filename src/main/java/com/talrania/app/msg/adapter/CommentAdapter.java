/*
 * Binds top-level comments of a circle post: author avatar and badge, name, text and time, then a
 * nested list of at most two replies and a "show all replies" link when the reply count exceeds
 * two. Each bind builds a fresh reply adapter whose item taps open a CommentOperateDialog for the
 * tapped reply. That dialog uses the activity handed in through setmActivity, so the setter has to
 * be called before replies can be tapped.
 */
package com.talrania.app.msg.adapter;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talrania.app.R;
import com.talrania.app.msg.bean.CircleCommentVo;
import com.talrania.app.msg.bean.ImCircleCommentVOListDTO;
import com.talrania.app.msg.util.GlideUtil;
import com.talrania.app.msg.util.GsonUtil;
import com.talrania.app.msg.widget.CircleImageView;
import com.talrania.app.msg.widget.dialog.CommentOperateDialog;

import java.util.ArrayList;
import java.util.List;

public class CommentAdapter extends BaseQuickAdapter<CircleCommentVo.ImCircleCommentVOListDTO, BaseViewHolder> {


    /**
     * Host activity for the reply dialog; it stays null until setmActivity is called.
     */
    private Activity mActivity;

    public void setmActivity(Activity activity) {
        mActivity = activity;
    }

    public CommentAdapter(int layoutResId, @Nullable List<CircleCommentVo.ImCircleCommentVOListDTO> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CircleCommentVo.ImCircleCommentVOListDTO item) {

        Context context = helper.itemView.getContext();
        CircleImageView iv_avatar = helper.getView(R.id.iv_avatar);
        int layoutPosition = helper.getAdapterPosition();
        GlideUtil.setImage(item.getAccountIcon(), iv_avatar, R.mipmap.icon_default_avatar);
        TextView tv_author = helper.getView(R.id.tv_author);
        // The author badge appears only when the flag is exactly "1"; null, empty or any other
        // value hides it, which also resets a recycled row.
        if (!TextUtils.isEmpty(item.getIsAuthor())) {
            if (item.getIsAuthor().equals("1")) {
                tv_author.setVisibility(View.VISIBLE);
            } else {
                tv_author.setVisibility(View.GONE);
            }
        } else {
            tv_author.setVisibility(View.GONE);
        }
        helper.setText(R.id.tv_name, item.getNickName());
        helper.setText(R.id.tv_comment, item.getCommentContent());
        helper.setText(R.id.tv_time, item.getReleaseTime());
        TextView tv_more_comment = helper.getView(R.id.tv_more_comment);
        // The replies come as the comment's own type; they are read into the reply row's type.
        List<ImCircleCommentVOListDTO> secondLevelCommentsDTOList = item.getList() == null ? new ArrayList<>()
                : GsonUtil.toList(GsonUtil.Object2Json2(item.getList()), ImCircleCommentVOListDTO.class);


        // Trimming is driven by the server total, not by the list length. With a total of 5 and
        // three replies delivered, subList keeps the first two and the link reads 展开全部5条回复; with a
        // total of 2 the list is left as received.
        int secondLevelCommentTotal = item.getSecondLevelCommentTotal();
        if (secondLevelCommentTotal > 2) {
            // show at most two replies inline
            secondLevelCommentsDTOList = secondLevelCommentsDTOList.subList(0, Math.min(2, secondLevelCommentsDTOList.size()));
        }

        setCommentNum(tv_more_comment, secondLevelCommentTotal);

        //更多回复
        helper.addOnClickListener(R.id.tv_more_comment);

        RecyclerView recyclerView = helper.getView(R.id.recyclerView);
        // A new layout manager and reply adapter are set on every bind, so a recycled row never
        // shows the replies of the item it held before.
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        SecondCommentAdapter secondCommentAdapter = new SecondCommentAdapter(R.layout.item_second_comment, secondLevelCommentsDTOList);
        secondCommentAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The adapter's own data is read at the tapped position, so the dialog gets the
                // reply shown in that row.
                ImCircleCommentVOListDTO commentDTO = (ImCircleCommentVOListDTO) adapter.getData().get(position);

                CommentOperateDialog commentOperateDialog = new CommentOperateDialog(mActivity);
                commentOperateDialog.updateUI(commentDTO);

                commentOperateDialog.show();
            }
        });


        recyclerView.setAdapter(secondCommentAdapter);


    }


    /**
     * Shows the link only for totals above two, matching the trimming in convert; the text is set
     * either way.
     */
    private void setCommentNum(TextView tv_more_comment, int secondLevelCommentTotal) {

        if (secondLevelCommentTotal>2){
            tv_more_comment.setVisibility(View.VISIBLE);
        }else{
            tv_more_comment.setVisibility(View.GONE);
        }

        tv_more_comment.setText("展开全部" + secondLevelCommentTotal + "条回复");
    }
}
