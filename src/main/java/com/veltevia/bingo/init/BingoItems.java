/*
 * Creates an item register under the "bingo" namespace holding one entry, the card item built by
 * BingoCardItem with id "bingo_card"; entries take effect only once ITEMS is registered with an
 * event bus.
 */
package com.veltevia.bingo.init;

import com.veltevia.bingo.card.BingoCardItem;

import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class BingoItems
{
	private BingoItems()
	{

	}

	public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS, "bingo");

	/**
	 * The supplier runs when the registry fires, not at class load, so the item object is built
	 * then.
	 */
	public static final RegistryObject<Item> BINGO_CARD_ITEM = ITEMS.register("bingo_card",
		() -> new BingoCardItem(new Item.Properties().m_41491_(CreativeModeTab.f_40753_)));
}
