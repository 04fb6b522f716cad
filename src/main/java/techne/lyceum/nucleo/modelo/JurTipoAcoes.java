/*
 * Maps LY_JUR_TIPO_ACOES, a lookup of action types keyed by a code of up to 20 characters with a
 * required description, and exposes the JurPessoaAcoes rows that point at each type.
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
@Table(name = "LY_JUR_TIPO_ACOES")
public class JurTipoAcoes implements Serializable {

	private static final long serialVersionUID = 1L;
	private String tipoAcao;
	private String descricao;
	/**
	 * Starts empty, so a type built by the first two constructors can be iterated without a null
	 * check. The three-argument constructor and the setter store the given set itself.
	 */
	private Set<JurPessoaAcoes> jurPessoaAcoeses = new HashSet<JurPessoaAcoes>(0);

	public JurTipoAcoes() {
	}

	public JurTipoAcoes(String tipoAcao, String descricao) {
		this.tipoAcao = tipoAcao;
		this.descricao = descricao;
	}

	public JurTipoAcoes(String tipoAcao, String descricao,
			Set<JurPessoaAcoes> jurPessoaAcoeses) {
		this.tipoAcao = tipoAcao;
		this.descricao = descricao;
		this.jurPessoaAcoeses = jurPessoaAcoeses;
	}

	@Id
	@Column(name = "TIPO_ACAO", unique = true, nullable = false, length = 20)
	public String getTipoAcao() {
		return this.tipoAcao;
	}

	public void setTipoAcao(String tipoAcao) {
		this.tipoAcao = tipoAcao;
	}

	@Column(name = "DESCRICAO", nullable = false, length = 100)
	public String getDescricao() {
		return this.descricao;
	}

	public void setDescricao(String descricao) {
		this.descricao = descricao;
	}

	/**
	 * mappedBy makes JurPessoaAcoes the owning side, so adding to this set alone writes nothing;
	 * the link is saved from each JurPessoaAcoes.
	 */
	@OneToMany(fetch = FetchType.LAZY, mappedBy = "jurTipoAcoes")
	public Set<JurPessoaAcoes> getJurPessoaAcoeses() {
		return this.jurPessoaAcoeses;
	}

	public void setJurPessoaAcoeses(Set<JurPessoaAcoes> jurPessoaAcoeses) {
		this.jurPessoaAcoeses = jurPessoaAcoeses;
	}

}
