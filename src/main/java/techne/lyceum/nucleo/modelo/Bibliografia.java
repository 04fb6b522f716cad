/*
 * Maps LY_BIBLIOGRAFIA rows. Each row is identified by a BibliografiaId made of EMENTA, DISCIPLINA
 * and ORDEM, and is linked to the Ementa row that shares the first two columns. The key columns
 * are written from the embedded id, while the Ementa association reads those same columns and is
 * never written. The id therefore decides what is stored, and ementa only what is loaded, so the
 * two must be set consistently.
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
@Table(name = "LY_BIBLIOGRAFIA")
public class Bibliografia implements Serializable {

	private static final long serialVersionUID = 1L;
	private BibliografiaId id;
	private Ementa ementa;
	private String descricao;
	private String editora;
	private String autor;
	private String local;
	private Short anoEdicao;

	public Bibliografia() {
	}

	/**
	 * Fills the id, ementa and the required DESCRICAO. editora, autor, local and anoEdicao stay
	 * null.
	 */
	public Bibliografia(BibliografiaId id, Ementa ementa, String descricao) {
		this.id = id;
		this.ementa = ementa;
		this.descricao = descricao;
	}

	public Bibliografia(BibliografiaId id, Ementa ementa, String descricao, String editora, String autor,
			String local, Short anoEdicao) {
		this.id = id;
		this.ementa = ementa;
		this.descricao = descricao;
		this.editora = editora;
		this.autor = autor;
		this.local = local;
		this.anoEdicao = anoEdicao;
	}

	/**
	 * The override names ementa, disciplina and ordem must match BibliografiaId's property names.
	 * Renaming a getter there without updating these breaks the mapping.
	 */
	@EmbeddedId
	@AttributeOverrides({ @AttributeOverride(name = "ementa", column = @Column(name = "EMENTA", nullable = false, length = 20)),
			@AttributeOverride(name = "disciplina", column = @Column(name = "DISCIPLINA", nullable = false, length = 20)),
			@AttributeOverride(name = "ordem", column = @Column(name = "ORDEM", nullable = false, precision = 3, scale = 0)) })
	public BibliografiaId getId() {
		return this.id;
	}

	public void setId(BibliografiaId id) {
		this.id = id;
	}

	/**
	 * Shares EMENTA and DISCIPLINA with the embedded id, so both join columns are read-only here.
	 * Calling setEmenta never changes the stored key, and it loads lazily on first access.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumns({ @JoinColumn(name = "EMENTA", referencedColumnName = "EMENTA", nullable = false, insertable = false, updatable = false),
			@JoinColumn(name = "DISCIPLINA", referencedColumnName = "DISCIPLINA", nullable = false, insertable = false, updatable = false) })
	public Ementa getEmenta() {
		return this.ementa;
	}

	public void setEmenta(Ementa ementa) {
		this.ementa = ementa;
	}

	@Column(name = "DESCRICAO", nullable = false, length = 100)
	public String getDescricao() {
		return this.descricao;
	}

	public void setDescricao(String descricao) {
		this.descricao = descricao;
	}

	@Column(name = "EDITORA", length = 100)
	public String getEditora() {
		return this.editora;
	}

	public void setEditora(String editora) {
		this.editora = editora;
	}

	@Column(name = "AUTOR", length = 100)
	public String getAutor() {
		return this.autor;
	}

	public void setAutor(String autor) {
		this.autor = autor;
	}

	@Column(name = "LOCAL", length = 100)
	public String getLocal() {
		return this.local;
	}

	public void setLocal(String local) {
		this.local = local;
	}

	/**
	 * Uses the Short wrapper so that null maps to an empty column, and precision 4 fits the short
	 * range.
	 */
	@Column(name = "ANO_EDICAO", precision = 4, scale = 0)
	public Short getAnoEdicao() {
		return this.anoEdicao;
	}

	public void setAnoEdicao(Short anoEdicao) {
		this.anoEdicao = anoEdicao;
	}

}
