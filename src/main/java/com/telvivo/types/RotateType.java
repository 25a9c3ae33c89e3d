package com.telvivo.types;

/** Direction of ManagerCollage's repeating rotate tick. */
public enum RotateType {
    ROTATE_L, ROTATE_R
}
