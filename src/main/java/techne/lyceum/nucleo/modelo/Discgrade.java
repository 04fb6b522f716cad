/*
 * Maps a row of table LY_DISCGRADE as a JPA entity whose only state is an embedded key, so every
 * column of the row, from the discipline code to the hour load, is part of its identity. The
 * entity just wraps a DiscgradeId, and the persistence provider tells rows apart through that
 * key's equals and hashCode.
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
@Table(name = "LY_DISCGRADE")
public class Discgrade implements Serializable {

	private static final long serialVersionUID = 1L;
	
	private DiscgradeId id;

	public Discgrade() {
	}

	public Discgrade(DiscgradeId id) {
		this.id = id;
	}

	/**
	 * The overrides take precedence over the column annotations inside DiscgradeId, so a change
	 * made to a column only in DiscgradeId would not take effect for this entity.
	 */
	@EmbeddedId
    @AttributeOverrides( {
        @AttributeOverride(name="disciplina", column=@Column(name="DISCIPLINA", nullable=false, length=20) ), 
        @AttributeOverride(name="nomeCompl", column=@Column(name="NOME_COMPL", length=200) ), 
        @AttributeOverride(name="tipo", column=@Column(name="TIPO", length=20) ), 
        @AttributeOverride(name="creditos", column=@Column(name="CREDITOS", nullable=false, precision=10) ), 
        @AttributeOverride(name="serieIdeal", column=@Column(name="SERIE_IDEAL", precision=3, scale=0) ), 
        @AttributeOverride(name="curso", column=@Column(name="CURSO", nullable=false, length=20) ), 
        @AttributeOverride(name="turno", column=@Column(name="TURNO", nullable=false, length=20) ), 
        @AttributeOverride(name="curriculo", column=@Column(name="CURRICULO", nullable=false, length=20) ), 
        @AttributeOverride(name="cargaHoraria", column=@Column(name="CARGA_HORARIA", precision=13) ) } )
	public DiscgradeId getId() {
		return this.id;
	}

	public void setId(DiscgradeId id) {
		this.id = id;
	}

}
