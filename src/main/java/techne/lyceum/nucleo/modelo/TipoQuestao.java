/*
 * Maps a lookup row, keyed by the string tipo of up to 20 characters, to a JPA entity with a
 * required description and a required tipoAvaliacao string. Property access follows from @Id being
 * on getTipo. Questao and ConceitosQuest rows point here through their tipoQuestao property, which
 * owns the foreign key, and the two lazy sets here are the read side of that link.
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
@Table(name = "LY_TIPO_QUESTAO")
public class TipoQuestao implements Serializable {

	private static final long serialVersionUID = 1L;
	private String tipo;
	private String descricao;
	private String tipoAvaliacao;
	private Set<Questao> questaos = new HashSet<Questao>(0);
	private Set<ConceitosQuest> conceitosQuests = new HashSet<ConceitosQuest>(0);

	public TipoQuestao() {
	}

	/**
	 * Fills every non-null column, so an instance built here has all its required values while its
	 * collections stay empty.
	 */
	public TipoQuestao(String tipo, String descricao, String tipoAvaliacao) {
		this.tipo = tipo;
		this.descricao = descricao;
		this.tipoAvaliacao = tipoAvaliacao;
	}

	/**
	 * Stores the sets passed in as given, so a null argument leaves that collection null.
	 */
	public TipoQuestao(String tipo, String descricao, String tipoAvaliacao,
			Set<Questao> questaos, Set<ConceitosQuest> conceitosQuests) {
		this.tipo = tipo;
		this.descricao = descricao;
		this.tipoAvaliacao = tipoAvaliacao;
		this.questaos = questaos;
		this.conceitosQuests = conceitosQuests;
	}

	/**
	 * The key column is named TIPO, not TIPO_QUESTAO, so native queries must use that name.
	 */
	@Id
	@Column(name = "TIPO", unique = true, nullable = false, length = 20)
	public String getTipo() {
		return this.tipo;
	}

	public void setTipo(String tipo) {
		this.tipo = tipo;
	}

	@Column(name = "DESCRICAO", nullable = false, length = 100)
	public String getDescricao() {
		return this.descricao;
	}

	public void setDescricao(String descricao) {
		this.descricao = descricao;
	}

	@Column(name = "TIPO_AVALIACAO", nullable = false, length = 20)
	public String getTipoAvaliacao() {
		return this.tipoAvaliacao;
	}

	public void setTipoAvaliacao(String tipoAvaliacao) {
		this.tipoAvaliacao = tipoAvaliacao;
	}

	@OneToMany(fetch = FetchType.LAZY, mappedBy = "tipoQuestao")
	public Set<Questao> getQuestaos() {
		return this.questaos;
	}

	public void setQuestaos(Set<Questao> questaos) {
		this.questaos = questaos;
	}

	@OneToMany(fetch = FetchType.LAZY, mappedBy = "tipoQuestao")
	public Set<ConceitosQuest> getConceitosQuests() {
		return this.conceitosQuests;
	}

	public void setConceitosQuests(Set<ConceitosQuest> conceitosQuests) {
		this.conceitosQuests = conceitosQuests;
	}

}
