package com.dalvirex.pune;

public final class R
{

}
