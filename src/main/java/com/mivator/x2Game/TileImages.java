package com.mivator.x2Game;

import com.mivator.engine.Pixmap;

/**
 * Images shared statically; each stays null until assigned.
 */
public class TileImages {
	public static Pixmap spriteA;
	public static Pixmap spriteB;
	public static Pixmap spriteC;
	public static Pixmap spriteD;
	public static Pixmap spriteE;
	public static Pixmap spriteF;
	public static Pixmap spriteG;
	public static Pixmap spriteH;
	public static Pixmap spriteI;
	public static Pixmap spriteJ;
	public static Pixmap spriteK;
	public static Pixmap spriteL;
	public static Pixmap spriteM;
	public static Pixmap spriteN;
	public static Pixmap spriteO;
	public static Pixmap spriteP;
	public static Pixmap spriteQ;
	public static Pixmap spriteR;
	public static Pixmap spriteS;
	public static Pixmap spriteT;
	public static Pixmap spriteU;
	public static Pixmap spriteV;
	public static Pixmap spriteW;
	public static Pixmap spriteX;
	public static Pixmap spriteY;
	public static Pixmap spriteZ;
	public static Pixmap spareA;
	public static Pixmap spriteAA;
	public static Pixmap spriteAB;
	public static Pixmap spriteAC;
	public static Pixmap spriteAD;
	public static Pixmap spriteAE;
	public static Pixmap spriteAF;
	public static Pixmap spriteAG;
	public static Pixmap spriteAH;
	public static Pixmap spriteAI;
	public static Pixmap spriteAJ;
	public static Pixmap spriteAK;
	public static Pixmap spriteAL;
	public static Pixmap spareB;
	public static Pixmap spareC;
	public static Pixmap tile2;
	public static Pixmap tile4;
	public static Pixmap tile8;
	public static Pixmap tile16;
	public static Pixmap tile32;
	public static Pixmap tile64;
	public static Pixmap tile128;
	public static Pixmap tile256;
	public static Pixmap tile512;
	public static Pixmap tile1024;
	public static Pixmap tile2048;
	public static Pixmap tile4096;
	public static Pixmap tile8192;
	public static Pixmap tile16384;
	public static Pixmap tile32768;
	public static Pixmap tile65536;
	public static Pixmap tile131072;
	public static Pixmap tile262144;
	public static Pixmap tile524288;
	public static Pixmap spareW;
	public static Pixmap spareX;
	public static Pixmap spareY;
	public static Pixmap spareZ;
	
	/**
	 * Only powers of two from 2 to 524288 map to an image. Any other value, such as 0, 3 or
	 * 1048576, returns null; 2048 gives tile2048.
	 */
	public static Pixmap tileForValue(int value) {
		return( value==2 ? tile2 :
			value==4 ? tile4 :
				value==8 ? tile8 :
					value==16 ? tile16 :
						value==32 ? tile32 :
							value==64 ? tile64 :
								value==128 ? tile128 :
									value==256 ? tile256 :
										value==512 ? tile512 :
											value==1024 ? tile1024 :
												value==2048 ? tile2048 :
													value==4096 ? tile4096 :
														value==8192 ? tile8192 :
															value==16384 ? tile16384 :
																value==32768 ? tile32768 :
																	value==65536 ? tile65536 :
																		value==131072 ? tile131072 :
																			value==262144 ? tile262144 :
																				value==524288 ? tile524288 : null );
	}
}
