// Stand-in for the DoJa phone API (com.nttdocomo.ui), which can't be had off the phone.
package com.nttdocomo.ui;

public class ImageLabel extends Component {
    Image image;

    public ImageLabel(Image image) {
        this.image = image;
    }

    public void setImage(Image image) {
        this.image = image;
    }
}
