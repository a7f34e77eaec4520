package com.veltevia.bingo.game;

import net.minecraft.advancements.Advancement;

/**
 * Holds the display data for one advancement on a bingo card, as built by CreateBingoAdvancement.
 */
public class BingoAdvancement {

	public int iBingoID;
	public String szMinecraftID = "AdvancementID";
	public String szTitle = "Advancement Title";
	public String szDescription = "Lorem ipsum dolor sit amet, consectetur adipiscing elit.";
	public boolean bRecipe = false;
	public boolean bCustom = false;
	public boolean bVanilla = false;
	
	public BingoAdvancement( ){
		this.iBingoID =  -1;
		this.szMinecraftID = "AdvancementID";
		this.szTitle = "Advancement Title";
		this.szDescription = "Lorem ipsum dolor sit amet, consectetur adipiscing elit.";
	}
	
	public BingoAdvancement( BingoAdvancement kAdvancement ){
		this.iBingoID = kAdvancement.iBingoID;
		this.szMinecraftID = kAdvancement.szMinecraftID;
		this.szTitle = kAdvancement.szTitle;
		this.szDescription = kAdvancement.szDescription;
		this.bRecipe = kAdvancement.bRecipe;
		this.bCustom = kAdvancement.bCustom;
		this.bVanilla = kAdvancement.bVanilla;
	}
	
