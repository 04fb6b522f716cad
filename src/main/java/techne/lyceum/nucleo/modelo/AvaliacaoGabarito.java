/*
 * Maps LY_AVALIACAO_GABARITO rows, keyed by the six-part AvaliacaoGabaritoId, with values such as
 * correcao, acertoparcial, minimoacerto, porcporacerto and vrquestao. Each row is the owning side
 * of the AvaliacaoGabarito set held by AvaliacaoConcurso, and it also refers to a ProvaConcurso.
 * Both links are lazy and joined through read-only columns. Which parents a row belongs to is
 * therefore settled by its stored column values, chiefly those of the embedded key, not by the
 * objects set on the two association properties.
 */
package techne.lyceum.nucleo.modelo;

import java.io.Serializable;
import java.math.BigDecimal;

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
@Table(name = "LY_AVALIACAO_GABARITO")
public class AvaliacaoGabarito implements Serializable {

	private static final long serialVersionUID = 1L;
	/**
	 * Six-column key. CHAVE, CONCURSO and AVALIACAO repeat the parent AvaliacaoConcurso key, and
	 * AREA, LINGUA and QUESTAO extend it.
	 */
	private AvaliacaoGabaritoId id;
	private ProvaConcurso provaConcurso;
	/**
	 * Target of mappedBy in AvaliacaoConcurso.getAvaliacaoGabaritos. Setting this field does not
	 * touch the parent's set, so both sides must be updated together to stay consistent in memory.
	 */
	private AvaliacaoConcurso avaliacaoConcurso;
	private String correcao;
	private Short qtdeporquestao;
	/**
	 * Primitive char to match the NOT NULL acertoparcial column, which is why even the short
	 * constructor takes it.
	 */
	private char acertoparcial;
	private Short minimoacerto;
	private BigDecimal porcporacerto;
	private BigDecimal vrquestao;
	private String assunto;

	public AvaliacaoGabarito() {
	}

	public AvaliacaoGabarito(AvaliacaoGabaritoId id, ProvaConcurso provaConcurso,
			AvaliacaoConcurso avaliacaoConcurso, char acertoparcial) {
		this.id = id;
		this.provaConcurso = provaConcurso;
		this.avaliacaoConcurso = avaliacaoConcurso;
		this.acertoparcial = acertoparcial;
	}

	public AvaliacaoGabarito(AvaliacaoGabaritoId id, ProvaConcurso provaConcurso,
			AvaliacaoConcurso avaliacaoConcurso, String correcao, Short qtdeporquestao, char acertoparcial,
			Short minimoacerto, BigDecimal porcporacerto, BigDecimal vrquestao, String assunto) {
		this.id = id;
		this.provaConcurso = provaConcurso;
		this.avaliacaoConcurso = avaliacaoConcurso;
		this.correcao = correcao;
		this.qtdeporquestao = qtdeporquestao;
		this.acertoparcial = acertoparcial;
		this.minimoacerto = minimoacerto;
		this.porcporacerto = porcporacerto;
		this.vrquestao = vrquestao;
		this.assunto = assunto;
	}

	@EmbeddedId
	@AttributeOverrides({ @AttributeOverride(name = "chave", column = @Column(name = "CHAVE", nullable = false, precision = 10, scale = 0)),
			@AttributeOverride(name = "concurso", column = @Column(name = "CONCURSO", nullable = false, length = 20)),
			@AttributeOverride(name = "avaliacao", column = @Column(name = "AVALIACAO", nullable = false, length = 20)),
			@AttributeOverride(name = "area", column = @Column(name = "AREA", nullable = false, length = 20)),
			@AttributeOverride(name = "lingua", column = @Column(name = "LINGUA", nullable = false, length = 20)),
			@AttributeOverride(name = "questao", column = @Column(name = "QUESTAO", nullable = false, precision = 3, scale = 0)) })
	public AvaliacaoGabaritoId getId() {
		return this.id;
	}

