/*
 * Maps LY_HISTORICO_DOCENTE rows, keyed by a six-part HistoricoDocenteId made of aluno, ordem,
 * ano, periodo, disciplina and numFunc. The same key columns are reused as read-only join columns
 * to a HistoricoMatriculas row and to a Docente. As a result, only the embedded key writes those
 * columns, and the two relations just expose the referenced rows lazily.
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
import javax.persistence.JoinColumns;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

/**
 * The persistent class for the LY_HISTORICO_DOCENTE database table.
 * 
 */
@Entity
@Table(name="LY_HISTORICO_DOCENTE")
public class HistoricoDocente implements Serializable {
	
	private static final long serialVersionUID = 1L;
	private HistoricoDocenteId id;
	private HistoricoMatriculas historicoMatriculas;
	private Docente docente;

    public HistoricoDocente() {
    }
    
	/**
	 * The relation objects passed in are not written to the table. The id must already carry the
	 * values that identify them; otherwise the relations will resolve to different rows, or to
	 * none, after a reload.
	 */
	public HistoricoDocente(HistoricoDocenteId id, HistoricoMatriculas historicoMatriculas, Docente docente) {
		this.id = id;
		this.historicoMatriculas = historicoMatriculas;
		this.docente = docente;
	}

    @EmbeddedId
    @AttributeOverrides( {
        @AttributeOverride(name="aluno", column=@Column(name="ALUNO", nullable=false, length=20) ), 
        @AttributeOverride(name="ordem", column=@Column(name="ORDEM", nullable=false, precision=3, scale=0) ), 
        @AttributeOverride(name="ano", column=@Column(name="ANO", nullable=false, precision=4, scale=0) ), 
        @AttributeOverride(name="periodo", column=@Column(name="PERIODO", nullable=false, precision=2, scale=0) ), 
        @AttributeOverride(name="disciplina", column=@Column(name="DISCIPLINA", nullable=false, length=20) ), 
        @AttributeOverride(name="numFunc", column=@Column(name="NUM_FUNC", nullable=false, precision=15, scale=0) ) } )
	public HistoricoDocenteId getId() {
		return this.id;
	}

	public void setId(HistoricoDocenteId id) {
		this.id = id;
	}
	/**
	 * These five key columns are already written through the embedded id, so the join is marked
	 * insertable=false and updatable=false so the same columns are not written twice. Note that
	 * PERIODO here joins to the SEMESTRE column of the referenced table. Calling
	 * setHistoricoMatriculas does not change the stored key.
	 */
	@ManyToOne(fetch=FetchType.LAZY)
    @JoinColumns( {
        @JoinColumn(name="ALUNO", referencedColumnName="ALUNO", nullable=false, insertable=false, updatable=false), 
        @JoinColumn(name="ORDEM", referencedColumnName="ORDEM", nullable=false, insertable=false, updatable=false), 
        @JoinColumn(name="ANO", referencedColumnName="ANO", nullable=false, insertable=false, updatable=false), 
        @JoinColumn(name="PERIODO", referencedColumnName="SEMESTRE", nullable=false, insertable=false, updatable=false), 
        @JoinColumn(name="DISCIPLINA", referencedColumnName="DISCIPLINA", nullable=false, insertable=false, updatable=false) } )
	public HistoricoMatriculas getHistoricoMatriculas() {
		return this.historicoMatriculas;
	}

	public void setHistoricoMatriculas(HistoricoMatriculas historicoMatriculas) {
		this.historicoMatriculas = historicoMatriculas;
	}
	/**
	 * NUM_FUNC is part of the key, so this join is read-only too. To point the row at another
	 * Docente, the numFunc inside the id must change, not this field.
	 */
	@ManyToOne(fetch=FetchType.LAZY)
    @JoinColumn(name="NUM_FUNC", nullable=false, insertable=false, updatable=false)
	public Docente getDocente() {
		return this.docente;
	}

	public void setDocente(Docente docente) {
		this.docente = docente;
	}

}
