/*
 * Wraps an ordered list of draw operations and a matrix so the whole list can stand in as one
 * operation; drawing hands the caller's overlay info, integer and canvas unchanged to each.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Matrix;

import java.util.ArrayList;
import java.util.List;

public final  class DrawOperationGroup extends ShadowPath.DrawOperation {

    public final List operations;

    public final Matrix matrix;

    /**
     * Keeps the given list itself, so later changes to that list affect what is drawn.
     */
    public DrawOperationGroup(ArrayList arrayList, Matrix matrix) {
        this.operations = arrayList;
        this.matrix = matrix;
    }

    @Override
    public final void draw(Matrix matrix, ShadowRenderInfo elevationOverlayProvider, int i, Canvas canvas) {
        // Every operation is drawn with this group's own matrix, not the one passed in.
        for (ShadowPath.DrawOperation drawOperation : (List<ShadowPath.DrawOperation>) operations) {
            drawOperation.draw(this.matrix, elevationOverlayProvider, i, canvas);
        }
    }
}
