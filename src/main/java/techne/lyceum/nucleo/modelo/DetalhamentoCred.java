/*
 * Maps rows of LY_DETALHAMENTO_CRED, keyed by a credit type code, with a description, complement
 * and active flag, and exposes the credit entries and options that refer to it. Annotations are on
 * the getters, so JPA uses property access and names mapped properties after the getters.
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
@Table(name = "LY_DETALHAMENTO_CRED")
public class DetalhamentoCred implements Serializable {

	private static final long serialVersionUID = 1L;
	private String tipoCred;
	private String descricao;
	private String complemento;
	private Character ativo;
	/**
	 * Both sets start empty, so the no-argument and two-argument constructors give non-null
	 * collections; the full constructor keeps whatever sets it is given.
	 */
	private Set<LancamentoCredito> lancamentoCreditos = new HashSet<LancamentoCredito>(0);
	private Set<Opcoes> opcoeses = new HashSet<Opcoes>(0);

	public DetalhamentoCred() {
	}

	public DetalhamentoCred(String tipoCred, String descricao) {
		this.tipoCred = tipoCred;
		this.descricao = descricao;
	}

	public DetalhamentoCred(String tipoCred, String descricao, String complemento, Character ativo,
			Set<LancamentoCredito> lancamentoCreditos, Set<Opcoes> opcoeses) {
		this.tipoCred = tipoCred;
		this.descricao = descricao;
		this.complemento = complemento;
		this.ativo = ativo;
		this.lancamentoCreditos = lancamentoCreditos;
		this.opcoeses = opcoeses;
	}

	@Id

	@Column(name = "TIPO_CRED", unique = true, nullable = false, length = 20)
	public String getTipoCred() {
		return this.tipoCred;
	}

	public void setTipoCred(String tipoCred) {
		this.tipoCred = tipoCred;
	}

	@Column(name = "DESCRICAO", nullable = false, length = 100)
	public String getDescricao() {
		return this.descricao;
	}

	public void setDescricao(String descricao) {
		this.descricao = descricao;
	}

	@Column(name = "COMPLEMENTO", length = 100)
	public String getComplemento() {
		return this.complemento;
	}

	public void setComplemento(String complemento) {
		this.complemento = complemento;
	}

	@Column(name = "ATIVO", length = 1)
	public Character getAtivo() {
		return this.ativo;
	}

	public void setAtivo(Character ativo) {
		this.ativo = ativo;
	}

	/**
	 * Inverse side: LancamentoCredito's detalhamentoCred property owns the link, so adding to this
	 * set alone writes nothing. Under property access the mapped name is lancCreditos, taken from
	 * the getter.
	 */
	@OneToMany(fetch = FetchType.LAZY, mappedBy = "detalhamentoCred")
	public Set<LancamentoCredito> getLancCreditos() {
		return this.lancamentoCreditos;
	}

	public void setLancCreditos(Set<LancamentoCredito> lancamentoCreditos) {
		this.lancamentoCreditos = lancamentoCreditos;
	}

	/**
	 * Also inverse, owned by Opcoes.detalhamentoCred; changes to this set are not stored unless
	 * the option itself is updated too.
	 */
	@OneToMany(fetch = FetchType.LAZY, mappedBy = "detalhamentoCred")
	public Set<Opcoes> getOpcoeses() {
		return this.opcoeses;
	}

	public void setOpcoeses(Set<Opcoes> opcoeses) {
		this.opcoeses = opcoeses;
	}

}
