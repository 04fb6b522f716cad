/*
 * Maps LY_HISTORICO_DOCENTE_CONG rows using the six-part HistoricoDocenteCongId as the key. The
 * NUM_FUNC key column doubles as a read-only join to Docente. An inverse one-to-one links each row
 * to a CurriculoDocenteCong, and that entity's historicoDocenteCong property owns the link.
 */
package techne.lyceum.nucleo.modelo;

import java.io.Serializable;

import javax.persistence.AttributeOverride;
import javax.persistence.AttributeOverrides;
import javax.persistence.Column;
import javax.persistence.EmbeddedId;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.OneToOne;
import javax.persistence.Table;

/**
 * The persistent class for the LY_HISTORICO_DOCENTE_CONG database table.
 * 
 */
@Entity
@Table(name="LY_HISTORICO_DOCENTE_CONG")
public class HistoricoDocenteCong implements Serializable {
	
	private static final long serialVersionUID = 1L;
	
	private HistoricoDocenteCongId id;
	private Docente docente;
	private CurriculoDocenteCong curriculoDocenteCong;

    public HistoricoDocenteCong() {
    }
    
	/**
	 * Leaves curriculoDocenteCong null, which is enough to persist the row because this entity
	 * does not own that relation.
	 */
	public HistoricoDocenteCong(HistoricoDocenteCongId id, Docente docente) {
		this.id = id;
		this.docente = docente;
	}
	
	public HistoricoDocenteCong(HistoricoDocenteCongId id, Docente docente, CurriculoDocenteCong curriculoDocenteCong) {
		this.id = id;
		this.docente = docente;
		this.curriculoDocenteCong = curriculoDocenteCong;
	}

    @EmbeddedId
    @AttributeOverrides( {
        @AttributeOverride(name="aluno", column=@Column(name="ALUNO", nullable=false, length=20) ), 
        @AttributeOverride(name="ordem", column=@Column(name="ORDEM", nullable=false, precision=3, scale=0) ), 
        @AttributeOverride(name="ano", column=@Column(name="ANO", nullable=false, precision=4, scale=0) ), 
        @AttributeOverride(name="periodo", column=@Column(name="PERIODO", nullable=false, precision=2, scale=0) ), 
        @AttributeOverride(name="disciplina", column=@Column(name="DISCIPLINA", nullable=false, length=20) ), 
        @AttributeOverride(name="numFunc", column=@Column(name="NUM_FUNC", nullable=false, precision=15, scale=0) ) } )
	public HistoricoDocenteCongId getId() {
		return this.id;
	}

	public void setId(HistoricoDocenteCongId id) {
		this.id = id;
	}
	/**
	 * Read-only because NUM_FUNC is written through the embedded id. A different Docente requires
	 * a different numFunc in the key.
	 */
	@ManyToOne(fetch=FetchType.LAZY)
    @JoinColumn(name="NUM_FUNC", nullable=false, insertable=false, updatable=false)
	public Docente getDocente() {
		return this.docente;
	}

	public void setDocente(Docente docente) {
		this.docente = docente;
	}
	/**
	 * This is the inverse side of the one-to-one because of mappedBy. Setting it here is not
	 * persisted; the link is stored through CurriculoDocenteCong's historicoDocenteCong property.
	 */
	@OneToOne(fetch=FetchType.LAZY, mappedBy="historicoDocenteCong")
	public CurriculoDocenteCong getCurriculoDocenteCong() {
		return this.curriculoDocenteCong;
	}

	public void setCurriculoDocenteCong(CurriculoDocenteCong curriculoDocenteCong) {
		this.curriculoDocenteCong = curriculoDocenteCong;
	}

}
