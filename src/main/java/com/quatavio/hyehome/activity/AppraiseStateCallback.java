/*
 * Sets up OrderAppraiseActivity's rating input from the order's own appraisal. On code 10000 it
 * reads the integer "fen" from the data JSON: zero leaves the input open, and any other value
 * shows that score, locks the bar and sets isAppraised. Missing or malformed JSON is only logged
 * and network failures are ignored, so in both cases the views keep their initial state.
 */
package com.quatavio.hyehome.activity;

import org.json.JSONException;
import org.json.JSONObject;

import http.HttpCallback;
import http.HttpResponse;

class AppraiseStateCallback extends HttpCallback {
    private final OrderAppraiseActivity activity;

    AppraiseStateCallback(OrderAppraiseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(HttpResponse response) {
        if (10000 == response.getCode()) {
            try {
                JSONObject jsonObject = new JSONObject(response.getData());
                int fen = jsonObject.getInt("fen");
                if (fen == 0) {
                    // 0 未评价
                    activity.selectAppraiseText.setText("\u8bf7\u9009\u62e9\u8bc4\u4ef7:");
                    activity.isAppraised = false;
                } else {
                    // 非0 已评价
                    activity.isAppraised = true;
                    activity.orderRatingBar.setRating(fen);
                    activity.selectAppraiseText.setText("\u672c\u5355\u8bc4\u4ef7\u5206\u6570 :");
                    // Indicator mode makes the bar display-only, so the user can't change a score
                    // that is already recorded.
                    activity.orderRatingBar.setIsIndicator(true);
                    activity.submitText.setText("\u5df2\u8bc4\u4ef7");
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onFailure(String code, String msg) {

    }
}
