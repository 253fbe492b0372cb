/*
 * Button subclass with no behavior of its own. Each of its three constructors passes its arguments
 * to the matching Button constructor, so it can be created from code or inflated from XML with
 * attributes and a style.
 */
package com.galvorio.yacht.it.lite;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

public class CustButtonView extends Button {
    

    public CustButtonView(Context context, AttributeSet attrs, int defStyle) {

        super(context, attrs, defStyle);
        
    }
    
    public CustButtonView(Context context, AttributeSet attrs) {

        super(context, attrs);
        
    }
    
    public CustButtonView(Context context) {

        super(context);
        
    }
}
