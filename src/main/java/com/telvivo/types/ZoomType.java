package com.telvivo.types;

/** Direction of ManagerCollage's repeating zoom tick. */
public enum ZoomType {
    ZOOM_IN, ZOOM_OUT
}
