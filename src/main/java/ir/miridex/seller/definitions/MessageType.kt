/*
 * Lists the kinds of message used to choose a presenter.
 */
package ir.miridex.seller.definitions

enum class MessageType {
    Default, Success, Error, Warning
}
