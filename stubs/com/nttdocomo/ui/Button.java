// Stand-in for the DoJa phone API (com.nttdocomo.ui), which can't be had off the phone.
package com.nttdocomo.ui;

public class Button extends Component {
    String label;

    public Button(String label) {
        this.label = label;
    }
}
