/*
 * Maps one row of LY_CONCEITOS_QUEST to an object whose key is a two-column embedded id (TIPO,
 * CONCEITO). The mapping annotations sit on the getters, so the persistence provider reads and
 * writes state through these getter/setter pairs rather than through the fields directly. The
 * question type and both answer sets load lazily: they are fetched on first access, and an open
 * persistence context is needed at that moment.
 */
package techne.lyceum.nucleo.modelo;

import java.io.Serializable;
import java.util.HashSet;
import java.util.Set;

import javax.persistence.AttributeOverride;
import javax.persistence.AttributeOverrides;
import javax.persistence.Column;
import javax.persistence.EmbeddedId;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.OneToMany;
import javax.persistence.Table;

@Entity
@Table(name = "LY_CONCEITOS_QUEST")
public class ConceitosQuest implements Serializable {

	private static final long serialVersionUID = 1L;
	private ConceitosQuestId id;
	private TipoQuestao tipoQuestao;
	private String descricao;
	private String valor;
	/**
	 * Starts as an empty set so a new instance can be iterated without a null check; the full
	 * constructor and the setter replace it with whatever set is passed, null included.
	 */
	private Set<ConceitoRespostaAux> conceitoRespostaAuxes = new HashSet<ConceitoRespostaAux>(
			0);
	private Set<ConceitoResposta> conceitoRespostas = new HashSet<ConceitoResposta>(
			0);

	public ConceitosQuest() {
	}

	/**
	 * Fills only the key and the columns mapped NOT NULL; DESCRICAO stays null and both answer
	 * sets stay empty.
	 */
	public ConceitosQuest(ConceitosQuestId id, TipoQuestao tipoQuestao,
			String valor) {
		this.id = id;
		this.tipoQuestao = tipoQuestao;
		this.valor = valor;
	}

	public ConceitosQuest(ConceitosQuestId id, TipoQuestao tipoQuestao,
			String descricao, String valor,
			Set<ConceitoRespostaAux> conceitoRespostaAuxes,
			Set<ConceitoResposta> conceitoRespostas) {
		this.id = id;
		this.tipoQuestao = tipoQuestao;
		this.descricao = descricao;
		this.valor = valor;
		this.conceitoRespostaAuxes = conceitoRespostaAuxes;
		this.conceitoRespostas = conceitoRespostas;
	}

	@EmbeddedId
	@AttributeOverrides({
			@AttributeOverride(name = "tipo", column = @Column(name = "TIPO", nullable = false, length = 20)),
			@AttributeOverride(name = "conceito", column = @Column(name = "CONCEITO", nullable = false, precision = 3, scale = 0)) })
	public ConceitosQuestId getId() {
		return this.id;
	}

	public void setId(ConceitosQuestId id) {
		this.id = id;
	}

	/**
	 * TIPO is also a key column, so this join is read-only: the stored TIPO comes from the id's
	 * tipo, and pointing this reference at a different question type does not change the row.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "TIPO", nullable = false, insertable = false, updatable = false)
	public TipoQuestao getTipoQuestao() {
		return this.tipoQuestao;
	}

	public void setTipoQuestao(TipoQuestao tipoQuestao) {
		this.tipoQuestao = tipoQuestao;
	}

	@Column(name = "DESCRICAO", length = 50)
	public String getDescricao() {
		return this.descricao;
	}

	public void setDescricao(String descricao) {
		this.descricao = descricao;
	}

	@Column(name = "VALOR", nullable = false, length = 10)
	public String getValor() {
		return this.valor;
	}

	public void setValor(String valor) {
		this.valor = valor;
	}

	/**
	 * Inverse side, owned by the conceitosQuest property of ConceitoRespostaAux; adding to this
	 * set alone writes no foreign key, so the owning side must be set too.
	 */
	@OneToMany(fetch = FetchType.LAZY, mappedBy = "conceitosQuest")
	public Set<ConceitoRespostaAux> getConceitoRespostaAuxes() {
		return this.conceitoRespostaAuxes;
	}

	public void setConceitoRespostaAuxes(
			Set<ConceitoRespostaAux> conceitoRespostaAuxes) {
		this.conceitoRespostaAuxes = conceitoRespostaAuxes;
	}

	/**
	 * Also inverse, owned by conceitosQuest on ConceitoResposta; only changes made on that side
	 * are stored.
	 */
	@OneToMany(fetch = FetchType.LAZY, mappedBy = "conceitosQuest")
	public Set<ConceitoResposta> getConceitoRespostas() {
		return this.conceitoRespostas;
	}

	public void setConceitoRespostas(Set<ConceitoResposta> conceitoRespostas) {
		this.conceitoRespostas = conceitoRespostas;
	}

}
