package ir.miridex.seller.models.inquiry

/**
 * An entry of InquiryModel's data. Nothing reads its fields yet.
 */
class Datum
