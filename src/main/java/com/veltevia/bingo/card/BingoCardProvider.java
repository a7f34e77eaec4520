package com.veltevia.bingo.card;

import com.veltevia.bingo.game.BingoSave;

import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.CapabilityManager;
import net.minecraftforge.common.capabilities.CapabilityToken;
import net.minecraftforge.common.capabilities.ICapabilityProvider;
import net.minecraftforge.common.util.INBTSerializable;
import net.minecraftforge.common.util.LazyOptional;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

	//*****************************************************************************************************
	/**
	 * <h1>Bingo Card Provider</h1>
	 *
	 */
	public class BingoCardProvider implements ICapabilityProvider, INBTSerializable<CompoundTag> {

		//	Global accessor to the hander
		public static Capability<BingoSave> BINGO_SAVE = CapabilityManager.get(new CapabilityToken<>(){});
		
	    protected BingoSave kBingoSave = null;
	    /**
	     * The optional is built once and always hands out the same BingoSave, which is created on
	     * first use.
	     */
	    protected final LazyOptional<BingoSave> kBingoOptional = LazyOptional.of(this::CreateBingoSave);
	    
	    /**
	     * Factory method for creating a bingo save store
	     * @return the newly constructed bingo save, or if already created, the old instance
	     */
	    protected BingoSave CreateBingoSave() {
	        if (kBingoSave == null) {
	        	kBingoSave = new BingoSave();
	        }
	        return kBingoSave;
	    }

	    /**
	     * return hte capability of he given type
	     * @param cap capability of this bingo save
	     */
	    @NotNull
	    @Override
	    public <T> LazyOptional<T> getCapability(@NotNull Capability<T> cap, @Nullable Direction side) {
	        // Only BINGO_SAVE is exposed. Any other capability gets an empty optional.
	        if (cap == BingoCardProvider.BINGO_SAVE) {
	            return kBingoOptional.cast();
	        }
	        return LazyOptional.empty();
	    }

	    /**
	     * Save the current capabilities
	     * @return
	     */
	    @Override
	    public CompoundTag serializeNBT() {
	        CompoundTag kNBT = new CompoundTag( );
	        // This goes through CreateBingoSave, so saving or loading before any capability query
	        // still has a store to work on.
	        CreateBingoSave( ).SaveNBT( kNBT );
	        return kNBT;
	    }

	    /**
	     * Load NBT Tags
	     */
	    @Override
	    public void deserializeNBT( CompoundTag kNBT ) {
	    	CreateBingoSave().LoadNBT( kNBT );
	    }

	    
	}
