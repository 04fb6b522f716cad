/*
 * Maps LY_OFERTA_CURSO_DESCR rows, each holding a rotulo and a descricao at position ordem under
 * one OfertaCurso, with attached files held as OfertaCursoDescrArquivo rows. Like OfertaCurso, it
 * uses property access through annotated getters. It owns the OFERTA_DE_CURSO link that
 * OfertaCurso.getOfertaCursoDescrs reads back. Its own file set is the inverse of
 * OfertaCursoDescrArquivo.getOfertaCursoDescr.
 */
package techne.lyceum.nucleo.modelo;

import java.io.Serializable;
import java.util.HashSet;
import java.util.Set;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.OneToMany;
import javax.persistence.Table;
import javax.persistence.UniqueConstraint;

/**
 * The unique constraint allows each ordem value only once per offer: sections 1 and 2 may share an
 * offer, but two sections numbered 1 may not. The constraint reaches the database only when the
 * schema is generated from these annotations.
 */
@Entity
@Table(name = "LY_OFERTA_CURSO_DESCR",
		uniqueConstraints = @UniqueConstraint(columnNames = { "OFERTA_DE_CURSO", "ORDEM" }))
public class OfertaCursoDescr implements Serializable {

	private static final long		serialVersionUID			= 1L;

	// The key is application-assigned, as in OfertaCurso, and defaults to 0 until set.
	private long					idOfertaCursoDescr;
	private OfertaCurso				ofertaCurso;
	private short					ordem;
	private String					rotulo;
	private String					descricao;

	private Set<OfertaCursoDescrArquivo> ofertaCursoDescrArquivos	= new HashSet<>(0);

	public OfertaCursoDescr() {
	}

	// Leaves the file set as the initial empty set; the next constructor stores the caller's set
	// reference instead.
	public OfertaCursoDescr(long idOfertaCursoDescr, OfertaCurso ofertaCurso, short ordem,
			String rotulo, String descricao) {
		this.idOfertaCursoDescr = idOfertaCursoDescr;
		this.ofertaCurso = ofertaCurso;
		this.ordem = ordem;
		this.rotulo = rotulo;
		this.descricao = descricao;
	}

	public OfertaCursoDescr(long idOfertaCursoDescr, OfertaCurso ofertaCurso, short ordem,
			String rotulo, String descricao, Set<OfertaCursoDescrArquivo> ofertaCursoDescrArquivos) {
		this.idOfertaCursoDescr = idOfertaCursoDescr;
		this.ofertaCurso = ofertaCurso;
		this.ordem = ordem;
		this.rotulo = rotulo;
		this.descricao = descricao;
		this.ofertaCursoDescrArquivos = ofertaCursoDescrArquivos;
	}

	@Id
	@Column(name = "ID_OFERTA_CURSO_DESCR", unique = true, nullable = false, precision = 10, scale = 0)
	public long getIdOfertaCursoDescr() {
		return this.idOfertaCursoDescr;
	}

	public void setIdOfertaCursoDescr(long idOfertaCursoDescr) {
		this.idOfertaCursoDescr = idOfertaCursoDescr;
	}

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "OFERTA_DE_CURSO", nullable = false)
	public OfertaCurso getOfertaCurso() {
		return this.ofertaCurso;
	}

	public void setOfertaCurso(OfertaCurso ofertaCurso) {
		this.ofertaCurso = ofertaCurso;
	}

	// ordem is a primitive short with precision 3, so stored positions stay within 999 in
	// magnitude. A new instance defaults to position 0.
	@Column(name = "ORDEM", nullable = false, precision = 3, scale = 0)
	public short getOrdem() {
		return this.ordem;
	}

	public void setOrdem(short ordem) {
		this.ordem = ordem;
	}

	@Column(name = "ROTULO", nullable = false, length = 100)
	public String getRotulo() {
		return this.rotulo;
	}

	public void setRotulo(String rotulo) {
		this.rotulo = rotulo;
	}

	@Column(name = "DESCRICAO", nullable = false, length = 2000)
	public String getDescricao() {
		return this.descricao;
	}

	public void setDescricao(String descricao) {
		this.descricao = descricao;
	}

	// This is the inverse side: a file added here is linked only once its own ofertaCursoDescr is
	// set and it is persisted.
	@OneToMany(fetch = FetchType.LAZY, mappedBy = "ofertaCursoDescr")
	public Set<OfertaCursoDescrArquivo> getOfertaCursoDescrArquivos() {
		return this.ofertaCursoDescrArquivos;
	}

	public void setOfertaCursoDescrArquivos(
			Set<OfertaCursoDescrArquivo> ofertaCursoDescrArquivos) {
		this.ofertaCursoDescrArquivos = ofertaCursoDescrArquivos;
	}

}
