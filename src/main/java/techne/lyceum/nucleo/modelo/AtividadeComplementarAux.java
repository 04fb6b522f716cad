/*
 * JPA entity for LY_ATIVIDADES_COMPL_AUX whose sole state is an embedded identifier. Every mapped
 * column, including workload, dates, institution and notes, belongs to that key, so a row is
 * identified by the whole set of its values. Column names and sizes for the key's properties are
 * set here through attribute overrides rather than in the embedded class.
 */
package techne.lyceum.nucleo.modelo;

import java.io.Serializable;

import javax.persistence.AttributeOverride;
import javax.persistence.AttributeOverrides;
import javax.persistence.Column;
import javax.persistence.EmbeddedId;
import javax.persistence.Entity;
import javax.persistence.Table;

/**
 * Modelo <code>LY_ATIVIDADES_COMPL_AUX</code>.
 *  
 */

@Entity
@Table(name="LY_ATIVIDADES_COMPL_AUX"
)

public class AtividadeComplementarAux  implements Serializable {

private static final long serialVersionUID = 1L;

	/**
	 * Holds all of the row's data; there is no non-key column.
	 */
	private AtividadeComplementarAuxId id;

    public AtividadeComplementarAux() {
    }

	
    public AtividadeComplementarAux(AtividadeComplementarAuxId id) {
        this.id = id;
    }
    /**
     * Each override name must match a property of AtividadeComplementarAuxId, or the override no
     * longer applies to it. ALUNO and ATIVIDADE are plain columns here, not associations. Since
     * every column is part of the identifier, a changed value belongs to a different row and must
     * not be modified on a managed instance.
     */
    @EmbeddedId
    
    @AttributeOverrides( {
        @AttributeOverride(name="atividade", column=@Column(name="ATIVIDADE", nullable=false, length=20) ), 
        @AttributeOverride(name="ano", column=@Column(name="ANO", nullable=false, precision=4, scale=0) ), 
        @AttributeOverride(name="periodo", column=@Column(name="PERIODO", nullable=false, precision=2, scale=0) ), 
        @AttributeOverride(name="aluno", column=@Column(name="ALUNO", nullable=false, length=20) ), 
        @AttributeOverride(name="ch", column=@Column(name="CH", nullable=false, precision=9) ), 
        @AttributeOverride(name="dataInicio", column=@Column(name="DATA_INICIO", length=23) ), 
        @AttributeOverride(name="dataFinal", column=@Column(name="DATA_FINAL", length=23) ), 
        @AttributeOverride(name="instituicao", column=@Column(name="INSTITUICAO", length=20) ), 
        @AttributeOverride(name="obs", column=@Column(name="OBS", length=100) ) } )
    public AtividadeComplementarAuxId getId() {
        return this.id;
    }
    
    public void setId(AtividadeComplementarAuxId id) {
        this.id = id;
    }
}
