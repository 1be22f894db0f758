package valrara.cms.base.utils;

import android.text.Html;
import android.text.Spanned;

/**
 * TextFixer is for a number of text formatting methods.
 */
public class TextFixer {
    /**
     * Maps HTML entities, including double-escaped "&amp;" forms, to characters or numeric
     * references before parsing with Html.fromHtml. A null description throws.
     */
    public static Spanned fixText(String description){
        description = description.replace("&amp;acirc;??", "\'");
        // This must run before the "&amp;" rule, which would otherwise reduce it to "&quot;".
        description = description.replace("&amp;quot;", "\"");
        description = description.replace("&amp;", "&");
        description = description.replace("&nbsp;", " ");
        description = description.replace("&rsquo;", "\'");
        description = description.replace("&#39;", "\'");
        description = description.replace("&eacute;", "&#233;");
        description = description.replace("&reg;", "&#174;");
        description = description.replace("&deg;", "&#176;");
        description = description.replace("&amp;deg;", "&#176;");

        description = description.replace("&Atilde;?&Acirc;&cent;??", "\'");
        description = description.replace("&Atilde;&copy;", "&#233;");
        description = description.replace("\u00e9", "&#233;");
        description = description.replace("&Atilde;&cent;??", "\"");
        description = description.replace("\u00e2??", "\"");
        description = description.replace("&quot;", "\"");
        description = description.replace("&ntilde;", "&#241;");
        description = description.replace("&frac 14;", "&#188;");
        description = description.replace("&Atilde;?&Acirc;&copy;", "&#233;");
        description = description.replace("&acirc;", "&#194;");
        description = description.replace("`", "&#232;");

        description = description.replace("&#x0D;", "\n");
        description = description.replace("&cent;", "\u00a2");

        //insert a space before an uppercase letter that directly follows a non-uppercase character other than a space or dash
        StringBuilder builder = new StringBuilder();
        // Returns early because charAt(0) needs at least one character.
        if(description.isEmpty()) return Html.fromHtml("");
        builder.append(description.charAt(0));
        // "HotDog" becomes "Hot Dog" and "2Pack" becomes "2 Pack", while "ABC" and "X-Ray" stay
        // unchanged. This runs before HTML parsing, so markup is skipped: nothing is inserted
        // inside a tag, with its attributes such as a link's URL, or inside an entity.
        boolean inTag = description.charAt(0) == '<', inEntity = description.charAt(0) == '&';
        for (int i = 1; i < description.length(); i++)
        {
            String before = Character.toString(description.charAt(i - 1));
            if (!inTag && !inEntity && Character.isUpperCase(description.charAt(i)) && !Character.isUpperCase(description.charAt(i - 1)) && !before.equals(" ") && !before.equals("-"))
            {
                builder.append(" ");
            }
            builder.append(description.charAt(i));
            inTag = description.charAt(i) == '<' || inTag && description.charAt(i) != '>';
            inEntity = description.charAt(i) == '&' || inEntity && description.charAt(i) != ';' && !Character.isWhitespace(description.charAt(i));
        }
        description = builder.toString();
        return Html.fromHtml(description);
    }
}
