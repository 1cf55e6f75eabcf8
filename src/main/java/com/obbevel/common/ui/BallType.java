/*
 * Lists the eight ball kinds that figures are drawn with.
 */
package com.obbevel.common.ui;

/**
 * The ball each figure is drawn with; BONUS_1 is the single-block bonus.
 */
public enum BallType {
	BALL_1, BALL_2, BALL_3, BALL_4, BALL_5, BALL_6, BALL_7, BONUS_1
}
