// Stand-in for myTarget's custom targeting params (obfuscated name com.my.target.ads.a_2): a = gender
// (1 male, 2 female), b = age.
package com.my.target.ads;

public class a_2 {
    private int gender = -1;
    private int age = -1;

    public void a(int gender) {
        this.gender = gender;
    }

    public void b(int age) {
        this.age = age;
    }

    public int getGender() {
        return gender;
    }

    public int getAge() {
        return age;
    }
}
