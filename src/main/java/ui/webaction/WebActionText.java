/*
 * An immutable text web action that is written to and rebuilt from a StreamSerializer, with value
 * equality over all five string fields. CREATOR rebuilds instances through the stream constructor,
 * which reads the fields in the same order that writeToParcel writes them. text is the only field
 * that must be non-null.
 */
package ui.webaction;

import app.font.Intrinsics;

import java.io.IOException;

import serial.StreamSerializer;

public final class WebActionText extends WebAction {
    /**
     * A StreamSerializer rebuilds WebActionText objects through CREATOR. newArray only allocates
     * an empty typed array of the given size.
     */
    public static final StreamSerializer.Creator<WebActionText> CREATOR = new StreamSerializer.Creator() {
        @Override
        public Object createFromParcel(StreamSerializer src) {
            Intrinsics.checkNotNullParameter(src, "s");
            return new WebActionText(src);
        }

        @Override
        public Object[] newArray(int size) {
            return new WebActionText[size];
        }
    };
    public final String alignment;
    public final String backgroundStyle;
    public final String selectionColor;
    public final String style;
    public final String text;

    /**
     * Reads text, style, backgroundStyle, alignment and selectionColor in that order. Any change
     * here must also be made in writeToParcel, or the values would be read into the wrong fields.
     */
    public WebActionText(StreamSerializer src) {
        String text2 = src.readString();
        // A null text from the stream throws here; the other four fields may stay null.
        Intrinsics.checkNotNull(text2);
        String style2 = src.readString();
        String backgroundStyle2 = src.readString();
        String alignment2 = src.readString();
        String selectionColor2 = src.readString();
        this.text = text2;
        this.style = style2;
        this.backgroundStyle = backgroundStyle2;
        this.alignment = alignment2;
        this.selectionColor = selectionColor2;
    }

    @Override
    public void writeToParcel(StreamSerializer bVar) throws IOException {
        Intrinsics.checkNotNullParameter(bVar, "s");
        bVar.writeString(this.text);
        bVar.writeString(this.style);
        bVar.writeString(this.backgroundStyle);
        bVar.writeString(this.alignment);
        bVar.writeString(this.selectionColor);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof WebActionText)) {
            return false;
        }
        WebActionText webActionText = (WebActionText) obj;
        // areEqual compares null-safely, so two null styles count as equal.
        return Intrinsics.areEqual(this.text, webActionText.text) && Intrinsics.areEqual(this.style, webActionText.style) && Intrinsics.areEqual(this.backgroundStyle, webActionText.backgroundStyle) && Intrinsics.areEqual(this.alignment, webActionText.alignment) && Intrinsics.areEqual(this.selectionColor, webActionText.selectionColor);
    }

    @Override
    public int hashCode() {
        // text is dereferenced without a null check, so it must be non-null; each null field adds
        // 0. With all four nullable fields null, the result is text.hashCode() * 923521 (31 to the
        // fourth power), wrapping on int overflow.
        int hashCode = this.text.hashCode() * 31;
        String str = this.style;
        int i = 0;
        int hashCode2 = (hashCode + (str == null ? 0 : str.hashCode())) * 31;
        String str2 = this.backgroundStyle;
        int hashCode3 = (hashCode2 + (str2 == null ? 0 : str2.hashCode())) * 31;
        String str3 = this.alignment;
        int hashCode4 = (hashCode3 + (str3 == null ? 0 : str3.hashCode())) * 31;
        String str4 = this.selectionColor;
        if (str4 != null) {
            i = str4.hashCode();
        }
        return hashCode4 + i;
    }

    @Override
    public String toString() {
        String str = this.text;
        String str2 = this.style;
        String str3 = this.backgroundStyle;
        String str4 = this.alignment;
        String str5 = this.selectionColor;
        StringBuilder sb = new StringBuilder();
        sb.append("WebActionText(text=");
        sb.append(str);
        sb.append(", style=");
        sb.append(str2);
        sb.append(", backgroundStyle=");
        sb.append(str3);
        sb.append(", alignment=");
        sb.append(str4);
        sb.append(", selectionColor=");
        sb.append(str5);
        sb.append(")");
        return sb.toString();
    }

    /**
     * This constructor stores its arguments as given and does not check text for null.
     */
    public WebActionText(String str, String str2, String str3, String str4, String str5) {
        this.text = str;
        this.style = str2;
        this.backgroundStyle = str3;
        this.alignment = str4;
        this.selectionColor = str5;
    }
}
