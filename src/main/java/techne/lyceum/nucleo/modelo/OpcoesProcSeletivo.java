/*
 * Maps LY_OPCOES_PROC_SELETIVO, where each row ties one Candidato to one OfertaCurso with an order
 * number. A table-level unique constraint forbids two rows with the same offer, candidate and
 * order. The numeric id has no generator, so the caller must assign it through the constructor or
 * setter before persisting. Both relations are lazy and required.
 */
package techne.lyceum.nucleo.modelo;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.JoinColumns;
import javax.persistence.ManyToOne;
import javax.persistence.Table;
import javax.persistence.UniqueConstraint;

/**
 * OpcoesProcSeletivo representa a entidade OPCOES_PROC_SELETIVO, gerando a tabela LY_OPCOES_PROC_SELETIVO.
 */
@Entity
@Table(name = "LY_OPCOES_PROC_SELETIVO", uniqueConstraints = 
	@UniqueConstraint(columnNames = { "OFERTA_DE_CURSO", 
	"CANDIDATO", "ORDEM" }) )
public class OpcoesProcSeletivo implements Serializable {
	
	// Fixed serialization version for the entity.
	private static final long serialVersionUID = 1L;
 
	/**Atributos */
	private long idOpcoesPSeletivo;
	// Required link written to the OFERTA_DE_CURSO column, which is part of the unique constraint.
	private OfertaCurso ofertaCurso;
	private Candidato candidato;
	private short ordem;

	/**
	 * Construtor padrao.
	 */
	public OpcoesProcSeletivo() {
	}

	/**
	 * Construtor personalizado.
	 * 
	 * @param idOpcoesPSeletivo
	 * @param ofertaCurso
	 * @param candidato
	 * @param ordem
	 */
	public OpcoesProcSeletivo(long idOpcoesPSeletivo, OfertaCurso ofertaCurso, 
			Candidato candidato, short ordem) {
		this.idOpcoesPSeletivo = idOpcoesPSeletivo;
		this.ofertaCurso = ofertaCurso;
		this.candidato = candidato;
		this.ordem = ordem;
	}

	// No @GeneratedValue is present, so the id is whatever the caller supplied. A primitive long
	// left unset is 0.
	@Id
	@Column(name = "ID_OPCOES_P_SELETIVO", unique = true, nullable = false, precision = 10, 
			scale = 0)
	public long getIdOpcoesPSeletivo() {
		return this.idOpcoesPSeletivo;
	}

	/**
	 * @param idOpcoesPSeletivo
	 */
	public void setIdOpcoesPSeletivo(long idOpcoesPSeletivo) {
		this.idOpcoesPSeletivo = idOpcoesPSeletivo;
	}

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "OFERTA_DE_CURSO", nullable = false)
	public OfertaCurso getOfertaCurso() {
		return this.ofertaCurso;
	}

	/**
	 * @param ofertaCurso
	 */
	public void setOfertaCurso(OfertaCurso ofertaCurso) {
		this.ofertaCurso = ofertaCurso;
	}

	// The candidate is referenced by two columns, CONCURSO and CANDIDATO. Only CANDIDATO is also
	// listed in the table's unique constraint.
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumns( {
			@JoinColumn(name = "CONCURSO", referencedColumnName = "CONCURSO", 
					nullable = false),
			@JoinColumn(name = "CANDIDATO", referencedColumnName = "CANDIDATO", 
					nullable = false) })
	public Candidato getCandidato() {
		return this.candidato;
	}

	/**
	 * @param candidato
	 */
	public void setCandidato(Candidato candidato) {
		this.candidato = candidato;
	}

	// Order number of at most three digits. Together with offer and candidate it must be unique,
	// so the same candidate cannot repeat an order for one offer.
	@Column(name = "ORDEM", nullable = false, precision = 3, scale = 0)
	public short getOrdem() {
		return this.ordem;
	}

	/**
	 * @param ordem
	 */
	public void setOrdem(short ordem) {
		this.ordem = ordem;
	}

}
