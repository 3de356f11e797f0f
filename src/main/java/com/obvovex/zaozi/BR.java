package com.obvovex.zaozi;

/**
 * Ids of the layout variables. The numbers are the ones the checked-in bindings use as literals
 * (setVariable, notifyPropertyChanged) and that DataBinderMapperImpl.InnerBrLookup lists.
 */
public class BR {
    public static final int _all = 0;
    public static final int data = 1;
    public static final int search = 2;
    public static final int ctx = 3;
    public static final int isCircleOwner = 4;
    public static final int vm = 5;
    public static final int user = 6;
}
