/*
 * Holds chat Datum entries; Gson matches the key data by field name.
 */
package ir.miridex.seller.models.chat

class AnswerModel {
    var data:List<Datum>?=null
}
