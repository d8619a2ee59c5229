/*
 * Node that, once started, runs the base start logic first and then adds its elements.
 */
package com.lanretro.ce;

import com.lanretro.maf.ce.CENode;
import com.lanretro.symlog.Logger;

public class MAFCENode_privateNortonClean_main extends CENode {
    @Override
    public void onStart() {
        super.onStart();

        Logger.d("MAFCENodeNortonClean", "Node started, adding elements");

        addElements();
    }
}
