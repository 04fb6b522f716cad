/*
 * Join entity for LY_MODALIDADE_TITULACAO that links one ModalidadeCurso to one Titulacao through
 * a composite key of modalidade and titulacao. The same two columns also back the many-to-one
 * associations, which are marked read-only. The embedded id is therefore what gets written, and
 * the associations only expose the referenced rows.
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
import javax.persistence.Table;

@Entity
@Table(name = "LY_MODALIDADE_TITULACAO")
public class ModalidadeTitulacao implements Serializable {

	private static final long serialVersionUID = 1L;
	private ModalidadeTitulacaoId id;
	private Titulacao titulacao;
	private ModalidadeCurso modalidadeCurso;

	public ModalidadeTitulacao() {
	}

	/**
	 * Nothing checks that id carries the same values as the two objects passed in. After a reload,
	 * the associations follow the id.
	 */
	public ModalidadeTitulacao(ModalidadeTitulacaoId id, Titulacao titulacao,
			ModalidadeCurso modalidadeCurso) {
		this.id = id;
		this.titulacao = titulacao;
		this.modalidadeCurso = modalidadeCurso;
	}

	@EmbeddedId
	@AttributeOverrides({
			@AttributeOverride(name = "modalidade", column = @Column(name = "MODALIDADE", nullable = false, length = 20)),
			@AttributeOverride(name = "titulacao", column = @Column(name = "TITULACAO", nullable = false, length = 20)) })
	public ModalidadeTitulacaoId getId() {
		return this.id;
	}

	public void setId(ModalidadeTitulacaoId id) {
		this.id = id;
	}

	/**
	 * insertable and updatable are false, so replacing titulacao changes nothing in the database;
	 * the TITULACAO part of id must change instead.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "TITULACAO", nullable = false, insertable = false, updatable = false)
	public Titulacao getTitulacao() {
		return this.titulacao;
	}

	public void setTitulacao(Titulacao titulacao) {
		this.titulacao = titulacao;
	}

	/**
	 * Same read-only mapping over MODALIDADE, which is also the column that
	 * ModalidadeCurso.modalidadeTitulacaos is joined on.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "MODALIDADE", nullable = false, insertable = false, updatable = false)
	public ModalidadeCurso getModalidadeCurso() {
		return this.modalidadeCurso;
	}

	public void setModalidadeCurso(ModalidadeCurso modalidadeCurso) {
		this.modalidadeCurso = modalidadeCurso;
	}

}
