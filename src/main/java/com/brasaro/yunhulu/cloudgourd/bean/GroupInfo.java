/*
 * Holds one int count per class in 45 fields named _$01 to _$45, each with a getter of the
 * matching name and no setter. The two-digit suffix is the class number, so class 9 is read
 * through get_$09 and class 45 through get_$45. No method takes a class number, so a caller that
 * maps a number to its count has to choose the getter itself.
 */
package com.brasaro.yunhulu.cloudgourd.bean;

/**
 * The number of trademarks in each of the 45 Nice classes (fields _$01 to _$45).
 */
public class GroupInfo {
    /**
     * Each field defaults to 0, so a class absent from the filled data reads the same as a class
     * with no trademarks.
     */
    private int _$01;
    private int _$02;
    private int _$03;
    private int _$04;
    private int _$05;
    private int _$06;
    private int _$07;
    private int _$08;
    private int _$09;
    private int _$10;
    private int _$11;
    private int _$12;
    private int _$13;
    private int _$14;
    private int _$15;
    private int _$16;
    private int _$17;
    private int _$18;
    private int _$19;
    private int _$20;
    private int _$21;
    private int _$22;
    private int _$23;
    private int _$24;
    private int _$25;
    private int _$26;
    private int _$27;
    private int _$28;
    private int _$29;
    private int _$30;
    private int _$31;
    private int _$32;
    private int _$33;
    private int _$34;
    private int _$35;
    private int _$36;
    private int _$37;
    private int _$38;
    private int _$39;
    private int _$40;
    private int _$41;
    private int _$42;
    private int _$43;
    private int _$44;
    /**
     * _$45 is the last field; there is none beyond it, so a class number over 45 has no count
     * here.
     */
    private int _$45;

    /**
     * Each getter returns its field unchanged; get_$01 to get_$45 follow the same pattern and
     * differ only in the suffix.
     */
    public int get_$01() {
        return _$01;
    }

    public int get_$02() {
        return _$02;
    }

    public int get_$03() {
        return _$03;
    }

    public int get_$04() {
        return _$04;
    }

    public int get_$05() {
        return _$05;
    }

    public int get_$06() {
        return _$06;
    }

    public int get_$07() {
        return _$07;
    }

    public int get_$08() {
        return _$08;
    }

    public int get_$09() {
        return _$09;
    }

    public int get_$10() {
        return _$10;
    }

    public int get_$11() {
        return _$11;
    }

    public int get_$12() {
        return _$12;
    }

    public int get_$13() {
        return _$13;
    }

    public int get_$14() {
        return _$14;
    }

    public int get_$15() {
        return _$15;
    }

    public int get_$16() {
        return _$16;
    }

    public int get_$17() {
        return _$17;
    }

    public int get_$18() {
        return _$18;
    }

    public int get_$19() {
        return _$19;
    }

    public int get_$20() {
        return _$20;
    }

    public int get_$21() {
        return _$21;
    }

    public int get_$22() {
        return _$22;
    }

    public int get_$23() {
        return _$23;
    }

    public int get_$24() {
        return _$24;
    }

    public int get_$25() {
        return _$25;
    }

    public int get_$26() {
        return _$26;
    }

    public int get_$27() {
        return _$27;
    }

    public int get_$28() {
        return _$28;
    }

    public int get_$29() {
        return _$29;
    }

    public int get_$30() {
        return _$30;
    }

    public int get_$31() {
        return _$31;
    }

    public int get_$32() {
        return _$32;
    }

    public int get_$33() {
        return _$33;
    }

    public int get_$34() {
        return _$34;
    }

    public int get_$35() {
        return _$35;
    }

    public int get_$36() {
        return _$36;
    }

    public int get_$37() {
        return _$37;
    }

    public int get_$38() {
        return _$38;
    }

    public int get_$39() {
        return _$39;
    }

    public int get_$40() {
        return _$40;
    }

    public int get_$41() {
        return _$41;
    }

    public int get_$42() {
        return _$42;
    }

    public int get_$43() {
        return _$43;
    }

    public int get_$44() {
        return _$44;
    }

    /**
     * get_$45 closes the set; adding a class would need a new field and getter pair with the next
     * suffix.
     */
    public int get_$45() {
        return _$45;
    }
}