	public void setId(AvaliacaoGabaritoId id) {
		this.id = id;
	}

	/**
	 * Joins on four columns. AREA and CONCURSO are also part of the key, so every join column is
	 * read-only and ProvaConcurso is found from the row's stored values. Replacing provaConcurso
	 * does not change AREA, CONCURSO, ETAPA or PROVAVEST in the row.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumns({ @JoinColumn(name = "AREA", referencedColumnName = "AREA", nullable = false, insertable = false, updatable = false),
			@JoinColumn(name = "CONCURSO", referencedColumnName = "CONCURSO", nullable = false, insertable = false, updatable = false),
			@JoinColumn(name = "ETAPA", referencedColumnName = "ETAPA", nullable = false, insertable = false, updatable = false),
			@JoinColumn(name = "PROVAVEST", referencedColumnName = "PROVAVEST", nullable = false, insertable = false, updatable = false) })
	public ProvaConcurso getProvaConcurso() {
		return this.provaConcurso;
	}

	public void setProvaConcurso(ProvaConcurso provaConcurso) {
		this.provaConcurso = provaConcurso;
	}

	/**
	 * Joins on the three columns shared with the embedded key, which are written through the id.
	 * Replacing avaliacaoConcurso alone leaves the stored row pointing at its previous parent.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumns({ @JoinColumn(name = "CHAVE", referencedColumnName = "CHAVE", nullable = false, insertable = false, updatable = false),
			@JoinColumn(name = "CONCURSO", referencedColumnName = "CONCURSO", nullable = false, insertable = false, updatable = false),
			@JoinColumn(name = "AVALIACAO", referencedColumnName = "AVALIACAO", nullable = false, insertable = false, updatable = false) })
	public AvaliacaoConcurso getAvaliacaoConcurso() {
		return this.avaliacaoConcurso;
	}

	public void setAvaliacaoConcurso(AvaliacaoConcurso avaliacaoConcurso) {
		this.avaliacaoConcurso = avaliacaoConcurso;
	}

	@Column(name = "CORRECAO", length = 20)
	public String getCorrecao() {
		return this.correcao;
	}

	public void setCorrecao(String correcao) {
		this.correcao = correcao;
	}

	@Column(name = "qtdeporquestao", precision = 3, scale = 0)
	public Short getQtdeporquestao() {
		return this.qtdeporquestao;
	}

	public void setQtdeporquestao(Short qtdeporquestao) {
		this.qtdeporquestao = qtdeporquestao;
	}

	@Column(name = "acertoparcial", nullable = false, length = 1)
	public char getAcertoparcial() {
		return this.acertoparcial;
	}

	public void setAcertoparcial(char acertoparcial) {
		this.acertoparcial = acertoparcial;
	}

	@Column(name = "minimoacerto", precision = 3, scale = 0)
	public Short getMinimoacerto() {
		return this.minimoacerto;
	}

	public void setMinimoacerto(Short minimoacerto) {
		this.minimoacerto = minimoacerto;
	}

	/**
	 * Only precision is declared, so scale keeps its annotation default. That matters only when a
	 * schema is generated from these mappings; the same holds for VRQUESTAO below.
	 */
	@Column(name = "porcporacerto", precision = 5)
	public BigDecimal getPorcporacerto() {
		return this.porcporacerto;
	}

	public void setPorcporacerto(BigDecimal porcporacerto) {
		this.porcporacerto = porcporacerto;
	}

	@Column(name = "VRQUESTAO", precision = 10)
	public BigDecimal getVrquestao() {
		return this.vrquestao;
	}

	public void setVrquestao(BigDecimal vrquestao) {
		this.vrquestao = vrquestao;
	}

	@Column(name = "ASSUNTO", length = 100)
	public String getAssunto() {
		return this.assunto;
	}

	public void setAssunto(String assunto) {
		this.assunto = assunto;
	}

}
