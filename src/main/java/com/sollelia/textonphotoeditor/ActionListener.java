package com.sollelia.textonphotoeditor;

class ActionListener implements app.quotes.callback.QuoteActionCallback {
   final QuoteDetailsImage image;

    ActionListener(final QuoteDetailsImage image) {
        this.image=image;
    }

    /**
     * The position argument is ignored, and every action uses image.position. Unknown
     * actions do nothing, and a null action throws NullPointerException from the string switch.
     */
    @Override
    public void onProceed(int position, String action) {

        switch (action) {

            case "share":
                image.utils.performShareAction("share", image.quotes.get(image.position).getImage(), image.quotes.get(image.position).getId());
                break;
            case "like":
                // Like is handled by the activity itself, not by utils.
                image.onLikeClick();
                break;
            case "setwall":
                image.utils.performShareAction("setwall",image.quotes.get(image.position).getImage(),image.quotes.get(image.position).getId());

                break;
            case "save":
                image.utils.performShareAction("save",image.quotes.get(image.position).getImage(),image.quotes.get(image.position).getId());


                break;
        }

    }
}
