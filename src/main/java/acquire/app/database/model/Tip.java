/*
 * Plain holder pairing a preset tip's id with its percentage, with getters, setters and a toString
 * that prints both fields.
 */
package acquire.app.database.model;

/**
 * A preset tip percentage offered on the tip screen.
 */
public class Tip {

    private long id;

    private float percent;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public float getPercent() {
        return percent;
    }

    public void setPercent(float percent) {
        this.percent = percent;
    }

    @Override
    public String toString() {
        return "Tip{" +
                "id=" + id +
                ", percent=" + percent +
                '}';
    }
}
