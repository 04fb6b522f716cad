/*
 * Maps LY_GRUPO_CONCEITO, a named group of concepts keyed by a code of up to 20 characters. It
 * holds four lazily loaded inverse sets: the Conceito rows and the report details that belong to
 * the group, plus two separate sets of Disciplina. There are two because a discipline can refer to
 * a group once for its average and once for its grade, through two distinct properties. Every set
 * is filled from the owning side, so changes must be made there.
 */
package techne.lyceum.nucleo.modelo;

import java.io.Serializable;
import java.util.HashSet;
import java.util.Set;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.Id;
import javax.persistence.OneToMany;
import javax.persistence.Table;

/**
 * Relacao de Conceitos
 */
@Entity
@Table(name = "LY_GRUPO_CONCEITO")
public class GrupoConceito implements Serializable {

	private static final long serialVersionUID = 1L;

	private String grupo;
	private String descricao;
	/**
	 * Two Disciplina sets for two different foreign-key properties; one discipline may appear in
	 * both when it uses the same group for its average and its grade.
	 */
	private Set<Disciplina> disciplinasForGrupoMedia = new HashSet<Disciplina>(0);
	private Set<RelatorioAvaliacaoDetalhe> relatorioAvaliacaoDetalhes = 
	         new HashSet<RelatorioAvaliacaoDetalhe>(0);
	private Set<Conceito> conceitos = new HashSet<Conceito>(0);
	private Set<Disciplina> disciplinasForGrupoNota = new HashSet<Disciplina>(0);

	public GrupoConceito() {
	}

	public GrupoConceito(String grupo, String descricao) {
		this.grupo = grupo;
		this.descricao = descricao;
	}

	/**
	 * The sets are kept by reference; a null argument leaves the matching collection null instead
	 * of empty.
	 */
	public GrupoConceito(String grupo, String descricao,
			Set<Disciplina> disciplinasForGrupoMedia,
			Set<RelatorioAvaliacaoDetalhe> relatorioAvaliacaoDetalhes,
			Set<Conceito> conceitos, Set<Disciplina> disciplinasForGrupoNota) {
		this.grupo = grupo;
		this.descricao = descricao;
		this.disciplinasForGrupoMedia = disciplinasForGrupoMedia;
		this.relatorioAvaliacaoDetalhes = relatorioAvaliacaoDetalhes;
		this.conceitos = conceitos;
		this.disciplinasForGrupoNota = disciplinasForGrupoNota;
	}

	@Id
	@Column(name = "GRUPO", unique = true, nullable = false, length = 20)
	public String getGrupo() {
		return this.grupo;
	}

	public void setGrupo(String grupo) {
		this.grupo = grupo;
	}

	@Column(name = "DESCRICAO", nullable = false, length = 100)
	public String getDescricao() {
		return this.descricao;
	}

	public void setDescricao(String descricao) {
		this.descricao = descricao;
	}

	/**
	 * Backed by Disciplina's grupoConceitoByGrupoMedia property. Keep it distinct from the grade
	 * set below, whose mappedBy names a different property.
	 */
	@OneToMany(fetch = FetchType.LAZY, mappedBy = "grupoConceitoByGrupoMedia")
	public Set<Disciplina> getDisciplinasForGrupoMedia() {
		return this.disciplinasForGrupoMedia;
	}

	public void setDisciplinasForGrupoMedia(
			Set<Disciplina> disciplinasForGrupoMedia) {
		this.disciplinasForGrupoMedia = disciplinasForGrupoMedia;
	}

	/**
	 * Owned by the grupoConceito property of RelatorioAvaliacaoDetalhe and loaded only when first
	 * read.
	 */
	@OneToMany(fetch = FetchType.LAZY, mappedBy = "grupoConceito")
	public Set<RelatorioAvaliacaoDetalhe> getRelatorioAvaliacaoDetalhes() {
		return this.relatorioAvaliacaoDetalhes;
	}

	public void setRelatorioAvaliacaoDetalhes(
			Set<RelatorioAvaliacaoDetalhe> relatorioAvaliacaoDetalhes) {
		this.relatorioAvaliacaoDetalhes = relatorioAvaliacaoDetalhes;
	}

	@OneToMany(fetch = FetchType.LAZY, mappedBy = "grupoConceito")
	public Set<Conceito> getConceitos() {
		return this.conceitos;
	}

	public void setConceitos(Set<Conceito> conceitos) {
		this.conceitos = conceitos;
	}

	/**
	 * Backed by Disciplina's grupoConceitoByGrupoNota property; a discipline listed here is not
	 * implied to be in the average set.
	 */
	@OneToMany(fetch = FetchType.LAZY, mappedBy = "grupoConceitoByGrupoNota")
	public Set<Disciplina> getDisciplinasForGrupoNota() {
		return this.disciplinasForGrupoNota;
	}

	public void setDisciplinasForGrupoNota(
			Set<Disciplina> disciplinasForGrupoNota) {
		this.disciplinasForGrupoNota = disciplinasForGrupoNota;
	}

}
