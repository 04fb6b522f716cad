/*
 * Holds a key made of fourteen columns: concurso, unidade, ordem, sala, descricao, capacidade, the
 * one-character fumantes, inscrInternet, deficientes and somenteCurso, then curso, situacaoPagto,
 * ocupacao and sitCandidatoVest. Because every one of these fields is part of the identity,
 * changing any single value produces a different key. equals and hashCode walk the same list, so
 * they stay consistent.
 */
package techne.lyceum.nucleo.modelo;

import java.io.Serializable;
import javax.persistence.Column;
import javax.persistence.Embeddable;

/** Composite key of OcupacaoSalavest. */
@Embeddable
public class OcupacaoSalavestId implements Serializable {

	private static final long serialVersionUID = 1L;
	/**
	 * Mutating any field of an instance already stored in a hash-based collection changes its
	 * hash, and the instance can then no longer be found there.
	 */
	private String concurso;
	private String unidade;
	private Short ordem;
	private String sala;
	private String descricao;
	private Short capacidade;
	private String fumantes;
	private String inscrInternet;
	private String deficientes;
	private String curso;
	private String somenteCurso;
	private String situacaoPagto;
	private Integer ocupacao;
	private String sitCandidatoVest;

	public OcupacaoSalavestId() {
	}

	@Column(name = "CONCURSO", nullable = false, length = 20)
	public String getConcurso() {
		return this.concurso;
	}

	public void setConcurso(String concurso) {
		this.concurso = concurso;
	}

	@Column(name = "UNIDADE", nullable = false, length = 20)
	public String getUnidade() {
		return this.unidade;
	}

	public void setUnidade(String unidade) {
		this.unidade = unidade;
	}

	/**
	 * ORDEM, CURSO, SITUACAO_PAGTO and SIT_CANDIDATO_VEST are the only parts declared without
	 * nullable=false, so these fields may be null, and eq then requires the other key's field to
	 * be null too.
	 */
	@Column(name = "ORDEM", precision = 3, scale = 0)
	public Short getOrdem() {
		return this.ordem;
	}

	public void setOrdem(Short ordem) {
		this.ordem = ordem;
	}

	@Column(name = "SALA", nullable = false, length = 20)
	public String getSala() {
		return this.sala;
	}

	public void setSala(String sala) {
		this.sala = sala;
	}

	@Column(name = "DESCRICAO", nullable = false, length = 100)
	public String getDescricao() {
		return this.descricao;
	}

	public void setDescricao(String descricao) {
		this.descricao = descricao;
	}

	@Column(name = "CAPACIDADE", nullable = false, precision = 3, scale = 0)
	public Short getCapacidade() {
		return this.capacidade;
	}

	public void setCapacidade(Short capacidade) {
		this.capacidade = capacidade;
	}

	/**
	 * The four length-1 columns FUMANTES, INSCR_INTERNET, DEFICIENTES and SOMENTE_CURSO hold
	 * single-character strings; a value of a different case compares unequal under String.equals.
	 */
	@Column(name = "FUMANTES", nullable = false, length = 1)
	public String getFumantes() {
		return this.fumantes;
	}

	public void setFumantes(String fumantes) {
		this.fumantes = fumantes;
	}

	@Column(name = "INSCR_INTERNET", nullable = false, length = 1)
	public String getInscrInternet() {
		return this.inscrInternet;
	}

	public void setInscrInternet(String inscrInternet) {
		this.inscrInternet = inscrInternet;
	}

	@Column(name = "DEFICIENTES", nullable = false, length = 1)
	public String getDeficientes() {
		return this.deficientes;
	}

	public void setDeficientes(String deficientes) {
		this.deficientes = deficientes;
	}

	@Column(name = "CURSO", length = 20)
	public String getCurso() {
		return this.curso;
	}

	public void setCurso(String curso) {
		this.curso = curso;
	}

	@Column(name = "SOMENTE_CURSO", nullable = false, length = 1)
	public String getSomenteCurso() {
		return this.somenteCurso;
	}

