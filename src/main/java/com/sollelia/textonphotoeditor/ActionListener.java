package com.sollelia.textonphotoeditor;

class ActionListener implements app.quotes.callback.QuoteActionCallback {
   final QuoteDetailsImage image;

    ActionListener(final QuoteDetailsImage image) {
        this.image=image;
    }

    /**
     * The position argument is ignored, and every action uses image.currentPosition. Unknown
     * actions do nothing, and a null action throws NullPointerException from the string switch.
     */
    @Override
    public void onProceed(int position, String action) {

        switch (action) {

            case "share":
                image.actionHelper.performAction("share", image.quoteList.get(image.currentPosition).getImage(), image.quoteList.get(image.currentPosition).getId());
                break;
            case "like":
                // Like is handled by the activity itself, not by actionHelper.
                image.likeImage();
                break;
            case "setwall":
                image.actionHelper.performAction("setwall",image.quoteList.get(image.currentPosition).getImage(),image.quoteList.get(image.currentPosition).getId());

                break;
            case "save":
                image.actionHelper.performAction("save",image.quoteList.get(image.currentPosition).getImage(),image.quoteList.get(image.currentPosition).getId());


                break;
        }

    }
}
