/*
 * JPA entity for table LY_COORDENACAO_AUX whose whole state is its embedded CoordenacaoAuxId, so
 * every mapped column belongs to the key. Changing any value gives a different identity, and the
 * provider sees a different entity rather than an update to the same one.
 */
package techne.lyceum.nucleo.modelo;

import java.io.Serializable;

import javax.persistence.AttributeOverride;
import javax.persistence.AttributeOverrides;
import javax.persistence.Column;
import javax.persistence.EmbeddedId;
import javax.persistence.Entity;
import javax.persistence.Table;

@Entity
@Table(name = "LY_COORDENACAO_AUX")
public class CoordenacaoAux implements Serializable {

	private static final long serialVersionUID = 1L;
	
	private CoordenacaoAuxId id;

	public CoordenacaoAux() {
	}

	public CoordenacaoAux(CoordenacaoAuxId id) {
		this.id = id;
	}

	/**
	 * Only NUM_FUNC and CURSO are declared not null. The other six key columns may be null, and
	 * the key's equals counts two nulls as a match.
	 */
	@EmbeddedId
	@AttributeOverrides( { 
		@AttributeOverride(name = "numFunc", column = @Column(name = "NUM_FUNC", nullable = false, precision = 15, scale = 0) ),
		@AttributeOverride(name = "curso", column = @Column(name = "CURSO", nullable = false, length = 20) ),
		@AttributeOverride(name = "unidFisica", column = @Column(name = "UNID_FISICA", length = 20) ),
		@AttributeOverride(name = "tipoCoord", column = @Column(name = "TIPO_COORD", length = 50) ),
		@AttributeOverride(name = "curriculo", column = @Column(name = "CURRICULO", length = 20) ),
		@AttributeOverride(name = "turno", column = @Column(name = "TURNO", length = 20) ),
		@AttributeOverride(name = "classificacao", column = @Column(name = "CLASSIFICACAO", length = 40) ),
		@AttributeOverride(name = "participacaoPorcent", column = @Column(name = "PARTICIPACAO_PORCENT", precision = 10) ) 
		} )
	public CoordenacaoAuxId getId() {
		return this.id;
	}

	public void setId(CoordenacaoAuxId id) {
		this.id = id;
	}

}