	public void setSomenteCurso(String somenteCurso) {
		this.somenteCurso = somenteCurso;
	}

	@Column(name = "SITUACAO_PAGTO", length = 20)
	public String getSituacaoPagto() {
		return this.situacaoPagto;
	}

	public void setSituacaoPagto(String situacaoPagto) {
		this.situacaoPagto = situacaoPagto;
	}

	/**
	 * OCUPACAO has no precision, so it maps as a plain Integer column; like the other fields it is
	 * compared by value, not by identity.
	 */
	@Column(name = "OCUPACAO", nullable = false)
	public Integer getOcupacao() {
		return this.ocupacao;
	}

	public void setOcupacao(Integer ocupacao) {
		this.ocupacao = ocupacao;
	}

	@Column(name = "SIT_CANDIDATO_VEST", length = 20)
	public String getSitCandidatoVest() {
		return this.sitCandidatoVest;
	}

	public void setSitCandidatoVest(String sitCandidatoVest) {
		this.sitCandidatoVest = sitCandidatoVest;
	}

	@Override
	public boolean equals(Object other) {
		if (this == other)
			return true;
		if (!(other instanceof OcupacaoSalavestId))
			return false;
		OcupacaoSalavestId castOther = (OcupacaoSalavestId) other;
		// The && chain stops at the first field that differs, so the cost is lowest when keys
		// differ early; all fourteen fields must match for two keys to be equal.
		return eq(this.concurso, castOther.concurso)
				&& eq(this.unidade, castOther.unidade)
				&& eq(this.ordem, castOther.ordem)
				&& eq(this.sala, castOther.sala)
				&& eq(this.descricao, castOther.descricao)
				&& eq(this.capacidade, castOther.capacidade)
				&& eq(this.fumantes, castOther.fumantes)
				&& eq(this.inscrInternet, castOther.inscrInternet)
				&& eq(this.deficientes, castOther.deficientes)
				&& eq(this.curso, castOther.curso)
				&& eq(this.somenteCurso, castOther.somenteCurso)
				&& eq(this.situacaoPagto, castOther.situacaoPagto)
				&& eq(this.ocupacao, castOther.ocupacao)
				&& eq(this.sitCandidatoVest, castOther.sitCandidatoVest);
	}

	/**
	 * Shared null-safe helper: null matches only null; otherwise the field's own equals decides,
	 * so Short, Integer and String compare by value.
	 */
	private static boolean eq(Object a, Object b) {
		return a == null ? b == null : a.equals(b);
	}

	@Override
	public int hashCode() {
		// Each step multiplies the running value by 37 and adds the field's hash, so field order
		// matters; with every field null the result is 17 multiplied by 37 fourteen times,
		// wrapping in int arithmetic.
		int result = 17;
		result = 37 * result + (concurso == null ? 0 : concurso.hashCode());
		result = 37 * result + (unidade == null ? 0 : unidade.hashCode());
		result = 37 * result + (ordem == null ? 0 : ordem.hashCode());
		result = 37 * result + (sala == null ? 0 : sala.hashCode());
		result = 37 * result + (descricao == null ? 0 : descricao.hashCode());
		result = 37 * result + (capacidade == null ? 0 : capacidade.hashCode());
		result = 37 * result + (fumantes == null ? 0 : fumantes.hashCode());
		result = 37 * result + (inscrInternet == null ? 0 : inscrInternet.hashCode());
		result = 37 * result + (deficientes == null ? 0 : deficientes.hashCode());
		result = 37 * result + (curso == null ? 0 : curso.hashCode());
		result = 37 * result + (somenteCurso == null ? 0 : somenteCurso.hashCode());
		result = 37 * result + (situacaoPagto == null ? 0 : situacaoPagto.hashCode());
		result = 37 * result + (ocupacao == null ? 0 : ocupacao.hashCode());
		result = 37 * result + (sitCandidatoVest == null ? 0 : sitCandidatoVest.hashCode());
		return result;
	}
}
