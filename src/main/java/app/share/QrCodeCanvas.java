/*
 * Draws a grid of black cells into a Canvas from a flat byte array read row by row, where only a
 * byte equal to 1 fills its cell.
 */
package app.share;

import kotlin.jvm.functions.Function1;
import com.dornerix.link.BridgesKt;
import com.dornerix.link.UiBridgesKt;
import androidx.compose.ui.geometry.OffsetKt;
import androidx.compose.ui.geometry.SizeKt;
import kotlin.Unit;
import androidx.compose.ui.graphics.drawscope.DrawScope;

public final class QrCodeCanvas implements Function1 {
    public final byte[] cellBits;
    public final int cellsPerRow;
    public final int rowCount;

    public QrCodeCanvas(byte[] cellBits, int cellsPerRow, int rowCount) {
        this.cellsPerRow = cellsPerRow;
        this.rowCount = rowCount;
        this.cellBits = cellBits;
    }

    @Override
    public final Object invoke(Object value) {
        DrawScope drawScope = (DrawScope) value;
        BridgesKt.checkNotNullParameter("$this$Canvas", drawScope);
        // Cells are square and sized so that one row spans the shorter side: a 300 by 400 area
        // with 25 cells per row gives 12-unit cells.
        float cellSize = UiBridgesKt.minDimension(UiBridgesKt.drawSize(drawScope)) / this.cellsPerRow;
        int rows = this.rowCount;
        for (int row = 0; row < rows; row++) {
            for (int col = 0; col < this.cellsPerRow; col++) {
                // Row-major index: row 2, column 3 of a 25-wide grid is 53. Indexes past the
                // array's end are treated as empty.
                int index = (row * this.cellsPerRow) + col;
                byte[] cells = this.cellBits;
                // Fill one square per set cell, slightly oversized to avoid gaps
                if (index < cells.length && cells[index] == 1) {
                    UiBridgesKt.drawRect(drawScope, UiBridgesKt.getColorBlack(), OffsetKt.Offset(col * cellSize, row * cellSize), SizeKt.Size(cellSize + 0.5f, cellSize + 0.5f), 0.0f, 120);
                }
            }
        }
        return Unit.INSTANCE;
    }
}
