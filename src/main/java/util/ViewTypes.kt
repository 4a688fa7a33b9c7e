package util

/** The RecyclerView view type of a list's n-th row kind (the kinds are numbered from 1). */
fun viewTypeOf(kind: Int): Int = kind
