/*
 * JPA entity for table LY_AUXTURMA_UNIDADE, keyed by the six-column AuxturmaUnidadeId. It links
 * lazily to AuxiliarTurma through the five key columns the two tables share. The key columns are
 * written only through the id. The association only reads them, so to point a row at another
 * parent you change the id, not just the association.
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

@Entity
@Table(name = "LY_AUXTURMA_UNIDADE")
public class AuxturmaUnidade implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * Holds all six key columns; FACULDADE is the only one not shared with the parent
	 * AuxiliarTurma.
	 */
	private AuxturmaUnidadeId id;

	private AuxiliarTurma auxiliarTurma;

	private char assistenteOnline;

	public AuxturmaUnidade() {
	}

	public AuxturmaUnidade(AuxturmaUnidadeId id, AuxiliarTurma auxiliarTurma, char assistenteOnline) {
		this.id = id;
		this.auxiliarTurma = auxiliarTurma;
		this.assistenteOnline = assistenteOnline;
	}

	/**
	 * The overrides repeat the names used on AuxturmaUnidadeId's getters, so the embedded fields
	 * land on the same six columns.
	 */
	@EmbeddedId
	@AttributeOverrides({
			@AttributeOverride(name = "disciplina", column = @Column(name = "DISCIPLINA", nullable = false, length = 20)),
			@AttributeOverride(name = "turma", column = @Column(name = "TURMA", nullable = false, length = 20)),
			@AttributeOverride(name = "ano", column = @Column(name = "ANO", nullable = false, precision = 4, scale = 0)),
			@AttributeOverride(name = "semestre", column = @Column(name = "SEMESTRE", nullable = false, precision = 2, scale = 0)),
			@AttributeOverride(name = "auxiliar", column = @Column(name = "AUXILIAR", nullable = false, length = 20)),
			@AttributeOverride(name = "faculdade", column = @Column(name = "FACULDADE", nullable = false, length = 20)) })
	public AuxturmaUnidadeId getId() {
		return this.id;
	}

	public void setId(AuxturmaUnidadeId id) {
		this.id = id;
	}

	/**
	 * The five join columns are already written by the id, so they are marked not insertable and
	 * not updatable here. Setting only this association does not change the stored key, and the id
	 * and the parent must be kept pointing at the same values.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumns({
			@JoinColumn(name = "DISCIPLINA", referencedColumnName = "DISCIPLINA", nullable = false, insertable = false, updatable = false),
			@JoinColumn(name = "TURMA", referencedColumnName = "TURMA", nullable = false, insertable = false, updatable = false),
			@JoinColumn(name = "ANO", referencedColumnName = "ANO", nullable = false, insertable = false, updatable = false),
			@JoinColumn(name = "SEMESTRE", referencedColumnName = "SEMESTRE", nullable = false, insertable = false, updatable = false),
			@JoinColumn(name = "AUXILIAR", referencedColumnName = "AUXILIAR", nullable = false, insertable = false, updatable = false) })
	public AuxiliarTurma getAuxiliarTurma() {
		// Fetched lazily, so the parent may be loaded only when first used, which needs an open
		// persistence context.
		return this.auxiliarTurma;
	}

	public void setAuxiliarTurma(AuxiliarTurma auxiliarTurma) {
		this.auxiliarTurma = auxiliarTurma;
	}

	@Column(name = "ASSISTENTE_ONLINE", nullable = false, length = 1)
	public char getAssistenteOnline() {
		return this.assistenteOnline;
	}

	public void setAssistenteOnline(char assistenteOnline) {
		this.assistenteOnline = assistenteOnline;
	}

}
