// Stand-in for MVPArms: the image loader the AppComponent provides; the app calls none of its
// members (it loads images through its own MyImageLoader).
package com.jess.arms.http.imageloader;

public class ImageLoader {
}
