// Stand-in for JMessage's MessageContent (not served here): the base of every content kind.
package cn.jpush.im.android.api.content;

public abstract class MessageContent {
}
