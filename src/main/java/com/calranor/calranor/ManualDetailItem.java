/*
 * One manual row; type decides whether text or image is shown.
 */
package com.calranor.calranor;

public class ManualDetailItem {
    enum ManualDetailItemType {
        Image,
        Title,
        Content,
        Warning
    }

    ManualDetailItemType type;
    String text;
    int image;
}
