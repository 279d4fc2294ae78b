/*
 * Fills the appraisal summary views of OrderAppraiseActivity from a server reply. On code 10000
 * the data is parsed into the activity's appraise field, which then sets the rating bar, the score
 * text and the order count text. Other codes change nothing here, and network failures only toast
 * their message.
 */
package com.quatavio.hyehome.activity;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.quatavio.hyehome.model.bean.AppraiseEntity;

import http.HttpCallback;
import http.HttpResponse;

class AppraiseInfoCallback extends HttpCallback {
    private final OrderAppraiseActivity activity;

    AppraiseInfoCallback(OrderAppraiseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(HttpResponse result) {
        if (10000 == result.getCode()) {
            try {
                Gson gson = new Gson();
                // A parse error is caught below, so appraise keeps whatever value it held before
                // this reply, possibly null.
                activity.appraise = gson.fromJson(result.getData(), AppraiseEntity.class);
            } catch (JsonSyntaxException e) {
                e.printStackTrace();
            }
            if (activity.appraise == null) {
                activity.appraiseRatingBar.setRating(0F);
                activity.fenText.setText("0\u5206");
                activity.countText.setText("\u8ba2\u5355\u65700\u5355");
            } else {
                Float fen = activity.appraise.getFen();
                if (null == fen) {
                    activity.appraiseRatingBar.setRating(0F);
                    activity.fenText.setText("0\u5206");
                } else {
                    // Rounds to one decimal: fen 4.26 gives Math.round(42.6) = 43, then 43 * 0.1
                    // cast to float shows as 4.3.
                    Float score = (float) (Math.round(fen * 10) * 0.1);
                    activity.appraiseRatingBar.setRating(score);
                    activity.fenText.setText(score.toString());
                }
                Integer numCredit = activity.appraise.getNumCredit();
                if (null == numCredit) {
                    // A missing order count blanks the text, unlike the no-appraisal case above,
                    // which shows a zero count.
                    activity.countText.setText("");
                } else {
                    activity.countText.setText("\u8ba2\u5355\u6570\uff1a" + numCredit.toString() + "\u5355");
                }
            }
        }
    }

    @Override
    public void onFailure(String code, String msg) {
        activity.showToast(msg);
    }
}