	/**
	 * Returns null for a null advancement. Each step below rewrites the title and description left
	 * by the step before it, so the order of the steps matters.
	 */
	public static BingoAdvancement CreateBingoAdvancement( int iBingoID, Advancement kAdvancement ){
		
		//	Return null if nothing valid is passed into the method
		if( kAdvancement == null ){
			return null;
		}
		
		//	Create a copy of this advancement
		BingoAdvancement kBingoAdvancement = new BingoAdvancement( );
		
		//	Setup the Bingo ID and Minecraft path of this advancement
		kBingoAdvancement.iBingoID = iBingoID;
		// The checks below classify by szTitle, so they only see this id when no display title
		// replaces it.
		kBingoAdvancement.szMinecraftID = kAdvancement.m_138327_( ).toString( );
		
		//	Set the advancement title and description as the same thing at first
		kBingoAdvancement.szTitle = kAdvancement.m_138327_( ).toString( );
		// This is placeholder text. If it still contains '{' in the modded branch, the description
		// is rebuilt from the criteria.
		kBingoAdvancement.szDescription = kAdvancement.toString( );
		
		//	See if any display info exists for this advancement
		if( kAdvancement.m_138320_( ) != null ){
			
			//	Set the title from the display info
			kBingoAdvancement.szTitle = kAdvancement.m_138320_( ).toString( );
			
			//	See if description exists
			if( kAdvancement.m_138320_( ).m_14985_( ) != null ){
				kBingoAdvancement.szDescription = kAdvancement.m_138320_( ).m_14985_( ).getString( );
			} //if( kAdvancement.getDisplay( ).getDescription( ) != null ){
			
			//	See if a title exists
			if( kAdvancement.m_138320_( ).m_14977_( ) != null ){
				kBingoAdvancement.szTitle = kAdvancement.m_138320_( ).m_14977_( ).getString( );
			} //if( kAdvancement.getDisplay( ).getTitle( ) != null ){
			
		} //if( kAdvancement.getDisplay( ) != null ){

		//	See if it is a vanilla recipe
		if( kBingoAdvancement.szTitle.startsWith( "minecraft:recipe" ) ){

			//	Get the name of the item being created
			String szItem = kBingoAdvancement.szTitle.substring( kBingoAdvancement.szTitle.lastIndexOf( '/' ) + 1 );

			//	Set a custom title
			kBingoAdvancement.szTitle = "minecraft recipe:";

			//	Set the item name as the description
			szItem = szItem.replace( '_', ' ' );
			// For example, the title "minecraft:recipes/misc/oak_planks" ends up as title
			// "minecraft recipe:" with description "Oak planks".
			szItem = szItem.substring( 0, 1 ).toUpperCase( ) + szItem.substring( 1 );
			kBingoAdvancement.szDescription = szItem;
			
			//	Set the correct vanilla flags
			kBingoAdvancement.bVanilla = true;
			kBingoAdvancement.bCustom = false;
			kBingoAdvancement.bRecipe = true;
			
		} //if( kBingoAdvancement.szTitle.startsWith( "minecraft:recipe" ) ){

		//	See if it is a general vanilla title
		else if( kBingoAdvancement.szTitle.startsWith( "minecraft:" ) ){

			//	Set the correct vanilla flags
			kBingoAdvancement.bVanilla = true;
			// Only titles that start with "minecraft:" but not "minecraft:recipe" reach this
			// branch, because the recipe prefix is tested first.
			kBingoAdvancement.bCustom = false;
			kBingoAdvancement.bRecipe = false;
			
		} //else if( kBingoAdvancement.szTitle.startsWith( "minecraft:" ) ){

		//	Must be a modded advancement, make sure we parse the advancement criteria
		else{

			//	Set the correct modded flags
			kBingoAdvancement.bVanilla = false;
			kBingoAdvancement.bCustom = true;
			kBingoAdvancement.bRecipe = false;
			
			//	See if this is a recipes advancement
			if( kBingoAdvancement.szTitle.contains( "recipes/" ) ){
				
				//	Title is after the recipes string
				kBingoAdvancement.szTitle = kBingoAdvancement.szTitle.substring( kBingoAdvancement.szTitle.indexOf( "recipes/" ) + "recipes/".length( ), kBingoAdvancement.szTitle.length( ) );
				
				//	Verify this has a mod string
				if( kBingoAdvancement.szTitle.indexOf( '/' ) >= 0 ){

					//	Get the item name
					String szModName = kBingoAdvancement.szTitle.substring( kBingoAdvancement.szTitle.indexOf( '/' ) + 1, kBingoAdvancement.szTitle.length( ) );
					// For example, "mymod:recipes/tools/othermod/iron_hammer" gives title
					// "othermod recipe:" and description "Iron hammer". With only one '/' after
					// "recipes/", as in "recipes/tools/iron_hammer", szModName keeps the last
					// segment and the title becomes "iron_hammer recipe:".
					String szRecipe = szModName;
					if( szRecipe.lastIndexOf( '/' ) >= 0 ){
						szRecipe = szRecipe.substring( szRecipe.lastIndexOf( '/' ) + 1, szRecipe.length( ) );
					} //if( szRecipe.lastIndexOf( '/' ) >= 0 ){
				
					//	Extract the recipe purely by its name
					if( szRecipe.indexOf( '_' ) >= 0 ){
						szRecipe = szRecipe.replace( '_', ' ' );
					}//if( szRecipe.indexOf( '_' ) >= 0 ){
				
					//	Verify this also has the official mod name
					if( szModName.indexOf( '/' ) >= 0 ){
					
						//	Extract the mod name
						szModName = szModName.substring( 0, szModName.indexOf( '/' ) );
						szModName = szModName.replace( '/', ' ' );
					
						//	May have dotted package names, so replace the dots
						if( szModName.indexOf( '.' ) >= 0 ){
							szModName = szModName.replace( '.', '-' );
						} //if( szModName.indexOf( '.' ) >= 0 ){
					
					} //if( szModName.indexOf( '/' ) >= 0 ){
				
					//	Extract the advancement title and description
					szRecipe = szRecipe.trim( );
					szRecipe = szRecipe.substring( 0, 1 ).toUpperCase( ) + szRecipe.substring( 1 );
					if( szRecipe.endsWith( ".title" ) ){
						szRecipe = szRecipe.substring( 0, szRecipe.lastIndexOf( '.' ) );
					} //if( szRecipe.endsWith( ".title" ) ){
				
					//	Set the title corresponding to the mod short name
					kBingoAdvancement.szTitle = szModName + " recipe:";
					kBingoAdvancement.szDescription = szRecipe;
				
				}

				// This flag is set even when no '/' follows "recipes/". In that case the title
				// keeps the text after "recipes/" and the description is left unchanged.
				kBingoAdvancement.bRecipe = true;
				
			}

			//	See if the description is still a raw object string
			if( kBingoAdvancement.szDescription.contains( "{" ) ){
				
				//	See if the title has items we can extract to make up for the lack of description
				if( kBingoAdvancement.szTitle.indexOf( ':' ) >= 0 ){
					
					//	Extract the description by itself
					kBingoAdvancement.szDescription = kBingoAdvancement.szTitle.substring( kBingoAdvancement.szTitle.indexOf( ':' ) + 1 );
					kBingoAdvancement.szDescription = kBingoAdvancement.szDescription.replace( '_', ' ' );

					//	Verify this is a complex / descriptive title
					if( kBingoAdvancement.szDescription.indexOf( '/' ) >= 0 ){
						
						//	See if we can make a better title
						kBingoAdvancement.szTitle = kBingoAdvancement.szTitle.substring( 0, kBingoAdvancement.szTitle.indexOf( ':' ) );
						// For example, "mymod:story/root" becomes title "mymod story:". Without a
						// '/', "mymod:root" becomes "mymod:". Only the title survives from this
						// block, because the description is replaced by the criteria below.
						String szType = kBingoAdvancement.szDescription.substring( 0, kBingoAdvancement.szDescription.indexOf( '/' ) );
						kBingoAdvancement.szTitle = kBingoAdvancement.szTitle + " " + szType + ":";
						kBingoAdvancement.szDescription = kBingoAdvancement.szDescription.substring( kBingoAdvancement.szDescription.indexOf( '/' ) + 1 );
						
					} //if( kBingoAdvancement.szDescription.indexOf( '/' ) >= 0 ){

					//	No substring to extract
					else{
						kBingoAdvancement.szTitle = kBingoAdvancement.szTitle.substring( 0, kBingoAdvancement.szTitle.indexOf( ':' ) + 1 );
					} //else if( kBingoAdvancement.szDescription.indexOf( '/' ) >= 0 ){
					
				} //if( kBingoAdvancement.szTitle.indexOf( ':' ) >= 0 ){

				//	Description is now the criteria
				kBingoAdvancement.szDescription = "";
				// This overwrites the description derived above. Each requirement group adds its
				// first entry, joined with ". ", so groups {a,b} and {c} give "a. c". With no
				// groups the description stays empty and falls back to the title at the end.
				int iCount = 0;
				for( String[] szCriteria : kAdvancement.m_138329_( ) ){
					
					//	Add the gap
					if( iCount > 0 ){
						kBingoAdvancement.szDescription = kBingoAdvancement.szDescription + ". ";
					}//if( iCount > 0 ){
					
					//	Add the criteria
					kBingoAdvancement.szDescription = kBingoAdvancement.szDescription + szCriteria[ 0 ];
					iCount++;
				}
				
			} //if( kBingoAdvancement.szDescription.contains( "{" ) ){
			
		}

		//	See if this is a singleplayer location, e.g.
		//	advancements.location.biome.titel
		//	advancements.location.biome.description
		// advancements.[ TYPE ].[ NAME ].title
		// advancements.[ TYPE ].[ NAME ].description
		//	advancements.[ NAME ].title
		// advancements.[ NAME ].description
		if( kBingoAdvancement.szTitle.startsWith( "advancements." ) ){
			// For example, "advancements.location.biome.title" becomes "Location : biome". The
			// description is then rebuilt from the criteria, as in the modded branch.
			kBingoAdvancement.szTitle = kBingoAdvancement.szTitle.substring( kBingoAdvancement.szTitle.indexOf( '.' ) + 1 );
			kBingoAdvancement.szTitle = kBingoAdvancement.szTitle.substring( 0, kBingoAdvancement.szTitle.lastIndexOf( '.' ) );
			kBingoAdvancement.szTitle = kBingoAdvancement.szTitle.replace( '_', ' ' );
			kBingoAdvancement.szTitle = kBingoAdvancement.szTitle.replace( ".", " : " );
			kBingoAdvancement.szTitle = kBingoAdvancement.szTitle.substring( 0, 1 ).toUpperCase( ) + kBingoAdvancement.szTitle.substring( 1 );
			kBingoAdvancement.szDescription = "";
			int iCount = 0;
			for( String[] szCriteria : kAdvancement.m_138329_( ) ){
				
				//	Add the gap
				if( iCount > 0 ){
					kBingoAdvancement.szDescription = kBingoAdvancement.szDescription + ". ";
				}//if( iCount > 0 ){
				
				//	Add the criteria
				kBingoAdvancement.szDescription = kBingoAdvancement.szDescription + szCriteria[ 0 ];
				iCount++;
			}

		} //if( kBingoAdvancement.szTitle.startsWith( "advancements." ) ){
		
		//	Replace the underscores in the description if any to look nice
		if( kBingoAdvancement.szDescription.indexOf( '_' ) >= 0 ){
			// Capitalising only happens when an underscore was found. "iron_hammer" becomes "Iron
			// hammer", but "iron" stays lowercase.
			kBingoAdvancement.szDescription = kBingoAdvancement.szDescription.replace( '_', ' ' );
			kBingoAdvancement.szDescription = kBingoAdvancement.szDescription.substring( 0, 1 ).toUpperCase( ) + kBingoAdvancement.szDescription.substring( 1 );
		}//if( kBingoAdvancement.szDescription.indexOf( '_' ) >= 0 ){

		//	See if we still have no description, so we then use the title
		if( kBingoAdvancement.szDescription.length( ) == 0 ){
			// An empty description, such as from an advancement with no criteria, shows the title
			// instead.
			kBingoAdvancement.szDescription = kBingoAdvancement.szTitle;
		} //if( kBingoAdvancement.szDescription.length( ) == 0 ){
		
		
		//	Return the existing bingo advancement
		return kBingoAdvancement;
	}
	
}
