package com.sollelia.textonphotoeditor;

class ActionListener implements app.quotes.callback.QuoteActionCallback {
   final QuoteDetailsImage activity;

    ActionListener(final QuoteDetailsImage activity) {
        this.activity=activity;
    }

    /**
     * The position argument is ignored, and every action uses activity.position. Unknown
     * actions do nothing, and a null action throws NullPointerException from the string switch.
     */
    @Override
    public void onProceed(int position, String action) {

        switch (action) {

            case "share":
                activity.utils.performShareAction("share", activity.quotes.get(activity.position).getImage(), activity.quotes.get(activity.position).getId());
                break;
            case "like":
                // Like is handled by the activity itself, not by utils.
                activity.onLikeClick();
                break;
            case "setwall":
                activity.utils.performShareAction("setwall",activity.quotes.get(activity.position).getImage(),activity.quotes.get(activity.position).getId());

                break;
            case "save":
                activity.utils.performShareAction("save",activity.quotes.get(activity.position).getImage(),activity.quotes.get(activity.position).getId());


                break;
        }

    }
}
