/*
 * Entity for LY_MODALIDADE_CURSO, keyed by the caller-assigned string modalidade. It holds a
 * required description, optional chMin and chMax numbers, an optional sistemaAvaliacao and tipo,
 * and two inverse collections. Curso and ModalidadeTitulacao each own their link through a
 * modalidadeCurso property, and both sets load lazily.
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

@Entity
@Table(name = "LY_MODALIDADE_CURSO")
public class ModalidadeCurso implements Serializable {

	private static final long serialVersionUID = 1L;
	private String modalidade;
	private String descricao;
	/**
	 * Boxed Long rather than long, so an empty CH_MIN or CH_MAX column reads back as null instead
	 * of 0.
	 */
	private Long chMin;
	private Long chMax;
	private String sistemaAvaliacao;
	private String tipo;
	/**
	 * Both sets start empty, so the getters on a new entity return a set rather than null. The
	 * eight-argument constructor stores the caller's sets directly instead.
	 */
	private Set<Curso> cursos = new HashSet<Curso>(0);
	private Set<ModalidadeTitulacao> modalidadeTitulacaos = new HashSet<ModalidadeTitulacao>(
			0);

	public ModalidadeCurso() {
	}

	/**
	 * Sets only the key and the one other non-null column; every optional field stays null.
	 */
	public ModalidadeCurso(String modalidade, String descricao) {
		this.modalidade = modalidade;
		this.descricao = descricao;
	}

	public ModalidadeCurso(String modalidade, String descricao, Long chMin,
			Long chMax, String sistemaAvaliacao, String tipo, Set<Curso> cursos,
			Set<ModalidadeTitulacao> modalidadeTitulacaos) {
		this.modalidade = modalidade;
		this.descricao = descricao;
		this.chMin = chMin;
		this.chMax = chMax;
		this.sistemaAvaliacao = sistemaAvaliacao;
		this.tipo = tipo;
		this.cursos = cursos;
		this.modalidadeTitulacaos = modalidadeTitulacaos;
	}

	/**
	 * There is no generated value, so modalidade must be assigned before persisting and must fit
	 * in 20 characters.
	 */
	@Id
	@Column(name = "MODALIDADE", unique = true, nullable = false, length = 20)
	public String getModalidade() {
		return this.modalidade;
	}

	public void setModalidade(String modalidade) {
		this.modalidade = modalidade;
	}

	@Column(name = "DESCRICAO", nullable = false, length = 100)
	public String getDescricao() {
		return this.descricao;
	}

	public void setDescricao(String descricao) {
		this.descricao = descricao;
	}

	@Column(name = "CH_MIN", precision = 10, scale = 0)
	public Long getChMin() {
		return this.chMin;
	}

	public void setChMin(Long chMin) {
		this.chMin = chMin;
	}

	/**
	 * The class does not compare chMax with chMin.
	 */
	@Column(name = "CH_MAX", precision = 10, scale = 0)
	public Long getChMax() {
		return this.chMax;
	}

	public void setChMax(Long chMax) {
		this.chMax = chMax;
	}

	@Column(name = "SISTEMA_AVALIACAO", length = 20)
	public String getSistemaAvaliacao() {
		return this.sistemaAvaliacao;
	}

	public void setSistemaAvaliacao(String sistemaAvaliacao) {
		this.sistemaAvaliacao = sistemaAvaliacao;
	}

	@Column(name = "TIPO", length = 40)
	public String getTipo() {
		return this.tipo;
	}

	public void setTipo(String tipo) {
		this.tipo = tipo;
	}

	/**
	 * mappedBy points at Curso.modalidadeCurso, so that side writes the foreign key and adding a
	 * course only to this set stores nothing.
	 */
	@OneToMany(fetch = FetchType.LAZY, mappedBy = "modalidadeCurso")
	public Set<Curso> getCursos() {
		return this.cursos;
	}

	public void setCursos(Set<Curso> cursos) {
		this.cursos = cursos;
	}

	/**
	 * Owned by ModalidadeTitulacao.modalidadeCurso, whose join column is read-only there, so the
	 * stored link comes from the modalidade part of that entity's key.
	 */
	@OneToMany(fetch = FetchType.LAZY, mappedBy = "modalidadeCurso")
	public Set<ModalidadeTitulacao> getModalidadeTitulacaos() {
		return this.modalidadeTitulacaos;
	}

	public void setModalidadeTitulacaos(
			Set<ModalidadeTitulacao> modalidadeTitulacaos) {
		this.modalidadeTitulacaos = modalidadeTitulacaos;
	}

}
