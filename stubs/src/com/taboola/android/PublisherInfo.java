// Stand-in for Taboola's PublisherInfo.
package com.taboola.android;

public class PublisherInfo {
    public final String publisher;

    public PublisherInfo(String publisher) {
        this.publisher = publisher;
    }
}
