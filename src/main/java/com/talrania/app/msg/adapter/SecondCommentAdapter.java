/*
 * Binds second-level comment replies: the commenter's name with a trailing colon, the name of the
 * account being replied to, and the comment text. Each name has an author badge that is visible
 * only when its flag string equals "1". An empty, null or other value hides the badge, and every
 * path sets visibility, so recycled rows lose stale badges.
 */
package com.talrania.app.msg.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talrania.app.R;
import com.talrania.app.msg.bean.ImCircleCommentVOListDTO;

import java.util.List;

public class SecondCommentAdapter extends BaseQuickAdapter<ImCircleCommentVOListDTO, BaseViewHolder> {


    public SecondCommentAdapter(int layoutResId, List<ImCircleCommentVOListDTO> data) {
        super(layoutResId, data);

    }

    @Override
    protected void convert(BaseViewHolder helper, ImCircleCommentVOListDTO item) {

        helper.setText(R.id.tv_name, item.getNickName()+":");
        TextView tv_author = helper.getView(R.id.tv_author);
        // The emptiness check runs first so equals is never called on a null flag.
        if(!TextUtils.isEmpty(item.getIsAuthor())) {
            if(item.getIsAuthor().equals("1")) {
                tv_author.setVisibility(View.VISIBLE);
            }else  {
                tv_author.setVisibility(View.GONE);
            }
        }else  {
            tv_author.setVisibility(View.GONE);
        }
        helper.setText(R.id.tv_name2, item.getReplyAccountNickName());
        TextView tv_author2 = helper.getView(R.id.tv_author2);
        if(!TextUtils.isEmpty(item.getIsAuthorForReply())) {
            if(item.getIsAuthorForReply().equals("1")) {
                tv_author2.setVisibility(View.VISIBLE);
            }else  {
                tv_author2.setVisibility(View.GONE);
            }
        }else  {
            tv_author2.setVisibility(View.GONE);
        }
        helper.setText(R.id.tv_comment,item.getCommentContent());

    }

}
