/*
 * Defines six fixed logging severities, each with a one-letter name and a rank from 2 (VERBOSE) to
 * 7 (ASSERT). NLLog compares these ranks against its threshold, and because rank rises with
 * severity, one numeric comparison decides whether a message passes.
 */
package com.newland.accessibility.pin.basic.log;

import java.util.Objects;
import java.util.logging.Level;

public class NLLevel extends Level {

    public final static NLLevel ASSERT = new NLLevel("A", 7);
    public final static NLLevel ERROR = new NLLevel("E", 6);
    public final static NLLevel WARN = new NLLevel("W", 5);
    public final static NLLevel INFO = new NLLevel("I", 4);
    public final static NLLevel DEBUG = new NLLevel("D", 3);
    public final static NLLevel VERBOSE = new NLLevel("V", 2);

    /**
     * These fields hold this class's own copies of the name and rank. The setters change only
     * these copies, so getName and getLevel reflect any change while the values first passed to
     * Level's constructor stay as given.
     */
    private String name;
    private int level;

    /**
     * @param name  the short name of the level
     * @param level the level's severity; a higher value is more severe
     */
    protected NLLevel(String name, int level) {
        super(name, level);
        this.name = name;
        this.level = level;
    }

    @Override
    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        if (getClass() != obj.getClass())
            return false;
        NLLevel other = (NLLevel) obj;
        return level != other.level
                || !Objects.equals(
                name,other.name)
                ? false : true;
    }

    @Override
    public int hashCode(){
        return Objects.hash(name,level);
    }
}
