/*
 * Builds a plain-text receipt: a title and the header name, one row per detail, then the totals
 * and the store identifiers.
 */
package valrara.cms.base.models

data class Receipt(val header: ReceiptHeader, val details: List<ReceiptDetail>) {

    fun getTextData(): String {
        val strings = mutableListOf<String>()
        strings.add("ValraRa Generated Receipt\n")
        strings.add("${header.name}\n\n")

        // A description containing "points earned" in any case prints alone; other rows append the
        // amount parsed as a Double, so "abc" prints 0.0.
        details.forEach { detail ->
            strings.add(
                if (detail.desc.lowercase().contains("points earned"))
                    "${detail.desc}\n"
                else
                    "${detail.desc}\t${detail.amt.toDoubleOrNull() ?: 0.0}\n")
        }
        strings.add("\n")
        strings.add("Subtotal: \t\t${header.subtotal}\n")
        strings.add("Total Tax: \t\t${header.totalTaxAmt.toDoubleOrNull() ?: 0.0}\n")
        strings.add("Balance Due: \t\t${header.amt.toDoubleOrNull() ?: 0.0}\n")
        strings.add("\n")
        strings.add("Trans. Number: ${header.trans}\n")
        strings.add("Store Number: ${header.store}\n")
        strings.add("Cashier Number: ${header.cashier}\n")
        strings.add("Register Number: ${header.register}\n")

        // Each piece already ends in a newline, so joining with another newline puts a blank line
        // after every entry.
        return strings.joinToString("\n")
    }

}
