/*
 * Composite key of two strings, AREA_PESQUISA and LINHA_PESQUISA, that an owning entity embeds as
 * its identity. The persistence provider creates it with the no-argument constructor and fills it
 * through the setters, taking the column mappings from the getters. equals and hashCode use the
 * same two values, so keys built from the same row match in sets, maps and the persistence
 * context.
 */
package techne.lyceum.nucleo.modelo;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Embeddable;

@Embeddable
public class LinhaPesquisaId implements Serializable {

    private static final long serialVersionUID = 1L;

    // db name: AREA_PESQUISA
    private String areaPesquisa;

    
    // db name: LINHA_PESQUISA
    private String linhaPesquisa;

    /**
     * Needed by the persistence provider, which then fills both fields through the setters.
     */
    public LinhaPesquisaId() {
    }

    public LinhaPesquisaId(String areaPesquisa, String linhaPesquisa) {
        this.areaPesquisa = areaPesquisa;
        this.linhaPesquisa = linhaPesquisa;
    }
   
    @Column(name="AREA_PESQUISA", nullable=false, length=20)
    public String getAreaPesquisa() {
        return this.areaPesquisa;
    }
    
    public void setAreaPesquisa(String areaPesquisa) {
        this.areaPesquisa = areaPesquisa;
    }

    @Column(name="LINHA_PESQUISA", nullable=false, length=20)
    public String getLinhaPesquisa() {
        return this.linhaPesquisa;
    }
    
    public void setLinhaPesquisa(String linhaPesquisa) {
        this.linhaPesquisa = linhaPesquisa;
    }

    @Override
    public boolean equals(Object other) {
        if ( (this == other) ) {
			return true;
		}
        if ( (other == null) ) {
			return false;
		}
        if ( !(other instanceof LinhaPesquisaId) ) {
			return false;
		}
        LinhaPesquisaId castOther = (LinhaPesquisaId) other;
        // A field matches when both values are null or both are equal strings. Two keys with null
        // fields therefore compare equal, and null never reaches String.equals.
        return ( (this.getAreaPesquisa() == castOther.getAreaPesquisa())
            || (this.getAreaPesquisa() != null
                    && castOther.getAreaPesquisa() != null
                    && this.getAreaPesquisa().equals(castOther.getAreaPesquisa())) )
            && ( (this.getLinhaPesquisa() == castOther.getLinhaPesquisa())
            || (this.getLinhaPesquisa() != null
                    && castOther.getLinhaPesquisa() != null
                    && this.getLinhaPesquisa().equals(castOther.getLinhaPesquisa())) );
    }
    
    @Override
    public int hashCode() {
        // Mixes the fields in the same order that equals checks them, with a null counting as 0.
        // With both fields null the result is 37 * (37 * 17) = 23273.
        int result = 17;
        result = 37 * result + ( getAreaPesquisa() == null ? 0 : this.getAreaPesquisa().hashCode() );
        result = 37 * result + ( getLinhaPesquisa() == null ? 0 : this.getLinhaPesquisa().hashCode() );
        return result;
    }   


}
