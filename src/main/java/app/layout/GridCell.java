/*
 * Describes one cell of a grid: its index and the total count are fixed at construction, while
 * row, column, drawing size, scale and offsets are set afterwards.
 */
package app.layout;

/**
 * 格子信息类
 */
public final class GridCell {
    /**
     * 当前格子行号
     */
    public int row;
    /**
     * 当前格子列号
     */
    public int column;

    /**
     * 绘制宽度
     */
    public int width;

    /**
     * 绘制高度
     */
    public int height;

    public double scale;

    public int offsetX, offsetY;

    /**
     * 格子序号
     */
    public final int index;

    /**
     * 总格子数
     */
    public final int count;

    public GridCell(int index, int count) {
        this.index = index;
        this.count = count;
    }

}
