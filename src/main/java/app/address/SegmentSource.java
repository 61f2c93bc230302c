/*
 * Serializable source giving a segment count and a formatter per index.
 */
package app.address;

import java.io.Serializable;

public interface SegmentSource extends Serializable {


    int count();

    SegmentFormatter formatterAt(int index);
}
