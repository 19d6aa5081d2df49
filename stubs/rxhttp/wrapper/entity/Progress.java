// Stand-in for the request library's download progress: percent 0-100 and bytes so far / in all.
package rxhttp.wrapper.entity;

public class Progress {
    private final int progress;
    private final long currentSize, totalSize;

    public Progress(int progress, long currentSize, long totalSize) {
        this.progress = progress;
        this.currentSize = currentSize;
        this.totalSize = totalSize;
    }

    public int getProgress() {
        return progress;
    }

    public long getCurrentSize() {
        return currentSize;
    }

    public long getTotalSize() {
        return totalSize;
    }
}
